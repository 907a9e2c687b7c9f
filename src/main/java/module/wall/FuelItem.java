package module.wall;

import module.common.model.ResettableModel;

public class FuelItem extends ResettableModel {
}
