/*
 * Fills a list with message rows, one inflated item_txt view per Message, showing date, subject
 * and body and hiding each field that is null or empty. Profile and group bodies are parsed from
 * HTML, and their URLSpans are swapped for UrlClickSpan. Those rows get a movement method that
 * turns a failed link open into a toast. Other bodies go to TextLinkifier with a logging callback.
 * UrlClickSpan also reads the context and progress bar given to the constructor when a link is
 * clicked.
 */
package module.message;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.dalvavel.R;

import java.util.List;

import module.common.application.TextLinkifier;
import module.common.config.LinkUtils;

/**
 * Adapter for message rows. Links in the body are made clickable and routed through UrlClickSpan
 * or TextLinkifier, depending on the message type.
 */
public class MessageAdapter extends BaseAdapter {
    Context context;
    List<Message> messages;
    com.e.a.b linkFormatter;

    public MessageAdapter(Context context, List<Message> msg, ProgressBar progressBar) {
        this.context = context;
        this.messages = msg;
        linkFormatter = new com.e.a.b(context);
        this.progressBar = progressBar;
    }

    ProgressBar progressBar;

    /** Shows a toast instead of crashing when a clicked link cannot be opened. */
    private class SafeLinkMovementMethod extends LinkMovementMethod {
        @Override
        public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
            // r starts true, so a touch whose handling threw still counts as consumed.
            boolean r = true;
            try {
                r = super.onTouchEvent(widget, buffer, event);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(context, "Invalid URL", Toast.LENGTH_LONG).show();
            }
            return r;
        }
    }

    protected void replaceUrlSpan(SpannableStringBuilder sb, URLSpan urlSpan) {
        // Start, end and flags are read before removeSpan, because a detached span reports -1
        // positions. Reusing them puts the new span over exactly the same characters.
        int start = sb.getSpanStart(urlSpan);
        int end = sb.getSpanEnd(urlSpan);
        int flags = sb.getSpanFlags(urlSpan);
        Log.e("LINK FROM OUTSIDE IS : ", urlSpan.getURL());
        sb.setSpan(new UrlClickSpan(this, urlSpan), start, end, flags);
        sb.removeSpan(urlSpan);
    }

    protected void setLinkifiedText(TextView view, String htmlText) {
        // Entities are decoded first; the HTML parse then produces the URLSpans collected below.
        final CharSequence text = LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(htmlText));
        final SpannableStringBuilder ssb = new SpannableStringBuilder(text);
        // getSpans returns a separate array, so replacing spans inside the loop does not disturb
        // the iteration.
        URLSpan[] spans = ssb.getSpans(0, text.length(), URLSpan.class);
        for (URLSpan span : spans) {
            replaceUrlSpan(ssb, span);
        }
        view.setText(ssb);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int i) {
        return messages.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View itemView;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new row is inflated on every call and convertView is not used, so a field hidden in
        // one row never carries over to another.
        itemView = inflater.inflate(R.layout.item_txt, parent, false);
        TextView dateText = (TextView) itemView.findViewById(R.id.date_all_msg);
        TextView messageText = (TextView) itemView.findViewById(R.id.txt_msg_all);
        TextView txt_msg_sub = (TextView) itemView.findViewById(R.id.txt_msg_sub);
        Message message = messages.get(position);
        if (message.displayDate != null && message.displayDate.length() > 0) {
            dateText.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(message.displayDate)));
        } else {
            dateText.setVisibility(View.GONE);
        }
        if (message.subject != null && message.subject.length() > 0) {
            // The "Subject: " prefix is added before decoding and HTML parsing, so it renders as
            // part of the same text.
            txt_msg_sub.setText(LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars("Subject: " + message.subject)));
        } else {
            txt_msg_sub.setVisibility(View.GONE);

        }
        if (message.message != null && message.message.length() > 0) {

            // Routing by type: "profile" or "group", in any case, gets clickable UrlClickSpans.
            // Any other non-empty type goes to TextLinkifier with the HTML reduced to plain text.
            // A null or empty type passes the raw body unchanged.
            if (message.messageType != null && message.messageType.length() > 0) {
                if (message.messageType.equalsIgnoreCase("profile")) {
                    setLinkifiedText(messageText, message.message);
                    messageText.setMovementMethod(new SafeLinkMovementMethod());
                } else if (message.messageType.equalsIgnoreCase("group")) {
                    setLinkifiedText(messageText, message.message);
                    messageText.setMovementMethod(new SafeLinkMovementMethod());
                } else {
                    TextLinkifier.linkifyTextView(messageText, LinkUtils.fromHtmlSafe(LinkUtils.decodeSpecialChars(message.message)).toString(), new LinkClickLogger(this), progressBar);
                }
            } else {
                TextLinkifier.linkifyTextView(messageText, message.message, new PlainLinkLogger(this), progressBar);
            }


        } else {
            messageText.setVisibility(View.GONE);
        }

        return itemView;
    }
}
