/*
 * Waits for the author photo's first layout pass and stores its measured height and width in the
 * LoadDetailTask's pageIndex and itemCount. It then re-sets the description text with a
 * FirstLinesMarginSpan built from those sizes. The sizes only exist after layout, which is why the
 * work runs in this callback.
 */
package com.dalvavel;

import android.graphics.Rect;
import android.os.Build;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.ViewTreeObserver;

import module.common.config.LinkUtils;

/**
 * Handler for layout-ready callback
 * 
 */
class FuelDetailLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

	final ActivityFuelDetail.LoadDetailTask holder;

	FuelDetailLayoutListener(ActivityFuelDetail.LoadDetailTask holder) {
		this.holder = holder;
	}

	private void fitDescription() {
		String summary = holder.activity.newsItem.response.text;

		Spanned spanned = LinkUtils.fromHtmlSafe(LinkUtils
				.decodeSpecialChars(summary));

		SpannableString span = new SpannableString(spanned);
		int endIndex = spanned.length() - 1;
		Rect bounds = new Rect();
		holder.activity.descriptionView2.getPaint().getTextBounds(
				summary.substring(0, Math.min(10, summary.length())), 0,
				Math.min(1, summary.length()), bounds);
		float spacing = holder.activity.descriptionView2.getPaint().getFontSpacing();
		// Counts how many text lines the photo height covers: a 300 px photo with 40 px font
		// spacing gives 300/40 = 7.5, which truncates to 7.
		int extraLine = (int) (holder.pageIndex / spacing);

		// Passes that line count and the photo width plus 10, covering index 0 up to endIndex of
		// the description.
		span.setSpan(holder.activity.new FirstLinesMarginSpan(extraLine, holder.itemCount + 10), 0,
				endIndex, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		holder.activity.descriptionView2.setText(span);
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onGlobalLayout() {
		// Unregistering first makes this run only once. Below API 16 (Jelly Bean), the older
		// removeGlobalOnLayoutListener name is the only one available.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
			holder.activity.authorPhoto.getViewTreeObserver().removeGlobalOnLayoutListener(
					this);
		} else {
			holder.activity.authorPhoto.getViewTreeObserver()
					.removeOnGlobalLayoutListener(this);
		}
		holder.pageIndex = holder.activity.authorPhoto.getMeasuredHeight();
		holder.itemCount = holder.activity.authorPhoto.getMeasuredWidth();

		fitDescription();
	}
}
