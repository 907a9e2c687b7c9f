package module.notification2;

import module.common.model.ResettableModel;

public class PushNotificationSettings extends ResettableModel {
}
