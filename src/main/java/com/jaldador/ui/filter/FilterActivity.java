/*
 * Screen holding filter fields for a search text, a state, a category and tags. Each clear button
 * resets its field and then calls makeSearch, while the apply and dismiss handlers both just close
 * the activity.
 */
package com.jaldador.ui.filter;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.jaldador.R;

public class FilterActivity extends AppCompatActivity {

    EditText SearchText;
    EditText StateSpinner;
    EditText CategorySpinner;
    TextView MatesRatesTags;

    /**
     * Hold the chosen values; state and category stay null until their clear button sets them to
     * the placeholder words.
     */
    String selectedState;
    String selectedCategory;
    String selectedTag = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_filter);

        SearchText = findViewById(R.id.SearchText);
        StateSpinner = findViewById(R.id.StateSpinner);
        CategorySpinner = findViewById(R.id.CategorySpinner);
        MatesRatesTags = findViewById(R.id.MatesRatesTags);
    }

    public void clearFilterFieldClick(View v) {
        // Dispatches on the id of the clicked view; ids not listed here fall through and do
        // nothing.
        switch (v.getId()) {
            case R.id.clearState:
                // Resets the cursor and writes the placeholder label back into the field, keeping
                // selectedState equal to that label.
                StateSpinner.setSelection(0);
                StateSpinner.setText("Location");
                selectedState = "Location";
                makeSearch();
                break;
            case R.id.clearCategory:
                CategorySpinner.setSelection(0);
                CategorySpinner.setText("Categories");
                selectedCategory = "Categories";
                makeSearch();
                break;
            case R.id.clearSearch:
                SearchText.setText("");
                makeSearch();
                break;
            case R.id.clearTags:
                MatesRatesTags.setText("");
                selectedTag = "";
                makeSearch();
                break;
        }
    }

    public void dismissFilter(View v) {
        finish();
    }

    public void applyFilter(View v) {
        finish();
    }

    private void makeSearch() {
    }
}
