/*
 * Shows a server prompt in a custom layout with no title bar. The constructor only stores the
 * strings, and onCreate copies them into the views. The button dismisses the dialog and opens the
 * link when one is given. When an image address is given, the image is fetched on its own thread
 * and posted back to the image view, which becomes visible only once the bitmap arrives.
 */
package module.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;

import java.io.InputStream;
import java.net.URL;

/**
 * The server's prompt (an app update or a promotion): its title, message and image, and a button
 * with the given caption that opens the given link.
 */
public class PromoDialog extends Dialog implements View.OnClickListener {

	private final String title;
	private final String message;
	private final String imageUrl;
	private final String link;
	private final String buttonCaption;

	public PromoDialog(Context context, String title, String message, String imageUrl, String link,
			String buttonCaption) {
		super(context);
		this.title = title;
		this.message = message;
		this.imageUrl = imageUrl;
		this.link = link;
		this.buttonCaption = buttonCaption;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must run before setContentView, because Android refuses window features requested after
		// content is added.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_promo);
		((TextView) findViewById(R.id.txt_promo_title)).setText(title);
		((TextView) findViewById(R.id.txt_promo_message)).setText(message);
		Button button = (Button) findViewById(R.id.btn_promo);
		// A null or empty caption keeps the button text that the layout defines.
		if (buttonCaption != null && buttonCaption.length() > 0) {
			button.setText(buttonCaption);
		}
		button.setOnClickListener(this);
		if (imageUrl != null && imageUrl.length() > 0) {
			loadImage((ImageView) findViewById(R.id.img_promo));
		}
	}

	@Override
	public void onClick(View v) {
		dismiss();
		if (link != null && link.length() > 0) {
			// FLAG_ACTIVITY_NEW_TASK lets the start work even when the dialog's context is not an
			// activity.
			getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link))
					.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		}
	}

	private void loadImage(final ImageView imageView) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The network read runs on the new thread, not the UI thread. Any failure,
					// such as a bad address or no network, is only printed, and the image view
					// stays as the layout left it.
					InputStream in = new URL(imageUrl).openStream();
					final Bitmap image = BitmapFactory.decodeStream(in);
					in.close();
					// Views may only be changed on the UI thread, so the bitmap is handed over
					// through post.
					imageView.post(new Runnable() {
						@Override
						public void run() {
							imageView.setImageBitmap(image);
							imageView.setVisibility(View.VISIBLE);
						}
					});
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}).start();
	}
}
