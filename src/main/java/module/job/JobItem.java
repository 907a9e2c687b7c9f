package module.job;

import module.common.model.ResettableModel;

public class JobItem extends ResettableModel {
}
