/*
 * Opens CropImage on a PNG written to a temporary folder and checks the crop rectangle it places
 * and the file and result it leaves. picture writes the 200x100 image, and open passes its
 * absolute path in the IMAGE_PATH extra, or no extra for the unreadable case, before running
 * setup. waitFor polls a condition while idling the main looper, since loading finishes some time
 * after setup. Saved files are read back with ImageIO and tested with reddish, which tells the red
 * top half from the blue bottom half.
 */
package eu.janmuller.android.simplecropimage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.dalvavel.R;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The crop screen the photo uploads open: it loads the picture, puts a centred crop rectangle on it,
 * turns it, saves the crop over the file with RESULT_OK, and gives RESULT_CANCELED on Cancel or when
 * there is no picture to read.
 */
@RunWith(RobolectricTestRunner.class)
public class CropImageTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** A 200x100 picture, red above and blue below. */
    private File picture() throws Exception {
        BufferedImage image = new BufferedImage(200, 100, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 100; y++) {
            for (int x = 0; x < 200; x++) {
                image.setRGB(x, y, y < 50 ? 0xFF0000 : 0x0000FF);
            }
        }
        // TemporaryFolder removes the file after each test; newFile fails if the same name is
        // asked for twice in one test, and each test calls picture once.
        File file = tmp.newFile("picture.png");
        ImageIO.write(image, "png", file);
        return file;
    }

    private static CropImage open(File file) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CropImage.class);
        if (file != null) {
            intent.putExtra(CropImage.IMAGE_PATH, file.getAbsolutePath());
        }
        ActivityController<CropImage> controller = Robolectric.buildActivity(CropImage.class, intent);
        return controller.setup().get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Polls until the condition holds, idling and sleeping 5 ms between checks; the assertion
        // fails the test once ten seconds have passed.
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    private static boolean reddish(BufferedImage image, int x, int y) {
        Color c = new Color(image.getRGB(x, y));
        // A pixel counts as red whenever red exceeds blue, which tolerates blending near the
        // colour border.
        return c.getRed() > c.getBlue();
    }

    @Test
    public void saveWritesTheCentredCropOverTheFile() throws Exception {
        File file = picture();
        final CropImage crop = open(file);
        // Both a highlight and an enabled Save button are needed before saving.
        waitFor(() -> crop.highlightView != null && crop.findViewById(R.id.crop_save).isEnabled());

        // Worked example: the square is 80 pixels on a side, so left = (200 - 80) / 2 = 60 and top
        // = (100 - 80) / 2 = 10, giving 60,10 to 140,90.
        assertEquals(new android.graphics.Rect(60, 10, 140, 90), crop.highlightView.getCropRect());
        crop.findViewById(R.id.crop_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(Uri.fromFile(file), shadowOf(crop).getResultIntent().getData());
        assertTrue(crop.isFinishing());
        // The crop replaces the original file at 80x80; the colour border moves to crop row 40
        // (picture row 50 minus top 10), so row 5 is red and row 75 blue.
        BufferedImage saved = ImageIO.read(file);
        assertEquals(80, saved.getWidth());
        assertEquals(80, saved.getHeight());
        assertTrue(reddish(saved, 10, 5));
        assertTrue(!reddish(saved, 10, 75));
    }

    @Test
    public void turnedLeftTheCropIsPlacedOnTheTurnedPicture() throws Exception {
        File file = picture();
        final CropImage crop = open(file);
        waitFor(() -> crop.highlightView != null && crop.findViewById(R.id.crop_save).isEnabled());

        crop.findViewById(R.id.crop_rotate_left).performClick();
        // Turning the picture requires waiting until a highlightView is present again.
        waitFor(() -> crop.highlightView != null);
        assertEquals(100, crop.bitmap.getWidth());
        assertEquals(200, crop.bitmap.getHeight());
        // The turned picture is 100x200, so the 80-pixel square sits at (100 - 80) / 2 = 10 across
        // and (200 - 80) / 2 = 60 down.
        assertEquals(new android.graphics.Rect(10, 60, 90, 140), crop.highlightView.getCropRect());
        crop.findViewById(R.id.crop_save).performClick();

        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        assertEquals(80, ImageIO.read(file).getWidth());
    }

    @Test
    public void cancelOrNoPictureGiveCanceled() throws Exception {
        final CropImage crop = open(picture());
        // Discard is pressed without waiting for the picture to load and still gives
        // RESULT_CANCELED.
        crop.findViewById(R.id.crop_discard).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(crop).getResultCode());
        assertTrue(crop.isFinishing());

        // With no IMAGE_PATH extra the screen finishes on its own as canceled and shows a toast.
        final CropImage unreadable = open(null);
        waitFor(unreadable::isFinishing);
        assertEquals(Activity.RESULT_CANCELED, shadowOf(unreadable).getResultCode());
        assertEquals("The image could not be read", ShadowToast.getTextOfLatestToast());
    }
}
