// Stand-in for the outside Pin It button (com.pinterest.pinit.PinItButton): a sharing service, so
// a plain stand-in view. It shows "Pin It" and keeps the pin's image, page and description; no pin
// is made and the listener is never called.
package com.pinterest.pinit;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;

public class PinItButton extends Button {

    private String imageUrl;
    private String url;
    private String description;

    public PinItButton(Context context) {
        this(context, null);
    }

    public PinItButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setText("Pin It");
    }

    public static void setDebugMode(boolean debugMode) {
    }

    public static void setPartnerId(String partnerId) {
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setListener(c listener) {
    }
}
