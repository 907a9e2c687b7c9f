/*
 * Opens the company detail screen for one search result, using the adapter's context to build and
 * start the Intent. It passes the name, profile image path, description and url as string extras
 * under "name", "path", "desc" and "url".
 */
package module.ai;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityCompanyDetail;
import module.common.model.ApiResponse;

class CompanyClickListener implements View.OnClickListener {
    final CompanyAdapter adapter;
    private final ApiResponse company;

    CompanyClickListener(CompanyAdapter adapter, ApiResponse company) {
        this.adapter = adapter;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context, ActivityCompanyDetail.class);
        intent.putExtra("name", company.userName);
        intent.putExtra(
                "path", company.profileImage);
        intent.putExtra("desc", company.companyDesc);
        intent.putExtra("url", company.url);
        adapter.context.startActivity(intent);
    }
}
