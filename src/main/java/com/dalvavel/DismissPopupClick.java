/*
 * Closes the home screen's tooltip popup, drops its controller reference and hides the blur layer
 * behind it.
 */
package com.dalvavel;

import android.view.View;

class DismissPopupClick implements View.OnClickListener {
	DismissPopupClick(ActivityHome parent) {
			this.owner = parent;
		}

		@Override
		public void onClick(View v) {
			owner.toolTipController.dismiss();
			owner.toolTipController = null;
			owner.blurLayout.setVisibility(View.GONE);
		}

		final ActivityHome owner;
	}
