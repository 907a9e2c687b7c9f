/*
 * Edits one gallery entry: an image taken from the gallery or camera, or a video link typed into a
 * text field. onCreate reads "photo", "type", "id" and "index" from the intent and copies the
 * stored user's id and type. Depending on the type it either previews the image or puts the
 * decoded link into the field. Image results reach onActivityResult directly or through the camera
 * and a 305:209 crop, and each one is saved with SaveAndFinishTask using the "image" type, the
 * index and the media id. Link entry goes through GalleryVideoLinkWatcher and
 * GalleryUrlSubmitListener. onBackPressed returns RESULT_OK when finishWithResult is set.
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
import android.widget.EditText;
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
import module.common.config.LinkUtils;
import module.database.UserDatabase;
import module.profile3.SaveAndFinishTask;

/**
 * Activity to upload gallery media, images and videos
 *
 */
public class ActivityUploadGallery extends ActivityBase  {


    LinearLayout uploadPhotoLayout;
    EditText videoLinkField;
    ProgressBar progressBar;
    String mediaType;
    ImageButton closeButton;
    LinearLayout previewLayout;
    ImageView previewImage;
    String photoUrl;
    TextView accountText;
    TextView fullSiteText;
    TextView termsText;
    TextView logoutText;
    ImageView backImage;
    TextView saveText;
    TextView inspirationText;
    UserInfo userInfo;
    /**
     * Together with the literal 2 used for the crop, these codes pick the branch in
     * onActivityResult, so they must not collide.
     */
    static int pickRequestCode = 100;
    int cameraRequestCode = 999;
    int videoRequestCode = 1000;
    String imagePath ;
    /**
     * Overwritten in onCreate by the id read from UserDatabase.
     */
    String userId ="118725";
    String userName="";
    /**
     * Left empty by the code here and passed as-is to each SaveAndFinishTask.
     */
    String mediaSource="";
    String thumbnailUrl="";
    String mediaId="";
    /**
     * -1 when the "index" extra is missing; it is passed to SaveAndFinishTask as text, so a
     * missing extra arrives as "-1".
     */
    int index=-1;
    private GoogleAnalytics analytics;
    private Tracker tracker;
    String analyticsCode;
    /**
     * Starts false; when it is true, onBackPressed finishes with RESULT_OK instead of the default
     * back behaviour.
     */
    boolean finishWithResult =false;
    private EasyTracker easyTracker = null;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_upload_video_photo);

        analyticsCode = getResources().getString(R.string.Analyticalcode);
        analytics = GoogleAnalytics.getInstance(ActivityUploadGallery.this);
        tracker = analytics.getTracker(analyticsCode);

        // Later hits through this tracker carry this screen name.
        tracker.set("&cd", "UPLOAD_GALLERY Screen");
        easyTracker = EasyTracker.getInstance(ActivityUploadGallery.this);

        photoUrl=getIntent().getStringExtra("photo");
        mediaType=getIntent().getStringExtra("type");

        UserDatabase userDatabase =UserDatabase.getInstance(getApplicationContext());
        userDatabase.open();
        userInfo=userDatabase.getUser();
        userId=userInfo.userId;
        // The user's type goes into accountKey, and userInfo is cleared once its values have been
        // copied.
        accountKey=userInfo.userType;
        userDatabase.close();
        userInfo=null;

        mediaId=getIntent().getStringExtra("id");
        // The entry's id and position come from the "id" and "index" extras and are used only when
        // saving an image.
        index=getIntent().getIntExtra("index",-1);
        Log.e("NO",""+index);
        Log.e("FILE",""+mediaId);
        Log.e("photo",""+photoUrl);
        /**
         * findviewbyid
         */

        backImage=(ImageView)findViewById(R.id.imageViewBack);
        logoutText=(TextView)findViewById(R.id.txt_logout);
        accountText=(TextView)findViewById(R.id.txt_account);
        fullSiteText=(TextView)findViewById(R.id.txt_fullsite);
        termsText=(TextView)findViewById(R.id.txt_terms) ;
        saveText=(TextView)findViewById(R.id.txt_save);
        // The save control starts disabled; the link field's watcher is given this activity so it
        // can react to typing.
        saveText.setEnabled(false);



        uploadPhotoLayout = (LinearLayout)findViewById(R.id.ll_uploadphoto);
        videoLinkField = (EditText)findViewById(R.id.edt_video_link );
        previewImage = (ImageView)findViewById(R.id.img_user_preview );
        closeButton = (ImageButton)findViewById(R.id.imgbtn_close );
        previewLayout = (LinearLayout) findViewById(R.id.ll_preview);

        progressBar = (ProgressBar) findViewById(R.id.progressBarPhoto);
        progressBar.setVisibility(View.GONE);
        inspirationText=(TextView)findViewById(R.id.txt_inspiration);



        inspirationText.setOnClickListener(new UploadCoverPhotoProfileClickListener(ActivityUploadGallery.this));

        videoLinkField.addTextChangedListener(new GalleryVideoLinkWatcher(ActivityUploadGallery.this));

        /***
         *
         *
         * Load image
         */
        if (mediaType != null && mediaType.length() > 0) {
            // The type is compared ignoring case, so "Image" or "IMAGE" also takes this branch. An
            // image url is passed on with previewImage and a CoverPhotoEmptyCallback, while every
            // non-image type hides the preview.
            if(mediaType.equalsIgnoreCase("image")) {
                if (photoUrl != null && photoUrl.length() > 0) {
                    ab.a(ActivityUploadGallery.this).a(photoUrl).a(previewImage, new CoverPhotoEmptyCallback(ActivityUploadGallery.this));

                }
            }else{
                previewLayout.setVisibility(View.GONE);
            }

            if(mediaType.equalsIgnoreCase("video")){
                if(photoUrl!=null && photoUrl.length()>0){
                    // A video entry's stored link is passed through LinkUtils.decodeSpecialChars
                    // and then LinkUtils.fromHtmlSafe before it fills the link field.
                    videoLinkField.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(photoUrl)));
                }     }

        } else {
            previewLayout.setVisibility(View.GONE);
        }

        closeButton.setOnClickListener( new GalleryDeleteListener(ActivityUploadGallery.this));
        // Submitting a link and picking an image are separate paths: the save text goes to
        // GalleryUrlSubmitListener, and the upload area goes to GalleryPickerListener.
        saveText.setOnClickListener(new GalleryUrlSubmitListener(ActivityUploadGallery.this));

        backImage.setOnClickListener( new GalleryCloseListener(ActivityUploadGallery.this));

        accountText.setOnClickListener(new CoverPhotoAccountInfoClickListener(ActivityUploadGallery.this));
        fullSiteText.setOnClickListener( new OpenFullSiteClickListener(ActivityUploadGallery.this));
        termsText.setOnClickListener(new CoverPhotoTermsClickListener(ActivityUploadGallery.this));
        logoutText.setOnClickListener(new CoverPhotoDialogClickListener(ActivityUploadGallery.this));

        uploadPhotoLayout.setOnClickListener(new GalleryPickerListener(ActivityUploadGallery.this));


    }




    private void cropImage(String iPath ){

        Intent intent = new Intent(ActivityUploadGallery.this, CropImage.class);
        intent.putExtra(CropImage.IMAGE_PATH, iPath);
        intent.putExtra(CropImage.SCALE, true);

        // 305:209 is about 1.46:1, wider than tall; the cropped result returns under request code
        // 2.
        intent.putExtra(CropImage.ASPECT_X, 305);
        intent.putExtra(CropImage.ASPECT_Y, 209);

        startActivityForResult(intent, 2);
    }


    final File getTempHolderFile(){
        File cacheFile = null;
        // Null without mounted external storage; otherwise it ensures temporary_holder.jpg exists,
        // keeps an existing file and ignores a failed create.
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
        // Fixed capture file; fileUri carries its Uri to the camera and crop branches of
        // onActivityResult.
        fileUri = Uri.fromFile( new File(Environment.getExternalStorageDirectory() + "/temporary_captured.jpg") );
        intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
        try {
            intent.putExtra("return-data", true);
            startActivityForResult(intent, cameraRequestCode);
        } catch (ActivityNotFoundException e) {
            // With no camera app the failure is logged and the user is told.
            e.printStackTrace();
            Toast.makeText(ActivityUploadGallery.this, "No camera app found", Toast.LENGTH_SHORT).show();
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
        // Reads the DATA column of the first row returned for the Uri; managedQuery ties the
        // cursor to the activity.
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

        // Branches run on codes 100, 999, 2 and 1000 only with RESULT_OK; every other result is
        // ignored.
        AppController appController=AppController.getInstance();


        if (requestCode == pickRequestCode && resultCode == Activity.RESULT_OK && data != null) {       // CHOOSING FROM GALLERY RESULT

            // The saved image is the fixed temporary_holder.jpg, not a path taken from the
            // returned intent.
            imagePath = Environment.getExternalStorageDirectory() + "/temporary_holder.jpg";
            Log.d("Image_Path",imagePath);

            BitmapFactory.Options options = new BitmapFactory.Options();
            // Only the size is read and logged; it does not gate the save, and an unreadable file
            // logs -1.
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imagePath, options);

            int imageHeight = options.outHeight;
            int imageWidth = options.outWidth;
            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            previewImage.setImageBitmap(appController.loadBitmap(new File(imagePath)));
            previewLayout.setVisibility(View.VISIBLE);
            // The index is turned into text here (index 3 becomes "3", a missing one "-1") and the
            // entry is saved with the "image" type, the mediaId from the intent and the empty
            // mediaSource.
            SaveAndFinishTask  uploadTask=new SaveAndFinishTask(ActivityUploadGallery.this, userId, "image", index+"", imagePath, mediaSource, mediaId, "",progressBar);
            uploadTask .startTask(new String[0]);

            // Clearing the field does not change the path the task already holds, because Java
            // passed it the String reference.
            imagePath="";

        }
        else if (requestCode == cameraRequestCode && resultCode == RESULT_OK) {            // TAKE NEW PHOTO RESULT
            // The camera wrote to fileUri, so its path goes to cropping.
            imagePath =fileUri.getPath();
            cropImage(imagePath);

        }else if ( requestCode == 2 && resultCode == RESULT_OK) {
            // The crop result is read back from the same fileUri path given to cropImage.
            imagePath =fileUri.getPath();
            Log.d("Image_Path",imagePath);

            File image = new File(imagePath);
            // Decoded only for the logged size; a null bitmap logs -1 and the save still runs.
            Bitmap bitmap =BitmapFactory.decodeFile(image.getAbsolutePath());

            int imageHeight = bitmap != null ? bitmap.getHeight() : -1;
            int imageWidth = bitmap != null ? bitmap.getWidth() : -1;


            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Width",imageWidth+"");

            SaveAndFinishTask uploadTask= new SaveAndFinishTask(ActivityUploadGallery.this, userId, "image", index+"", imagePath, mediaSource, mediaId, "",progressBar);
            uploadTask.startTask(new String[0]);
            // The task keeps its own reference to the path, so emptying the field here leaves the
            // save unaffected.
            imagePath="";

            Log.e("Image_Height",imageHeight+"");
            Log.e("Image_Height",imageWidth+"");


            // Unlike the gallery branch, this path sets no preview from the file; a preview
            // appears only if the crop returned a "data" bitmap in its extras.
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
                // Only the path of the picked item is stored; this branch starts no save.
                imagePath = getPathFromUri(data.getData());
                Log.d("Video_PATH", imagePath);
            }
        }
    }


    @Override
    public void  onBackPressed(){
        // The empty result Intent carries no data; the RESULT_OK code itself is the signal to the
        // caller.
        if(finishWithResult){
            setResult(Activity.RESULT_OK, new Intent());
            finish();
        }else{
            super.onBackPressed();
        }
    }

    /** Save the activity state when it's going to stop. */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving fileUri lets the camera and crop branches still read the capture path after the
        // activity is recreated.
        outState.putParcelable("file_uri", fileUri);
    }

    /** Recover the saved state when the activity is recreated. */
    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        fileUri = savedInstanceState.getParcelable("file_uri");
    }


}
