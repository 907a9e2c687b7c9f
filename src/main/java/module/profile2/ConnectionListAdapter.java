/*
 * Backs a list of contact photos. Each row shows one ContactInfo image, and a tap opens that
 * contact's profile through ConnectionClickListener, which reads context and currentUserId from
 * this adapter.
 */
package module.profile2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.dalvavel.R;
import com.e.a.b;

import module.auth.UserInfo;
import module.database.UserDatabase;

import java.util.List;

/**
 * Adapter showing the photos of contacts in a connection list.
 */
public class ConnectionListAdapter extends BaseAdapter {

	Context context;
	private List<ContactInfo> contacts;
	b imageLoader;
	UserDatabase database;
	UserInfo session;
	String currentUserId;
	String currentUserType;

	public ConnectionListAdapter(Context context, List<ContactInfo> list) {
		super();
		this.context = context;
		this.contacts = list;
		this.imageLoader = new b(this.context);

		// The stored user is read once here so that the click listeners can tell the current
		// user's own entry apart. The database is opened only for this read.
		database = UserDatabase.getInstance(this.context);
		database.open();
		this.session = database.getUser();
		this.currentUserId = session.userId;
		this.currentUserType = session.userType;
		database.close();
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater =
				(LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

		// Each call inflates a new row and attaches the click listener to the image view only, so
		// taps elsewhere in the row do nothing.
		View rowView = inflater.inflate(R.layout.item_connection, parent, false);
		// icon
		ImageView imageView = (ImageView) rowView.findViewById(R.id.imageView_contact);
		ContactInfo item = contacts.get(position);
		imageLoader.a(item.imagePath, imageView);
		imageView.setOnClickListener(new ConnectionClickListener(this, item));

		return rowView;
	}
}
