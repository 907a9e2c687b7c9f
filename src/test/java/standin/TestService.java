package standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.function.BooleanSupplier;

import module.common.endpoint.ServiceAddress;
import module.common.task.BackgroundTask;

/** Test helper: the stand-in web service on this machine, with the app pointed at it. */
public final class TestService {

	private TestService() {
	}

	/** The setting that the build gives every test: a closed port on this machine, so no test leaves it. */
	private static final String CLOSED = System.getProperty(ServiceAddress.SETTING);

	/** Starts a fresh stand-in on a free port and points the app's setting at it. */
	public static StandInServer start() throws IOException {
		settle();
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
		if (server != null) {
			server.close();
		}
		settle();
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
		long end = System.currentTimeMillis() + 10000;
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

	/** Runs the main looper while the app's tasks talk to the stand-in, until done holds (10 s at most). */
	public static void until(BooleanSupplier done) {
		long end = System.currentTimeMillis() + 10000;
		while (true) {
			shadowOf(Looper.getMainLooper()).idle();
			if (done.getAsBoolean()) {
				return;
			}
			if (System.currentTimeMillis() > end) {
				fail("the app did not get there in 10 s");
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
