package com.module.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A form field's error goes away once the user types something, and stays while the field is empty. */
@RunWith(RobolectricTestRunner.class)
public class ErrorClearingTextWatcherTest {

    @Test
    public void typingClearsTheErrorAndEmptyingKeepsIt() {
        EditText field = new EditText(RuntimeEnvironment.getApplication());
        field.addTextChangedListener(new ErrorClearingTextWatcher(field));

        field.setError("Required");
        field.setText("a");
        assertNull(field.getError());

        field.setError("Required");
        field.setText("");
        assertEquals("Required", field.getError().toString());
    }
}
