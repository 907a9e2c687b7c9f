package module.task;

import module.common.model.ResettableModel;

public class TaskItem extends ResettableModel {
}
