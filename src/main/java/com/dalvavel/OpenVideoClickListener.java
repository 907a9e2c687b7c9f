/*
 * Opens a post's video link in another app when tapped; a null or empty video does nothing.
 */
package com.dalvavel;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import module.wall2.FeedItem;

class OpenVideoClickListener implements View.OnClickListener
	{
		private final FeedItem post;
		final ActivityAllCommentsGroup.LoadCommentsTask owner;
		
		OpenVideoClickListener(ActivityAllCommentsGroup.LoadCommentsTask task, FeedItem post)
		{
			owner = task;
			this.post = post;
		}
		
		@Override
		public void onClick(View v)
		{
			if (post.video != null && post.video.length() > 0)
			{
				// Open the post's video, falling back to a plain view intent.
				Intent i;
				try
				{
					i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.video));
					i.setDataAndType(Uri.parse(post.video), "video/*");
					owner.group.startActivity(i);
				}
				catch (Exception e)
				{
					i = new Intent(Intent.ACTION_VIEW, Uri.parse(post.video));
					owner.group.startActivity(i);
				}
			}
		}
	}
