/*
 * Callback passed with a row's ViewHolder when MemberPendingAdapter requests a company logo. b()
 * clears that row's logo image and a() does nothing.
 */
package module.wall2;

class CompanyLogoLoadCallback implements com.d.a.l
{
	private MemberPendingAdapter.ViewHolder holder;
	final MemberPendingAdapter adapter;

	CompanyLogoLoadCallback(MemberPendingAdapter adapter, MemberPendingAdapter.ViewHolder holder)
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
		holder.companyLogoView.setImageDrawable(null);
	}
}
