/*
 * Downloads a photo to a file. Call the setters before the task starts. fileName is used as the
 * folder, and albumName + ".jpg" as the file inside it. doInBackground2 copies the download in 8
 * KB chunks and records the file only when the copy finishes. onPostExecute then runs on the main
 * thread and uses that record to choose between scanning the file with a success toast and a
 * failure toast.
 */
package module.common.task;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/**
 * Downloads the photo at photoUrl into the folder fileName as albumName + ".jpg", lets the media
 * scanner add it to the gallery and tells the user whether it was saved.
 */
public class SavePhotoTask extends ContextTask {

	private String fileName;
	private String photoUrl;
	private String albumName;
	private Context context;
	private File saved;

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setPhotoUrl(String photoUrl) {
		this.photoUrl = photoUrl;
	}

	public void setContext(Context context) {
		this.context = context;
	}

	public void setAlbumName(String albumName) {
		this.albumName = albumName;
	}

	@Override
	protected Void doInBackground2(String... params) {
		try {
			File folder = new File(fileName);
			// The result is ignored. If the folder cannot be made, FileOutputStream throws and
			// saved stays null.
			folder.mkdirs();
			File file = new File(folder, albumName + ".jpg");
			try (InputStream in = new URL(photoUrl).openStream();
					OutputStream out = new FileOutputStream(file)) {
				byte[] buffer = new byte[8192];
				int count;
				while ((count = in.read(buffer)) != -1) {
					out.write(buffer, 0, count);
				}
			}
			// Set only after both streams have closed without error, so a failed or partial copy
			// leaves saved null.
			saved = file;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	protected void onPostExecute(Void result) {
		// Overriding onPostExecute without calling super skips ContextTask's onPostExecute2 chain.
		// With no context there is nothing to scan or toast with.
		if (context == null) {
			return;
		}
		if (saved != null) {
			// Asks the media scanner to index the new file, so the gallery lists it.
			MediaScannerConnection.scanFile(context, new String[] { saved.getAbsolutePath() }, null, null);
			Toast.makeText(context, "Image saved.", Toast.LENGTH_SHORT).show();
		} else {
			Toast.makeText(context, "Unable to save the image.", Toast.LENGTH_SHORT).show();
		}
	}
}
