package module.common.task;

import module.common.endpoint.ValueProvider;
import module.common.endpoint.WebEndpoint;

/**
 * Turns the e-mail on comments on or off for the user (COMMENT_SETTING).
 */
public class CommentSettingRequest extends ResultRequest {

	public CommentSettingRequest() {
		super(WebEndpoint.COMMENT_SETTING);
	}

	public enum CommentSettingField implements ValueProvider {
		userid, status;

		@Override
		public String getValue() {
			return name();
		}
	}
}
