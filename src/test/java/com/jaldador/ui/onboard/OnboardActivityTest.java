/*
 * Walks the onboarding screen's three pages with its next button. Each press changes the title,
 * the description and the page background. The last page relabels the button, and one more press
 * opens the login screen, with no backend involved.
 */
package com.jaldador.ui.onboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Button;
import android.widget.TextView;

import com.jaldador.R;
import com.jaldador.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OnboardActivityTest {

    @Test
    public void nextWalksThreePagesThenOpensLogin() {
        OnboardActivity activity = Robolectric.buildActivity(OnboardActivity.class).setup().get();
        TextView title = activity.findViewById(R.id.Title);
        TextView description = activity.findViewById(R.id.Description);
        Button next = activity.findViewById(R.id.NextButton);
        Drawable first = activity.findViewById(R.id.Homepage).getBackground();

        next.performClick();
        assertEquals(activity.getString(R.string.onboard_2_title), title.getText().toString());
        assertEquals(activity.getString(R.string.onboard_2_content), description.getText().toString());
        Drawable second = activity.findViewById(R.id.Homepage).getBackground();
        // assertNotSame compares identity, so only a new background Drawable object passes.
        assertNotSame(first, second);

        next.performClick();
        assertEquals(activity.getString(R.string.onboard_3_title), title.getText().toString());
        assertEquals(activity.getString(R.string.get_started), next.getText().toString());
        assertNotSame(second, activity.findViewById(R.id.Homepage).getBackground());
        // The third page still starts nothing; only the following press opens login.
        assertNull(shadowOf(activity).getNextStartedActivity());

        next.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
    }
}
