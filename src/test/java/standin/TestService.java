package standin;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.IOException;
import java.util.function.BooleanSupplier;

import module.common.endpoint.ServiceAddress;

/** Test helper: the stand-in web service on this machine, with the app pointed at it. */
public final class TestService {

	private TestService() {
	}

	/** The setting that the build gives every test: a closed port on this machine, so no test leaves it. */
	private static final String CLOSED = System.getProperty(ServiceAddress.SETTING);

	/** Starts a fresh stand-in on a free port and points the app's setting at it. */
	public static StandInServer start() throws IOException {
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
