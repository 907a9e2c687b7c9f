/*
 * Per-row touch handler in ContactAdapter. It feeds every event to the row's gesture detector so
 * flings can open or close the button strip. It also tracks horizontal drag in the adapter's
 * shared fields, so a release without movement opens the profile.
 */
package module.contact;

import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import com.dalvavel.R;

class SwipeTouchListener implements View.OnTouchListener{

	final ContactAdapter owner;
	private final ContactAdapter.ContactViewHolder holder;
		    	    
	SwipeTouchListener(ContactAdapter owner, ContactAdapter.ContactViewHolder holder) {
		this.owner = owner;
		this.holder = holder;
	}



	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Forwarded first, so the detector sees the down event it needs in order to report a later
		// fling.
		holder.gestureDetector.onTouchEvent(event);
	
		// get holder from tag
		ContactAdapter.ContactViewHolder holder = (ContactAdapter.ContactViewHolder) v.getTag(R.layout.contact_item);
		int action = event.getAction();
		// The position comes from the view tag set in getView on each bind.
		int position = (Integer) v.getTag();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			owner.touchStartX = (int)event.getX();
			Log.d("action", "ACTION_DOWN - ");
			break;
		case MotionEvent.ACTION_UP:
			// Hands touch interception back to the list once the finger lifts.
			owner.listView.requestDisallowInterceptTouchEvent(false);
			Log.d("action", "ACTION_UP - " );
			// open profile
			owner.openProfile(holder, position);
			owner.touchStartX = 0;
			owner.touchMoveX = 0;
			owner.swipeDelta = 0;
			break;
		case MotionEvent.ACTION_MOVE:
			// Any move, even a vertical one, stops the list from intercepting, so the row keeps
			// the gesture.
			owner.listView.requestDisallowInterceptTouchEvent(true);
			Log.d("action", "ACTION_MOVE - " );
			owner.touchMoveX = (int)event.getX();
			// get deltaX
			owner.swipeDelta = owner.touchStartX - owner.touchMoveX;
			break;
		}
		// Consuming every event, including the down, keeps this row receiving the move and up
		// events of the gesture.
		return true;
		
	}

}
