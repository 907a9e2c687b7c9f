package module.common.application;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;

/**
 * Shared image helpers of the upload screens: loads a picture file as a bitmap scaled down to
 * preview size, and gives the app's image folders.
 */
public class AppController {

	private static final int MAX_SIDE = 1024;
	private static AppController instance;

	public static synchronized AppController getInstance() {
		if (instance == null) {
			instance = new AppController();
		}
		return instance;
	}

	/**
	 * The picture at file, halved until neither side exceeds 1024 pixels; null when it can't be
	 * read.
	 */
	public Bitmap loadBitmap(File file) {
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;
		BitmapFactory.decodeFile(file.getAbsolutePath(), options);
		int sample = 1;
		while (options.outWidth / sample > MAX_SIDE || options.outHeight / sample > MAX_SIDE) {
			sample *= 2;
		}
		options = new BitmapFactory.Options();
		options.inSampleSize = sample;
		return BitmapFactory.decodeFile(file.getAbsolutePath(), options);
	}

	/**
	 * The folder named after category under root, made if it is missing.
	 */
	public File getImagesDir(String root, String category) {
		File dir = new File(root, category);
		dir.mkdirs();
		return dir;
	}
}
