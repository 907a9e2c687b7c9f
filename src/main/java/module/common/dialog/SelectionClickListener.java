/*
 * Click handler for the selection dialog. It downloads the dialog's photo in the background and
 * then closes the dialog.
 */
package module.common.dialog;

import android.view.View;

import module.common.task.SavePhotoTask;

class SelectionClickListener  implements View.OnClickListener {

    private final SelectionDialog dialog;

    SelectionClickListener(SelectionDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        dialog.downloadTask = new SavePhotoTask();
        // caImagesDir is only set in the dialog's onCreate, which runs before its views can be
        // clicked. The directory path goes in as the file name and the caption as the album name.
        dialog.downloadTask.setFileName(dialog.caImagesDir.getAbsolutePath());
        dialog.downloadTask.setPhotoUrl(dialog.url);
        dialog.downloadTask.setContext(dialog.context);
        dialog.downloadTask.setAlbumName(dialog.caption);
        dialog.downloadTask.execute(new String[0]);
        dialog.dismiss();
    }
}
