package com.dalvavel;

import android.view.View;
import android.view.View.OnClickListener;

import module.common.config.LinkUtils;
import module.wall2.FeedItem;

class ShareLikeClickListener implements OnClickListener{

	final ActivityAllComments.CommentsLoadTask adapter;

	private final FeedItem comment;
	
	ShareLikeClickListener(final ActivityAllComments.CommentsLoadTask adapter,final FeedItem comment){
		
		this.adapter=adapter;
		
		this.comment=comment;
		
	}
	
	@Override
	public void onClick(final View v) {
		
		// Passes the item's url to LinkUtils.handleLink with the load task's context,
		// athlete key and progress view; the last three arguments are null.
		LinkUtils.handleLink(adapter.context, comment.url, adapter.athleteKey, adapter.activity.progress, null, null, null);
	}

}
