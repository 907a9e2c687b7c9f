/*
 * Wraps an AlertDialog.Builder: the constructors set the title and the message, the button setters
 * add to the builder, and show builds the dialog on its first call. Set the buttons before create
 * or show, because builder changes made later only reach a dialog that a later create builds.
 */
package module.common.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A dialog with a title, a message and the buttons the caller sets, each with its listener.
 */
public class MessageDialog {

	private final AlertDialog.Builder builder;
	/**
	 * Null until create or the first show runs. After that, show reuses this dialog.
	 */
	private AlertDialog dialog;

	public MessageDialog(Context context, String title, String message) {
		this(new AlertDialog.Builder(context), title, message);
	}

	public MessageDialog(Context context, int theme, String title, String message) {
		this(new AlertDialog.Builder(context, theme), title, message);
	}

	/**
	 * Both public constructors end here, one with a plain builder and one with a themed builder.
	 */
	private MessageDialog(AlertDialog.Builder builder, String title, String message) {
		this.builder = builder;
		builder.setTitle(title);
		builder.setMessage(message);
	}

	public void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		builder.setPositiveButton(text, listener);
	}

	public void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		builder.setNegativeButton(text, listener);
	}

	public void create() {
		dialog = builder.create();
	}

	public void show() {
		if (dialog == null) {
			create();
		}
		dialog.show();
	}
}
