/*
 * Binds a list of FollowerItem rows to item_influencer views, with decoded names and title, an
 * avatar handed to ab with a spinner callback, a follow or unfollow button, and a row tap that
 * opens a profile. The following flag picks the button for every row; otherwise each row's
 * followStatus decides between a follow button and a followed badge. Button taps create a
 * FollowTask that, on success, changes the shared items list and calls notifyDataSetChanged so the
 * rows rebind.
 */
package module.influencer;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalvavel.R;
import com.d.a.ab;
import com.e.a.b;
import com.module.widget.SquareImageView;

import java.util.List;

import module.common.config.LinkUtils;
import module.common.api.RequestFactory;
import module.common.model.ApiResponse;
import module.common.task.ContextTask;

public class InfluencerAdapter2 extends BaseAdapter {

    /**
     * Must be an Activity: the constructor casts it to read the display size, and FollowTask casts
     * it to check isFinishing.
     */
    Context context;
    /**
     * The caller's list itself, not a copy; FollowTask removes items and sets followStatus on them
     * here.
     */
    List<FollowerItem> items;
    b loader;
    /**
     * One spinner shared by every row's task, shown while a request runs; null is allowed and
     * skipped.
     */
    ProgressBar progressBar;
    LinearLayout emptyView;
    TextView emptyText;
    String currentUserId;
    String userType;
    /**
     * Display width in pixels less LinkUtils.dpToPx(context, 20); if that returns 60 on a
     * 1080-pixel screen, width is 1020.
     */
    int width = 0;
    /**
     * True when the rows are users already followed: every row shows Unfollow and the followStatus
     * styling is skipped.
     */
    boolean following = false;

    public InfluencerAdapter2(Context context, List<FollowerItem> followerItems, ProgressBar progressBar, String currentUserId, String userType, LinearLayout emptyView, TextView emptyText, boolean following) {
        this.context = context;
        items = followerItems;
        loader = new b(context);
        this.progressBar = progressBar;
        this.currentUserId = currentUserId;
        this.userType = userType;
        this.emptyView = emptyView;
        this.emptyText = emptyText;
        this.following = following;

        Display display = ((Activity) context).getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        width = size.x - LinkUtils.dpToPx(context, 20);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row view is inflated and its children looked up once, then cached as the view's
        // tag for reuse.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.item_influencer, parent, false);
            holder = new ViewHolder();
            holder.avatar = (SquareImageView) convertView.findViewById(R.id.iv_influencer_dp);
            holder.firstName = (TextView) convertView.findViewById(R.id.txt_influencer_first_name);
            holder.lastName = (TextView) convertView.findViewById(R.id.txt_influencer_last_name);
            holder.firstName.setAllCaps(true);
            holder.lastName.setAllCaps(true);
            holder.post = (TextView) convertView.findViewById(R.id.txt_influencer_post);
            holder.followButton = (Button) convertView.findViewById(R.id.btn_follow);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.pb_influencer_dp);
            holder.shadow = convertView.findViewById(R.id.view_shadow);
            holder.progressBar.setVisibility(View.VISIBLE);
            holder.followingLayout = (RelativeLayout) convertView.findViewById(R.id.rl_following);
            holder.followingLayout.setVisibility(View.GONE);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Views are recycled, so each branch below must undo what the other branch sets; a first
        // name hidden for one item must be shown again for the next.
        final FollowerItem followerItem = items.get(position);
        if(followerItem.firstName != null && followerItem.firstName.length() > 0){
            holder.firstName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(followerItem.firstName)));
            holder.firstName.setVisibility(View.VISIBLE);
        }
        else{
            holder.firstName.setVisibility(View.GONE);
        }
        if(followerItem.lastName != null && followerItem.lastName.length() > 0) {
            holder.lastName.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(followerItem.lastName)));
        }
        else{
            // An empty last name clears the text instead of hiding the view, unlike first name and
            // title.
            holder.lastName.setText("");
        }
        if(followerItem.title != null && followerItem.title.length() > 0) {
            holder.post.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(followerItem.title)));
            holder.post.setVisibility(View.VISIBLE);
        }
        else{
            holder.post.setVisibility(View.GONE);
        }

        // Hands photoLink, the avatar view and this holder's callback to ab's chained calls; the
        // callback hides the spinner.
        ab.a(context).a(followerItem.photoLink).a(holder.avatar, new ImageLoadCallback(holder));
        if(following){
            holder.followButton.setText("Unfollow");
            // The listener captures this item and position at bind time; a tap creates an
            // "unfollow" task for them.
            holder.followButton.setOnClickListener(new UnfollowClickListener(this, followerItem, position));
        }
        else {
            holder.followButton.setText("Follow");
            holder.followButton.setOnClickListener(new FollowClickListener(this, followerItem, position));

            // Only a followStatus of "1" counts as followed; null, empty or "0" take the else
            // branch. A followed row shows the badge, dims both names and hides title and button.
            if (followerItem.followStatus != null && followerItem.followStatus.length() > 0 && followerItem.followStatus.equalsIgnoreCase("1")) {
                holder.followingLayout.setVisibility(View.VISIBLE);
                holder.firstName.setTextColor(context.getResources().getColor(R.color.white_inside_transperent_dark));
                holder.lastName.setTextColor(context.getResources().getColor(R.color.white_inside_transperent_dark));
                holder.post.setVisibility(View.GONE);
                holder.followButton.setVisibility(View.GONE);
            } else {
                // Undoes every change the followed branch makes, because this view may last have
                // shown a followed user.
                holder.post.setVisibility(View.VISIBLE);
                holder.followButton.setVisibility(View.VISIBLE);
                holder.firstName.setTextColor(context.getResources().getColor(R.color.white));
                holder.lastName.setTextColor(context.getResources().getColor(R.color.white));
                holder.followingLayout.setVisibility(View.GONE);
            }
        }
        // A fresh listener per bind, so a tap opens the profile of the item now bound to this
        // view.
        convertView.setOnClickListener(new ProfileClickListener(this, followerItem));
        return convertView;
    }

    /**
     * Inner class, created with adapter.new, so it reads and changes the adapter's items and calls
     * its notifyDataSetChanged.
     */
    public class FollowTask extends ContextTask {
        Context context;
        ProgressBar progressBar;
        String userId;
        String userType;
        String targetId;
        int position;
        FollowerItem item;
        ApiResponse result;
        String action;

        public FollowTask(Context context, ProgressBar progressBar, String userId, String userType, String targetId, int position, String action) {
            this.context = context;
            this.progressBar = progressBar;
            this.userId = userId;
            this.userType = userType;
            this.targetId = targetId;
            this.position = position;
            // Captures the item while position still indexes it; an out-of-range position, such as
            // 5 in a three-item list, leaves item null.
            this.item = position >= 0 && position < items.size() ? items.get(position) : null;
            this.action = action;
        }

        @Override
        protected Void doInBackground2(String... urls) {
            // Sends userId, userType, targetId and action through RequestFactory and keeps the
            // response for onPostExecute.
            result = RequestFactory.getInstance().createInfluencerRequest(userId, userType, targetId, action);
            return null;
        }

        @Override
        protected void onPreExecute() {
            // Set the progress bar visibility
            if (progressBar != null) {
                progressBar.setVisibility(View.VISIBLE);
            }
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            // Set the progress bar visibility
            if (!((Activity)context).isFinishing()) {
                if (progressBar != null) {
                    progressBar.setVisibility(View.GONE);
                }
            }
            // Only a success status changes the data; any other status leaves the list and rows as
            // they were.
            if(result.status.equals(ApiResponse.ResponseStatus.success)){
                // Any action other than "follow", such as "unfollow", takes the removal branch.
                if(action.equals("follow")){
                    if(position >= 0){
                        // The row is marked only when the message matches this text, ignoring
                        // case. The index is read now, at completion, not the item captured at
                        // creation.
                        if(result.message.equalsIgnoreCase("Sucessfully followed")){
                            items.get(position).followStatus = "1";
                            notifyDataSetChanged();
                        }
                    }
                }
                else{
                    // Removes the item captured when the task was created. When the last row goes, the
                    // empty view shows "No Influencers Found".
                    items.remove(item);
                    if(items.size() <= 0){
                        emptyView.setVisibility(View.VISIBLE);
                        emptyText.setTextColor(context.getResources().getColor(R.color.white));
                        emptyText.setText("No Influencers Found");
                    }
                    notifyDataSetChanged();
                }
            }
        }
    }

    static class ViewHolder {
        SquareImageView avatar;
        TextView firstName;
        TextView lastName;
        TextView post;
        Button followButton;
        ProgressBar progressBar;
        RelativeLayout followingLayout;
        View shadow;
    }
}
