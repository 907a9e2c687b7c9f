package module.common.params.gcm;

import module.common.endpoint.ValueProvider;

/**
 * Parameter names of the push registration request (AccountMapRequest); each name is sent as
 * written.
 */
public enum GcmRegisterParam implements ValueProvider {
	email, regId, user_id, device_id, oldregid;

	@Override
	public String getValue() {
		return name();
	}
}
