/*
 * Runs SavePhotoTask through a subclass that logs each step with the thread it ran on, then checks
 * the step order, the saved file and the toast. The photo is a file: URI in the temporary folder,
 * so no network is used. A CountDownLatch can hold the background step, letting the cancel test
 * act while the task is still running. runToEnd pumps the main looper until the task reports
 * FINISHED.
 */
package module.common.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.function.Consumer;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * The "save image" task of the photo dialog, a ContextTask: whichever way it is started, the
 * download runs off the main thread and the pre and post steps on it; a cancelled task skips the
 * post step and a task starts only once.
 */
@RunWith(RobolectricTestRunner.class)
public class SavePhotoTaskTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Each entry pairs a step with a thread, such as "work:worker"; the list is cleared at the
     * start of each round of the first test.
     */
    private final List<String> steps = new ArrayList<String>();

    private static String thread() {
        // A thread without its own looper gets null here, which is reported as worker.
        return Looper.myLooper() == Looper.getMainLooper() ? "main" : "worker";
    }

    private SavePhotoTask task(String url, File folder, final CountDownLatch release) {
        // showProgress and onCancelled only log and skip super, so their default behaviour does
        // not run. The work and post steps log and then delegate.
        SavePhotoTask task = new SavePhotoTask() {
            @Override
            protected void showProgress() {
                steps.add("pre:" + thread());
            }

            @Override
            protected Void doInBackground2(String... params) {
                steps.add("work:" + thread());
                try {
                    // A latch with count 0 passes at once. A count of 1 keeps the work step
                    // waiting until the test counts down, and an interrupt is restored rather than
                    // swallowed.
                    release.await();
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
                return super.doInBackground2(params);
            }

            @Override
            protected void onPostExecute(Void result) {
                steps.add("post:" + thread());
                super.onPostExecute(result);
            }

            @Override
            protected void onCancelled() {
                steps.add("cancelled:" + thread());
            }
        };
        // The folder path plus the album name gives the target file, which the tests expect as
        // Team.jpg inside that folder.
        task.setFileName(folder.getAbsolutePath());
        task.setPhotoUrl(url);
        task.setAlbumName("Team");
        task.setContext(RuntimeEnvironment.getApplication());
        return task;
    }

    /**
     * Idling runs the steps posted back to the main thread; the loop fails after 10 seconds if
     * FINISHED never arrives.
     */
    private static void runToEnd(BackgroundTask<?, ?, ?> task) throws InterruptedException {
        long end = System.currentTimeMillis() + 10000;
        while (task.getStatus() != BackgroundTask.TaskStatus.FINISHED) {
            assertTrue("the task did not finish", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        }
    }

    @Test
    public void everyStartSpellingDownloadsThePhotoIntoTheFolder() throws Exception {
        File photo = tmp.newFile("photo.jpg");
        byte[] bytes = new byte[20000];
        for (int i = 0; i < bytes.length; i++) {
            // The byte cast wraps the value, so the content varies; for example, i = 9 gives 279,
            // which is stored as 23.
            bytes[i] = (byte) (i * 31);
        }
        Files.write(photo.toPath(), bytes);
        // Each entry is one of the task's start calls, and every one must lead to the same steps
        // and the same saved file.
        List<Consumer<SavePhotoTask>> starts = Arrays.<Consumer<SavePhotoTask>>asList(
                t -> t.execute(new String[0]), t -> t.executeTask(), t -> t.startTask(),
                t -> t.execute2(), t -> t.c(new String[0]));
        for (int i = 0; i < starts.size(); i++) {
            steps.clear();
            // The reset ensures the latest toast belongs to this round.
            ShadowToast.reset();
            File folder = new File(tmp.getRoot(), "album" + i);
            SavePhotoTask task = task(photo.toURI().toString(), folder, new CountDownLatch(0));

            starts.get(i).accept(task);
            assertEquals("start " + i, BackgroundTask.TaskStatus.RUNNING, task.c());
            runToEnd(task);

            assertEquals("start " + i, Arrays.asList("pre:main", "work:worker", "post:main"), steps);
            // The folder did not exist beforehand, so the save must create it.
            assertArrayEquals(bytes, Files.readAllBytes(new File(folder, "Team.jpg").toPath()));
            assertEquals("Image saved.", ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void unreadablePhotoIsReportedNotSaved() throws Exception {
        File folder = new File(tmp.getRoot(), "album");
        // missing.jpg is never written, so reading it fails; the test expects a failure toast and
        // no saved file.
        SavePhotoTask task = task(new File(tmp.getRoot(), "missing.jpg").toURI().toString(), folder,
                new CountDownLatch(0));
        task.execute();
        runToEnd(task);

        assertEquals("Unable to save the image.", ShadowToast.getTextOfLatestToast());
        assertFalse(new File(folder, "Team.jpg").exists());
    }

    @Test
    public void cancelledTaskSkipsThePostStepAndATaskStartsOnce() throws Exception {
        File photo = tmp.newFile("photo.jpg");
        CountDownLatch release = new CountDownLatch(1);
        SavePhotoTask task = task(photo.toURI().toString(), new File(tmp.getRoot(), "album"), release);
        task.startTask();
        try {
            // Starting again while the task is running must throw IllegalStateException.
            task.executeTask();
            fail("a running task started again");
        } catch (IllegalStateException expected) {
        }

        // cancel(false) does not interrupt the worker, which is still waiting on the latch.
        // Releasing the latch lets the task end; after that only the cancelled step runs on the
        // main thread, and no toast appears.
        assertTrue(task.cancel(false));
        release.countDown();
        runToEnd(task);

        assertTrue(task.isCancelled());
        assertFalse(steps.contains("post:main"));
        assertTrue(steps.toString(), steps.contains("cancelled:main"));
        assertNull(ShadowToast.getLatestToast());
        try {
            // A finished task must not start again either.
            task.execute2();
            fail("a finished task started again");
        } catch (IllegalStateException expected) {
        }
    }
}
