/*
 * Lets the user set a profile photo. If the "photo" extra holds a non-empty URL, it is handed to
 * com.d.a.ab with the preview image; otherwise the preview is hidden. Taps on the upload area,
 * close button and header texts go to separate listener classes. A camera capture is written to a
 * fixed external-storage file, sent through a crop activity, then previewed and uploaded with
 * ProfileUploadTask under the account id read from the user database in onCreate. fileUri is saved
 * and restored with the instance state, so the crop result can still find the captured file after
 * the activity is recreated.
 */
package com.dalvavel;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;

import eu.janmuller.android.simplecropimage.CropImage;

import java.io.File;
import java.io.IOException;

import module.auth.UserInfo;
import module.common.application.AppController;
import module.database.UserDatabase;
import module.profile3.ProfileUploadTask;

public class ActivityUploadProfilePhoto extends ActivityBase {

    LinearLayout uploadPhotoLayout;
    /**
     * Request code for results read from the holder file that createHolderFile creates at the
     * external storage root.
     */
    static int pickRequest = 100;
    String imagePath, photoUrl;
    ImageButton closeButton;
    LinearLayout previewLayout;
    ImageView previewImage, backImageView;
    /**
     * Request codes for the camera and video results. The crop result uses the literal 2, so
     * neither value may be 2 or onActivityResult would confuse the branches.
     */
    int cameraRequest = 999, videoRequest = 1000;
    ProgressBar progressBar;
    TextView logoutText, accountText, fullSiteText, termsText, inspirationText;
    UserInfo userProfile;
    /**
     * Starting value only; onCreate overwrites it with the stored user's id before any upload can
     * run.
     */
    String accountId = "118725", analyticsCode;
    String userName = "";
    /**
     * The file the camera app is told to write to. The camera branch and the crop branch both read
     * it back, because the capture result carries no path of its own.
     */
    private Uri fileUri;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    //google analytics tracker
    private EasyTracker easyTracker = null;

    /**
     * Queries the DATA column for the given content URI and returns its value from the first row;
     * only the video branch of onActivityResult uses it.
     */
    public String getPathFromUri(Uri uri) {
        String[] projection = {MediaStore.Images.Media.DATA};
        // managedQuery ties the cursor to the activity's lifecycle, which is why it is not closed
        // here.
        Cursor cursor = managedQuery(uri, projection, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     * Asks an image-capture app to write a full-size photo to temporary_captured.jpg and to reply
     * with cameraRequest. If no app handles the intent, the error is logged and nothing starts.
     */
    final void launchCamera() {
        Intent intent = new Intent(
                MediaStore.ACTION_IMAGE_CAPTURE);
        // fileUri must be set before the launch so onActivityResult can find the photo when the
        // result arrives.
        fileUri = Uri.fromFile(new File(
                Environment.getExternalStorageDirectory() + "/temporary_captured.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        try {
            startActivityForResult(intent, cameraRequest);
        } catch (ActivityNotFoundException e) {
            Log.e("Camera", "No camera app available", e);
        }
    }

    /**
     * Returns temporary_holder.jpg at the external storage root, or null when external storage is
     * not mounted. createNewFile leaves an existing file alone, and because the IOException is
     * swallowed, a File object is returned even if creation failed.
     */
    final File createHolderFile() {
        File imageFile = null;

        String temporaryImagePath;
        String state = Environment.getExternalStorageState();

        if (state.equals(Environment.MEDIA_MOUNTED)) {
            /** Storing receiving image into sdcard **/
            temporaryImagePath = "temporary_holder.jpg";
            File storageDir = Environment.getExternalStorageDirectory();
            imageFile = new File(storageDir, temporaryImagePath);
            try {
                imageFile.createNewFile();
            } catch (IOException e) {

            }
        }

        return imageFile;
    }

    /**
     * Opens the CropImage activity on the given path with scaling on and a 137:138 aspect ratio.
     * The result comes back to onActivityResult under request code 2.
     */
    private void startCrop(String path) {
        Intent cropIntent = new Intent(this, CropImage.class);
        cropIntent.putExtra("image-path", path);
        cropIntent.putExtra("scale", true);
        cropIntent.putExtra("aspectX", 137);
        cropIntent.putExtra("aspectY", 138);
        startActivityForResult(cropIntent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        AppController controller = AppController.getInstance();

        // This branch ignores the returned data apart from the null check; it always reads the
        // fixed holder file.
        if (requestCode == pickRequest && resultCode == RESULT_OK
                && null != data) {
            imagePath = Environment.getExternalStorageDirectory() + "/temporary_holder.jpg";
            Log.d("Image_Path", imagePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds set, only the image header is read, which fills outWidth and
            // outHeight without allocating a bitmap. The sizes are only logged.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;

            Log.e("Image_Height", "" + imageHeight);
            Log.e("Image_Width", "" + imageWidth);

            previewLayout.setVisibility(View.VISIBLE);

            previewImage.setImageBitmap(controller.loadBitmap(new File(imagePath)));

            // The upload runs as an asynchronous task, and the progress bar hidden in onCreate is
            // passed in for it to use.
            new ProfileUploadTask(this, accountId, "profile",
                    imagePath, "", progressBar).execute();

        } else if (requestCode == cameraRequest
                && resultCode == RESULT_OK) {
            // A camera result is only cropped here; the preview and upload happen once the crop
            // returns under code 2.
            imagePath = fileUri.getPath();
            startCrop(imagePath);

        } else if (requestCode == 2
                && resultCode == RESULT_OK) {
            // The preview and upload use the file at fileUri, the same path that startCrop gave to
            // the crop activity.
            imagePath = fileUri.getPath();

            Log.d("Image_Path", imagePath);

            // A full decode, so the logged height and width come from the decoded bitmap rather
            // than from the bounds-only pass below.
            Bitmap mBmp = BitmapFactory.decodeFile(new File(imagePath).getAbsolutePath());

            previewLayout.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(controller.loadBitmap(new File(imagePath)));

            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int imageHeight = mBmp.getHeight();
            int imageWidth = mBmp.getWidth();

            Log.e("Image_Height", "" + imageHeight);
            Log.e("Image_Width", "" + imageWidth);

            new ProfileUploadTask(this, accountId, "profile",
                    imagePath, "", progressBar).execute();

            // If the crop result also carries a "data" bitmap, it replaces the preview that was
            // just loaded from the file.
            if (data != null) {
                // get bundle
                Bundle extras = data.getExtras();

                if (extras != null) {
                    Bitmap imageBitmap = extras.getParcelable("data");
                    previewImage.setImageBitmap(imageBitmap);
                    previewLayout.setVisibility(View.VISIBLE);
                }
            }

        } else if (requestCode == videoRequest
                && resultCode == RESULT_OK && null != data) {
            /** Extracting the video **/
            imagePath = getPathFromUri(data.getData());
            // A video result only records its path in imagePath and logs it.
            Log.d("Video_PATH", imagePath);

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below.
        setContentView(R.layout.screen_upload_profile_photo);
        analyticsCode = getResources().getString(R.string.Analyticalcode);


        analytics = GoogleAnalytics.getInstance(this);
        tracker = analytics.getTracker(analyticsCode);
        // "&cd" sets the screen name that this tracker reports with its hits.
        tracker.set("&cd", "UPLOAD_PROFILE Screen");
        easyTracker = EasyTracker.getInstance(ActivityUploadProfilePhoto.this);


        // The database is opened only long enough to read the stored user, whose id and name
        // replace the defaults.
        UserDatabase database = UserDatabase.getInstance(getApplicationContext());
        database.open();
        userProfile = database.getUser();

        accountId = userProfile.userId;
        userName = userProfile.userName;
        database.close();

        photoUrl = getIntent().getStringExtra("photo");

        backImageView = (ImageView) findViewById(R.id.imageViewBack);
        logoutText = (TextView) findViewById(R.id.txt_logout);
        accountText = (TextView) findViewById(R.id.txt_account);
        fullSiteText = (TextView) findViewById(R.id.txt_fullsite);
        termsText = (TextView) findViewById(R.id.txt_terms);

        uploadPhotoLayout = (LinearLayout) findViewById(R.id.ll_uploadphoto);
        previewImage = (ImageView) findViewById(R.id.img_user_preview);
        closeButton = (ImageButton) findViewById(R.id.imgbtn_close);
        previewLayout = (LinearLayout) findViewById(R.id.ll_preview);
        progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);

        // The progress bar stays hidden until an upload task is started.
        progressBar.setVisibility(View.GONE);

        inspirationText = (TextView) findViewById(R.id.txt_inspiration);

        inspirationText
                .setOnClickListener(new UploadCoverPhotoProfileClickListener(this));

        // A URL that is null or empty leaves nothing to show, so the preview area is hidden
        // instead.
        if (photoUrl != null && photoUrl.length() > 0) {
            com.d.a.ab.a(this).a(photoUrl)
                    .a(previewImage, new CoverPhotoEmptyCallback(this));

        } else {
            previewLayout.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener(new ProfilePhotoDeleteListener(this));
        backImageView.setOnClickListener(new FinishBaseListener(this));
        accountText.setOnClickListener(new CoverPhotoAccountInfoClickListener(this));
        fullSiteText.setOnClickListener(new OpenFullSiteClickListener(this));
        termsText
                .setOnClickListener(new CoverPhotoTermsClickListener(this));
        logoutText.setOnClickListener(new CoverPhotoDialogClickListener(this));

        uploadPhotoLayout.setOnClickListener(new ProfilePhotoPickerListener(this));

    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Restores the camera file path so that a camera or crop result arriving after recreation
        // does not find fileUri null.
        fileUri = savedInstanceState.getParcelable("file_uri");
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves fileUri so onRestoreInstanceState can bring it back.
        outState.putParcelable("file_uri", fileUri);
    }

}
