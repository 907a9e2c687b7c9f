package module.account;

import module.common.model.ResettableModel;

public class AccountInfo extends ResettableModel {
}
