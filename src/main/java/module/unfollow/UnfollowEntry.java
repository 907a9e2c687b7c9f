package module.unfollow;

import module.common.model.ResettableModel;

public class UnfollowEntry extends ResettableModel {
}
