/*
 * Backs a sticky-header contact list. Each row shows a name, a job line, a pending state, an
 * influencer badge and a photo sized to the avatar width, and headers group rows by the upper-case
 * first letter of the decoded name. The section arrays used for fast scrolling are built once, in
 * the constructor, from runs of equal first letters. Each bound row gets a SwipeTouchListener that
 * feeds a per-row gesture detector, which reveals or hides the message and delete buttons. It also
 * records horizontal drag in the shared touchStartX, touchMoveX and swipeDelta fields, so a tap
 * with no drag opens the profile. The package's click listeners read contacts, buttonVisible and
 * userId from this adapter directly.
 */
package module.contact;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.GestureDetectorCompat;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SectionIndexer;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvavel.R;
import com.d.a.ab;

import module.common.api.ApiService;
import module.common.config.LinkUtils;
import module.common.task.ContextTask;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;
import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class ContactAdapter extends BaseAdapter implements SectionIndexer, StickyListHeadersAdapter {
	StickyListHeadersListView listView;
    List<Contact> contacts;
    Context context;
    Contact currentItem;
    com.e.a.b imageLoader;
	/**
	 * Shared by all rows, so only one gesture is tracked at a time. SwipeTouchListener and
	 * ContactTouchListener write these, and ProfileOpenRunnable reads swipeDelta. swipeDelta is
	 * the start X minus the latest X, so a leftward drag is positive.
	 */
	int touchStartX = 0;
	int touchMoveX = 0;
	int swipeDelta = 0;
	Activity activity;
	ContactTouchListener touchListener;
	int mode = 0;
	/**
	 * Row photo width in pixels, taken from the contact_width dimension; it is also the fallback
	 * photo height.
	 */
	int avatarWidth;
	/**
	 * Parallel to contacts by index: whether each row's button strip is shown. It must be at least
	 * as long as contacts, and DeleteClickListener removes from both lists at the same index.
	 */
	List<Boolean> buttonVisible;
	String userId;
	LayoutInflater inflater;
	private LayoutInflater headerInflater;
	/**
	 * Index of the first contact in each letter run, and the letter for each run. Both stay null
	 * when the constructor gets a null or empty list, and neither is rebuilt after rows are
	 * removed.
	 */
	private int[] sectionStarts;
	private Character[] sectionLetters;

public ContactAdapter(Context context, List<Contact> contacts, int mode, List<Boolean> buttonSet, String userId, StickyListHeadersListView listView ) {
        this.listView = listView;
        this.context = context;
        this.contacts = contacts;
        // The cast requires an Activity context, which openProfile uses for runOnUiThread.
        activity = (Activity) context;
        touchListener = new ContactTouchListener();
	    this.mode = mode;
	    this.buttonVisible = buttonSet;
	    this.userId = userId;
	    inflater = LayoutInflater.from(this.context);
	    headerInflater = LayoutInflater.from(context);
	    if(contacts != null && contacts.size() > 0)
	    {
		    // sectionLetters is derived from sectionStarts, so this order is required.
		    sectionStarts = computeSectionStarts();
		    sectionLetters = computeSectionLetters();
	    }
        
	    imageLoader = new com.e.a.b(this.context);
	    avatarWidth = (int) this.context.getResources().getDimension(R.dimen.contact_width);
    }

    /**
     * Same drag tracking as SwipeTouchListener, but without the gesture detector or the list
     * intercept calls. On release it asks for the profile and then clears the shared drag state,
     * so the profile check sees this gesture's delta.
     */
    class ContactTouchListener implements View.OnTouchListener {
    	@Override
    	public boolean onTouch(View v, MotionEvent event) {
    		// get holder from tag
    		ContactViewHolder holder = (ContactViewHolder) v.getTag(R.layout.contact_item);
    		int action = event.getAction();
    		int position = (Integer) v.getTag();
    		switch (action) {
    		case MotionEvent.ACTION_DOWN:
    			touchStartX = (int)event.getX();
    			Log.d("action", "ACTION_DOWN - ");
    			break;
    		case MotionEvent.ACTION_UP:
    			Log.d("action", "ACTION_UP - " );
    			// open profile
    			openProfile(holder, position);
    			touchStartX = 0;
    			touchMoveX = 0;
    			swipeDelta = 0;
    			break;
    		case MotionEvent.ACTION_MOVE:
    			Log.d("action", "ACTION_MOVE - " );
    			touchMoveX = (int)event.getX();
    			// get deltaX
    			swipeDelta = touchStartX - touchMoveX;
    			break;
    		}
    		return true;
    	}
    	
    }
	/**
	 * Posts the profile check through the activity. When called on the UI thread, runOnUiThread
	 * runs it at once, which is why callers can clear swipeDelta right after this call.
	 */
	final void openProfile(ContactViewHolder holder, int position) {
		activity.runOnUiThread(new ProfileOpenRunnable(this, position));
	}
	/**
	 * Walks the list once and records each index where the upper-case first character of the
	 * decoded name differs from the previous run. It assumes names are grouped by first letter.
	 * For Ann, Amy, Bob, Cal, Carl it gives [0, 2, 3], while an unsorted Ann, Bob, Amy gives [0,
	 * 1, 2], with A appearing twice. Position 0 always starts a section.
	 */
	private int[] computeSectionStarts() {
		char lastFirstChar = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(0).name)).toString().toUpperCase().charAt(0);
		ArrayList<Integer> result = new ArrayList<Integer>();
		result.add(0);
		for (int i = 1; i < contacts.size(); i++) {
			if (LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(i).name)).toString().toUpperCase().charAt(0) != lastFirstChar) {
				lastFirstChar = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(i).name)).toString().toUpperCase().charAt(0);
				result.add(i);
			}
		}

		int[] sections = new int[result.size()];
		for (int i = 0; i < result.size(); i++) {
			sections[i] = result.get(i);
		}
		return sections;
	}

	/**
	 * Takes the first letter of the contact at each section start, so index i of the result labels
	 * sectionStarts[i]; for the example above it gives A, B, C.
	 */
	private Character[] computeSectionLetters() {
		Character[] letters = new Character[sectionStarts.length];
		for (int i = 0; i < sectionStarts.length; i++) {
			letters[i] = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(sectionStarts[i]).name)).toString().toUpperCase().charAt(0);
		}
		return letters;
	}

	class HeaderHolder{
        TextView titleView;
    }

	/**
	 * The header id is the character code of the upper-case first letter, so rows with equal
	 * letters share one sticky header; for example, anna and Alex both give 'A', which is 65. Each
	 * name must decode to at least one character.
	 */
	@Override
	public long getHeaderId(int position) {
		return LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(position).name)).toString().toUpperCase().subSequence(0, 1).charAt(0);
	}
	
	/**
	 * Recycles header views through a HeaderHolder stored as the plain tag. It uses the same
	 * first-letter rule as getHeaderId, so the label matches the grouping.
	 */
	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
	HeaderHolder holder;
	        if (convertView == null) {
	            holder = new HeaderHolder();
	            convertView = headerInflater.inflate(R.layout.headercontact, parent, false);
	            holder.titleView = (TextView) convertView.findViewById(R.id.text1);
	            convertView.setTag(holder);
	        } else {
	            holder = (HeaderHolder) convertView.getTag();
	        }
	
	        //set header text as first char in name
	        CharSequence headerChar =  LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(contacts.get(position).name)).toString().toUpperCase().subSequence(0, 1);
	        holder.titleView.setText(headerChar);
	
	        return convertView;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public Object getItem(int position) {
		return contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * Maps a section index to its first row. Indices past either end are clamped to the last or
	 * first section, and an empty section table gives 0.
	 */
	@Override
	public int getPositionForSection(int section) {
		if (sectionStarts.length == 0) {
			return 0;
		}

		if (section >= sectionStarts.length) {
			section = sectionStarts.length - 1;
		} else if (section < 0) {
			section = 0;
		}
		return sectionStarts[section];
	}

	/**
	 * Returns the last section whose start is at or before the position. With starts [0, 2, 3],
	 * position 2 stops at start 3 and returns 1, while position 4 passes every start and returns
	 * 2.
	 */
	@Override
	public int getSectionForPosition(int position) {
		for (int i = 0; i < sectionStarts.length; i++) {
			if (position < sectionStarts[i]) {
				return i - 1;
			}
		}
		return sectionStarts.length - 1;
	}

	@Override
	public Object[] getSections() {
		return sectionLetters;
	}

	/**
	 * Inflates a row once and keeps its views in a ContactViewHolder under the
	 * R.layout.contact_item key, because the plain tag is overwritten with the row position on
	 * every bind. Listeners are rebuilt on each bind so they capture the current position and
	 * holder.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder = null;        
        if (convertView == null) {
            holder = new ContactViewHolder();
            convertView = inflater.inflate(R.layout.contact_item, parent, false);
		
            holder.nameView = (TextView) convertView.findViewById(R.id.textView1);
            holder.influencerBadge = (ImageView) convertView.findViewById(R.id.imageView_influencer);
            holder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBarContact);
            holder.deleteLabel = (TextView) convertView.findViewById(R.id.textView_del);
            holder.deleteLabel.setVisibility(View.GONE);
            holder.jobView = (TextView) convertView.findViewById(R.id.textVie_job);
            holder.jobView.setClickable(false);
            holder.pendingLabel = (TextView) convertView.findViewById(R.id.textVie_pending);
            holder.pendingLabel.setClickable(false);
            holder.pendingLabel.setVisibility(View.INVISIBLE);
            holder.photoView = (ImageView) convertView.findViewById(R.id.imageView1);
            holder.buttonLayout = (LinearLayout) convertView.findViewById(R.id.ll_button);
            holder.buttonLayout.setVisibility(View.GONE);
            holder.messageIcon = (ImageView) convertView.findViewById(R.id.imageView_mesage);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.imageView_del);
            holder.gestureDetector = new GestureDetectorCompat(context, new SwipeGestureListener(context, convertView, holder));
            convertView.setTag(R.layout.contact_item,holder);
        }
        else{
            holder = (ContactViewHolder) convertView.getTag(R.layout.contact_item);
        }
        
        // SwipeTouchListener reads both this position tag and the keyed holder tag on each touch.
        convertView.setTag(position);
        convertView.setOnTouchListener(new SwipeTouchListener(this, holder));
        // currentItem is an adapter field, so it holds the last bound contact rather than a
        // per-row value.
        currentItem = contacts.get(position);
    	// The strip state is reset from buttonVisible on every bind, so a strip opened on one
    	// contact does not carry over to another contact shown in a recycled row.
    	if(buttonVisible.get(position))
    	{
    		holder.buttonLayout.setVisibility(View.VISIBLE);
    	}else
    	{
    		holder.buttonLayout.setVisibility(View.GONE);
    	}
        
        //name
        if(currentItem.name != null && currentItem.name.length()>0){//name
        	holder.nameView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(currentItem.name)));
        }
        else{
        	holder.nameView.setText("");
        }
        
        //influencer
        if(currentItem.isInfluencer!= null && currentItem.isInfluencer.length()>0 && currentItem.isInfluencer.equalsIgnoreCase("1")){//influencer
        	holder.influencerBadge.setVisibility(View.VISIBLE);
        	}
        else{
        	holder.influencerBadge.setVisibility(View.GONE);
        }
        
		// Only a status of Pending, in any case, shows the label. INVISIBLE rather than GONE keeps
		// its space in the layout.
		if (currentItem.status != null && currentItem.status.length()>0) {// pending
			if (currentItem.status.equalsIgnoreCase("Pending")) {
				holder.pendingLabel.setText("Request pending");
				holder.pendingLabel.setVisibility(View.VISIBLE);
			} else {
				holder.pendingLabel.setVisibility(View.INVISIBLE);
			}
		} else {
			holder.pendingLabel.setVisibility(View.INVISIBLE);
		}
        
        //jobtitle
        if(currentItem.title != null && currentItem.title.length()>0 && currentItem.company!= null && currentItem.company.length()>0){//jobtitle
        	holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(currentItem.title + " at " +
        			currentItem.company)));
        }else if(currentItem.title != null && currentItem.title.length()>0){
        	holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(currentItem.title)));
        }
        else if(currentItem.company!=null && currentItem.company.length()>0){
        	holder.jobView.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(currentItem.company)));
        }
        else{
        	holder.jobView.setText("");
        }
        
        //image
        if(currentItem.photoLink != null && currentItem.photoLink.length()>0){//image
			// The spinner stays visible until ImageLoadCallback hides it on either of its
			// callbacks.
			holder.progressBar.setVisibility(View.VISIBLE);
        	ab.a(context).a(currentItem.photoLink).a(
					holder.photoView, new ImageLoadCallback(this, holder));
			
			// When photoLink is set, imageHeight and imageWidth must be decimal integer strings.
			int height = Integer.valueOf(currentItem.imageHeight);
			int width = Integer.valueOf(currentItem.imageWidth);
			// Narrow images are scaled up to the avatar width, keeping the aspect ratio in integer
			// arithmetic. For avatarWidth 120 and an image 80 wide and 100 high, the height
			// becomes 100 * 120 / 80 = 150. Images at least as wide as the avatar get a square
			// avatarWidth height.
			if (avatarWidth > width) {
				// scale the height to the avatar width
				int finalHeight = height * avatarWidth / width;
				android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.photoView
						.getLayoutParams();
				params.height = finalHeight;
				holder.photoView.setLayoutParams(params);
			} else {
				android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.photoView
						.getLayoutParams();
				params.height = avatarWidth;
				holder.photoView.setLayoutParams(params);
			}
        }
        else{
			// Without a photo the view still gets the square avatar height, since a recycled row
			// may carry a scaled height from an earlier contact.
			android.widget.RelativeLayout.LayoutParams params = (android.widget.RelativeLayout.LayoutParams) holder.photoView
					.getLayoutParams();
			params.height = avatarWidth;
			holder.photoView.setLayoutParams(params);
        }
        
        // Tapping the delete icon only swaps it for the delete label; the label's listener does
        // the removal.
        holder.deleteIcon.setOnClickListener(new DeleteButtonClickListener(this, holder));
        holder.deleteLabel.setOnClickListener(new DeleteClickListener(this, position, holder));
        holder.messageIcon.setOnClickListener(new MessageClickListener(this, position, holder));
        holder.photoView.setOnClickListener(new ImageProfileClickListener(this, position));
        holder.nameView.setOnClickListener(new NameProfileClickListener(this, position));
        return convertView;
    }
	
	/**
	 * One per row view, created along with its holder. A fling of more than 50 pixels toward the
	 * left reveals the button strip with a slide-in animation. One toward the right hides the
	 * strip and returns the delete controls to the icon state.
	 */
	public class SwipeGestureListener extends GestureDetector.SimpleOnGestureListener{
		DisplayMetrics displayMetrics = ContactAdapter.this.context.getResources().getDisplayMetrics();
		
		int minSwipePx = (int) (40.0f * displayMetrics.densityDpi / 160f + 0.5);
		int maxSwipePx = (int) (550.0f * displayMetrics.densityDpi / 160f + 0.5);
		int midSwipePx = (int) (300.0f * displayMetrics.densityDpi / 160f + 0.5);
		View itemView;
		Context context;
		ContactViewHolder holder;
		private LinearLayout buttonLayout;
		private Animation slideInAnim;
		private Animation slideOutAnim;	
		
		public SwipeGestureListener(Context context, View itemView, ContactViewHolder holder) {
			this.itemView = itemView;
			this.context = context;
			this.holder = holder;
			this.buttonLayout = (LinearLayout) itemView.findViewById(R.id.ll_button);
			this.slideInAnim = AnimationUtils.loadAnimation(context, R.anim.in_from_right);
			this.slideOutAnim = AnimationUtils.loadAnimation(context, R.anim.out_to_right);
		}
		
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
				float velocityY) {
			// Keeps the list from treating the fling as a scroll.
			listView.requestDisallowInterceptTouchEvent(true);
			
			 // e1 is the down event, so a positive difference means the finger moved left.
			 if (e1.getX() - e2.getX() > 50){
				if (buttonLayout.getVisibility() == View.GONE) {//left
					buttonLayout.setVisibility(View.VISIBLE);
					buttonLayout.startAnimation(slideInAnim);
				}
			 } 
			 else if (e2.getX() - e1.getX() > 50){
				// Resetting the delete label here cancels a half-confirmed delete when the strip
				// is closed.
				if (buttonLayout.getVisibility() != View.GONE) {//right	
					buttonLayout.startAnimation(slideOutAnim);
					buttonLayout.setVisibility(View.GONE);
					holder.deleteLabel.setVisibility(View.GONE);
					holder.deleteIcon.setVisibility(View.VISIBLE);

				}
					
			}
			// Always consumes the fling, even when it is below the threshold.
			return true;			
		}		
	}
	
	/**
	 * Views of one inflated row, found once and reused when the row is recycled; gestureDetector
	 * is bound to this same holder.
	 */
	static class ContactViewHolder {
        TextView pendingLabel;
        TextView nameView;
        TextView deleteLabel;
        TextView jobView;
        ImageView photoView;
        ImageView influencerBadge;
        LinearLayout buttonLayout;
        ImageView messageIcon;
        ImageView deleteIcon;
        GestureDetectorCompat gestureDetector;
        ProgressBar progressBar;

        private ContactViewHolder() {
        }
    }
	
	/**
	 * An inner class, so it is created through an adapter instance and shows its toast with the
	 * adapter's context. doInBackground2 sends the stored ids and status strings to ApiService
	 * with offset 0 and keeps the returned list in results. onPostExecute then shows the deletion
	 * toast.
	 */
	public class DeleteContactTask extends ContextTask {
		List<Contact> results;
		String query = "";
		int offset = 0;
		Context context;
		String userId, jobseekerId, recruiterId, statusA, statusB, statusC, statusD;
		
		public DeleteContactTask(Context context,
				String userId,
				String jobseekerId,
				String recruiterId,
				String statusA, 
				String statusB, 
				String statusC, 
				String statusD,
				String query) {
			this.context = context;
			this.userId = userId;
			this.jobseekerId = jobseekerId;
			this.recruiterId = recruiterId;
			this.statusA = statusA;
			this.statusB = statusB;
			this.statusC = statusC;
			this.statusD = statusD;
			this.query = query;
		}
		
		@Override
		protected Void doInBackground2(String... params) {
			results = ApiService.getInstance().fetchJobNotifications(userId, jobseekerId, recruiterId, statusA, statusB, statusC, statusD, offset, query, ""); 
			return null;
		}

		@Override
		protected void onPreExecute() {
		}
		
		@Override
		protected void onPostExecute(Void b) {
			super.onPostExecute(b);
			Toast.makeText(ContactAdapter.this.context, "This contact has been deleted.", Toast.LENGTH_SHORT).show();
		}
		
	}

    
}
