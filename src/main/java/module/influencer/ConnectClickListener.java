/*
 * Turns a tap on an influencer row's connect button into navigation. The button's current label,
 * which InfluencerAdapter sets from the member's connect status, picks the screen: the
 * connection-request screen or the message screen. Either screen gets the member's name, id and
 * type as extras. Any other label opens nothing.
 */
package module.influencer;

import android.content.Intent;
import android.view.View;

import com.dalvavel.ActivityConnectionRequest;
import com.dalvavel.MessageActivity;

class ConnectClickListener implements View.OnClickListener {
    final InfluencerAdapter adapter;
    /**
     * The holder is kept so the label is read when the tap happens, not when the listener is
     * built.
     */
    private final InfluencerAdapter.InfluencerViewHolder holder;
    private final FollowerItem contact;

    ConnectClickListener(InfluencerAdapter adapter, InfluencerAdapter.InfluencerViewHolder holder, FollowerItem contact) {
        this.adapter = adapter;
        this.holder = holder;
        this.contact = contact;
    }

    @Override
    public void onClick(final View view) {

        // The comparison ignores case, so both "Connect" and the adapter's "CONNECT" land here.
        // "Request Pending" and "REQUEST PENDING" match neither branch, so the tap is ignored.
        if (holder.connectButton.getText().toString().equalsIgnoreCase("Connect")) {

            Intent next = new Intent(adapter.context,
                    ActivityConnectionRequest.class);
            next.putExtra("username", contact.userName);
            next.putExtra("userid", contact.userId);
            next.putExtra("usertype", contact.userType);

            adapter.context.startActivity(next);

        } else if (holder.connectButton.getText().toString()
                .equalsIgnoreCase("Message")) {
            Intent next = new Intent(adapter.context,
                    MessageActivity.class);
            next.putExtra("username", contact.userName);
            next.putExtra("userid", contact.userId);

            next.putExtra("usertype", contact.userType);

            adapter.context.startActivity(next);

        }

    }


}
