package module.contactsearch;

import module.common.model.ResettableModel;

public class Contact extends ResettableModel {
}
