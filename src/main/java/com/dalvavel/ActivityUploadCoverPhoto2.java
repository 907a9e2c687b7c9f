/*
 * Lets the user pick or take a second profile photo and upload it with ProfileUploadTask and the
 * value "sub". It uses the screen_upload_photo layout. onCreate copies the stored user's id and
 * name, shows any photo passed in the intent, and attaches the CoverPhotoTwo listeners. A gallery
 * pick, or a camera capture cropped to 293:375, comes back through onActivityResult and is
 * uploaded with no size check. fileUri links the camera and crop steps and is kept across
 * recreation through the instance state.
 */
package com.dalvavel;

import android.app.Activity;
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
import android.widget.Toast;

import com.d.a.ab;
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

public class ActivityUploadCoverPhoto2 extends ActivityBase  {



    LinearLayout uploadPhotoLayout;
    ProgressBar progressBar;

    ImageButton closeButton;
    LinearLayout previewLayout;
    ImageView previewImage;
    String photoUrl;
    TextView accountText;
    TextView fullSiteText;
    TextView termsText;
    TextView logoutText;
    ImageView backImage;
    TextView inspirationText;

    UserInfo userInfo;

    /**
     * onActivityResult dispatches on these codes plus the literal 2 for cropping, so all four
     * values must stay distinct.
     */
    static int pickRequestCode = 100;
    int cameraRequestCode = 999;
    int videoRequestCode = 1000;
    String imagePath ;
    /**
     * Replaced in onCreate by the id read from UserDatabase.
     */
    String userId ="118725";
    String userName="";
    private GoogleAnalytics analytics;
    private Tracker tracker;
    String analyticsCode;

    private EasyTracker easyTracker = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_upload_photo);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(ActivityUploadCoverPhoto2.this);
        tracker = analytics.getTracker(analyticsCode);

        // Later hits through this tracker carry this screen name.
        tracker.set("&cd", "COVER_PHOTO_2 Screen");
        easyTracker = EasyTracker.getInstance(ActivityUploadCoverPhoto2.this);

        // An empty or missing "photo" extra leaves the preview hidden in onCreate.
        photoUrl=getIntent().getStringExtra("photo");


        UserDatabase userDatabase =UserDatabase.getInstance(getApplicationContext());
        // Opened only to copy the user's id and name into fields; it is closed again before any
        // view work starts.
        userDatabase.open();
        userInfo=userDatabase.getUser();
        userId=userInfo.userId;
        userName=userInfo.userName;
        userDatabase.close();

        /**
         * findviewbyid
         */

        backImage=(ImageView)findViewById(R.id.imageViewBack);
        logoutText=(TextView)findViewById(R.id.txt_logout);
        accountText=(TextView)findViewById(R.id.txt_account);
        fullSiteText=(TextView)findViewById(R.id.txt_fullsite);
        termsText=(TextView)findViewById(R.id.txt_terms) ;

        uploadPhotoLayout = (LinearLayout)findViewById(R.id.ll_uploadphoto);

        previewImage = (ImageView)findViewById(R.id.img_user_preview );
        closeButton = (ImageButton)findViewById(R.id.imgbtn_close );
        previewLayout = (LinearLayout) findViewById(R.id.ll_preview);

        progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);
        // Starts hidden; each ProfileUploadTask created in onActivityResult is given this bar.
        progressBar.setVisibility(View.GONE);
        inspirationText=(TextView)findViewById(R.id.txt_inspiration);



        inspirationText.setOnClickListener(new CoverPhotoTwoProfileClickListener(ActivityUploadCoverPhoto2.this));
        /***
         *
         *
         * Load image
         */
        if (photoUrl != null && photoUrl.length() > 0) {
            // A non-empty url is passed on together with previewImage and a
            // CoverPhotoTwoEmptyCallback built on this activity.
            ab.a(ActivityUploadCoverPhoto2.this).a(photoUrl).a(previewImage, new CoverPhotoTwoEmptyCallback(ActivityUploadCoverPhoto2.this));
        } else {
            previewLayout.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener( new CoverPhotoTwoDeleteClickListener(ActivityUploadCoverPhoto2.this));
        backImage.setOnClickListener( new CoverPhotoTwoCloseClickListener(ActivityUploadCoverPhoto2.this));

        accountText.setOnClickListener(new CoverPhotoTwoAccountInfoClickListener(ActivityUploadCoverPhoto2.this));
        fullSiteText.setOnClickListener( new OpenFullSiteClickListener(ActivityUploadCoverPhoto2.this));
        termsText.setOnClickListener(new CoverPhotoTermsClickListener(ActivityUploadCoverPhoto2.this));
        logoutText.setOnClickListener(new CoverPhotoDialogClickListener(ActivityUploadCoverPhoto2.this));

        // The picker listener receives this activity; whatever it starts reports back through
        // onActivityResult.
        uploadPhotoLayout.setOnClickListener(new CoverPhotoTwoPickerListener(ActivityUploadCoverPhoto2.this));

    }


    private void cropImage(String iPath ){

        // Hands the captured file to CropImage with scaling on; the result comes back under
        // request code 2.
        Intent intent = new Intent(ActivityUploadCoverPhoto2.this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, iPath);
        intent.putExtra(CropImage.SCALE, true);

        // 293:375 is taller than wide, about 0.78:1, unlike the 512:175 crop used for the cover
        // photo.
        intent.putExtra(CropImage.ASPECT_X, 293);
        intent.putExtra(CropImage.ASPECT_Y, 375);

        startActivityForResult(intent, 2);
    }


    final File getTempHolderFile(){
        File cacheFile = null;
        // Returns null without mounted external storage; otherwise it ensures temporary_holder.jpg
        // exists, leaving an existing file as is and ignoring a failed create.
        if(Environment.getExternalStorageState().equals( Environment.MEDIA_MOUNTED)){
            cacheFile = new File(Environment.getExternalStorageDirectory(), "temporary_holder.jpg");
            try {
                cacheFile.createNewFile();
            } catch(IOException ignored){}
        }
        return cacheFile;
    }

    /**
     * Uri of the photo taken by the camera.
     */
    private Uri fileUri;
    /**
     *
     * launch camera
     */
    final void launchCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The capture goes to this fixed file; fileUri is kept so the camera and crop results can
        // read the same path.
        fileUri = Uri.fromFile( new File(Environment.getExternalStorageDirectory() + "/temporary_captured.jpg") );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        try {
            intent.putExtra("return-data", true);
            // Throws ActivityNotFoundException when no installed app handles ACTION_IMAGE_CAPTURE,
            // which the catch below reports.
            startActivityForResult(intent, cameraRequestCode);
        } catch (ActivityNotFoundException e) {
            // With no camera app the failure is logged and the user is told.
            e.printStackTrace();
            Toast.makeText(ActivityUploadCoverPhoto2.this, "No camera app found", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Given an Uri, query the real path to it.
     *
     * @param pathUri  content Uri of the file.
     * @return Absolute path to file
     */

    public String getPathFromUri(Uri pathUri)
    {
        Cursor cursor;
        // Returns the DATA column from the first row of the Uri's query result; managedQuery ties
        // the cursor to the activity.
        cursor = managedQuery(pathUri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
        int column_index = cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA);
        cursor.moveToFirst();
        return cursor.getString(column_index);
    }

    /**
     *
     *
     * on activity result
     */

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Codes 100 (gallery), 999 (camera), 2 (crop) and 1000 (video) each have a branch;
        // anything else, or a result that is not RESULT_OK, is ignored.
        AppController appController=AppController.getInstance();


        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {       // CHOOSING FROM GALLERY RESULT

            Bundle extras = data.getExtras();
            Bitmap bitmap = extras != null ? (Bitmap) extras.getParcelable("data") : null;
            File tempHolder = getTempHolderFile();          // HOLDER FOR STORING THE FULL-SIZE IMAGE

            // The fixed temporary_holder.jpg is what gets previewed and uploaded, not a path taken
            // from the intent.
            imagePath = Environment.getExternalStorageDirectory() + "/temporary_holder.jpg";
            Log.d("Image_Path",imagePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Reads only the size, which is logged and not used to decide anything; a file that
            // cannot be decoded logs -1 for both.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            previewImage.setImageBitmap(appController.loadBitmap(new File(imagePath)));
            previewLayout.setVisibility(View.VISIBLE);
            // The upload starts on every gallery result, whatever its size.
            ProfileUploadTask uploadTask = new ProfileUploadTask(ActivityUploadCoverPhoto2.this, userId,"sub" , imagePath, "",progressBar);
            uploadTask .startTask(new String[0]);

        }
        else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {            // TAKE NEW PHOTO RESULT
            // The camera's file path, taken from fileUri, goes straight to cropping.
            imagePath =fileUri.getPath();
            cropImage(imagePath);

        }else if ( requestCode == 2 && resultCode == RESULT_OK) {
            // The crop result is read from the same path that cropImage was given.
            imagePath =fileUri.getPath();
            Log.d("Image_Path",imagePath);

            File image = new File(imagePath);
            // Fully decoded only so its size can be logged; a null bitmap logs -1 for both values.
            Bitmap bitmap =BitmapFactory.decodeFile(image.getAbsolutePath());
            previewLayout.setVisibility(View.VISIBLE);

            previewImage.setImageBitmap(appController.loadBitmap(new File(imagePath)));

            int imageHeight = bitmap != null ? bitmap.getHeight() : -1;
            int imageWidth = bitmap != null ? bitmap.getWidth() : -1;


            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            // As in the gallery branch, the cropped file is uploaded without any size check.
            ProfileUploadTask uploadTask = new ProfileUploadTask(ActivityUploadCoverPhoto2.this, userId,"sub" , imagePath, "",progressBar);
            uploadTask .startTask(new String[0]);



            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Height",imageWidth+"");


            // A "data" bitmap from the crop's extras, when present, replaces the preview loaded
            // from the file above.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    Bitmap photoBitmap = extras.getParcelable("data");
                    previewImage.setImageBitmap(photoBitmap);
                    previewLayout.setVisibility(View.VISIBLE);
                }
            }


        }else if (requestCode == videoRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the path is stored; nothing in this branch uploads it.
                imagePath = getPathFromUri(data.getData());
                Log.d("Video_PATH", imagePath);
            }
        }
    }



    /** Save the activity state when it's going to stop. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Keeps the camera file Uri so fileUri.getPath() still works if the activity is recreated
        // before the camera or crop result arrives.
        outState.putParcelable("file_uri", fileUri);
    }

    /** Recover the saved state when the activity is recreated. */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Restores the Uri saved under "file_uri".
        fileUri = savedInstanceState.getParcelable("file_uri");
    }


}
