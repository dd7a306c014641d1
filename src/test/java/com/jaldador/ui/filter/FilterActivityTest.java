/*
 * Checks that each clear control on the filter screen resets its own field, and that two different
 * views close the screen.
 */
package com.jaldador.ui.filter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.jaldador.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FilterActivityTest {

    private static String text(FilterActivity filter, int id) {
        return ((TextView) filter.findViewById(id)).getText().toString();
    }

    @Test
    public void clearsEachFieldAndCloses() {
        FilterActivity filter = Robolectric.buildActivity(FilterActivity.class).setup().get();
        ((EditText) filter.findViewById(R.id.SearchText)).setText("cafe");
        ((EditText) filter.findViewById(R.id.StateSpinner)).setText("WA");
        ((EditText) filter.findViewById(R.id.CategorySpinner)).setText("Trades");
        ((TextView) filter.findViewById(R.id.MatesRatesTags)).setText("Family");
        // State and category go back to the placeholder words "Location" and "Categories", while
        // search and tags go back to empty.
        filter.findViewById(R.id.clearSearch).performClick();
        filter.findViewById(R.id.clearState).performClick();
        filter.findViewById(R.id.clearCategory).performClick();
        filter.findViewById(R.id.clearTags).performClick();
        assertEquals("", text(filter, R.id.SearchText));
        assertEquals("Location", text(filter, R.id.StateSpinner));
        assertEquals("Categories", text(filter, R.id.CategorySpinner));
        assertEquals("", text(filter, R.id.MatesRatesTags));
        // button2 finishes the screen.
        filter.findViewById(R.id.button2).performClick();
        assertTrue(filter.isFinishing());

        // A second, fresh activity is built because the first one is already finishing, so
        // imageView6 can be checked as the other way to close.
        FilterActivity other = Robolectric.buildActivity(FilterActivity.class).setup().get();
        other.findViewById(R.id.imageView6).performClick();
        assertTrue(other.isFinishing());
    }
}
