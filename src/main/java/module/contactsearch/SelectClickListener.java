/*
 * Handles a tap on a contact suggestion by appending its label and a ';' separator to the search
 * field and recording the pick in shared LinkUtils collections. Jobseeker ids go into
 * recentSearches and recruiter ids into recentLinks. The type string of every added pick goes into
 * pendingLinks. A contact whose id is already recorded is not added again. Every tap, whatever the
 * type, ends by closing the dropdown and clearing searchInProgress.
 */
package module.contactsearch;

import android.util.Log;
import android.view.View;

import module.common.config.LinkUtils;

class SelectClickListener implements View.OnClickListener
{
	final ContactSearchAdapter adapter;
	private final int	position;

	SelectClickListener(ContactSearchAdapter adapter, int position)
	{
		this.adapter	= adapter;
		this.position = position;
	}


	@Override
	public void onClick(View arg0)
	{
		// The match ignores case, so "JobSeeker" also counts; a type that is neither value skips
		// straight to closing the dropdown.
		if (adapter.types.get(position).equalsIgnoreCase("jobseeker"))
		{
			if ( ! LinkUtils.recentSearches.contains(adapter.ids.get(position).trim()))
			{
				// No separator yet means nothing has been picked, so whatever was typed is
				// replaced by the picked label.
				if ( ! adapter.input.getText().toString().contains(";"))
				{
					adapter.input.setText("");
					adapter.input.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(adapter.items.get(
									position) + ";")));
					// The cursor goes to the end so further typing starts after the new separator.
					adapter.input.setSelection(adapter.input.getText().length());
					LinkUtils.recentSearches.add(adapter.ids.get(
							position).trim());
					LinkUtils.pendingLinks.add(
							adapter.types.get(position).trim());
				} else
				{
					// keep the entries up to the last separator, drop the partly typed text
					String prev = adapter.input.getText().toString();
					// For example "Ann;Bo" has its last ';' at index 3, keeping "Ann;", and
					// picking Carl gives "Ann;Carl;".
					prev = prev.substring(0, prev.lastIndexOf(";") + 1);
					prev += adapter.items.get(position) + ";";
					adapter.input.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(prev)));
					adapter.input.setSelection(adapter.input.getText().length());
					LinkUtils.recentSearches.add(adapter.ids.get(
							position).trim());
					LinkUtils.pendingLinks.add(
							adapter.types.get(position).trim());
				}

			} else
			{
				LinkUtils.searchInProgress	= false;
				adapter.input.dismissDropDown();
			}
		} else if (adapter.types.get(position).equalsIgnoreCase("recruiter"))
		{
			if ( ! LinkUtils.recentLinks.contains(adapter.ids.get(position).trim()))
			{
				if ( ! adapter.input.getText().toString().contains(";"))
				{
					adapter.input.setText("");
					adapter.input.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(adapter.items.get(
									position) + ";")));
					adapter.input.setSelection(adapter.input.getText().length());
					LinkUtils.recentLinks.add(adapter.ids.get(
							position).trim());
					LinkUtils.pendingLinks.add(
							adapter.types.get(position).trim());
				} else
				{
					// keep the entries up to the last separator, drop the partly typed text
					String prev = adapter.input.getText().toString();
					prev = prev.substring(0, prev.lastIndexOf(";") + 1);
					prev += adapter.items.get(position) + ";";
					adapter.input.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(prev)));
					adapter.input.setSelection(adapter.input.getText().length());
					LinkUtils.recentLinks.add(adapter.ids.get(
							position).trim());
					LinkUtils.pendingLinks.add(
							adapter.types.get(position).trim());
				}

			} else
			{
				LinkUtils.searchInProgress	= false;
				adapter.input.dismissDropDown();
			}
		}

		Log.d("SelectedTypes",LinkUtils.pendingLinks.toString());
		adapter.input.dismissDropDown();
		LinkUtils.searchInProgress	= false;
	}

}
