package module.wall2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

class VideoOpenClickListener implements View.OnClickListener
{
    final CommentHeaderAdapter owner;
    private final FeedItem post;

    VideoOpenClickListener(CommentHeaderAdapter paramCommentHeaderAdapter, FeedItem paramFeedItem)
    {
        owner = paramCommentHeaderAdapter;
        post = paramFeedItem;
    }

    @Override
    public void onClick(View paramView)
    {
        // Nothing happens when the post has no video URL.
        if ((post.video != null) && (post.video.length() > 0))
        {
            try
            {
                Intent localIntent1 = new Intent("android.intent.action.VIEW", Uri.parse(post.video));
                localIntent1.setDataAndType(Uri.parse(post.video), "video/*");
                owner.context.startActivity(localIntent1);
            }
            catch (Exception localException)
            {
                Intent localIntent2 = new Intent("android.intent.action.VIEW", Uri.parse(post.video));
                owner.context.startActivity(localIntent2);
            }
        }
    }
}
