/*
 * Opens the profile of a post's author from the comment header. The screen is chosen from the
 * post's userType, the author's id and a short type of "j" or "r" are passed to it, and it is
 * started from the header adapter's context.
 */
package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

class OpenProfileClickListener implements View.OnClickListener
{
    final CommentHeaderAdapter owner;
    private final FeedItem post;

    OpenProfileClickListener(CommentHeaderAdapter paramCommentHeaderAdapter, FeedItem paramFeedItem)
    {
        owner = paramCommentHeaderAdapter;
        post = paramFeedItem;
    }

    @Override
    public void onClick(View paramView)
    {
        // Only "j" or "jobseeker" (any case) opens the job-seeker profile. Every other type,
        // including "" and null, opens the recruiter profile with usertype "r".
        if ((!"j".equalsIgnoreCase(post.userType)) && (!"jobseeker".equalsIgnoreCase(post.userType)))
        {
            Intent localIntent = new Intent(owner.context, RecruiterProfileActivity.class);
            localIntent.putExtra("id", post.userId);
            localIntent.putExtra("usertype", "r");
            owner.context.startActivity(localIntent);
        }
        else
        {
            // The stored type may be "jobseeker", but the extra always carries the short form "j",
            // so the profile screen sees just the two values "j" and "r".
            Intent localIntent = new Intent(owner.context, ActivityOtherProfile.class);
            localIntent.putExtra("id", post.userId);
            localIntent.putExtra("usertype", "j");
            owner.context.startActivity(localIntent);
        }
    }
}
