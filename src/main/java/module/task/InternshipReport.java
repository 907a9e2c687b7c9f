package module.task;

import module.common.model.ResettableModel;

public class InternshipReport extends ResettableModel {
}
