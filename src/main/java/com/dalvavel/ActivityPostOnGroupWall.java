/*
 * Lets the user write group-wall text and attach one media file: a camera photo that then goes
 * through a crop screen, a video picked from the media store, or, in edit mode, the post's
 * existing image or video downloaded again to a fixed file in the external storage root. The
 * shared state is mediaPath, which each result branch and download task sets to the file to attach
 * or clears to an empty string. The share button's enabled state follows whether content is ready:
 * the download tasks disable it while they run and enable it again on success. onCreate wires the
 * views, receiver and listeners, onActivityResult routes the camera, crop and video results, and
 * fileUri is saved and restored so the camera and crop results can still find their file if the
 * activity is recreated meanwhile.
 */
package com.dalvavel;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.d.a.ab;
import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import module.auth.UserInfo;
import module.common.application.AppController;
import module.common.application.BroadReceiver;
import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;
import module.database.UserDatabase;
import module.wall2.FeedItem;
import module.wall.LinkPreviewTask;
import module.wall2.GroupActionTask2;

/**
 * This screen composes a post for a group wall, posts it and finishes with RESULT_OK, so that a
 * caller that waits for the result reloads its wall. It is in edit mode when the intent carries "EDIT_POST_DATA".
 */
public class ActivityPostOnGroupWall extends ActivityBase {

	/**
	 * Set only in edit mode, from the edited FeedItem; stays null when a new post is added.
	 */
	String postId;

	ImageView webIconView, selectPhotoView;
	TextView webTitleView, webHostView, descriptionView;
	LinearLayout errorLayout, previewLayout, footerUploadLayout,
			statesLayout;

	/**
	 * The result branch for this code ignores the returned data's contents and reads the fixed
	 * temporary_holder.jpg file in the external storage root.
	 */
	static int requestCodeTempPhoto = 100;
	/**
	 * These codes are routed in onActivityResult next to the literal code 2 used by the crop
	 * screen, so none of them may be set to 2.
	 */
	int requestCodeCamera = 999;
	int requestCodeVideo = 1000;
	ProgressBar progressBar;

	TextView cancelButton, shareButton;
	EditText statusEditText;
	/**
	 * mediaPath holds the absolute path of the file to attach, or an empty string when nothing is
	 * attached; mode is "add" unless the intent carries a post to edit, which makes it "edit".
	 */
	String userName = "", groupId = "", extraText = "", userId = "",
			mediaPath = "", draftText = "", mode = "add";
	LinkPreviewTask shareHelper;
	/**
	 * Screen size in pixels, read once in onCreate and used as the widest a preview image may be
	 * laid out.
	 */
	int screenWidth, screenHeight;

	GroupActionTask2 groupDataHolder;

	IntentFilter connectivityFilter;
	BroadcastReceiver connectivityReceiver = null;
	WebView webView;
	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;
	String analyticsCode;

	ImageButton closeButton;

	UserInfo userInfo;

	/**
	 * Starts the crop screen on the given file path with request code 2. Its result branch then
	 * reads the file at fileUri's path rather than any data returned in the intent.
	 */
	private void cropImage(String uri) {
		Intent imageIntent = new Intent(ActivityPostOnGroupWall.this,
				CropImage.class);
		imageIntent.putExtra("image-path", uri);
		imageIntent.putExtra("scale", false);

		imageIntent.putExtra("aspectX", 0);
		imageIntent.putExtra("aspectY", 0);
		startActivityForResult(imageIntent, 2);
	}

	/**
	 * Downloads the edited post's video from params[0] into temporary_vholder.mp4 in the external
	 * storage root, replacing any earlier file, and returns "done" on success or null after any
	 * exception.
	 */
	class VideoDownloadTask extends BackgroundTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			URLConnection connection = null;
			InputStream input = null;
			OutputStream output = null;
			try {
				URL url = new URL(params[0]);
				Log.e("DOWNLODING VIDEO FROM URL : ", url.toString());
				connection = url.openConnection();
				connection.connect();

				int lenghtOfFile = connection.getContentLength();

				// The bytes are read through a second stream from url.openStream(), not through
				// the connection that supplied the length, wrapped in a 10 KB buffer.
				input = new BufferedInputStream(url.openStream(),
						10 * 1024);
				output = new FileOutputStream(new File(
						Environment.getExternalStorageDirectory(),
						"temporary_vholder.mp4"));

				byte data[] = new byte[1024];
				long total = 0;
				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// The total is a long, so total * 100 cannot overflow for large files before
					// the division. For example, 512000 bytes of 2048000 publish "25".
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					output.write(data, 0, count);
				}

				// Closing here lets a failed flush or close throw into the catch, so the task
				// returns null instead of "done"; the quiet closes in finally handle the
				// early-exit paths.
				output.flush();
				output.close();
				input.close();
				return "done";

			} catch (Exception e) {
				Log.e("Error: ", "" + e.getMessage());
			} finally {
				LinkUtils.closeQuietly(input);
				LinkUtils.closeQuietly(output);
				// Only HTTP connections have a disconnect; other URL schemes just rely on the
				// stream closes above.
				if (connection instanceof HttpURLConnection)
					((HttpURLConnection) connection).disconnect();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			// Sharing stays off while the file is incomplete, so a post cannot be sent with a
			// partly written video.
			shareButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(String result) {
			// This path is set only when doInBackground finished the download; it returns null
			// on failure.
			mediaPath = result != null ? Environment.getExternalStorageDirectory()
					+ "/temporary_vholder.mp4" : "";
			progressBar.setVisibility(View.GONE);
			if (result != null)
				shareButton.setEnabled(true);
			else
				previewLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Decodes the image at params[0] and writes it again as a quality-100 JPEG to
	 * temporary_holder.jpg, returning that path or null.
	 */
	private class ImageDownloadTask extends
			BackgroundTask<String, String, String> {
		@Override
		protected String doInBackground(String... params) {
			InputStream input = null;
			FileOutputStream fos = null;
			try {
				URL url = new URL(params[0]);
				input = url.openStream();
				// decodeStream gives null for data it cannot decode; compress then throws, and the
				// catch makes the task return null.
				Bitmap myBitmap = BitmapFactory.decodeStream(input);

				File myImageFile = new File(
						Environment.getExternalStorageDirectory(),
						"temporary_holder.jpg");
				fos = new FileOutputStream(myImageFile);
				myBitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
				fos.flush();
				fos.close();
				return myImageFile.getPath();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				LinkUtils.closeQuietly(input);
				LinkUtils.closeQuietly(fos);
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			shareButton.setEnabled(false);
		}

		@Override
		protected void onPostExecute(String result) {
			// On success mediaPath is left alone, because onCreate already set it to this same
			// temporary_holder.jpg path before starting the task.
			if (result != null) {
				shareButton.setEnabled(true);
			} else {
				mediaPath = "";
				previewLayout.setVisibility(View.GONE);
			}
			progressBar.setVisibility(View.GONE);
		}
	}

	/** File Uri the camera saves the captured image to */
	private Uri fileUri;

	/**
	 * Only names and creates an empty temporary_holder.jpg; returns null when external storage is
	 * not mounted. createNewFile keeps an existing file, and an IOException is ignored, so the
	 * returned File may or may not exist.
	 */
	final File createTempFile() {
		File temp = null;
		// check if external storage available or not
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			temp = new File(Environment.getExternalStorageDirectory(),
					"temporary_holder.jpg");
			try {
				temp.createNewFile();
			} catch (IOException e) {

			}
		}
		return temp;

	}

	/**
	 * fileUri is assigned before the camera starts and later read by both the camera and crop
	 * result branches. If the picture folder cannot be made, the method returns without starting
	 * anything.
	 */
	final void capturePhoto() {

		// call android default camera
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		// create a file to save the image
		fileUri = getPhotoUri();
		if (fileUri == null)
			return;
		// set the image file name
		intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);

		// start the image capture Intent
		try {
			startActivityForResult(intent, requestCodeCamera);
		} catch (ActivityNotFoundException e) {
			Log.e("Camera", "No camera app available", e);
		}
	}

	/**
	 * Only builds the path and does not create the file. The name carries a timestamp to the
	 * second, for example IMG_yyyyMMdd_HHmmss.jpg, so two captures within one second get the same
	 * name. It returns null when the folder is missing and cannot be made.
	 */
	private static File createPhotoFile() {
		String name = Environment.DIRECTORY_PICTURES;
		File folder = new File(Environment.getExternalStoragePublicDirectory(
				name), "Athlete Network Camera");
		if (!folder.exists()) {
			if (!folder.mkdirs()) {
				Log.d("Athlete Network Camera",
						"Oops! Failed create Athlete Network Camera directory");
				return null;
			}
		}

		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale
				.getDefault()).format(new Date());
		File file = new File(folder.getPath() + File.separator + "IMG_"
				+ timeStamp + ".jpg");

		return file;
	}

	public Uri getPhotoUri() {
		File file = createPhotoFile();
		if (file == null)
			return null;
		return Uri.fromFile(file);
	}

	/**
	 * Looks up the media store's DATA column for the given content uri and returns the first row's
	 * value as a file path; managedQuery leaves the cursor's lifetime to the activity.
	 */
	public String getPathFromUri(Uri uri) {
		String[] proj = { MediaStore.Images.Media.DATA };
		Cursor cursor = managedQuery(uri, proj, null, null, null);
		int column_index = cursor
				.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(column_index);
	}

	/**
	 * Each branch leaves mediaPath as the file to attach or as an empty string. The last else
	 * covers every other code and any non-OK result, including a cancelled camera or video pick,
	 * and also hides the preview.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		AppController appController = AppController.getInstance();

		if (requestCode == requestCodeTempPhoto
				&& resultCode == Activity.RESULT_OK && data != null) {
			mediaPath = Environment.getExternalStorageDirectory()
					+ "/temporary_holder.jpg";
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(mediaPath, options);
			int image_height = options.outHeight;
			int image_width = options.outWidth;

			Log.e("Image_Height", image_height + "");
			Log.e("Image_Width", image_width + "");

			// Wide images are scaled to the screen width, keeping the ratio. For example,
			// 1440x1080 on a 720-pixel screen gives 720 * 1080 / 1440 = 540. The product is taken
			// before the integer division to keep precision.
			if (image_width > screenWidth) {
				int new_Height = screenWidth * image_height / image_width;
				LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) selectPhotoView
						.getLayoutParams();
				parms.height = new_Height;
				parms.width = screenWidth;
				selectPhotoView.setLayoutParams(parms);
			} else {
				LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) selectPhotoView
						.getLayoutParams();
				parms.height = image_height;
				parms.width = image_width;
				selectPhotoView.setLayoutParams(parms);
			}

			Log.d("Image_Path", mediaPath);
			selectPhotoView
					.setImageBitmap(appController.loadBitmap(new File(mediaPath)));
			previewLayout.setVisibility(View.VISIBLE);
			shareButton.setTextColor(getResources().getColor(R.color.blue));
			shareButton.setEnabled(true);
		} else if (requestCode == requestCodeCamera
				&& resultCode == Activity.RESULT_OK) {
			// The camera branch shows no preview yet; the crop step that follows does that.
			mediaPath = fileUri.getPath();
			cropImage(mediaPath);
		} else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
			// cropped image
			previewLayout.setVisibility(View.VISIBLE);
			shareButton.setTextColor(getResources().getColor(R.color.blue));
			shareButton.setEnabled(true);

			// The cropped result is read from fileUri's path, which onRestoreInstanceState
			// restores if the activity was recreated during the camera or crop step.
			mediaPath = fileUri.getPath();

			File imgFile = new File(mediaPath);
			Bitmap bitmap = BitmapFactory.decodeFile(imgFile.getAbsolutePath());
			selectPhotoView.setImageBitmap(bitmap);

			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(mediaPath, options);

			int image_height = bitmap.getHeight();
			int image_width = bitmap.getWidth();

			// This branch replaces the view's layout params with new ones, unlike the code 100
			// branch, which edits the existing params.
			if (image_width > screenWidth) {
				int new_Height = screenWidth * image_height / image_width;
				LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
						screenWidth, new_Height);
				selectPhotoView.setLayoutParams(parms);

				Log.e("Image_Height", image_height + "");
				Log.e("Image_Width", image_width + "");
				Log.e("New_Height", new_Height + "");
			} else {
				LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
						image_width, image_height);
				selectPhotoView.setLayoutParams(parms);
			}
		} else if (requestCode == requestCodeVideo
				&& resultCode == Activity.RESULT_OK && data != null) {
			// video selected
			Uri videoUri = data.getData();
			// A video preview is a fixed square showing the play icon, sized by the nw_width
			// dimension, not by the video's frames.
			selectPhotoView.getLayoutParams().height = (int) this
					.getResources().getDimension(R.dimen.nw_width);
			selectPhotoView.getLayoutParams().width = (int) this.getResources()
					.getDimension(R.dimen.nw_width);

			// The attached path comes from the media store's DATA column for the picked video's
			// content uri.
			mediaPath = getPathFromUri(videoUri);

			selectPhotoView.setImageResource(R.drawable.play_large);
			previewLayout.setVisibility(View.VISIBLE);
			shareButton.setTextColor(getResources().getColor(R.color.blue));
			shareButton.setEnabled(true);
			Log.d("Video_PATH", mediaPath);
		} else if (requestCode == 2 && resultCode == Activity.RESULT_CANCELED) {
			mediaPath = "";
		} else {
			previewLayout.setVisibility(View.GONE);
			mediaPath = "";
		}
	}

	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_update_status);

		// Opens the WebView site-icon store in the app-private "icons" directory.
		WebIconDatabase.getInstance().open(
				getDir("icons", MODE_PRIVATE).getPath());

		analyticsCode = getResources().getString(R.string.Analyticalcode);
		// Create tracker
		analytics = GoogleAnalytics.getInstance(this);
		tracker = analytics.getTracker(analyticsCode);

		// Set screen name
		tracker.set("&cd", "POSTONGROUPWALL Screen");
		easyTracker = EasyTracker.getInstance(this);

		// The size is read once here, so it changes only when the activity is created again.
		Display display = getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		errorLayout = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout.setVisibility(View.GONE);
		// Registered here and unregistered in onDestroy. The two calls must stay paired, because
		// unregistering a receiver that was never registered throws IllegalArgumentException.
		connectivityReceiver = new BroadReceiver(errorLayout);
		connectivityFilter = new IntentFilter();
		connectivityFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);

		registerReceiver(connectivityReceiver, connectivityFilter);

		webView = new WebView(this);

		// The user database is opened only for this one read and closed right after.
		UserDatabase userDb = UserDatabase.getInstance(getApplicationContext());
		userDb.open();
		userInfo = userDb.getUser();

		userName = userInfo.userId;
		userId = userInfo.userType;
		userDb.close();

		statusEditText = (EditText) findViewById(R.id.editText_status);
		footerUploadLayout = (LinearLayout) findViewById(R.id.footer_upload_photo1);
		shareButton = (TextView) findViewById(R.id.textViewShare);
		// Sharing starts disabled until media is ready or text is typed.
		shareButton.setEnabled(false);
		cancelButton = (TextView) findViewById(R.id.textViewCancle);

		selectPhotoView = (ImageView) findViewById(R.id.select_photo);

		webIconView = (ImageView) findViewById(R.id.imageviewwebicon);
		webTitleView = (TextView) findViewById(R.id.textviewweb);
		webHostView = (TextView) findViewById(R.id.textviewwebhost);
		descriptionView = (TextView) findViewById(R.id.textviewdesc);
		progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);
		progressBar.setVisibility(View.GONE);

		statesLayout = (LinearLayout) findViewById(R.id.ll_states);
		statesLayout.setVisibility(View.GONE);

		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);

		previewLayout = (LinearLayout) findViewById(R.id.ll_preview);

		statusEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
		// Enables sharing while text is typed and shows the preview of a typed link.
		statusEditText.addTextChangedListener(new LinkPreviewWatcher(this));

		// Edit mode needs both a non-null extras bundle and the EDIT_POST_DATA key. A "groupid"
		// extra takes precedence over the post's own groupId.
		Intent intentGroupEditpost = getIntent();
		if (intentGroupEditpost.getExtras() != null
				&& intentGroupEditpost.hasExtra("EDIT_POST_DATA")) {

			shareButton.setText("Save");
			FeedItem fi = new FeedItem();

			fi = (FeedItem) getIntent().getSerializableExtra(
					"EDIT_POST_DATA");
			if (getIntent().hasExtra("groupid")) {
				groupId = getIntent().getStringExtra("groupid");
			} else {
				groupId = fi.groupId;
			}

			mode = "edit";
			postId = fi.postId;

			// The stored message is decoded from escaped characters and HTML into plain, trimmed
			// text, and the cursor is put at its end.
			if (fi.message != null && fi.message.length() > 0) {
				statusEditText.setText(LinkUtils.fromHtmlSafe(
						LinkUtils.decodeSpecialChars(fi.message)).toString()
						.trim());
				statusEditText.setSelection(statusEditText.length());
			}

			// The image path is taken only when the post has no video, so a post with both is
			// handled as a video.
			if (fi.imageUrl != null && fi.imageUrl.length() > 0
					&& (fi.video == null || fi.video.length() == 0)) {

				// mediaPath is set to the file the task writes before the download ends. If the
				// download fails, the task's onPostExecute clears it again.
				new ImageDownloadTask().execute(fi.imageUrl);
				mediaPath = Environment.getExternalStorageDirectory()
						+ "/temporary_holder.jpg";
				previewLayout.setVisibility(View.GONE);
				selectPhotoView.setImageDrawable(null);

				// Without a stored image height, the preview stays hidden and the image is only
				// downloaded for attaching.
				if (fi.imageHeight != null && fi.imageHeight.length() > 0) {
					int width = Integer.valueOf(fi.imageWidth), height = Integer
							.valueOf(fi.imageHeight);
					// For example, width 800, height 600 and screenWidth 720 give nw = 540. That
					// value is used as both the requested height and the view height.
					int nw = (height * screenWidth) / width;
					Log.d("width is : ", screenWidth + "");
					ab.a(this).a(fi.imageUrl)
							.a(screenWidth, nw)
							.a(selectPhotoView, new ImageLoadCallback2(this));
					LinearLayout.LayoutParams parms = (LinearLayout.LayoutParams) selectPhotoView
							.getLayoutParams();
					parms.height = nw;
					parms.width = screenWidth;
					selectPhotoView.setLayoutParams(parms);
					previewLayout.setVisibility(View.VISIBLE);
					// Sharing stays disabled here. ImageDownloadTask re-enables it when the
					// download succeeds.
					shareButton.setEnabled(false);
					shareButton.setTextColor(getResources().getColor(
							R.color.light_black));
				}
			} else if (fi.video != null && fi.video.length() > 0) {
				// mediaPath stays empty until VideoDownloadTask's onPostExecute sets it, so the
				// log below prints that empty value.
				new VideoDownloadTask().execute(fi.video);
				previewLayout.setVisibility(View.GONE);
				selectPhotoView.setImageDrawable(null);
				selectPhotoView.getLayoutParams().height = (int) this
						.getResources().getDimension(R.dimen.nw_width);
				selectPhotoView.getLayoutParams().width = (int) this
						.getResources().getDimension(R.dimen.nw_width);
				selectPhotoView.setImageResource(R.drawable.play_large);
				previewLayout.setVisibility(View.VISIBLE);
				// Sharing stays disabled here. VideoDownloadTask re-enables it when the download succeeds.
				shareButton.setEnabled(false);
				shareButton.setTextColor(getResources().getColor(
						R.color.light_black));
				Log.d("Video_PATH", mediaPath);
			}
		} else {
			groupId = getIntent().getStringExtra("groupid");
		}

		// Cancel hands back the launching intent with the groupId under "data" and
		// RESULT_CANCELED.
		cancelButton.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = getIntent();
				intent.putExtra("data", groupId);
				setResult(RESULT_CANCELED, intent);
				finish();

			}
		});

		// Posts the text and media to the group wall (GroupActionTask2), then finishes with RESULT_OK.
		shareButton.setOnClickListener(new PostClickListener(this));

		footerUploadLayout.setOnClickListener(new OnClickListener() {
			@Override
			@TargetApi(Build.VERSION_CODES.HONEYCOMB)
			public void onClick(View v) {

				// API 11 and later get the holo light dialog theme; older versions use the default
				// builder. Both branches handle the items the same way.
				if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ActivityPostOnGroupWall.this,
							AlertDialog.THEME_HOLO_LIGHT);
					builder.setItems(R.array.photo_video_options,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									// Position 1 starts the camera and position 2 the video
									// picker; any other position starts nothing.
									switch (which) {
									case 1:
										capturePhoto();
										break;
									case 2:
										Intent videointent = new Intent(
												Intent.ACTION_PICK,
												MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
										videointent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
										videointent.putExtra("return-data",
												true);
										startActivityForResult(videointent,
												requestCodeVideo);
										break;
									}
								}
							});
					AlertDialog alert = builder.show();
					TextView messageText = (TextView) alert
							.findViewById(android.R.id.message);
					// A dialog of items has no message view: the framework removes it.
					if (messageText != null)
						messageText.setGravity(Gravity.CENTER);
					alert.show();

				} else {
					// The item handling here duplicates the branch above; a change to one list
					// must be made in both.
					AlertDialog.Builder builder = new AlertDialog.Builder(
							ActivityPostOnGroupWall.this);
					builder.setItems(R.array.photo_video_options,
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int which) {
									switch (which) {
									case 1:
										capturePhoto();
										break;
									case 2:
										Intent videointent = new Intent(
												Intent.ACTION_PICK,
												MediaStore.Video.Media.EXTERNAL_CONTENT_URI);
										videointent.setDataAndType(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "video/*");
										videointent.putExtra("return-data",
												true);
										startActivityForResult(videointent,
												requestCodeVideo);
										break;
									}
								}
							});
					AlertDialog alert = builder.show();
					TextView messageText = (TextView) alert
							.findViewById(android.R.id.message);
					// A dialog of items has no message view: the framework removes it.
					if (messageText != null)
						messageText.setGravity(Gravity.CENTER);
					alert.show();
				}

			}
		});

		// Closing the preview disables sharing but leaves mediaPath as it was.
		closeButton.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View v) {
				previewLayout.setVisibility(View.GONE);
				shareButton.setTextColor(getResources().getColor(R.color.black));
				shareButton.setEnabled(false);
			}
		});
	}

	@Override
	protected void onDestroy() {
		// Pairs with the registerReceiver call in onCreate.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Without this, a recreated instance would have a null fileUri, and the camera and crop
		// result branches would fail on fileUri.getPath().
		super.onRestoreInstanceState(savedInstanceState);
		// get Uri
		fileUri = savedInstanceState.getParcelable("file_uri");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		// Stored under the same "file_uri" key that onRestoreInstanceState reads.
		super.onSaveInstanceState(outState);
		// save Uri
		outState.putParcelable("file_uri", fileUri);
	}

}
