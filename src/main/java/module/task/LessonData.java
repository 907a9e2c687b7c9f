package module.task;

import module.common.model.ResettableModel;

public class LessonData extends ResettableModel {
}
