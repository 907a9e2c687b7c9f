package module.profile;

import module.common.model.ResettableModel;

public class ProfileDetails extends ResettableModel {
}
