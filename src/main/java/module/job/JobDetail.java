package module.job;

import module.common.model.ResettableModel;

public class JobDetail extends ResettableModel {
}
