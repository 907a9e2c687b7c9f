/*
 * Callback passed with a row's ViewHolder when MemberPendingAdapter requests a member photo. b()
 * clears that row's photo and a() does nothing.
 */
package module.wall2;

class PhotoLoadCallback implements com.d.a.l
{
	private final MemberPendingAdapter.ViewHolder holder;
	final MemberPendingAdapter adapter;

	PhotoLoadCallback(MemberPendingAdapter adapter, MemberPendingAdapter.ViewHolder holder)
	{
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void a()
	{
	}

	@Override
	public void b()
	{
		holder.photoView.setImageDrawable(null);
	}
}
