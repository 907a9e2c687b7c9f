package module.response;

import module.common.model.ResettableModel;

/**
 * The outcome of a list request whose items are returned separately: only the status is read.
 */
@SuppressWarnings("serial")
public class StatusResponse extends ResettableModel {
}
