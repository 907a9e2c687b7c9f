package standin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import module.common.endpoint.ServiceAddress;
import module.common.task.BackgroundTask;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowInstrumentation;

/** Test helper: the stand-in web service on this machine, with the app pointed at it. */
public final class TestService {

	private TestService() {
	}

	/** The setting that the build gives every test: a closed port on this machine, so no test leaves it. */
	private static final String CLOSED = System.getProperty(ServiceAddress.SETTING);

	/** The screens that the test opened and has not closed, with whether each is in front. */
	private static final Map<Activity, Boolean> OPEN = new LinkedHashMap<Activity, Boolean>();

	/** Starts a fresh stand-in on a free port and points the app's setting at it. */
	public static StandInServer start() throws IOException {
		settle();
		OPEN.clear();
		RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
			@Override
			public void onActivityCreated(Activity activity, Bundle state) {
				OPEN.put(activity, false);
			}

			@Override
			public void onActivityResumed(Activity activity) {
				OPEN.put(activity, true);
			}

			@Override
			public void onActivityPaused(Activity activity) {
				OPEN.put(activity, false);
			}

			@Override
			public void onActivityDestroyed(Activity activity) {
				OPEN.remove(activity);
			}

			@Override
			public void onActivityStarted(Activity activity) {
			}

			@Override
			public void onActivityStopped(Activity activity) {
			}

			@Override
			public void onActivitySaveInstanceState(Activity activity, Bundle state) {
			}
		});
		StandInServer server = new StandInServer(0);
		System.setProperty(ServiceAddress.SETTING, server.address());
		return server;
	}

	public static void stop(StandInServer server) {
		if (CLOSED == null) {
			System.clearProperty(ServiceAddress.SETTING);
		} else {
			System.setProperty(ServiceAddress.SETTING, CLOSED);
		}
		// the screens left open are closed as a member leaving the app would, which stops their polls
		Instrumentation instrumentation = ShadowInstrumentation.getInstrumentation();
		for (Map.Entry<Activity, Boolean> screen : new ArrayList<Map.Entry<Activity, Boolean>>(OPEN.entrySet())) {
			if (screen.getValue()) {
				instrumentation.callActivityOnPause(screen.getKey());
			}
			instrumentation.callActivityOnDestroy(screen.getKey());
		}
		OPEN.clear();
		close(server);
	}

	/** Closes the stand-in once no request is in flight: one cut off as it stops may never be answered. */
	public static void close(StandInServer server) {
		settle();
		if (server != null) {
			server.close();
		}
	}

	/**
	 * Lets the app's tasks that are still running end here, with their results, so that none of
	 * them reaches into the next test's database or screens.
	 */
	private static void settle() {
		ThreadPoolExecutor tasks;
		try {
			Field executor = BackgroundTask.class.getDeclaredField("EXECUTOR");
			executor.setAccessible(true);
			tasks = (ThreadPoolExecutor) executor.get(null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		long end = System.currentTimeMillis() + 30000;
		do {
			shadowOf(Looper.getMainLooper()).idle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		} while (tasks.getActiveCount() > 0 && System.currentTimeMillis() < end);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Waits for the next screen that the app starts, checks that it is screen, and opens it as Android would. */
	public static <T extends Activity> T next(Class<T> screen) {
		until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	/** Runs the main looper while the app's tasks talk to the stand-in, until done holds (30 s at most). */
	public static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 30000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("the app did not get there in 30 s");
			}
			try {
				Thread.sleep(20);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
		}
	}
}
