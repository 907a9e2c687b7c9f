package module.common.task;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import module.database.UserDatabase;

/**
 * Runs while a user is signed in (the screens start it, logout and suspension stop it): every
 * 35 s it fetches the user's notification count and shows it on the app icon (BadgeUpdateTask).
 */
public class AsynctaskService extends Service {

	private static final long PERIOD = 35000;

	private final Handler handler = new Handler(Looper.getMainLooper());
	private final Runnable update = new Runnable() {
		@Override
		public void run() {
			UserDatabase database = UserDatabase.getInstance(AsynctaskService.this);
			database.open();
			String userId = database.getUser().userId;
			database.close();
			if (userId == null || userId.length() == 0) {
				stopSelf();
				return;
			}
			new BadgeUpdateTask(AsynctaskService.this, userId).execute();
			handler.postDelayed(this, PERIOD);
		}
	};

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		handler.removeCallbacks(update);
		handler.post(update);
		return START_STICKY;
	}

	@Override
	public void onDestroy() {
		handler.removeCallbacks(update);
		super.onDestroy();
	}

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
}
