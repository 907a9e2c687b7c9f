/*
 * Handles taps on a message row in MessageListAdapter. A read message ("r") just opens the detail
 * screen. An unread one ("u") also cancels the adapter's background task, marks the message read
 * in the adapter's list, and updates the on-screen unread counter from the counter stored in
 * UserDatabase. Any other status, null or empty, does nothing.
 */
package module.message;

import android.content.Intent;
import android.text.Html;
import android.view.View;

import com.dalvavel.ActivityMessageDetail;

import module.common.config.LinkUtils;
import module.common.task.BackgroundTask;
import module.database.UserDatabase;

class MessageClickListener implements View.OnClickListener {
    final MessageListAdapter adapter;
	private final Message message;
	private final int position;
	MessageClickListener(MessageListAdapter mainAdapter,Message message,int pos) {		
		this.adapter = mainAdapter;
        this.message = message;
        this.position = pos;
	}	

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		Intent intent;
			if (message.status != null && message.status.length() > 0) {
				if (message.status.equalsIgnoreCase("r")) {			
					intent=new Intent(adapter.context,ActivityMessageDetail.class);
					intent.putExtra("TYPE",message.type);
					intent.putExtra("SENDERID",message.senderId);
					intent.putExtra("MSGID",message.messageId);
					// The launching activity receives the detail screen's result under request
					// code 3.
					adapter.activity.startActivityForResult(intent, 3);
				}else if(message.status.equalsIgnoreCase("u")){

					if(adapter.task!=null){					
						// Every branch calls cancel(true), so a non-null task is cancelled
						// whichever of the three statuses it is in.
						if(adapter.task.getStatus()==BackgroundTask.TaskStatus.PENDING)
							adapter.task.cancel(true);
						else  if(adapter.task.getStatus()==BackgroundTask.TaskStatus.RUNNING)
							adapter.task.cancel(true);
						else  if(adapter.task.getStatus()==BackgroundTask.TaskStatus.FINISHED)
							adapter.task.cancel(true);
					}
					intent=new Intent(adapter.context,ActivityMessageDetail.class);
					intent.putExtra("TYPE",message.type);
					intent.putExtra("SENDERID",message.senderId);
					intent.putExtra("MSGID",message.messageId);
					adapter.activity.startActivityForResult(intent, 3);
					// Setting the status in adapter.messages and then calling notifyDataSetChanged
					// redraws the row as read.
					message.status="r";
					adapter.messages.set(position,message);
			        UserDatabase database=UserDatabase.getInstance(adapter.context);
					database.open();
					// Integer.valueOf throws NumberFormatException if the stored counter is not a
					// number. For example, a stored "3" shows "2", while a stored "1" gives 0,
					// which clears the text and swaps relativeLayout for linearLayout.
					int messageNo = Integer.valueOf(database.getCounters().messageCounter);
					if ((messageNo-1) > 0) {
						messageNo=messageNo-1;
						String no=String.valueOf(messageNo);
						adapter.emptyText.setText(Html.fromHtml(LinkUtils.decodeSpecialChars(no)));
					}else{
						adapter.emptyText.setText("");
						adapter.relativeLayout.setVisibility(View.GONE);
						adapter.linearLayout.setVisibility(View.VISIBLE);
					}
					database.close();
					adapter.notifyDataSetChanged();
				}
			}
	    }

}
