package module.profile2;

import com.d.a.l;

/**
 * The <tt>EmptyImageCallback</tt> is an image loading callback that does nothing.
 */
class EmptyImageCallback implements l {
	/**
	 * Both callbacks are empty, so load results never change the row.
	 */
	EmptyImageCallback(UserListAdapter adapter) {
		this.adapter = adapter;
	}

	final UserListAdapter adapter;

	@Override
	public void a() {
	}

	@Override
	public void b() {
	}
}
