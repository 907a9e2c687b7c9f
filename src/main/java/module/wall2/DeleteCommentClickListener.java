/*
 * Removes a comment from the adapter's list at a stored position and refreshes the count header
 * and the list. It then sends a "delete" request for that commentId to the server.
 */
package module.wall2;

import android.view.View;

import module.common.config.LinkUtils;
import module.wall.PostUpdateTask;

class DeleteCommentClickListener implements View.OnClickListener {

    private final int position;
    private final Comment comment;
    final CommentAdapter owner;

    DeleteCommentClickListener(CommentAdapter owner, int position, Comment item) {
        this.owner = owner;
        this.position = position;
        this.comment = item;
    }

    @Override
    public void onClick(View v) {
        // The local removal happens first and does not wait for the server request.
        this.owner.comments.remove(position);
        this.owner.headerView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(owner.comments.size() + " Comments")));
        this.owner.notifyDataSetChanged();

        LinkUtils.isFirstRun = true;

        new PostUpdateTask(this.owner.context, this.owner.currentUserId, "delete", this.owner.groupId, "", comment.commentId)
                .executeTask(new String[0]);

    }

}
