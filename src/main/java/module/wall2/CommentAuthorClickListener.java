/*
 * Routes a tap on a comment's author to a profile screen, using the comment's userId and userType
 * together with the adapter's context and currentUserId.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityMyProfile;
import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class CommentAuthorClickListener implements View.OnClickListener {

    final CommentAdapter owner;
    private final Comment comment;

    CommentAuthorClickListener(CommentAdapter owner, Comment comment) {
        this.owner = owner;
        this.comment = comment;
    }

    @Override
    public void onClick(View v) {

        // Nothing happens when either userId or userType is null or empty, so a comment without
        // author data ignores the tap.
        if (this.comment.userId != null && this.comment.userId.length() > 0 && this.comment.userType != null && this.comment.userType.length() > 0) {

            // The user's own comments open ActivityMyProfile with no extras, matched
            // case-insensitively. Other authors get id and usertype extras: "j" goes to
            // ActivityOtherProfile, and any other type goes to RecruiterProfileActivity.
            if (this.comment.userId.equalsIgnoreCase(this.owner.currentUserId)) {
                Intent intent = new Intent(this.owner.context, ActivityMyProfile.class);
                this.owner.context.startActivity(intent);

            } else if (this.comment.userType.equalsIgnoreCase("j")) {
                Intent intent = new Intent(this.owner.context, ActivityOtherProfile.class);
                intent.putExtra("id", this.comment.userId);
                intent.putExtra("usertype", this.comment.userType);
                this.owner.context.startActivity(intent);
            } else {
                Intent intent = new Intent(this.owner.context, RecruiterProfileActivity.class);
                intent.putExtra("id", this.comment.userId);
                intent.putExtra("usertype", this.comment.userType);
                this.owner.context.startActivity(intent);
            }

        }
    }

}
