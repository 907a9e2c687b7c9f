/*
 * Shows a list of MemberItem rows with each member's avatar and opens the member's profile on tap.
 * The constructor reads the stored user's id and type from UserDatabase once. getView reuses row
 * views through a ViewHolder tag, loads or clears the avatar, and attaches a MemberClickListener
 * that reads this adapter's context and userId.
 */
package module.wall;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvavel.R;
import com.d.a.ab;
import module.database.UserDatabase;

import java.util.ArrayList;
import java.util.List;

public class MemberListAdapter extends BaseAdapter {
    LayoutInflater inflater;

    private List<MemberItem> items;
    Context context;

    ArrayList<String> selectedIds;


    String userId, userType;

    /**
     * View holder.
     *
     */
    static class ViewHolder {


        ImageView avatar;

    }

    public MemberListAdapter(Context context, List<MemberItem> items) {
        this.context = context;
        this.items = items;
        selectedIds = new ArrayList<String>();
        inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // The database is opened and closed within the constructor, so later changes to the stored
        // user are not seen by this adapter.
        UserDatabase database = UserDatabase.getInstance(context);
        database.open();
        userType = database.getUser().userType;
        userId = database.getUser().userId;

        database.close();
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
        // Positions double as ids, so an id follows the row position, not the member.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {

        ViewHolder holder = null;

        // A row is inflated only when no recycled view is passed in. Recycled views already carry
        // their ViewHolder as the tag.
        if (view == null) {
            holder = new ViewHolder();

            view = inflater.inflate(R.layout.item_joinmembers, viewGroup,

                    false);


            holder.avatar = (ImageView) view.findViewById(R.id.imageView_star);


            view.setTag(holder);

        } else {
            holder = (ViewHolder) view.getTag();

        }


        MemberItem item = items.get(position);

        // Clearing on a missing URL stops a recycled row from showing the previous member's
        // avatar.
        if (item.avatarUrl != null && item.avatarUrl.length() > 0) {
            ab.a(context).a(item.avatarUrl).a(holder.avatar);

        } else {
            holder.avatar.setImageDrawable(null);
        }
        MemberItem item1 = items.get(items.size() - 1);

        // A new listener is set on every bind, so a recycled row opens the member now at this
        // position.
        view.setOnClickListener(new MemberClickListener(this, item));

        return view;
    }


}
