/*
 * Attaches a MinLengthTextWatcher to a lone EditText together with the LinearLayout and TextView
 * it controls, then sets text twice and checks the layout's visibility and the hint text. Twelve
 * digits show the layout. Eleven digits padded with spaces are fourteen characters but only eleven
 * once trimmed, so they hide it and clear the hint.
 */
package com.module.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The mobile number hint of the sign-up steps shows from 12 characters on, spaces not counted. */
@RunWith(RobolectricTestRunner.class)
public class MinLengthTextWatcherTest {

    @Test
    public void hintShowsAtTwelveTrimmedCharactersAndClearsBelow() {
        Application app = RuntimeEnvironment.getApplication();
        EditText mobile = new EditText(app);
        LinearLayout hintLayout = new LinearLayout(app);
        TextView hint = new TextView(app);
        // Starts non-empty so the empty string checked at the end shows that the watcher cleared
        // it.
        hint.setText("hint");
        mobile.addTextChangedListener(new MinLengthTextWatcher(mobile, hintLayout, hint));

        mobile.setText("123456789012");
        assertEquals(View.VISIBLE, hintLayout.getVisibility());

        mobile.setText("  12345678901 ");
        assertEquals(View.GONE, hintLayout.getVisibility());
        assertEquals("", hint.getText().toString());
    }
}
