/*
 * Shows a PromoDialog over a bare Robolectric Activity and checks its texts, picture and button.
 * With a readable picture file and a link, the button must close the dialog and start an
 * ACTION_VIEW intent for that link. With an empty picture, link and caption, the picture stays
 * hidden, the button reads "Update", and a click only closes the dialog.
 */
package module.common.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalvavel.R;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The server's update or promotion prompt (UpdateDialogTask, ActivityBase): it shows the given
 * title, message, picture and caption, and its button opens the link; with no link it only closes.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoDialogTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void buttonOpensTheLinkAndThePictureShows() throws Exception {
        File picture = tmp.newFile("promo.png");
        // A real 40 by 20 PNG gives the dialog a decodable picture at a file URI; the
        // TemporaryFolder rule removes it after the test.
        ImageIO.write(new BufferedImage(40, 20, BufferedImage.TYPE_INT_RGB), "png", picture);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PromoDialog dialog = new PromoDialog(activity, "New version", "Please update", picture.toURI().toString(),
                "https://store.example/app", "Get it");
        dialog.show();

        assertEquals("New version", ((TextView) dialog.findViewById(R.id.txt_promo_title)).getText().toString());
        assertEquals("Please update", ((TextView) dialog.findViewById(R.id.txt_promo_message)).getText().toString());
        ImageView image = (ImageView) dialog.findViewById(R.id.img_promo);
        // The picture may become visible only after show() returns. This loop idles the main
        // looper and sleeps until the picture is visible or 10 seconds pass, and the assertion
        // after the loop reports a timeout.
        long end = System.currentTimeMillis() + 10000;
        while (image.getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        Button button = (Button) dialog.findViewById(R.id.btn_promo);
        assertEquals("Get it", button.getText().toString());

        button.performClick();
        assertFalse(dialog.isShowing());
        // The shadow records activities started from this activity, so the link's intent is read
        // back without launching anything.
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals(Uri.parse("https://store.example/app"), opened.getData());
    }

    @Test
    public void withoutLinkOrCaptionTheButtonOnlyCloses() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Empty strings, not null, stand for no picture, no link and no caption.
        PromoDialog dialog = new PromoDialog(activity, "Hello", "Welcome", "", "", "");
        dialog.show();
        Button button = (Button) dialog.findViewById(R.id.btn_promo);
        assertEquals("Update", button.getText().toString());
        assertEquals(View.GONE, dialog.findViewById(R.id.img_promo).getVisibility());

        button.performClick();
        assertFalse(dialog.isShowing());
        // A null result means the click started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
