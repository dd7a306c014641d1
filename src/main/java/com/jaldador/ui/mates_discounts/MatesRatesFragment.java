/*
 * Shows partner discounts in a two-column grid and lets the user narrow them by state, category,
 * tag and title text, and sort them. Creating the view wires every listener and starts
 * checkOverdueInvoices on a background thread. An overdue invoice opens the invoice screen for a
 * result. Otherwise the partner list comes from the application cache or the network and reaches
 * processPartnerResult on the UI thread, which stores the partners and the picker arrays and
 * builds the adapter over filteredPartners. Every filter or sort change runs makeSearch, which
 * refills filteredPartners in place and lets sortResults notify the adapter.
 */
package com.jaldador.ui.mates_discounts;

import android.Manifest;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.transition.Slide;
import androidx.transition.TransitionManager;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentMatesRatesBinding;
import com.jaldador.model.Partner;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.overdue_invoices.OverdueInvoicesActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatesRatesFragment extends Fragment {

    /**
     * Set in onCreateView, and every handler reaches the views through it, so no handler may run
     * before the view is created.
     */
    FragmentMatesRatesBinding binding;
    /**
     * The application object cast from the activity's context; it supplies mainActivity, the
     * stored credentials and the request cache.
     */
    LmctApplication app;


    /**
     * Created only in processPartnerResult, so it stays null until partners arrive; sortResults
     * checks for that.
     */
    private MatesDiscountsAdapter matesDiscountsAdapter;

    /**
     * Parallel arrays: stateNames[i] pairs with stateCount[i], and likewise for categories and
     * tags. A picker row's position indexes the names array. All stay null until
     * processPartnerResult fills them, and the picker click handlers return early while they are
     * null.
     */
    private String[] stateNames;
    private String[] categoryNames;
    private String[] tagNames;
    
    /**
     * Counts are kept as strings; an empty string means the picker shows the name without a count.
     */
    private String[] stateCount;
    private String[] categoryCount;
    private String[] tagCount;
    private ArrayAdapter<String> tagAdapter;


   /**
    * Sentinel values meaning no filter. makeSearch compares against these exact strings, so the
    * clear and cancel handlers must reset to the same text.
    */
   private String selectedCategory = "Categories";
   private String selectedTag = "";
   private String selectedState = "Location";
   /**
    * Lowercased title query shared by both search fields; an empty string means no text filter.
    */
   private String search = "";

    private String selectedWebsite = "";
    private String selectedPhone = "";
    private String selectedEmail = "";

    private boolean searchVisible = false;
    /**
     * Records which picker last filled SearchTable, as "state", "category" or "tag". While it is
     * still "", a row click applies no selection.
     */
    private String searchType = "";

    /**
     * Replaced on each successful load. filteredPartners is final because the adapter holds this
     * same list object, so it must be cleared and refilled, never reassigned.
     */
    private ArrayList<Partner> allPartners = new ArrayList<>();
    private final ArrayList<Partner> filteredPartners = new ArrayList<>();


    /**
     * -1 keeps the filtered rows in allPartners order; 0 to 3 are the sort choices from
     * FilterButtonClick.
     */
    int sortDirection = -1;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

         // Inflated with attachToRoot false, because the fragment returns the root and the
         // framework attaches it.
         binding = FragmentMatesRatesBinding.inflate(inflater, container, false);
         // Needs the fragment to be attached here, since getActivity is dereferenced directly.
         app = ((LmctApplication) getActivity().getApplicationContext());
         View root = binding.getRoot();

        // The empty text stays until processPartnerResult replaces it with an error or hides it.
        binding.MainResultText.setText(R.string.empty_text);
        binding.MainResultText.setVisibility(View.VISIBLE);

        // FLAG_ACTIVITY_CLEAR_TOP returns to a DashboardActivity already on the back stack and
        // finishes the activities above it, instead of stacking a second copy.
        binding.upgradePlanButton.setOnClickListener(view -> {
            Intent intent  = new Intent(app.mainActivity, DashboardActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        });

         // Starts the loading chain; the result arrives later on the UI thread, so the grid is
         // empty when this method returns.
         checkOverdueInvoices(app.user_login(), app.user_password());

         // SearchText is the field on the main screen. Every text change rereads the whole field
         // and reruns makeSearch at once. Button handlers copy text between this field and
         // SearchText1, which fires the watchers again.
         binding.SearchText.addTextChangedListener(new TextWatcher() {
             public void afterTextChanged(Editable s) {
                 // Lowercased so that makeSearch can match it against lowercased titles without
                 // regard to case.
                 search = binding.SearchText.getText().toString().toLowerCase();
                 makeSearch();
             }

             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

             public void onTextChanged(CharSequence s, int start, int before, int count) {
             }
         });




         // SearchText1 sits in the filter card and writes the same search value, so either field
         // drives the filter.
         binding.SearchText1.addTextChangedListener(new TextWatcher() {
             public void afterTextChanged(Editable s) {
                 search = binding.SearchText1.getText().toString().toLowerCase();
                 makeSearch();
             }

             public void beforeTextChanged(CharSequence s, int start, int count, int after) {
             }

             public void onTextChanged(CharSequence s, int start, int before, int count) {
             }
         });

         // Builds display labels as name plus count, for example name "A" with count "3" gives "A
         // (3)", and an empty count gives "A". Selection reads stateNames[position], so the labels
         // must keep the same length and order as the names.
         binding.StateSpinner.setOnClickListener(view -> {
             if (stateNames == null) return;
             searchType = "state";
             binding.SearchTable.setVisibility(View.VISIBLE);
             List<String> locations = new ArrayList<>();
             for (int i = 0; i < stateNames.length; i++) {
                 // Reads stateCount at the same index as stateNames; both arrays are assigned
                 // together in processPartnerResult.
                 if (stateCount[i].isEmpty()) {
                     locations.add(stateNames[i]);
                 } else {
                     locations.add(stateNames[i] + " (" + stateCount[i] + ")");
                 }
             }

             ArrayAdapter<String> adapter = new ArrayAdapter<>(app.mainActivity,
                     R.layout.search_item, locations);
             binding.SearchTable.setAdapter(adapter);
         });

         binding.CategorySpinner.setOnClickListener(view -> {
             // Does nothing before the partners load. The loop runs over categoryCount's length
             // and reads categoryNames at the same index.
             if (categoryCount == null) return;
             searchType = "category";
             binding.SearchTable.setVisibility(View.VISIBLE);
             List<String> categories = new ArrayList<>();
             for (int i = 0; i < categoryCount.length; i++) {
                 if (categoryCount[i].isEmpty()) {
                     categories.add(categoryNames[i]);
                 } else {
                     categories.add(categoryNames[i] + " (" + categoryCount[i] + ")");
                 }
             }

             ArrayAdapter<String> adapter = new ArrayAdapter<>(app.mainActivity,
                     R.layout.search_item, categories);
             binding.SearchTable.setAdapter(adapter);
         });


         binding.TagSpinner.setOnClickListener(view -> {
             // Same label building for tags, guarded until the tag arrays are loaded.
             if (tagCount == null) return;
             searchType = "tag";
             binding.SearchTable.setVisibility(View.VISIBLE);
             List<String> tags = new ArrayList<>();
             for (int i = 0; i < tagCount.length; i++) {
                 if (tagCount[i].isEmpty()) {
                     tags.add(tagNames[i]);
                 } else {
                     tags.add(tagNames[i] + " (" + tagCount[i] + ")");
                 }
             }

             ArrayAdapter<String> adapter = new ArrayAdapter<>(app.mainActivity,
                     R.layout.search_item, tags);
             binding.SearchTable.setAdapter(adapter);
         });



        // The list is hidden first, then the picked name is stored and shown on the matching
        // picker.
        binding.SearchTable.setOnItemClickListener((parent, view, position, id) -> {
            binding.SearchTable.setVisibility(View.GONE);
            // SearchTable is shared by the three pickers; searchType records which one filled it,
            // so the row at position maps back to the names array of that picker.
            switch (searchType) {
                case "state":
                    selectedState = stateNames[position];
                    binding.StateSpinner.setText(selectedState);
                    break;
                case "category":
                    selectedCategory = categoryNames[position];
                    binding.CategorySpinner.setText(selectedCategory);
                    break;
                case "tag":
                    selectedTag = tagNames[position];
                    binding.TagSpinner.setText(selectedTag);
                    break;
            }
            // Reruns the filter after any pick, so the result count and the grid update together.
            makeSearch();
        });
         // All five clear buttons share one handler that chooses what to reset by view id.
         binding.clearSearch1.setOnClickListener(this::clearFilterFieldClick);
         binding.clearState.setOnClickListener(this::clearFilterFieldClick);
         binding.clearCategory.setOnClickListener(this::clearFilterFieldClick);
         binding.clearTags.setOnClickListener(this::clearFilterFieldClick);
         binding.clearSearch.setOnClickListener(this::clearFilterFieldClick);

         binding.SearchButton.setOnClickListener(this::SearchButtonClick);
         binding.FilterButton.setOnClickListener(this::FilterButtonClick);
         binding.CancelFilterButton.setOnClickListener(this::CancelFilterButtonClick);
         binding.ShowDiscountsButton.setOnClickListener(this::CloseMatesRatesInfoClick);
         binding.CloseButton.setOnClickListener(this::CloseMatesRatesInfoClick);



        return root;
    }

    public void clearFilterFieldClick(View view) {

        switch (view.getId()) {
            case R.id.clearSearch:
            case R.id.clearSearch1:
                Log.i("clearSearch", "OK");
                // Clearing the text fires both watchers, which reset search and rerun makeSearch,
                // so this case does not call makeSearch itself.
                binding.SearchText.setText("");
                binding.SearchText1.setText("");
                break;
            case R.id.clearState:
                // Resets both the visible label and selectedState to the sentinel that makeSearch
                // treats as no state filter.
                binding.StateSpinner.setSelection(0);
                binding.StateSpinner.setText("Location");
                selectedState = "Location";
                makeSearch();
                break;
            case R.id.clearCategory:
                binding.CategorySpinner.setSelection(0);
                binding.CategorySpinner.setText("Categories");
                selectedCategory = "Categories";
                makeSearch();
                break;
            case R.id.clearTags:
                // An empty tag means no tag filter; the tag table is hidden as well.
                binding.TagSpinner.setText("");
                selectedTag = "";
                binding.TagTable.setVisibility(View.GONE);
                makeSearch();
                break;
        }

    }




    private void makeSearch() {
        // Refills the list the adapter already holds. Each active filter gives a set of matching
        // IDs, and a partner is kept only if its ID is in every active set, so filters combine
        // with AND. Kept rows follow allPartners order until sortResults sorts them.
        filteredPartners.clear();
        // Fast path: when every filter holds its sentinel, all partners are kept in their loaded
        // order.
        if (selectedState.equals("Location") &&
                selectedCategory.equals("Categories") &&
                (selectedTag.equals("") || selectedTag.equals("All tags")) &&
                search.equals("")) {
            filteredPartners.addAll(allPartners);
        } else {
            // Each ID list is built only while its filter is active. An inactive filter leaves its
            // list empty, and the final loop skips that list through the same sentinel check.
            ArrayList<String> stateIds = new ArrayList<>();
            if (!selectedState.equals("Location")) {
                for (int i = 0; i < allPartners.size(); i++) {
                    if (allPartners.get(i).state.equals(selectedState)) {
                        stateIds.add(allPartners.get(i).ID);
                    }
                }
            }

            ArrayList<String> categoriesIds = new ArrayList<>();
            if (!selectedCategory.equals("Categories")) {
                for (int i = 0; i < allPartners.size(); i++) {
                    // Keeps a partner when its categories contain the selected category name; tags
                    // use the same check.
                    if (allPartners.get(i).categories.contains(selectedCategory)) {
                        categoriesIds.add(allPartners.get(i).ID);
                    }
                }
            }

            ArrayList<String> tagsIds = new ArrayList<>();
            if (!selectedTag.equals("") && !selectedTag.equals("All tags")) {
                for (int i = 0; i < allPartners.size(); i++) {
                    if (allPartners.get(i).tags.contains(selectedTag)) {
                        tagsIds.add(allPartners.get(i).ID);
                    }
                }
            }

            ArrayList<String> searchIds = new ArrayList<>();
            if (!search.equals("")) {

                for (int i = 0; i < allPartners.size(); i++) {
                    // Substring match against the lowercased title, for example search "tyre"
                    // matches the title "Best Tyres".
                    if (allPartners.get(i).title.toLowerCase().contains(search))
                        searchIds.add(allPartners.get(i).ID);
                }

            }

            // Keeps a partner only if it passes every active filter. Example: with state "X" and
            // search "ab", a partner in state X titled "Abc" is kept, while one in state Y is
            // dropped.
            for (int i = 0; i < allPartners.size(); i++) {
                if ((selectedState.equals("Location") || stateIds.contains(allPartners.get(i).ID)) &&
                        (selectedCategory.equals("Categories") || categoriesIds.contains(allPartners.get(i).ID)) &&
                        (selectedTag.equals("") || selectedTag.equals("All tags") || tagsIds.contains(allPartners.get(i).ID)) &&
                        (search.equals("") || searchIds.contains(allPartners.get(i).ID))) {
                    filteredPartners.add(allPartners.get(i));
                }
            }
        }
        // The count is set before sorting, which reorders rows without changing how many there
        // are.
        binding.ShowDiscountsButton.setText("Search (" + filteredPartners.size() + ") Discounts");
        sortResults();

    }

    /**
     * Sorts the filtered list in place with List.sort, which is stable, so ties keep their
     * filtered order. Title order uses String.compareTo, so it is case-sensitive and uppercase
     * letters sort before lowercase. With -1 no sort runs and the list keeps whatever order it
     * already has.
     */
    void sortResults() {


        if (sortDirection == 0) {
            filteredPartners.sort((o1, o2) -> o1.title.compareTo(o2.title));
        } else if (sortDirection == 1) {
            filteredPartners.sort((o1, o2) -> o2.title.compareTo(o1.title));
        } else if (sortDirection == 2) {
            filteredPartners.sort((o1, o2) -> o1.discount_numeric.compareTo(o2.discount_numeric));
        } else if (sortDirection == 3) {
            filteredPartners.sort((o1, o2) -> o2.discount_numeric.compareTo(o1.discount_numeric));
        }

        // Null until the first successful load, when there is no grid to refresh yet.
        if (matesDiscountsAdapter != null) {
            matesDiscountsAdapter.notifyDataSetChanged();
        }


    }

    /**
     * Copies the main field's text into the card field, which fires its watcher with the same
     * text, then slides the card up from the bottom over 300 ms. beginDelayedTransition must come
     * before the visibility change for that change to be animated.
     */
    public void SearchButtonClick(View v) {
        Log.i("filterCardView", "SearchButtonClick");
        binding.SearchText1.setText(binding.SearchText.getText().toString());
        Slide slideTransition = new Slide(Gravity.BOTTOM);
        slideTransition.setDuration(300);
        slideTransition.addTarget(R.id.filterCardView);
        TransitionManager.beginDelayedTransition(((ViewGroup) binding.filterCardView.getParent()), slideTransition);
        binding.filterCardView.setVisibility(View.VISIBLE);
    }

    public void FilterButtonClick(View v) {

        // The order of these labels matches sortDirection values 0 to 3 in sortResults.
        String[] sortOptions = {"Title ascending (A-Z)",
                "Title descending (Z-A)",
                "Sale ascending (0-100)",
                "Sale descending (100-0)",
                "Cancel"};


        AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity);
        builder.setTitle("Sort")
                .setItems(sortOptions, (dialog, which) -> {

                    // Item 4 is "Cancel" and means unsorted. Items 0 to 3 become sortDirection
                    // directly, so reordering sortOptions also needs sortResults changed.
                    if (which == 4) {
                        sortDirection = -1;
                    } else {
                        sortDirection = which;
                    }
                    // Runs makeSearch rather than sortResults alone, because with -1 sortResults
                    // leaves rows in their current sorted order, and only a refill restores
                    // allPartners order.
                    makeSearch();
                });
        AlertDialog dialog = builder.create();
        dialog.show();

    }

    /**
     * Resets every filter and the sort. The setText calls fire the watchers, and the final
     * makeSearch applies the reset selections and the unsorted order.
     */
    public void CancelFilterButtonClick(View v) {
        binding.SearchText.setText("");
        binding.SearchText1.setText("");

        binding.StateSpinner.setSelection(0);
        binding.StateSpinner.setText("Location");
        selectedState = "Location";

        binding.CategorySpinner.setSelection(0);
        binding.CategorySpinner.setText("Categories");
        selectedCategory = "Categories";

        binding.TagSpinner.setText("");
        selectedTag = "";
        binding.TagTable.setVisibility(View.GONE);

        sortDirection = -1;

        makeSearch();

    }

    /**
     * Shared by the show and close buttons. The first press only closes an open picker list.
     * Otherwise it slides the card away and copies the card's text back to the main field, which
     * reruns the search.
     */
    public void CloseMatesRatesInfoClick(View v) {


        if (binding.SearchTable.getVisibility() == View.VISIBLE) {
            binding.SearchTable.setVisibility(View.GONE);
        } else {
            Slide slideTransition = new Slide(Gravity.BOTTOM);
            slideTransition.setDuration(300);
            slideTransition.addTarget(R.id.filterCardView);
            TransitionManager.beginDelayedTransition(((ViewGroup) binding.filterCardView.getParent()), slideTransition);
            binding.filterCardView.setVisibility(View.GONE);
            binding.SearchText.setText(binding.SearchText1.getText().toString());
        }
    }

    private void processPartnerResult(String response) {
        // Posted from a background thread, so the fragment may have been detached meanwhile; in
        // that case binding and resources are not touched.
        if (!isAdded()) return;
        Log.i("processPartnerResult", String.valueOf(response));
        binding.LoaderContainer.setVisibility(View.GONE);

        // A null response and the three status strings each show their own message and leave the
        // grid empty.
        if (response == null) {
            binding.MainResultText.setText(R.string.something_went_wrong);
        } else if (response.equals("login_incorrect")) {
            binding.MainResultText.setText(R.string.incorrect_login);
        } else if (response.equals("user_not_active")) {
            binding.MainResultText.setText(R.string.user_not_active);
        } else if (response.equals("must_renew")) {
            binding.MainResultText.setText(R.string.pending_payment);

        } else {

                // DataHelper.getPartners returns an Object array whose positions are fixed:
                // partners, then names for states, categories and tags, then their counts, then a
                // flag.
                Object[] result = DataHelper.getPartners(response);
                allPartners = (ArrayList<Partner>) result[0];

                stateNames = (String[]) result[1];
                categoryNames = (String[]) result[2];
                tagNames = (String[]) result[3];

                stateCount = (String[]) result[4];
                categoryCount = (String[]) result[5];
                tagCount = (String[]) result[6];

               // The flag at position 7 enables the upgrade button with the dark style; otherwise
               // the button is disabled and greyed.
               if ((boolean) result[7]) {
                   binding.upgradePlanButton.setEnabled(true);
                   binding.upgradePlanButton.setBackground(getResources().
                           getDrawable(R.drawable.rounded_corners_dark_blue_10));
               } else {
                   binding.upgradePlanButton.setEnabled(false);
                   binding.upgradePlanButton.setBackground(getResources().
                           getDrawable(R.drawable.rounded_corners_light_gray_10));
               }

                // Two-column grid with predictive item animations turned off.
                binding.DataTable.setLayoutManager(new GridLayoutManager(app.mainActivity, 2) {
                    @Override
                    public boolean supportsPredictiveItemAnimations() {
                        return false;
                    }
                });

                // Refilled rather than reassigned, because the adapter and the click handler below
                // both use this same list object.
                filteredPartners.clear();
                filteredPartners.addAll(allPartners);

                matesDiscountsAdapter = new MatesDiscountsAdapter(app.mainActivity, filteredPartners, "activity", new MatesDiscountsAdapter.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        Intent intent = new Intent(app.mainActivity, MatesDiscountsDetailsActivity.class);
                        // The adapter position indexes filteredPartners, so the details screen
                        // gets the ID of the row actually shown.
                        intent.putExtra("id", filteredPartners.get(position).ID);
                        startActivity(intent);

                    }
                });
                binding.DataTable.setAdapter(matesDiscountsAdapter);

                // Hides the status text once the grid has data.
                binding.MainResultText.setVisibility(View.GONE);

        }
    }

    public void OpenLinkClick(View v) {

        String url;


        if (!selectedWebsite.startsWith("http")) {
            url = "https://" + selectedWebsite;
        } else {
            url = selectedWebsite;
        }

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        startActivity(intent);

    }

    public void EmailClick(View v) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses, here holding only selectedEmail.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{selectedEmail});

        try {
            // The chooser lets the user pick a mail app; when no activity can handle it, a toast
            // is shown instead.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(app.mainActivity, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }

    }

    public void CallClick(View v) {
        if (ContextCompat.checkSelfPermission(app.mainActivity, Manifest.permission.CALL_PHONE)
                != PackageManager.PERMISSION_GRANTED) {
            // Request the CALL_PHONE permission if it has not been granted
            requestPermissions(new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            // Permission has already been granted, make the phone call
            Intent intent = new Intent(Intent.ACTION_CALL);
            intent.setData(Uri.parse("tel:" + selectedPhone));
            startActivity(intent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches CallClick. The call is placed only on a grant, and a denial does
        // nothing.
        if (requestCode == 1) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission was granted, make the phone call
                Intent intent = new Intent(Intent.ACTION_CALL);
                intent.setData(Uri.parse("tel:" + selectedPhone));
                startActivity(intent);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the overdue invoices screen: checks again, which loads the partners once no
        // invoice is left.
        if (requestCode == 400 && resultCode != Activity.RESULT_CANCELED) {
            checkOverdueInvoices(app.user_login(), app.user_password());
        }
    }

    void checkOverdueInvoices(String login, String password) {
        // The network call runs off the UI thread, and the result is posted back with
        // runOnUiThread because it updates views.
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            // The response may be null, which processOverdueInvoicesResult turns into the generic
            // error message.
            String response = ohc.post("https://portal.example/api/mobile/overdue-invoices", ohc.requestJson(login, password));
            app.mainActivity.runOnUiThread(()->{
                processOverdueInvoicesResult(response, login, password);
            });
        }).start();
    }

    private void processOverdueInvoicesResult(String response, String login, String password) {
        // Guards against the fragment having been detached while the request ran.
        if (!isAdded()) return;
        if (response == null) {
            processPartnerResult(null);
            return;
        }
        try {
            JSONObject obj = new JSONObject(response);
            // getJSONArray throws when "invoices" is missing or is not an array, which lands in
            // the catch and shows the generic error.
            JSONArray arr = obj.getJSONArray("invoices");
            Log.i("processOverdueInvoicesResult", response);
            if (arr.length() > 0) {
                Intent intent = new Intent(app.mainActivity, OverdueInvoicesActivity.class);
                // Only the first overdue invoice is passed on; its URL and ID go to the invoice
                // screen.
                intent.putExtra("invoice_url", arr.getJSONObject(0).getString("invoice_url"));
                intent.putExtra("invoice_id", arr.getJSONObject(0).getString("invoice_id"));
                startActivityForResult(intent, 400);
            } else {
                // Another background thread, because both the cache lookup and any network call
                // happen here.
                new Thread(() -> {
                    // Partner list is cached in the application, keyed by request URL
                    if (app.getCachedRequest("https://portal.example/api/mobile/partners_mobile") != null) {
                        app.mainActivity.runOnUiThread(() -> {
                            processPartnerResult(app.getCachedRequest("https://portal.example/api/mobile/partners_mobile").getResult());
                        });
                    } else {
                        OkHttpClass ohc = new OkHttpClass();
                        // On a cache miss the list is fetched with the same credentials used for
                        // the invoice check.
                        String response2 = ohc.post("https://portal.example/api/mobile/partners_mobile", ohc.requestPartners(login, password, "9999"));
                        // A good response is cached before it is processed, so later loads use this
                        // copy.
                        app.addRequestCache("https://portal.example/api/mobile/partners_mobile", response2);
                        app.mainActivity.runOnUiThread(() -> {
                            processPartnerResult(response2);
                        });
                    }
                }).start();
            }
        } catch (JSONException e) {
            // Malformed JSON is treated like a failed request and shows the generic error.
            processPartnerResult(null);
        }
    }
}
