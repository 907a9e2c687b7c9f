/*
 * Tests the profile-photo, cover, second-cover and gallery upload screens against a StandInServer.
 * signedIn seeds member 42, marks external storage as mounted and creates its directory, giving
 * the screens a place for their files. The helpers act as the outside apps: choose taps the upload
 * button and a dialog choice and returns the started picker, picture writes a JPEG at the picker's
 * EXTRA_OUTPUT path, takeTurnAndCrop runs CropImage in the test and hands its result back, and
 * served reads a stored URL back with ImageIO. Each test then checks the columns stored in the
 * member row or the gallery table and the size of the served image.
 */
package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import eu.janmuller.android.simplecropimage.CropImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import standin.StandInServer;
import standin.TestService;

/**
 * The photo screens: a photo taken or picked, cropped, goes up to the stand-in, which keeps the
 * file, serves it back and records it where the profile reads it.
 */
@RunWith(RobolectricTestRunner.class)
public class PhotoUploadTest {

    private StandInServer server;
    private Map<String, String> member;

    @Before
    public void signedIn() throws Exception {
        server = TestService.start();
        member = server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee",
                "user_type", "j");
        SavedUser.save("42", "j");
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStorageDirectory().mkdirs();
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /** A width x height picture, written where the camera or picker puts it. */
    private static File picture(Uri target, int width, int height) throws Exception {
        // ImageIO writes a plain black RGB JPEG of the given size at the Uri's file path.
        File file = new File(target.getPath());
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
        return file;
    }

    /** Taps the screen's photo button, then the dialog's button, and returns the picker it starts. */
    private static IntentForResult choose(Activity screen, int button) {
        screen.findViewById(R.id.ll_uploadphoto).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(button).performClick();
        return shadowOf(screen).getNextStartedActivityForResult();
    }

    /**
     * Takes a photo, turns it left and saves the crop, handing each result back to the screen;
     * returns the photo's file, which holds the crop then.
     */
    private static File takeTurnAndCrop(Activity screen) throws Exception {
        // The capture intent carries the output Uri; the photo is written there before RESULT_OK
        // is returned with an empty intent, as a camera would.
        IntentForResult camera = choose(screen, R.id.buttonTakePhoto);
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        File photo = picture((Uri) camera.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 200, 100);
        shadowOf(screen).receiveResult(camera.intent, Activity.RESULT_OK, new Intent());

        // The screen answers the camera result by starting the crop, and CropImage is built from
        // that intent so it opens the same file.
        IntentForResult cropping = shadowOf(screen).getNextStartedActivityForResult();
        CropImage crop = Robolectric.buildActivity(CropImage.class, cropping.intent).setup().get();
        // The save button is enabled only once the image has loaded in the crop screen.
        TestService.until(() -> crop.findViewById(R.id.crop_save).isEnabled());
        crop.findViewById(R.id.crop_rotate_left).performClick();
        // Idling runs the rotation's posted work before the save is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        crop.findViewById(R.id.crop_save).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(crop).getResultCode());
        // The crop's own result intent is handed back to the screen, which then uploads.
        shadowOf(screen).receiveResult(cropping.intent, Activity.RESULT_OK, shadowOf(crop).getResultIntent());
        return photo;
    }

    /** The picture that the stand-in serves at url. */
    private static BufferedImage served(String url) throws Exception {
        // Reads the image over HTTP from the server's address.
        return ImageIO.read(new URL(url));
    }

    @Test
    public void aTakenAndCroppedProfilePhotoIsKeptAndServedForTheProfile() throws Exception {
        ActivityUploadProfilePhoto screen = Robolectric.buildActivity(ActivityUploadProfilePhoto.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUploadProfilePhoto.class)
                        .putExtra("photo", "")).setup().get();

        File photo = takeTurnAndCrop(screen);

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // image_path must be a file URL under the server's files/ path, and the same URL is stored
        // as user_photo and big_user_photo.
        String url = member.get("image_path");
        assertTrue(url, url.startsWith(server.address() + "files/"));
        assertEquals(url, member.get("user_photo"));
        assertEquals(url, member.get("big_user_photo"));
        // The served photo is the saved crop: 4/5 of the photo's short side, at 137:138.
        BufferedImage kept = served(url);
        // For the 200x100 photo the short side is 100, so the crop is 80 high and 80 x 137/138 ≈
        // 79.4, giving 79 wide.
        assertEquals(79, kept.getWidth());
        assertEquals(80, kept.getHeight());
        // The photo's own file now holds the 79-wide crop, since the crop was saved over it.
        assertEquals(79, ImageIO.read(photo).getWidth());
    }

    @Test
    public void closeDeletesTheProfilePhoto() throws Exception {
        // A URL on the server that this test never uploads a file to.
        String photo = server.address() + "files/none.jpg";
        member.put("image_path", photo);
        member.put("user_photo", photo);
        member.put("big_user_photo", photo);
        ActivityUploadProfilePhoto screen = Robolectric.buildActivity(ActivityUploadProfilePhoto.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUploadProfilePhoto.class)
                        .putExtra("photo", photo)).setup().get();

        screen.findViewById(R.id.imgbtn_close).performClick();

        // Closing clears all three photo columns; the screen then ends with result code 1, not
        // RESULT_OK.
        TestService.until(() -> member.get("user_photo").isEmpty());
        assertEquals("", member.get("image_path"));
        assertEquals("", member.get("big_user_photo"));
        assertEquals(1, shadowOf(screen).getResultCode());
    }

    @Test
    public void aLargeEnoughPickedCoverIsKeptWithItsSize() throws Exception {
        ActivityUploadCoverPhoto screen = Robolectric.buildActivity(ActivityUploadCoverPhoto.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUploadCoverPhoto.class)
                        .putExtra("photo", "")).setup().get();

        // The library picker also gets an EXTRA_OUTPUT Uri, the screen's holder file.
        IntentForResult library = choose(screen, R.id.buttonFromLibrary);
        assertEquals(Intent.ACTION_PICK, library.intent.getAction());
        // The picker crops into the screen's holder file and hands back a thumbnail.
        picture((Uri) library.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 1400, 480);
        // The thumbnail is 140x48 while the file is 1400x480; the stored size and served width
        // show the file is what goes up.
        shadowOf(screen).receiveResult(library.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(140, 48, Bitmap.Config.ARGB_8888)));

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals("480", member.get("cover_image_height"));
        assertEquals("1400", member.get("cover_image_width"));
        assertEquals(1400, served(member.get("profile_cover_image")).getWidth());
    }

    @Test
    public void aTakenAndCroppedSecondCoverIsKeptWithItsSize() throws Exception {
        ActivityUploadCoverPhoto2 screen = Robolectric.buildActivity(ActivityUploadCoverPhoto2.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUploadCoverPhoto2.class)
                        .putExtra("photo", "")).setup().get();

        takeTurnAndCrop(screen);

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // 4/5 of the photo's short side, at 293:375.
        assertEquals("80", member.get("sub_img_height"));
        // The same 80-high crop is 80 x 293/375 ≈ 62.5 wide, stored and served as 62.
        assertEquals("62", member.get("sub_img_width"));
        assertEquals(62, served(member.get("sub_image")).getWidth());
    }

    @Test
    public void aPickedGalleryPhotoFillsAnEmptyPlaceOfTheProfilesGallery() throws Exception {
        ActivityMyProfile profile = Robolectric.buildActivity(ActivityMyProfile.class).setup().get();
        TestService.until(() -> profile.loadingFrame.getVisibility() == View.GONE);
        // A new member's profile shows three gallery places, all empty.
        assertEquals(3, profile.photoVideoContainer.getChildCount());
        // The edit button of the first, empty gallery place.
        View edit = ((ViewGroup) profile.photoVideoContainer.getChildAt(0)).getChildAt(3);
        assertEquals(View.VISIBLE, edit.getVisibility());
        edit.performClick();
        // The edit button starts ActivityUploadGallery for a result, built from that same intent.
        IntentForResult upload = shadowOf(profile).getNextStartedActivityForResult();
        ActivityUploadGallery screen = Robolectric.buildActivity(ActivityUploadGallery.class, upload.intent).setup().get();

        IntentForResult library = choose(screen, R.id.buttonFromLibrary);
        picture((Uri) library.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT), 305, 209);
        // The gallery result carries no thumbnail; the screen reads only the written file.
        shadowOf(screen).receiveResult(library.intent, Activity.RESULT_OK, new Intent());

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        List<Map<String, String>> gallery = server.store.table("gallery").where("userid", "42");
        assertEquals(1, gallery.size());
        Map<String, String> item = gallery.get(0);
        assertEquals("image", item.get("type"));
        // image_no "0" records the first place the upload was started from.
        assertEquals("0", item.get("image_no"));
        assertEquals(305, served(item.get("data")).getWidth());
        // The profile starts again and shows the photo in that place.
        shadowOf(profile).receiveResult(upload.intent, Activity.RESULT_OK, new Intent());
        ActivityMyProfile again = TestService.next(ActivityMyProfile.class);
        TestService.until(() -> again.loadingFrame.getVisibility() == View.GONE);
        // The first child of the first place is tagged with the stored URL of the photo.
        assertEquals(item.get("data"), ((ViewGroup) again.photoVideoContainer.getChildAt(0)).getChildAt(0).getTag());
    }

    @Test
    public void aGalleryPhotoDeletedGivesItsPlaceToATypedVideoLink() throws Exception {
        String photo = server.address() + "files/none.jpg";
        // index 1 in the intent and image_no "0" in the row both name the first gallery place.
        Map<String, String> item = server.store.table("gallery").add("userid", "42", "type", "image",
                "data", photo, "image_no", "0", "gallery_img_height", "209", "gallery_img_width", "305");
        // The profile's edit button of the first gallery place, which holds the photo.
        ActivityUploadGallery screen = Robolectric.buildActivity(ActivityUploadGallery.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityUploadGallery.class)
                        .putExtra("index", 1).putExtra("id", item.get("id")).putExtra("type", "image")
                        .putExtra("photo", photo))
                .setup().get();

        // Closing deletes the row on the server; with the place empty, save is disabled until a
        // link is typed.
        screen.findViewById(R.id.imgbtn_close).performClick();
        TestService.until(() -> server.store.table("gallery").all().isEmpty());
        assertFalse(screen.findViewById(R.id.txt_save).isEnabled());
        ((EditText) screen.findViewById(R.id.edt_video_link)).setText("https://video.example/v/7");
        // A typed link saves a video row in the same place, image_no "0".
        screen.findViewById(R.id.txt_save).performClick();

        TestService.until(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        Map<String, String> video = server.store.table("gallery").find("userid", "42");
        assertEquals("video", video.get("type"));
        assertEquals("https://video.example/v/7", video.get("data"));
        assertEquals("0", video.get("image_no"));
    }
}
