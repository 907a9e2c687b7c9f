/*
 * Opens the company detail screen for one list row. It passes the company's title, description,
 * image URL and link URL as intent extras named name, desc, path and url, and starts the activity
 * from the adapter's context.
 */
package module.company;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityCompanyDetail;

class CompanyClickListener implements View.OnClickListener {
	final CompanyListAdapter adapter;
	private final CompanyItem company;

	CompanyClickListener(CompanyListAdapter companyListAdapter, CompanyItem company) {
		adapter = companyListAdapter;
		this.company = company;
	}

	@Override
	public void onClick(final View v) {
		Intent intentclick = new Intent(adapter.context, ActivityCompanyDetail.class);
		intentclick.putExtra("name", company.title);
		intentclick.putExtra("desc", company.description);
		intentclick.putExtra("path", company.imageUrl);
		intentclick.putExtra("url", company.url);
		adapter.context.startActivity(intentclick);
	}
}
