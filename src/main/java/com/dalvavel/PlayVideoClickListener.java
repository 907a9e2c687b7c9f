/*
 * Plays a comment's video url in an external app. It first asks for an app that handles video,
 * then falls back to any viewer for the url.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.View.OnClickListener;

import module.wall2.FeedItem;

class PlayVideoClickListener implements OnClickListener {

	final ActivityAllComments.CommentsLoadTask adapter;

	private final FeedItem comment;

	PlayVideoClickListener(final ActivityAllComments.CommentsLoadTask adapter, final FeedItem comment) {

		this.adapter = adapter;

		this.comment = comment;

	}

	@Override
	public void onClick(final View v) {

		if (comment.video != null && comment.video.length() > 0) {

			try {

				final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(comment.video));

				browserIntent.setDataAndType(Uri.parse(comment.video), "video/*");

				adapter.activity.startActivity(browserIntent);
			} catch (final Exception exception) {

				final Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(comment.video));

				adapter.activity.startActivity(browserIntent);
			}

		}

	}
}
