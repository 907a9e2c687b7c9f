package module.pulldowntorefresh;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.dalvavel.R;

/**
 * The thin bar above a pull-to-refresh list. While the list is pulled it fills from the left in
 * step with the pull progress; once the pull reaches the refresh point (80, the value a full pull
 * reports) a segment runs along it, moved one step per frame by ProgressAnimator, until one of the
 * stop methods is called when the reload is done.
 */
public class CustomProgressBar extends View {

	/** Pull progress at which the refresh starts and the bar starts running. */
	static final int REFRESH_PROGRESS = 80;

	/** Left edge of the running segment, in pixels. */
	float position = 0;
	/** Distance after which position wraps to the start: the bar's width. */
	float wrapLength = 0;
	boolean animating = false;
	/** Step of the running segment, in hundredths of a pixel per frame. */
	int speed;

	private int progress = 0;
	private final Paint paint = new Paint();
	private final ProgressAnimator animator = new ProgressAnimator(this);

	public CustomProgressBar(Context context) {
		super(context);
		init();
	}

	public CustomProgressBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public CustomProgressBar(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		paint.setColor(getResources().getColor(R.color.blue));
		speed = Math.round(400 * getResources().getDisplayMetrics().density);
	}

	/**
	 * Shows the pull progress, 0 to 100. Reaching the refresh point starts the running segment; 0
	 * clears the bar.
	 */
	public void setProgress(int progress) {
		this.progress = progress;
		if (progress >= REFRESH_PROGRESS) {
			if (!animating) {
				animating = true;
				position = 0;
			}
		} else if (progress <= 0) {
			animating = false;
		}
		invalidate();
	}

	/** Stops the running segment and clears the bar. */
	public void stop() {
		animating = false;
		progress = 0;
		removeCallbacks(animator);
		invalidate();
	}

	public void stopProgress() {
		stop();
	}

	public void stopLoading() {
		stop();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (animating) {
			wrapLength = width;
			float length = width / 4f;
			canvas.drawRect(position, 0, Math.min(position + length, width), height, paint);
			// the part that runs past the right edge comes back in on the left
			if (position + length > width) {
				canvas.drawRect(0, 0, position + length - width, height, paint);
			}
			// one pending step at a time, however often the view is redrawn
			removeCallbacks(animator);
			postOnAnimation(animator);
		} else if (progress > 0) {
			canvas.drawRect(0, 0, width * Math.min(progress, 100) / 100f, height, paint);
		}
	}
}
