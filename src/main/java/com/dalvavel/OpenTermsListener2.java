/*
 * Opens ActivityTerms from the full member screen with the extra "type" set to "terms", keeping
 * the member screen in the back stack.
 */
package com.dalvavel;

import android.content.Intent;
import android.view.View;

class OpenTermsListener2 implements View.OnClickListener {
	
	final ActivityFullMember member;

	OpenTermsListener2(ActivityFullMember fullMemberActivity) {
		this.member = fullMemberActivity;
	}

	@Override
	public void onClick(View v) {			
		Intent terms = new Intent(member, ActivityTerms.class);
		terms.putExtra("type", "terms");		
		member.startActivity(terms);
		
	}
}
