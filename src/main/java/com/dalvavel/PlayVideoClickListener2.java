/*
 * Starts playback for one feed item on the group wall. The expanded still image is hidden and the
 * given video view is shown. The wall's LoadVideoTask then runs with that video, view and item.
 */
package com.dalvavel;

import android.view.View;
import android.widget.VideoView;

import module.wall2.FeedItem;

class PlayVideoClickListener2 implements View.OnClickListener {
	
	final ActivityGroupWall wall;
	
	private final View view;
	private final FeedItem item;
	private final VideoView video;

	PlayVideoClickListener2(ActivityGroupWall groupWallActivity, VideoView video, View view, FeedItem item) {
		this.wall = groupWallActivity;
		this.video = video;
		this.view = view;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		wall.expandedImage.setVisibility(View.GONE);
		video.setVisibility(View.VISIBLE);

		// Runs through execute, unlike the executeTask used by the other wall tasks, with -1L and
		// an empty argument array.
		wall.new LoadVideoTask(wall, -1L, video, view, item).execute(new String[0]);
	}
}
