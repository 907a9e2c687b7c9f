package com.dalvavel;

import android.view.View;
import android.widget.VideoView;

import module.wall2.FeedItem;

class VideoPlayClick implements View.OnClickListener {

		VideoPlayClick(ActivityHome parent, VideoView video, View overlay, FeedItem item) {
			this.owner = parent;
			this.video = video;
			this.overlay = overlay;
			this.item = item;
		}

		@Override
		public void onClick(View v) {
			// The image is swapped for the video view before VideoPlayTask runs, so the view is
			// visible while it loads.
			owner.expandedImage.setVisibility(View.GONE);
			video.setVisibility(View.VISIBLE);
			(owner.new VideoPlayTask(owner, -1L, video, overlay, item))
					.execute(new String[0]);
		}

		final ActivityHome owner;
		private final VideoView video;
		private final View overlay;
		private final FeedItem item;
	}
