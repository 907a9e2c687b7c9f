/*
 * Deletes one comment of a group wall post on click. It removes the comment from the item's list,
 * hides the action bar and both comment rows, lowers the post's stored comment count by one,
 * refreshes the list, and sends a "delete" request with the removed comment's id and an empty
 * text.
 */
package com.dalvavel;

import android.view.View;

import module.wall.PostUpdateTask;
import module.wall2.FeedItem;

class DeleteItemClick implements View.OnClickListener {
	DeleteItemClick(final ActivityGroupWall.WallAdapter adapter, final FeedItem item,
			final ActivityGroupWall.PostViewHolder mViewHolder, final int position) {
		this.adapter = adapter;
		this.item = item;
		this.holder = mViewHolder;
		this.index = position;
	}

	@Override
	public void onClick(View v) {
		// With exactly one comment, index 0 is deleted. Otherwise index 1 is deleted, so the else
		// branch needs at least two comments, and a null list also throws there.
		if (item.comments != null && item.comments.size() == 1) {
			holder.commentActions.setVisibility(View.GONE);

			String commentId = item.comments.get(0).commentId;
			item.comments.remove(0);

			holder.firstCommentRow.setVisibility(View.GONE);
			holder.secondCommentRow.setVisibility(View.GONE);

			// Counts are kept as strings: "3" becomes "2". A non-numeric count throws.
			adapter.commentCounts.set(index,
					String.valueOf(Integer.valueOf(adapter.commentCounts.get(index)) - 1));
			// Redraws the list so the row is rebuilt from the shortened comment list.
			adapter.notifyDataSetChanged();

			PostUpdateTask postTask = new PostUpdateTask(adapter.context, adapter.wall.userId,
					"delete", item.postId, "", commentId);
			postTask.executeTask(new String[0]);
		} else {
			holder.commentActions.setVisibility(View.GONE);

			// Throws if the list holds fewer than two comments.
			String commentId = item.comments.get(1).commentId;
			item.comments.remove(1);

			holder.firstCommentRow.setVisibility(View.GONE);
			holder.secondCommentRow.setVisibility(View.GONE);

			adapter.commentCounts.set(index,
					String.valueOf(Integer.valueOf(adapter.commentCounts.get(index)) - 1));
			adapter.notifyDataSetChanged();
			PostUpdateTask postTask = new PostUpdateTask(adapter.context, adapter.wall.userId,
					"delete", item.postId, "", commentId);
			postTask.executeTask(new String[0]);

		}

	}

	final ActivityGroupWall.WallAdapter adapter;
	private final FeedItem item;
	private final ActivityGroupWall.PostViewHolder holder;
	private final int index;
}
