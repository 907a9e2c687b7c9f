package eu.janmuller.android.simplecropimage;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.dalvavel.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * The crop screen. Started with the path of an image file (IMAGE_PATH) and an aspect ratio
 * (ASPECT_X by ASPECT_Y; 0 and 0 leave it free), it shows the image with a crop rectangle around
 * a face it finds, or a centred one, and lets the user turn the image left or right. Save writes
 * the cropped image as JPEG over the same file and returns RESULT_OK with the file's Uri as data;
 * Cancel returns RESULT_CANCELED.
 */
public class CropImage extends Activity {

    public static final String IMAGE_PATH = "image-path";
    /**
     * Taken from callers as the crop library takes it; with no output size given, the crop is
     * saved at the size it is cut, so it changes nothing here.
     */
    public static final String SCALE = "scale";
    public static final String ASPECT_X = "aspectX";
    public static final String ASPECT_Y = "aspectY";

    private static final String TAG = "CropImage";

    final Handler handler = new Handler();
    CropImageView cropView;
    Bitmap bitmap;
    String imagePath;
    int aspectX;
    int aspectY;
    boolean circleCrop = false;
    boolean doFaceDetection = true;
    /** More than one face was found: the user picks one by touching it. */
    boolean multiFace;
    /** The crop rectangle that Save cuts. */
    CropHighlightView highlightView;

    /** Finds the crop rectangles for the bitmap shown, each time afresh. */
    final Runnable runFaceDetection = new Runnable() {
        @Override
        public void run() {
            new FaceDetectTask(CropImage.this).run();
        }
    };

    private View rotateLeftButton;
    private View rotateRightButton;
    private View saveButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cropimage);
        cropView = (CropImageView) findViewById(R.id.crop_image);
        rotateLeftButton = findViewById(R.id.crop_rotate_left);
        rotateRightButton = findViewById(R.id.crop_rotate_right);
        saveButton = findViewById(R.id.crop_save);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            imagePath = extras.getString(IMAGE_PATH);
            aspectX = extras.getInt(ASPECT_X);
            aspectY = extras.getInt(ASPECT_Y);
        }

        rotateLeftButton.setOnClickListener(new RotateLeftListener(this));
        rotateRightButton.setOnClickListener(new RotateRightListener(this));
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
        findViewById(R.id.crop_discard).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // The buttons wait for the image and its crop rectangle.
        setControlsEnabled(false);
        new Thread(new CropImageLoader(this)).start();
    }

    void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        cropView.setBitmap(bitmap, true);
    }

    void setControlsEnabled(boolean enabled) {
        rotateLeftButton.setEnabled(enabled);
        rotateRightButton.setEnabled(enabled);
        saveButton.setEnabled(enabled);
    }

    void closeUnreadable() {
        Toast.makeText(this, "The image could not be read", Toast.LENGTH_SHORT).show();
        setResult(RESULT_CANCELED);
        finish();
    }

    private void save() {
        if (highlightView == null) {
            // Several faces and none picked yet.
            Toast.makeText(this, "Touch the part of the image to keep", Toast.LENGTH_SHORT).show();
            return;
        }
        Rect r = highlightView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, r.left, r.top, r.width(), r.height());
        File file = new File(imagePath);
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            Log.e(TAG, "cannot write " + imagePath, e);
            Toast.makeText(this, "The cropped image could not be saved", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
            return;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException ignored) {
                }
            }
        }
        setResult(RESULT_OK, new Intent().setData(Uri.fromFile(file)));
        finish();
    }
}
