/*
 * Drives ActivityPostOnWall from composing a post to sharing it, against a local HTTP server that
 * TestService starts and whose store holds the users, states and posts tables. Each test composes
 * one kind of post: a link with a preview, a photo, a video, an edit of an existing post, or a
 * share that cannot reach the server. It then reads the stored post row and, for most tests, the
 * first row of a freshly built ActivityHome feed. composer, shareAndWait and firstPostInTheFeed
 * share the waiting: they poll with TestService.until until the screen has loaded, finished or
 * shown rows. The Gallery provider answers media queries with one file path, which the video test
 * sets.
 */
package com.dalvavel;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import java.awt.image.BufferedImage;
import java.io.File;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;

import javax.imageio.ImageIO;

import module.auth.UserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import standin.StandInServer;
import standin.TestService;

/** Posting on the wall (ActivityPostOnWall) against the stand-in; the post then shows in the home feed. */
@RunWith(RobolectricTestRunner.class)
public class PostOnWallTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private StandInServer server;

    @Before
    public void signedIn() throws Exception {
        // A new server is started for each test and stopped in @After. Tests that close it
        // themselves set this field to null first.
        server = TestService.start();
        // Adds the user row for id 42, the id that each test signs in with through SavedUser.
        server.store.table("users").add("id", "42", "firstname", "Ann", "lastname", "Lee", "user_type", "j");
    }

    @After
    public void stop() {
        TestService.stop(server);
    }

    /**
     * Builds the screen from the given intent, which can be a new-post intent or the edit intent
     * that the feed starts. It then waits until the state grid has an adapter, so later clicks on
     * grid cells find their views.
     */
    private ActivityPostOnWall composer(Intent intent) {
        ActivityPostOnWall composer = Robolectric.buildActivity(ActivityPostOnWall.class, intent).setup().get();
        TestService.until(() -> composer.stateGrid.getAdapter() != null);
        return composer;
    }

    /**
     * The composer finishes only after the post has gone out, so waiting for isFinishing is how a
     * test knows the server has the row. The failure test relies on the opposite: the screen stays
     * open.
     */
    private void shareAndWait(ActivityPostOnWall composer) {
        assertTrue(composer.shareButton.isEnabled());
        composer.shareButton.performClick();
        TestService.until(composer::isFinishing);
    }

    /**
     * Builds a new ActivityHome and waits until its wall adapter has rows. It then inflates row 0
     * with no convertView and returns the text of the view with the given id.
     */
    private String firstPostInTheFeed(int id) {
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TestService.until(() -> home.wallAdapter.getCount() > 0);
        View row = home.wallAdapter.getView(0, null, home.wallList);
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * Writes a 40x30 JPEG and creates its folders first. The width of 40 is what the picture tests
     * later expect in image_width.
     */
    private static void writePicture(File file) throws Exception {
        file.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", file);
    }

    @Test
    public void aLinkWithItsPreviewGoesToTheChosenStateAndShowsInTheFeed() throws Exception {
        UserInfo user = new UserInfo();
        user.userId = "42";
        user.userType = "j";
        user.masterFlag = "1";
        SavedUser.save(user);
        // keep serves the given bytes under a name and returns their address. The page has a title
        // and a meta description, which the composer shows as the link preview.
        String page = server.keep("story.html", ("<html><head><title>Big game</title>"
                + "<meta name=\"description\" content=\"All about it\"></head><body></body></html>")
                .getBytes(StandardCharsets.UTF_8));
        ActivityPostOnWall composer = composer(new Intent(app, ActivityPostOnWall.class));
        // Cell 0 of the state grid is the "All Networks" choice, ahead of the server's states.
        assertEquals("All Networks", ((TextView) composer.stateGrid.getAdapter().getView(0, null, composer.stateGrid)
                .findViewById(R.id.txt_name)).getText().toString());
        // Picks grid cell 2. Because cell 0 is "All Networks", cell 2 maps to row 1 of the states
        // table, and the audience check below expects that row's id.
        composer.stateGrid.getAdapter().getView(2, null, composer.stateGrid).findViewById(R.id.ll_row).performClick();

        // The text contains the page address, which makes the composer fetch the page. The test
        // waits until the fetched title appears before it checks the description.
        composer.statusEditText.setText("Read this " + page);
        TestService.until(() -> "Big game".equals(composer.webTitleText.getText().toString()));
        assertEquals("All about it", composer.webDescText.getText().toString());
        shareAndWait(composer);

        Map<String, String> post = server.store.table("posts").find("userid", "42");
        assertEquals("Read this " + page, post.get("message"));
        assertEquals(page, post.get("link"));
        // Grid cell 2 becomes the id of states row 1 (the cell index minus one), stored as the
        // post's audience.
        assertEquals(server.store.table("states").all().get(1).get("id"), post.get("audience"));
        // In the feed, a link post shows the page title in textviewweb.
        assertEquals("Big game", firstPostInTheFeed(R.id.textviewweb));
    }

    @Test
    public void aPhotoFromTheLibraryOrTheCameraIsUploadedAndShowsInTheFeed() throws Exception {
        SavedUser.save("42", "j");
        ActivityPostOnWall composer = composer(new Intent(app, ActivityPostOnWall.class));
        // The footer opens a chooser dialog. Its library button starts an ACTION_PICK activity for
        // a result.
        composer.uploadPhotoFooter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonFromLibrary).performClick();
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // The picture is written to temporary_holder.jpeg in external storage before the result
        // arrives. The result intent is empty, so the composer's preview can come only from this
        // file.
        writePicture(new File(Environment.getExternalStorageDirectory(), "temporary_holder.jpeg"));
        shadowOf(composer).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, composer.previewLayout.getVisibility());

        composer.uploadPhotoFooter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonTakePhoto).performClick();
        Intent camera = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // The camera intent names its output file in EXTRA_OUTPUT, and the picture is written to
        // that path before the result is delivered.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        writePicture(new File(output.getPath()));
        shadowOf(composer).receiveResult(camera, android.app.Activity.RESULT_OK, new Intent());
        // After the camera result, the composer starts a crop activity whose "image-path" extra is
        // the camera output path. That activity's OK result brings the preview back.
        Intent crop = shadowOf(composer).getNextStartedActivityForResult().intent;
        assertEquals(output.getPath(), crop.getStringExtra("image-path"));
        shadowOf(composer).receiveResult(crop, android.app.Activity.RESULT_OK, new Intent());
        assertEquals(View.VISIBLE, composer.previewLayout.getVisibility());

        composer.statusEditText.setText("Match point");
        shareAndWait(composer);
        Map<String, String> post = server.store.table("posts").find("userid", "42");
        // The picture is uploaded and stored under the server's files/ path. The first argument
        // makes the failure message show the stored value.
        assertTrue(post.get("image"), post.get("image").startsWith(server.address() + "files/"));
        // 40 is the width that writePicture used.
        assertEquals("40", post.get("image_width"));
        assertEquals("Match point", firstPostInTheFeed(R.id.textView_status));
    }

    /** The gallery's video list, as the video picker's result points into it. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so the test can set it before registering the provider. query ignores the uri,
         * selection and order and always returns one row whose DATA column is this path.
         */
        static String path;

        @Override
        public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[] { MediaStore.Video.Media.DATA });
            cursor.addRow(new Object[] { path });
            return cursor;
        }

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public String getType(Uri uri) {
            // Gives the same type for every uri.
            return "video/mp4";
        }

        /**
         * Writes are not supported: insert returns null, and delete and update report zero rows.
         */
        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    @Test
    public void aVideoIsPostedPlaysFromTheFeedAndOpensInTheEditor() throws Exception {
        SavedUser.save("42", "j");
        File clip = new File(app.getCacheDir(), "clip.mp4");
        // The clip's contents are a few fixed bytes; only the file name and the fact that it
        // exists are checked.
        Files.write(clip.toPath(), new byte[] { 0, 0, 0, 24, 'f', 't', 'y', 'p' });
        Gallery.path = clip.getPath();
        // Registers Gallery under MediaStore.AUTHORITY, so the picker result below resolves to the
        // clip's path. The "7" at the end of that uri plays no part, because query ignores the
        // uri.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ActivityPostOnWall composer = composer(new Intent(app, ActivityPostOnWall.class));
        composer.uploadPhotoFooter.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.buttonTakeVideo).performClick();
        Intent pick = shadowOf(composer).getNextStartedActivityForResult().intent;
        shadowOf(composer).receiveResult(pick, android.app.Activity.RESULT_OK,
                new Intent().setData(Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "7")));
        composer.statusEditText.setText("Highlights");
        shareAndWait(composer);
        Map<String, String> post = server.store.table("posts").find("userid", "42");
        String video = post.get("video");
        // The stored video address keeps the file name clip.mp4.
        assertTrue(video, video.endsWith("clip.mp4"));
        // The thumbnail address must serve data that ImageIO can read as an image.
        assertNotNull(ImageIO.read(new URL(post.get("video_thumbnail"))));

        server.store.user("42").put("image_path", server.keep("me.jpg", new byte[] { 1 }));
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TestService.until(() -> home.wallAdapter.getCount() > 0);
        // Tapping the post's image plays the stored video address in home.videoView.
        home.wallAdapter.getView(0, null, home.wallList).findViewById(R.id.imageView_post).performClick();
        assertEquals(video, shadowOf(home.videoView).getVideoURIString());
        home.onBackPressed();
        // The edit icon starts ActivityPostOnWall for a result. That intent is passed to composer
        // to build the editor.
        home.wallAdapter.getView(0, null, home.wallList).findViewById(R.id.iv_editpost).performClick();
        Intent edit = shadowOf(home).getNextStartedActivityForResult().intent;
        ActivityPostOnWall editor = composer(edit);
        // In edit mode the share button reads "Save" and the old text is filled in.
        assertEquals("Save", editor.shareButton.getText().toString());
        assertEquals("Highlights", editor.statusEditText.getText().toString());
        // The editor is saved only once its mediaPath ends with temporary_vholder.mp4.
        TestService.until(() -> editor.mediaPath.endsWith("temporary_vholder.mp4"));
        editor.statusEditText.setText("Season highlights");
        shareAndWait(editor);
        // Editing updates the existing row instead of adding one. The post map taken before the
        // edit is the same row object, so it shows the new message.
        assertEquals(1, server.store.table("posts").all().size());
        assertEquals("Season highlights", post.get("message"));
        // The saved video is a new .mp4 address, different from the first upload.
        assertTrue(post.get("video"), !post.get("video").equals(video) && post.get("video").endsWith(".mp4"));
    }

    @Test
    public void aPicturePostEditedFromTheFeedKeepsItsPictureWithTheNewText() throws Exception {
        SavedUser.save("42", "j");
        File picture = new File(app.getCacheDir(), "run.jpg");
        writePicture(picture);
        String image = server.keep("run.jpg", Files.readAllBytes(picture.toPath()));
        // add returns the live row, so the checks after the save read the values the edit wrote.
        Map<String, String> post = server.store.table("posts").add("userid", "42", "message", "Morning run", "image", image,
                "image_width", "40", "image_height", "30", "video", "", "link", "", "date", "2026-12-16 08:00:00",
                "group_id", "", "audience", "");
        ActivityHome home = Robolectric.buildActivity(ActivityHome.class).setup().get();
        TestService.until(() -> home.wallAdapter.getCount() > 0);
        home.wallAdapter.getView(0, null, home.wallList).findViewById(R.id.iv_editpost).performClick();
        ActivityPostOnWall editor = composer(shadowOf(home).getNextStartedActivityForResult().intent);
        // The editor is saved only after its progress bar is gone.
        TestService.until(() -> editor.progressBar.getVisibility() == View.GONE);
        editor.statusEditText.setText("Morning run, 10 km");
        shareAndWait(editor);
        assertEquals("Morning run, 10 km", post.get("message"));
        // The picture goes up again under a new name ending .jpeg, and the width of 40 stays the
        // same.
        assertTrue(post.get("image"), !post.get("image").equals(image) && post.get("image").endsWith(".jpeg"));
        assertEquals("40", post.get("image_width"));
    }

    @Test
    public void aPostThatDoesNotGoOutKeepsTheComposerOpen() {
        SavedUser.save("42", "j");
        ActivityPostOnWall composer = composer(new Intent(app, ActivityPostOnWall.class));
        composer.statusEditText.setText("Match point");
        // The server is closed after the states have loaded, so only the share request fails. The
        // field is set to null before the @After stop runs.
        TestService.close(server);
        server = null;

        composer.shareButton.performClick();
        // The share button is enabled again after the failed request, and the composer has not
        // finished.
        TestService.until(() -> composer.shareButton.isEnabled());
        assertFalse(composer.isFinishing());
    }
}
