/*
 * Lets the user pick or take a profile cover photo and upload it. onCreate copies the stored
 * user's id and name from UserDatabase, shows any existing photo passed in the intent, and
 * attaches click listeners. A gallery result, or a camera capture followed by a 512:175 crop,
 * comes back through onActivityResult. The image is uploaded with ProfileUploadTask and the value
 * "main" only when it is at least 444 pixels high and 1300 wide; otherwise a BaseDialog is shown.
 * The fileUri field links launchCamera, the camera step and the crop step, and it is saved and
 * restored with the instance state so that link survives recreation.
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
import android.widget.Button;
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
import module.common.dialog.BaseDialog;
import module.database.UserDatabase;
import module.profile3.ProfileUploadTask;

public class ActivityUploadCoverPhoto extends ActivityBase {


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
     * onActivityResult tells results apart by these codes, so 100, 999, 1000 and the literal 2
     * used for the crop step must stay different from each other.
     */
    static int pickRequestCode = 100;
    int cameraRequestCode = 999;
    int videoRequestCode = 1000;
    String imagePath ;
    /**
     * Holds this default only until onCreate overwrites it with the id read from UserDatabase.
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
        setContentView(R.layout.screen_upload_cover_photo);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(ActivityUploadCoverPhoto.this);
        tracker = analytics.getTracker(analyticsCode);

        // The screen name set on the tracker applies to later hits sent through it.
        tracker.set("&cd", "UPLOAD_COVER Screen");
        easyTracker = EasyTracker.getInstance(ActivityUploadCoverPhoto.this);

        // Url of an existing cover photo, read from the "photo" extra; null or empty means there
        // is nothing to preview.
        photoUrl=getIntent().getStringExtra("photo");


        UserDatabase userDatabase =UserDatabase.getInstance(getApplicationContext());
        // The database stays open only long enough to copy the user's id and name into fields, and
        // it is closed right after; the rest of the activity uses those copies.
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
        // Hidden at start; it is handed to each ProfileUploadTask created in onActivityResult.
        progressBar.setVisibility(View.GONE);
        inspirationText=(TextView)findViewById(R.id.txt_inspiration);



        inspirationText.setOnClickListener(new UploadCoverPhotoProfileClickListener(ActivityUploadCoverPhoto.this));
        /***
         *
         *
         * Load image
         */
        if (photoUrl != null && photoUrl.length() > 0) {
            // With a non-empty url, the url, previewImage and a CoverPhotoEmptyCallback built on
            // this activity are passed on; without one, the preview area is hidden.
            ab.a(ActivityUploadCoverPhoto.this).a(photoUrl).a(previewImage, new CoverPhotoEmptyCallback(ActivityUploadCoverPhoto.this));
        } else {
            previewLayout.setVisibility(View.GONE);
        }

        //Recommended size for cover photo 444*1300
        closeButton.setOnClickListener( new CoverPhotoDeleteClickListener(ActivityUploadCoverPhoto.this));
        // Taps on the upload area go to CoverPhotoPickerClickListener; whatever it starts reports
        // back through onActivityResult.
        uploadPhotoLayout.setOnClickListener( new  CoverPhotoPickerClickListener(ActivityUploadCoverPhoto.this));

        accountText.setOnClickListener(new CoverPhotoAccountInfoClickListener(ActivityUploadCoverPhoto.this));
        fullSiteText.setOnClickListener(new OpenFullSiteClickListener(ActivityUploadCoverPhoto.this));
        termsText.setOnClickListener(new CoverPhotoTermsClickListener(ActivityUploadCoverPhoto.this));
        logoutText.setOnClickListener(new CoverPhotoDialogClickListener(ActivityUploadCoverPhoto.this));
        backImage.setOnClickListener(new CoverPhotoCloseClickListener(ActivityUploadCoverPhoto.this));

    }


    /**
     * Crops the image taken by the camera.
     * @param iPath
     */
    private void cropImage(String iPath ){

        // Sends the captured file to CropImage with scaling on; the cropped result returns under
        // request code 2.
        Intent intent = new Intent(ActivityUploadCoverPhoto.this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, iPath);
        intent.putExtra(CropImage.SCALE, true);

        // 512:175 is about 2.93:1, the same shape as the 1300 by 444 minimum checked after
        // cropping (1300/444 is also about 2.93).
        intent.putExtra(CropImage.ASPECT_X, 512);
        intent.putExtra(CropImage.ASPECT_Y, 175);

        startActivityForResult(intent, 2);
    }


    final File getTempHolderFile(){
        File cacheFile = null;
        // Returns null when external storage is not mounted. Otherwise it makes sure
        // temporary_holder.jpg exists in the storage root. createNewFile leaves an existing file
        // untouched, and a failed create is ignored, so the returned File may still be missing.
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
        // The camera writes to this fixed file, and fileUri keeps its Uri so the camera and crop
        // branches of onActivityResult can read the same path back.
        fileUri = Uri.fromFile( new File(Environment.getExternalStorageDirectory() + "/temporary_captured.jpg") );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        try {
            intent.putExtra("return-data", true);
            // ActivityNotFoundException is thrown by this call when no installed app handles
            // ACTION_IMAGE_CAPTURE.
            startActivityForResult(intent, cameraRequestCode);
        } catch (ActivityNotFoundException e) {
            // With no camera app the failure is logged and the user is told.
            e.printStackTrace();
            Toast.makeText(ActivityUploadCoverPhoto.this, "No camera app found", Toast.LENGTH_SHORT).show();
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
        // Asks the content Uri for its DATA column and returns that column from the first row;
        // managedQuery ties the cursor to this activity's lifecycle.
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

        // Results are chosen by request code: 100 for a gallery pick, 999 for the camera, 2 for
        // the crop that follows the camera, and 1000 for a video pick. Any other code, or a result
        // that is not RESULT_OK, does nothing.
        AppController appController=AppController.getInstance();


        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {       // CHOOSING FROM GALLERY RESULT

            Bundle extras = data.getExtras();
            Bitmap bitmap = extras != null ? (Bitmap) extras.getParcelable("data") : null;
            File tempHolder = getTempHolderFile();          // HOLDER FOR STORING THE FULL-SIZE IMAGE

            // The path checked and uploaded is the fixed temporary_holder.jpg, the same file
            // getTempHolderFile prepares, and not a path taken from the returned intent.
            imagePath = Environment.getExternalStorageDirectory() + "/temporary_holder.jpg";
            Log.d("Image_Path",imagePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // With inJustDecodeBounds only the size is read into options and no pixels are
            // decoded. If the file cannot be decoded, outHeight and outWidth are -1, which fails
            // the height check.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            final BaseDialog alert=new BaseDialog(ActivityUploadCoverPhoto.this,null);
            // Height is checked before width, so at most one dialog shows. For example, 1200 wide
            // by 500 high passes height (500 ≥ 444) but fails width (1200 < 1300), so it gets the
            // dialog wired to CoverPhotoUploadDialogListener2. Only an image at least 444 high and
            // 1300 wide reaches the upload.
            if(imageHeight < 444){

                alert.show();
                ((Button) alert.findViewById(R.id.btn_ok)).setOnClickListener( new CoverPhotoUploadDialogListener(ActivityUploadCoverPhoto.this,alert));
            }else if(imageWidth < 1300){
                alert.show();
                ((Button) alert.findViewById(R.id.btn_ok)).setOnClickListener( new   CoverPhotoUploadDialogListener2(ActivityUploadCoverPhoto.this,alert));
            }else{
                // The task receives the user id copied in onCreate, the value "main", the file
                // path and the ProgressBar; startTask is called with an empty argument array.
                ProfileUploadTask uploadTask = new ProfileUploadTask(ActivityUploadCoverPhoto.this, userId,"main" , imagePath, "",progressBar);
                uploadTask.startTask(new String[0]);
            }

            // The preview is shown after every size outcome, including when a dialog turned the
            // image down.
            previewLayout.setVisibility(View.VISIBLE);
            previewImage.setImageBitmap(appController.loadBitmap(new File(imagePath)));
        }
        else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {            // TAKE NEW PHOTO RESULT
            // The camera wrote to fileUri, so the path comes from there rather than from data and
            // is passed straight to cropping.
            imagePath =fileUri.getPath();
            cropImage(imagePath);

        }else if ( requestCode == 2 && resultCode == RESULT_OK) {
            // The crop result is read back from the same fileUri path that cropImage was given.
            imagePath =fileUri.getPath();
            Log.d("Image_Path",imagePath);

            File image = new File(imagePath);
            // A full decode is done here, not a bounds-only one; a null bitmap gives -1 for both
            // sizes and so takes the height dialog branch.
            Bitmap bitmap =BitmapFactory.decodeFile(image.getAbsolutePath());
            previewLayout.setVisibility(View.VISIBLE);

            previewImage.setImageBitmap(appController.loadBitmap(new File(imagePath)));

            int imageHeight = bitmap != null ? bitmap.getHeight() : -1;
            int imageWidth = bitmap != null ? bitmap.getWidth() : -1;


            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            final BaseDialog alert=new BaseDialog(ActivityUploadCoverPhoto.this,null);
            // The same height-then-width rule as the gallery branch, with
            // CoverPhotoUploadDialogListener3 and 4 wired to the OK button.
            if(imageHeight < 444){

                alert.show();
                ((Button) alert.findViewById(R.id.btn_ok)).setOnClickListener( new CoverPhotoUploadDialogListener3(ActivityUploadCoverPhoto.this,alert));
            }else if(imageWidth < 1300){
                alert.show();
                ((Button) alert.findViewById(R.id.btn_ok)).setOnClickListener( new CoverPhotoUploadDialogListener4(ActivityUploadCoverPhoto.this,alert));
            }else{
                ProfileUploadTask uploadTask = new ProfileUploadTask(ActivityUploadCoverPhoto.this, userId,"main" , imagePath, "",progressBar);
                uploadTask.startTask(new String[0]);
            }



            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Height",imageWidth+"");


            // If the crop also returned a "data" bitmap in its extras, that bitmap replaces the
            // preview loaded from the file above, because it is set later.
            if (data != null) {
                Bundle extras = data.getExtras();
                if (extras != null) {
                    previewLayout.setVisibility(View.VISIBLE);
                    Bitmap photoBitmap = extras.getParcelable("data");
                    previewImage.setImageBitmap(photoBitmap);
                }
            }


        }else if (requestCode == videoRequestCode && resultCode == RESULT_OK) {
            if (data != null) {
                // Only the path is stored here; this branch neither uploads nor previews it.
                imagePath = getPathFromUri(data.getData());
                Log.d("Video_PATH", imagePath);
            }
        }
    }


    /** Save the activity state when it's going to stop. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // fileUri exists only in this field. Saving it lets the camera and crop branches still
        // call fileUri.getPath() if the activity was recreated while the camera or crop screen was
        // open.
        outState.putParcelable("file_uri", fileUri);
    }

    /** Recover the saved state when the activity is recreated. */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Brings back the Uri saved under "file_uri", so a result that arrives after recreation
        // points at the same captured file.
        fileUri = savedInstanceState.getParcelable("file_uri");
    }



}
