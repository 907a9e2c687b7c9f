/*
 * Hides the row's loading spinner when the image loader reports back. Both callbacks do the same
 * thing, so the spinner goes away whichever one the loader calls.
 */
package module.contact;

import android.view.View;

class ImageLoadCallback implements com.d.a.l {

	final ContactAdapter owner;
	private final ContactAdapter.ContactViewHolder holder;
	ImageLoadCallback(ContactAdapter owner, ContactAdapter.ContactViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}
	
	@Override
	public void a() {
		holder.progressBar.setVisibility(View.GONE);
		
	}

	@Override
	public void b() {
		holder.progressBar.setVisibility(View.GONE);
		
	}

}
