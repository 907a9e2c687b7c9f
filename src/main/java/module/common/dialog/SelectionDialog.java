/*
 * Dialog offering a single action for one photo, identified by a caption and a URL. onCreate
 * resolves the downloaded-images directory on external storage and wires the text view to
 * SelectionClickListener, which reads this dialog's package fields to start the download.
 */
package module.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Window;
import android.widget.TextView;

import com.dalvavel.R;

import java.io.File;

import module.common.application.AppController;
import module.common.config.LinkUtils;
import module.common.task.SavePhotoTask;

/**
 * Package-visible fields are shared state read and written by SelectionClickListener.
 */
public class SelectionDialog  extends Dialog implements DialogInterface.OnDismissListener{

    private TextView shopsView;
    SavePhotoTask downloadTask;
    Context context;
    String url;
    String caption;
    protected AppController app;
    public File caImagesDir;

    public SelectionDialog(Context context, String caption,String url) {
        super(context);
        this.context = context;
        this.caption=caption;
        this.url=url;
        Log.e("IME",url);
    }



    /**
     * After this runs, context is null, so the dialog's fields can no longer be used to start a
     * download.
     */
    public void releaseContext() {
       this.context=null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //remove title
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);

        //set layout
        setContentView(R.layout.dialog_show_selection);

        app=AppController.getInstance();

        // The directory is derived from the external storage root and the downloaded_CA_images
        // category.
        caImagesDir = app.getImagesDir(Environment.getExternalStorageDirectory().toString(), LinkUtils.ImageCategory.downloaded_CA_images);

        //find content views
        shopsView = (TextView) findViewById(R.id.textViewShops);

        //set content on click
        shopsView.setOnClickListener(new SelectionClickListener(SelectionDialog.this));

    }

    /**
     * Drops the context reference whenever this listener is invoked.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        releaseContext();
    }
}
