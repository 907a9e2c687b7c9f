/*
 * Implements the com.facebook.a.b.a_2 callbacks. The Bundle variant stores facebook.c() and
 * facebook.d() in preferences2 under access_token and access_expires. It then calls publishFeed
 * with the item's type, name and photo turned into plain text, plus summaryText and email. The
 * other three methods do nothing.
 */
package com.dalvavel;

import android.content.SharedPreferences;
import android.os.Bundle;

import module.common.config.LinkUtils;

class FuelDetailFacebookAuthListener implements com.facebook.a.b.a_2 {

	final ActivityFuelDetail activity;

	FuelDetailFacebookAuthListener(ActivityFuelDetail activity) {
		this.activity = activity;
	}

	@Override
	public void a(Bundle values) {
		SharedPreferences.Editor editor = activity.preferences2.edit();
		editor.putString("access_token", activity.facebook.c());
		editor.putLong("access_expires", activity.facebook.d());
		// commit writes synchronously, so the values are stored before publishFeed runs.
		editor.commit();
				
		activity.publishFeed(
				LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(activity.newsItem.type))
						.toString(),
				LinkUtils.fromHtmlSafe(
						LinkUtils.decodeSpecialChars(activity.newsItem.name)).toString(),
				LinkUtils.fromHtmlSafe(
						LinkUtils.decodeSpecialChars(activity.newsItem.photo))
						.toString(), activity.summaryText, activity.newsItem.email);
	}

	@Override
	public void a() {}

	@Override
	public void a(com.facebook.a.a_2 error) {}

	@Override
	public void a(com.facebook.a.d e) {}

}
