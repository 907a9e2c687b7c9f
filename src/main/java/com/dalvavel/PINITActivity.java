/*
 * Shows a description and an image taken from the "desc", "image" and "url" intent extras, and
 * sets up a PinItButton to pin that image along with the page URL and description. The URLs are
 * held in static fields, so each new instance overwrites them for all instances.
 */
package com.dalvavel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.pinterest.pinit.PinItButton;

import module.common.config.LinkUtils;

public class PINITActivity extends Activity {

	String description;
	private static String imageUrl = "";
	private static String pageUrl = "";
	private ImageView sourceView;
	com.pinterest.pinit.c pinItListener = new PinItResultListener(this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.pinit);

		PinItButton.setDebugMode(true);
		PinItButton.setPartnerId("YOUR_PINTEREST_PARTNER_ID");

		description = getIntent().getStringExtra("desc");
		imageUrl = getIntent().getStringExtra("image");
		pageUrl = getIntent().getStringExtra("url");
		TextView desTV = (TextView) findViewById(R.id.desc_tv);
		desTV.setText(LinkUtils.fromHtmlSafe(LinkUtils
				.decodeSpecialChars(description)));
		sourceView = (ImageView) findViewById(R.id.source_iv);

		// Hands the image view and URL to ImageDownloader.DownloadImageTask and starts it.
		new ImageDownloader.DownloadImageTask(sourceView, imageUrl).execute();

		PinItButton pinButton = (PinItButton) findViewById(R.id.pin_bt);
		pinButton.setImageUrl(imageUrl);
		pinButton.setUrl(pageUrl);
		pinButton.setDescription(description);
		pinButton.setListener(pinItListener);
	}
}
