/*
 * Opens the maps app at a pursuit row's school, using the owning adapter's context, when that
 * row's name text is tapped.
 */
package module.profile2;

import android.view.View;

import module.common.config.LinkUtils;

class CompanyClickListener implements View.OnClickListener {
    final PursuitAdapter adapter;
    private final PursuitItem item;

    CompanyClickListener(PursuitAdapter pursuitadapter, PursuitItem pursuititem)
    {
        adapter = pursuitadapter;
        item = pursuititem;
    }

    @Override
    public void onClick(View view)
    {
        LinkUtils.openMapsLocation(adapter.context, item.school);
    }
}
