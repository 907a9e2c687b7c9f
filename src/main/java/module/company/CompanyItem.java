package module.company;

import module.common.model.ResettableModel;

public class CompanyItem extends ResettableModel {
}
