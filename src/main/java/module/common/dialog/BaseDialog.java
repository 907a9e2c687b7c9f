package module.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.widget.TextView;

import com.dalvavel.R;

/**
 * Tells the user that the chosen cover photo is smaller than the cover size; the screen sets
 * what its OK button (btn_ok) does. A null message shows the default notice.
 */
public class BaseDialog extends Dialog {

	private final String message;

	public BaseDialog(Context context, String message) {
		super(context);
		this.message = message;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_base);
		if (message != null) {
			((TextView) findViewById(R.id.txt_dialog_message)).setText(message);
		}
	}
}
