package module.notification;

import module.common.model.ResettableModel;

public class NotificationItem extends ResettableModel {
}
