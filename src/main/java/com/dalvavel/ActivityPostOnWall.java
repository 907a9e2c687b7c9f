/*
 * Lets the user compose a wall post from text plus an optional photo or video, and choose which
 * networks receive it when the stored user's master flag is "1". A gallery photo is read back from
 * the shared temporary_holder.jpeg file. A camera shot goes to a timestamped file and then through
 * the cropper. A picked video is resolved to a file path through MediaStore. In edit mode,
 * onCreate reads a FeedItem extra, preselects its networks and downloads its media into the same
 * temporary files. mediaPath holds the attached file ("" for none), and the static
 * LinkUtils.selectedNetworks list, reset in onCreate, holds the chosen networks.
 */
package com.dalvavel;

import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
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
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebIconDatabase;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import eu.janmuller.android.simplecropimage.CropImage;

import module.auth.UserInfo;
import module.common.api.ApiService;
import module.common.application.AppController;
import module.common.config.LinkUtils;
import module.common.model.ApiResponse;
import module.common.task.BackgroundTask;
import module.common.task.ContextTask;
import module.database.UserDatabase;
import module.wall.LinkPreviewTask;
import module.wall.PostSubmitTask;
import module.wall2.FeedItem;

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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import module.common.application.BroadReceiver;

public class ActivityPostOnWall extends ActivityBase {

	EditText statusEditText;
	LinearLayout uploadPhotoFooter;
	PostSubmitTask submitTask;
	TextView shareButton, cancelButton, webTitleText, webHostText,
			webDescText;
	UserInfo userSettings;
	ImageView selectedImageView, webIconView;
	ProgressBar progressBar;
	WebView webView;
	LinkPreviewTask linkPreviewTask;
	/**
	 * Request codes compared in onActivityResult: 100 for a gallery photo, 999 and 1000 below for
	 * the camera and a video, and the literal 2 that startCrop uses for the cropper's result.
	 */
	static int REQUEST_PICK_PHOTO = 100;
	/**
	 * File URI the camera app is told to write to; it is saved and restored with the instance
	 * state so the crop step can still find it if the activity is recreated while the camera is in
	 * front.
	 */
	private Uri fileUri;
	int REQUEST_CAPTURE_IMAGE = 999, REQUEST_PICK_VIDEO = 1000;
	@SuppressWarnings("deprecation")
	BroadcastReceiver connectivityReceiver = null;
	@SuppressWarnings("deprecation")
	IntentFilter connectivityFilter18;
	LinearLayout statesLayout, errorLayout23, previewLayout;
	GridView stateGrid;
	ImageButton closeButton;
	int screenWidth, screenHeight, layoutHeight, layoutWidth;
	/**
	 * mediaPath is the local file attached to the post, with "" meaning none; showStates copies
	 * the user's masterFlag, and only the value "1" makes the network chooser appear and gates the
	 * share button on a selection.
	 */
	String userName = "", draftText = "", userEmail = "", mediaPath = "",
			postText = "", showStates = "";
	String analyticsCode;

	private GoogleAnalytics analytics;
	private Tracker tracker;
	private EasyTracker easyTracker = null;
	String postType = "0", linkUrl = "", tags = "", category = "";
	/**
	 * "add" for a new post, switched to "edit" in onCreate when an existing post is passed in,
	 * together with postId.
	 */
	String postMode = "add";
	String postId;

	/**
	 * Opens the cropper on filePath with scaling on and both aspect values 0; the result comes
	 * back as request code 2, and that branch reads the image again from fileUri's path rather
	 * than from the returned intent.
	 */
	final private void startCrop(final String filePath) {
		final Intent i = new Intent(this, CropImage.class);
		i.putExtra("image-path", filePath);
		i.putExtra("scale", true);
		i.putExtra("aspectX", 0);
		i.putExtra("aspectY", 0);
		startActivityForResult(i, 2);
	}

	/**
	 * Gives the fixed file temporary_holder.jpeg in the external storage root, or null when
	 * storage is not mounted; a failing createNewFile is swallowed, so the returned File may not
	 * exist yet.
	 */
	final File createTempFile() {
		final String state = Environment.getExternalStorageState();
		File file = null;
		if (state.equals(Environment.MEDIA_MOUNTED)) {
			file = new File(Environment.getExternalStorageDirectory(),
					"temporary_holder" + ".jpeg");
			try {
				file.createNewFile();
			} catch (IOException e) {
			}
		}
		return file;
	}

	/**
	 * The destination URI is built before the intent is sent, and if the folder cannot be made the
	 * camera is not launched at all; a device with no camera app only produces a log entry.
	 */
	final void launchCamera() {
		final Intent i = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		fileUri = createImageUri();
		if (fileUri == null)
			return;
		i.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
		try {
			startActivityForResult(i, REQUEST_CAPTURE_IMAGE);
		} catch (ActivityNotFoundException e) {
			Log.e("Camera", "No camera app available", e);
		}
	}

	/**
	 * Builds, but does not create, a path named IMG_ plus a timestamp to the second under a
	 * subfolder of the public Pictures directory; the folder is made on demand and null is
	 * returned if that fails.
	 */
	private static File createCameraImageFile() {
		File result = null;
		final File camera_folder = new File(
				Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES),
				"Athlete Network Camera");

		if (!camera_folder.exists()) {
			if (!camera_folder.mkdirs()) {
				Log.d("Athlete Network Camera",
						"Oops! Failed create Athlete Network Camera directory");
				return null;
			}
		}
		final String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss",
				Locale.getDefault()).format(new Date());
		result = new File(camera_folder.getPath() + File.separator + "IMG_"
				+ timeStamp + ".jpg");
		return result;
	}

	public Uri createImageUri() {
		File file = createCameraImageFile();
		if (file == null)
			return null;
		return Uri.fromFile(file);
	}

	/**
	 * Resolves a content URI to a file path by querying its DATA column and reading the first row,
	 * so the URI must match at least one MediaStore row.
	 */
	public String getPathFromUri(final Uri dataURI) {
		final String[] filePathColumn = { MediaStore.Video.Media.DATA };
		final Cursor cursor = managedQuery(dataURI, filePathColumn, null, null,
				null);
		final int columnIndex = cursor
				.getColumnIndexOrThrow(MediaStore.Video.Media.DATA);
		cursor.moveToFirst();
		return cursor.getString(columnIndex);
	}

	/**
	 * Dispatches on request code: gallery photo, camera capture, crop result, picked video,
	 * cancelled crop, and a final branch for everything else. Each success branch sets mediaPath,
	 * sizes selectedImageView and shows previewLayout.
	 */
	@Override
	protected void onActivityResult(final int requestCode,
			final int resultCode, final Intent data) {
		final AppController appController = AppController.getInstance();
		if (requestCode == REQUEST_PICK_PHOTO && resultCode == RESULT_OK
				&& data != null) {
			// With the chooser active, the share button turns blue and enabled only if at least
			// one network is already in selectedNetworks, otherwise grey and disabled.
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
				if (LinkUtils.selectedNetworks.size() > 0) {
					shareButton.setTextColor(getResources().getColor(
							R.color.blue));
					shareButton.setEnabled(true);
				} else {
					shareButton.setTextColor(getResources().getColor(
							R.color.light_black));
					shareButton.setEnabled(false);
				}
			}
			// The photo is not read from the returned intent; this branch takes it from the fixed
			// temporary file.
			mediaPath = Environment.getExternalStorageDirectory()
					+ "/temporary_holder.jpeg";
			final BitmapFactory.Options options = new BitmapFactory.Options();
			// Only the header is decoded here, filling outWidth and outHeight without allocating
			// pixels, so the view can be sized before the bitmap loads.
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(mediaPath, options);
			final int image_height = options.outHeight;
			final int image_width = options.outWidth;
			Log.e("Image_Height", "" + image_height);
			Log.e("Image_Width", "" + image_width);
			// Wider images are scaled to the screen width with the aspect ratio kept; for a
			// 2000x1500 image on a 1080 px screen, new_height = 1080 * 1500 / 2000 = 810.
			// Multiplying before dividing keeps the integer result exact.
			if (image_width > screenWidth) {
				final int new_height = screenWidth * image_height / image_width;
				LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) selectedImageView
						.getLayoutParams();
				ll.height = new_height;
				ll.width = screenWidth;
				selectedImageView.setLayoutParams(ll);
			} else {
				LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) selectedImageView
						.getLayoutParams();
				ll.height = image_height;
				ll.width = image_width;
				selectedImageView.setLayoutParams(ll);
			}
			Log.d("Image_Path", mediaPath);
			final File resizeImg = new File(mediaPath);
			selectedImageView.setImageBitmap(appController.loadBitmap(resizeImg));
			previewLayout.setVisibility(View.VISIBLE);
			// Without the chooser no network is required, so a photo alone enables sharing.
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
			} else {
				shareButton.setEnabled(true);
				shareButton.setTextColor(getResources()
						.getColor(R.color.blue));
			}

		} else if (requestCode == REQUEST_CAPTURE_IMAGE
				&& resultCode == RESULT_OK) {
			mediaPath = fileUri.getPath();
			startCrop(mediaPath);
		} else if (requestCode == 2 && resultCode == RESULT_OK) {
			previewLayout.setVisibility(View.VISIBLE);
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
				if (LinkUtils.selectedNetworks.size() > 0) {
					shareButton.setTextColor(getResources().getColor(
							R.color.blue));
					shareButton.setEnabled(true);
				} else {
					shareButton.setTextColor(getResources().getColor(
							R.color.light_black));
					shareButton.setEnabled(false);
				}
			}
			mediaPath = fileUri.getPath();
			final File resizeImg = new File(mediaPath);
			final Bitmap myBitmap = BitmapFactory.decodeFile(resizeImg
					.getAbsolutePath());
			selectedImageView.setImageBitmap(myBitmap);
			BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			BitmapFactory.decodeFile(mediaPath, options);
			final int image_height = myBitmap.getHeight();
			final int image_width = myBitmap.getWidth();
			// Same width rule as the gallery branch: a 1440x1080 crop on a 1080 px screen gets a
			// height of 1080 * 1080 / 1440 = 810.
			if (image_width > screenWidth) {

				final int new_height = (screenWidth * image_height)
						/ image_width;
				final LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
						screenWidth, new_height);
				selectedImageView.setLayoutParams(parms);
				Log.e("Image_Height", "" + image_height);
				Log.e("Image_Width", "" + image_width);
				Log.e("New_Height", "" + new_height);
				Log.e("ll_W", "" + layoutWidth);
				Log.e("ll_H", "" + layoutHeight);
			} else {
				final LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
						image_width, image_height);
				selectedImageView.setLayoutParams(parms);
			}
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
			} else {
				shareButton.setEnabled(true);
				shareButton.setTextColor(getResources()
						.getColor(R.color.blue));
			}
		} else if (requestCode == REQUEST_PICK_VIDEO && resultCode == RESULT_OK
				&& data != null) {
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
				if (LinkUtils.selectedNetworks.size() > 0) {
					shareButton.setTextColor(getResources().getColor(
							R.color.blue));
					shareButton.setEnabled(true);
				} else {
					shareButton.setTextColor(getResources().getColor(
							R.color.light_black));
					shareButton.setEnabled(false);
				}
			}
			mediaPath = getPathFromUri(data.getData());
			selectedImageView.getLayoutParams().height = (int) getResources()
					.getDimension(R.dimen.nw_width);
			selectedImageView.getLayoutParams().width = (int) getResources()
					.getDimension(R.dimen.nw_width);
			selectedImageView.setImageResource(R.drawable.play_large);
			previewLayout.setVisibility(View.VISIBLE);
			if (showStates != null && showStates.length() > 0
					&& showStates.equalsIgnoreCase("1")) {
				statesLayout.setVisibility(View.VISIBLE);
			} else {
				shareButton.setEnabled(true);
				shareButton.setTextColor(getResources()
						.getColor(R.color.blue));
			}
			Log.d("Video_PATH", mediaPath);
		} else if (requestCode == 2 && resultCode == RESULT_CANCELED) {
			mediaPath = "";
		} else {
			previewLayout.setVisibility(View.GONE);
			mediaPath = "";
		}
	}

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.screen_update_status);
		// A fresh list replaces the static selection so networks chosen on an earlier visit do not
		// carry over; LoadNetworksTask and the bubble listeners fill it.
		LinkUtils.selectedNetworks = new ArrayList<ApiResponse>();
		analyticsCode = getResources().getString(R.string.Analyticalcode);
		analytics = GoogleAnalytics.getInstance(ActivityPostOnWall.this);
		tracker = analytics.getTracker(analyticsCode);
		tracker.set("&cd", "POSTONWALL Screen");
		easyTracker = EasyTracker.getInstance(ActivityPostOnWall.this);

		// The screen width read here is the bound every later image-sizing step scales against.
		final Display display = getWindowManager().getDefaultDisplay();
		final Point size = new Point();
		display.getSize(size);
		screenWidth = size.x;
		screenHeight = size.y;

		errorLayout23 = (LinearLayout) findViewById(R.id.ll_error);
		errorLayout23.setVisibility(View.GONE);
		// The connectivity receiver is given the error bar and registered here; onDestroy
		// unregisters it, so the two must stay paired.
		connectivityReceiver = new BroadReceiver(errorLayout23);
		connectivityFilter18 = new IntentFilter();
		connectivityFilter18.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
		registerReceiver(connectivityReceiver, connectivityFilter18);
		webView = new WebView(this);
		// The stored user supplies the name, email and the masterFlag that decides whether the
		// network chooser is used.
		final UserDatabase db = UserDatabase
				.getInstance(getApplicationContext());
		db.open();
		userSettings = db.getUser();
		userName = userSettings.userName;
		userEmail = userSettings.email;
		showStates = userSettings.masterFlag;
		db.close();
		statusEditText = (EditText) findViewById(R.id.editText_status);
		uploadPhotoFooter = (LinearLayout) findViewById(R.id.footer_upload_photo1);
		shareButton = (TextView) findViewById(R.id.textViewShare);
		// Sharing starts disabled; it is enabled only after media is attached, downloaded or a
		// network is chosen.
		shareButton.setEnabled(false);
		cancelButton = (TextView) findViewById(R.id.textViewCancle);
		selectedImageView = (ImageView) findViewById(R.id.select_photo);
		webIconView = (ImageView) findViewById(R.id.imageviewwebicon);
		webTitleText = (TextView) findViewById(R.id.textviewweb);
		webHostText = (TextView) findViewById(R.id.textviewwebhost);
		webDescText = (TextView) findViewById(R.id.textviewdesc);
		progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);
		progressBar.setVisibility(View.GONE);
		stateGrid = (GridView) findViewById(R.id.gridView_state);
		stateGrid.setVisibility(View.VISIBLE);
		statesLayout = (LinearLayout) findViewById(R.id.ll_states);
		statesLayout.setVisibility(View.GONE);
		closeButton = (ImageButton) findViewById(R.id.imgbtn_close);
		previewLayout = (LinearLayout) findViewById(R.id.ll_preview);
		WebIconDatabase.getInstance().open(getDir("icons", MODE_PRIVATE).getPath());
		uploadPhotoFooter.getViewTreeObserver().addOnPreDrawListener(
				new MeasureOnPreDrawListener(this));
		statusEditText.addTextChangedListener(new PostTextWatcher(this));
		final Intent i = getIntent();
		// Edit mode: an EDIT_POST_DATA extra carries the post to change; the button reads "Save",
		// and the post's stateToShow string preselects networks.
		if (i.getExtras() != null && i.hasExtra("EDIT_POST_DATA")) {
			shareButton.setText("Save");
			FeedItem result = new FeedItem();
			result = (FeedItem) getIntent().getSerializableExtra(
					"EDIT_POST_DATA");
			final String selectedNames = result.stateToShow;
			new LoadNetworksTask(this, stateGrid, shareButton, selectedNames).execute();
			postMode = "edit";
			postId = result.postId;
			if (result.message != null && result.message.length() > 0) {
				statusEditText.setText(LinkUtils.fromHtmlSafe(
						LinkUtils.decodeSpecialChars(result.message)).toString()
						.trim());
				statusEditText.setSelection(statusEditText.length());
			}
			// An image is restored only when the post has no video; a post with a video takes the
			// next branch even if it also has an image URL.
			if (result.imageUrl != null && result.imageUrl.length() > 0
					&& (result.video == null || result.video.length() == 0)) {
				// The image is saved to the temporary file so it can be re-posted
				new DownloadImageTask().execute(result.imageUrl);
				// mediaPath is set before the download finishes; DownloadImageTask clears it again
				// if the download fails.
				mediaPath = Environment.getExternalStorageDirectory()
						+ "/temporary_holder.jpeg";
				previewLayout.setVisibility(View.GONE);
				selectedImageView.setImageDrawable(null);
				// Only imageHeight is checked, so imageWidth must also be a numeric string here.
				// For an 800x600 image on a 1080 px screen, new_height = 600 * 1080 / 800 = 810.
				if (result.imageHeight != null && result.imageHeight.length() > 0) {
					final int pix_width = Integer.valueOf(result.imageWidth);
					final int pix_height = Integer.valueOf(result.imageHeight);
					final int new_height = pix_height * screenWidth / pix_width;
					Log.d("width is : ", "" + screenWidth);
					com.d.a.ab.a(ActivityPostOnWall.this).a(result.imageUrl)
							.a(screenWidth, new_height)
							.a(selectedImageView, new PostImageCallback(this));
					LinearLayout.LayoutParams ll = (LinearLayout.LayoutParams) selectedImageView
							.getLayoutParams();
					ll.height = new_height;
					ll.width = screenWidth;
					selectedImageView.setLayoutParams(ll);
					previewLayout.setVisibility(View.VISIBLE);
				}
			} else if (result.video != null && result.video.length() > 0) {
				new DownloadVideoTask().execute(result.video);
				previewLayout.setVisibility(View.GONE);
				selectedImageView.setImageDrawable(null);
				selectedImageView.getLayoutParams().height = (int) getResources()
						.getDimension(R.dimen.nw_width);
				selectedImageView.getLayoutParams().width = (int) getResources()
						.getDimension(R.dimen.nw_width);
				selectedImageView.setImageResource(R.drawable.play_large);
				previewLayout.setVisibility(View.VISIBLE);
				Log.d("Video_PATH", mediaPath);
			}
			// Only the image case has set mediaPath by now; for a video the button is left to the
			// download task to enable.
			if (mediaPath != null && mediaPath.length() > 0) {
				if (showStates != null && showStates.length() > 0
						&& showStates.equalsIgnoreCase("1")) {
					statesLayout.setVisibility(View.VISIBLE);
				} else {
					shareButton.setEnabled(true);
					shareButton.setTextColor(getResources().getColor(
							R.color.blue));
				}
			}
		} else {
			// A new post loads every network with no preselection.
			new LoadNetworksTask(this, stateGrid, shareButton).execute();
		}
		cancelButton.setOnClickListener(new PostCloseListener(this));
		shareButton.setOnClickListener(new PostSubmitListener(this));
		uploadPhotoFooter.setOnClickListener(new ProfilePictureDialogListener(this));
		closeButton.setOnClickListener(new ClearPostListener(this));
	}

	/**
	 * Grid adapter for network bubbles. Entry 0 is the synthetic "All Networks" item, and
	 * selectionFlags runs parallel to networks, with 1 shown as a green bubble with "x" and 0 as a
	 * blue bubble with "+". Toggling is done by InterestToggleListener, which receives this
	 * adapter, the position, the holder and the item.
	 */
	public class BubbleAdapter extends BaseAdapter {
		private List<ApiResponse> networks;
		LayoutInflater inflater;
		Context context;
		int selectedIndex = -1;
		TextView headerText;
		boolean allSelected = false, allNetworks = false;

		GridView gridView;
		List<Integer> selectionFlags;

		public BubbleAdapter(Context context, List<ApiResponse> networks, GridView gridView,
				final List<Integer> selectionFlags, final TextView headerText,
				final boolean allSelected) {
			this.context = context;
			this.headerText = headerText;
			this.gridView = gridView;
			this.networks = networks;
			this.headerText = headerText;
			this.selectionFlags = selectionFlags;
			this.allNetworks = allSelected;
			if (allSelected) {
				this.allSelected = true;
			}
			inflater = (LayoutInflater) this.context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public int getCount() {

			return networks.size();
		}

		@Override
		public Object getItem(int position) {
			return networks.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled; a new row is inflated and its views cached in a ViewHolder tag
			// only when no old row is offered.
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_bubble_blue, null);
				holder = new ViewHolder();
				holder.nameText = (TextView) convertView.findViewById(R.id.txt_name);
				holder.actionText = (TextView) convertView.findViewById(R.id.txt_add);
				holder.rowLayout = (LinearLayout) convertView.findViewById(R.id.ll_row);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final ApiResponse dt = networks.get(position);
			holder.nameText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(dt.name)));
			if (selectionFlags.get(0) == 1) {
				// API levels below 16 lack setBackground, so the older setBackgroundDrawable is
				// used there.
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(context.getResources().getDrawable(
							R.drawable.bubble_green));
				} else {
					holder.rowLayout.setBackground(context.getResources().getDrawable(
							R.drawable.bubble_green));
				}
				holder.actionText.setText("x");
			} else {
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(context.getResources().getDrawable(
							R.drawable.bubble_blue));
				} else {
					holder.rowLayout.setBackground(context.getResources().getDrawable(
							R.drawable.bubble_blue));
				}
				holder.actionText.setText("+");
			}
			// This row's own flag decides the final look: 1 gives bubble_green with "x", 0 gives
			// bubble_blue with "+".
			if (selectionFlags.get(position) == 0) {
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(context.getResources().getDrawable(
							R.drawable.bubble_blue));
				} else {
					holder.rowLayout.setBackground(context.getResources().getDrawable(
							R.drawable.bubble_blue));
				}
				holder.actionText.setText("+");
			} else {
				if (Build.VERSION.SDK_INT < 16) {
					holder.rowLayout.setBackgroundDrawable(context.getResources().getDrawable(
							R.drawable.bubble_green));
				} else {
					holder.rowLayout.setBackground(context.getResources().getDrawable(
							R.drawable.bubble_green));
				}
				holder.actionText.setText("x");
			}
			// A new listener is attached on every bind so it carries this row's current position
			// and item.
			holder.rowLayout.setOnClickListener(new InterestToggleListener(this, position, holder, dt));
			return convertView;
		}

		class ViewHolder {
			TextView nameText, actionText;
			LinearLayout rowLayout;
		}
	}

	/**
	 * Fetches the network list off the UI thread, then builds the displayed list with "All
	 * Networks" first and a parallel selectionFlags list. Preselection matches each code by
	 * substring against selectedNames, so a code anywhere inside that string counts as chosen.
	 */
	public class LoadNetworksTask extends ContextTask {
		List<ApiResponse> displayItems, networks;
		Context context;
		GridView gridView;
		String selectedNames = "";
		List<Integer> selectionFlags;
		TextView shareText;

		public LoadNetworksTask(Context context, GridView gridView, TextView shareText) {
			this.context = context;
			this.gridView = gridView;
			selectionFlags = new ArrayList<Integer>();
			this.shareText = shareText;
			displayItems = new ArrayList<ApiResponse>();
		}

		public LoadNetworksTask(Context context, GridView gridView, TextView shareText,
				String selectedNames) {
			this.context = context;
			this.gridView = gridView;
			selectionFlags = new ArrayList<Integer>();
			this.shareText = shareText;
			displayItems = new ArrayList<ApiResponse>();
			this.selectedNames = selectedNames;
		}

		@Override
		protected Void doInBackground(String... params) {
			networks = ApiService.getInstance().fetchPostStates();
			return null;
		}

		@Override
		protected void onPreExecute() {
		}

		@Override
		protected void onPostExecute(Void v) {
			super.onPostExecute(v);
			boolean allNetworks = false;
			// An empty or failed fetch leaves the grid without an adapter and adds nothing to the
			// selection.
			if (networks != null && networks.size() > 0) {
				// "All Networks" is shown as the first bubble
				final ApiResponse allData = new ApiResponse();
				allData.code = "All";
				allData.name = "All Networks";
				displayItems.add(allData);
				// When selectedNames contains "All", only the synthetic entry is flagged and added
				// to the selection, and every individual network gets flag 0; for example, "All"
				// yields flags 1, 0, 0, …
				if (selectedNames.contains("All")) {
					selectionFlags.add(1);
					if (!LinkUtils.selectedNetworks.contains(allData)) {
						LinkUtils.selectedNetworks.add(allData);
					}
					allNetworks = true;
				} else {
					selectionFlags.add(0);
				}
				for (int i = 0; i < networks.size(); i++) {
					if (!selectedNames.contains("All")) {
						if (selectedNames.contains(networks.get(i).code)) {
							selectionFlags.add(1);
							// A network already present in the shared selection is not added
							// twice.
							if (!LinkUtils.selectedNetworks.contains(networks.get(i))) {
								LinkUtils.selectedNetworks.add(networks.get(i));
							}
						} else {
							selectionFlags.add(0);
						}
					} else {
						selectionFlags.add(0);
					}
					displayItems.add(networks.get(i));
				}
				final BubbleAdapter adapter = new BubbleAdapter(context, displayItems, gridView,
						selectionFlags, shareText, allNetworks);
				gridView.setAdapter(adapter);
				// The Handler is created in onPostExecute, on the UI thread, so
				// DeferredRefreshRunnable runs there 500 ms after the adapter is set.
				final Handler handle = new Handler();
				final Runnable r = new DeferredRefreshRunnable(this);
				handle.postDelayed(r, 500);
			}
		}
	}

	@Override
	protected void onDestroy() {
		// Balances the registerReceiver call in onCreate.
		unregisterReceiver(connectivityReceiver);
		super.onDestroy();
	}

	/**
	 * Downloads a post image, decodes it and re-encodes it as JPEG at quality 100 into
	 * temporary_holder.jpeg, returning the file path or null. Sharing is disabled and the spinner
	 * shown while it runs. On failure onPostExecute clears mediaPath and hides the preview.
	 */
	private class DownloadImageTask extends BackgroundTask<String, String, String> {
		@Override
		protected String doInBackground(final String... Urls) {
			final Bitmap b;
			InputStream in = null;
			FileOutputStream os = null;
			try {
				in = new URL(Urls[0]).openStream();
				// A stream that is not an image decodes to null, so the compress call throws and
				// the catch leads to the null result.
				b = BitmapFactory.decodeStream(in);
				final File file = new File(Environment.getExternalStorageDirectory(),
						"temporary_holder" + ".jpeg");
				os = new FileOutputStream(file);
				b.compress(Bitmap.CompressFormat.JPEG, 100, os);
				os.flush();
				os.close();
				return file.getPath();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				LinkUtils.closeQuietly(in);
				LinkUtils.closeQuietly(os);
			}
			// The download or decode failed; onCreate had already pointed mediaPath at the
			// temporary file this task writes.
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			progressBar.setVisibility(View.VISIBLE);
			shareButton.setEnabled(false);
		}

		@Override
		protected void onPostExecute(final String s) {
			if (s != null) {
				shareButton.setEnabled(true);
			} else {
				mediaPath = "";
				previewLayout.setVisibility(View.GONE);
			}
			progressBar.setVisibility(View.GONE);
		}
	}

	/**
	 * Copies a video URL to temporary_vholder.mp4 in 1 KB chunks through a 10 KB buffered stream.
	 * The length comes from a first connection and the bytes from a second stream opened by
	 * url.openStream. It returns "done" or null.
	 */
	class DownloadVideoTask extends BackgroundTask<String, String, String> {

		@Override
		protected String doInBackground(final String... URLs) {
			URLConnection conection = null;
			InputStream input = null;
			OutputStream output = null;
			try {
				final URL url = new URL(URLs[0]);
				Log.e("DOWNLODING VIDEO FROM URL : ", url.toString());
				conection = url.openConnection();
				conection.connect();
				final int lenghtOfFile = conection.getContentLength();
				input = new BufferedInputStream(url.openStream(), 10240);
				output = new FileOutputStream(new File(
						Environment.getExternalStorageDirectory(), "temporary_vholder" + ".mp4"));

				final byte data[] = new byte[1024];

				long total = 0;

				int count;
				while ((count = input.read(data)) != -1) {
					total += count;
					// Percentage published after each chunk, computed in long arithmetic; 512000
					// of 2048000 bytes gives 512000 * 100 / 2048000 = 25.
					publishProgress("" + (int) ((total * 100) / lenghtOfFile));
					output.write(data, 0, count);
				}

				output.flush();
				output.close();
				input.close();
				return "done";
			} catch (Exception e) {
				Log.e("Error: ", "" + e.getMessage());
			} finally {
				LinkUtils.closeQuietly(input);
				LinkUtils.closeQuietly(output);
				// Only HTTP connections have a disconnect call; other URLConnection types are left
				// as they are.
				if (conection instanceof HttpURLConnection)
					((HttpURLConnection) conection).disconnect();
			}
			return null;
		}

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			shareButton.setEnabled(false);
			progressBar.setVisibility(View.VISIBLE);
		}

		@Override
		protected void onPostExecute(final String result) {
			// mediaPath points at the downloaded video file only when doInBackground finished the
			// download; it returns null on failure.
			mediaPath = result != null ? Environment.getExternalStorageDirectory() + "/temporary_vholder.mp4" : "";
			progressBar.setVisibility(View.GONE);
			if (result != null)
				shareButton.setEnabled(true);
			else
				previewLayout.setVisibility(View.GONE);
		}
	}

	@Override
	protected void onRestoreInstanceState(final Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
		fileUri = savedInstanceState.getParcelable("file_uri");
	}

	@Override
	protected void onSaveInstanceState(final Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable("file_uri", fileUri);
	}

}
