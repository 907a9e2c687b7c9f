package com.dalvavel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Posting on a group wall: Share sends the typed text for the group through the composer's own post task. */
@RunWith(RobolectricTestRunner.class)
public class GroupPostTest {

    @Test
    public void shareStartsTheGroupPostWithTheTypedText() {
        SavedUser.save("42", "j");
        ActivityPostOnGroupWall composer = Robolectric.buildActivity(ActivityPostOnGroupWall.class,
                new Intent(RuntimeEnvironment.getApplication(), ActivityPostOnGroupWall.class)
                        .putExtra("groupid", "5")).setup().get();

        composer.statusEditText.setText("Hello team");
        composer.shareButton.performClick();

        assertNotNull(composer.groupDataHolder);
        assertFalse(composer.shareButton.isEnabled());
        assertEquals(View.VISIBLE, composer.progressBar.getVisibility());
        assertEquals("5", composer.groupId);
        assertEquals("Hello+team", composer.extraText);
    }
}
