package module.wall2;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityOtherProfile;
import com.dalvavel.RecruiterProfileActivity;

 /**
  * Opens the author's profile. A userType of "j" or "jobseeker" (any case) opens
  * ActivityOtherProfile with usertype "j". Any other value opens RecruiterProfileActivity with
  * "r", a null one included.
  */
 class ProfileOpenListener implements View.OnClickListener {
	
	 final CommentHeaderAdapter adapter;
	 private final FeedItem item;
	
	ProfileOpenListener(CommentHeaderAdapter adapter, FeedItem item) {
		this.adapter = adapter;
		this.item = item;
	}

	@Override
    public void onClick(View v) {
    
     if("j".equalsIgnoreCase(this.item.userType) || "jobseeker".equalsIgnoreCase(this.item.userType)) {
	  	Intent event=new Intent(adapter.context, ActivityOtherProfile.class);
	  	event.putExtra("id", this.item.userId);
	  	event.putExtra("usertype", "j");
	  	adapter.context.startActivity(event);
    }else{
		Intent event=new Intent(adapter.context, RecruiterProfileActivity.class);
	  	event.putExtra("id", this.item.userId);
	  	event.putExtra("usertype", "r");
	  	adapter.context.startActivity(event);
    	
    }
   
    }
}
