/*
 * Lists previous winners in a two-column grid, with a radio group that switches between the major
 * and minor draw lists. onCreateView starts two background threads. Each reads its list from the
 * application's request cache or posts the user's credentials and caches the reply, then hands the
 * result back on the main activity's UI thread. Both parsed lists are kept, and
 * filteredPreviousWinners is the one list object the adapter shows. The radio listener refills it,
 * and so does the major handler while major is selected. Tapping a cell opens
 * PreviousWinnersDetailsActivity with the draw type and the record's ID.
 */
package com.jaldador.ui.previous_winners;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentPreviousWinnersBinding;
import com.jaldador.model.PreviousWinner;

import java.util.ArrayList;

/**
 * A fragment representing a list of Items.
 */
public class PreviousWinnersFragment extends Fragment {

    FragmentPreviousWinnersBinding binding;
    LmctApplication app;

    private ArrayList<PreviousWinner> previousWinners = new ArrayList<>();
    private ArrayList<PreviousWinner> previousWinnersMinor = new ArrayList<>();
    /**
     * The adapter holds this exact object, so it is only cleared and refilled in place, never
     * reassigned.
     */
    private ArrayList<PreviousWinner> filteredPreviousWinners = new ArrayList<>();
    /**
     * 0 means major and 1 means minor; it is read by the click handler and by the major result
     * handler.
     */
    int drawType = 0;

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        binding = FragmentPreviousWinnersBinding.inflate(inflater, container, false);

        // The application object supplies the request cache, the saved credentials and
        // mainActivity, which is used for UI-thread posting.
        app = (LmctApplication) getActivity().getApplicationContext();

        ConstraintLayout root = binding.getRoot();

        // Placeholder text stays until a handler either replaces it with an error message or hides
        // it.
        binding.MainResultText.setText(R.string.empty_text);
        binding.MainResultText.setVisibility(View.VISIBLE);
        binding.CloseButton.setOnClickListener(this::ClosePreviousWinnersInfoClick);

        binding.drawTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
                // Clearing first makes a switch replace the list rather than append to it. For
                // example, with 3 major and 5 minor entries, choosing minor shows 5 cells, not 8.
                filteredPreviousWinners.clear();
                if (radioGroup.getCheckedRadioButtonId() == R.id.majorOption) {
                    drawType = 0;
                    filteredPreviousWinners.addAll(previousWinners);

                } else {
                    drawType = 1;
                    // Until the minor handler has stored its list, previousWinnersMinor is still
                    // the empty initial list, so this adds nothing.
                    filteredPreviousWinners.addAll(previousWinnersMinor);
                }
                // The adapter set further down in onCreateView exists by the time a user can
                // change the option.
                binding.DataTable.getAdapter().notifyDataSetChanged();
            }
        });



            // The two threads run independently, so either reply may be handled first; each
            // handler writes only its own list field.
            Thread majorWinnersThread = new Thread(() -> {

                // Use the cached response when present, otherwise fetch and cache it
                if (app.getCachedRequest("https://prize-portal.example/api/mobile/previous_winners") != null) {
                    // Posted through app.mainActivity rather than this fragment's own activity.
                    app.mainActivity.runOnUiThread(() -> processPreviousWinnersResult(app.getCachedRequest("https://prize-portal.example/api/mobile/previous_winners").getResult()));
                    return;
                }

                OkHttpClass ohc = new OkHttpClass();
                String s = ohc.post("https://prize-portal.example/api/mobile/previous_winners", ohc.requestJson(app.user_login(), app.user_password()));
                app.addRequestCache("https://prize-portal.example/api/mobile/previous_winners", s);
                app.mainActivity.runOnUiThread(() -> processPreviousWinnersResult(s));
            });
            majorWinnersThread.start();

            Thread minorWinnersThread = new Thread(() -> {

                if (app.getCachedRequest("https://prize-portal.example/api/mobile/previous_winners_minor") != null) {
                    app.mainActivity.runOnUiThread(() -> processPreviousWinnersMinorResult(app.getCachedRequest("https://prize-portal.example/api/mobile/previous_winners_minor").getResult()));
                    return;
                }

                OkHttpClass ohc = new OkHttpClass();
                String s = ohc.post("https://prize-portal.example/api/mobile/previous_winners_minor", ohc.requestJson(app.user_login(), app.user_password()));
                app.addRequestCache("https://prize-portal.example/api/mobile/previous_winners_minor", s);
                app.mainActivity.runOnUiThread(() -> processPreviousWinnersMinorResult(s));
            });
            minorWinnersThread.start();


        // Two cells per row.
        binding.DataTable.setLayoutManager(new GridLayoutManager(app.mainActivity, 2) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });

        // The adapter shows filteredPreviousWinners, which the radio listener and the major
        // handler fill.
        PreviousWinnersAdapter adapter = new PreviousWinnersAdapter(app.mainActivity, this.filteredPreviousWinners, "activity", new PreviousWinnersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(PreviousWinnersFragment.this.app.mainActivity, PreviousWinnersDetailsActivity.class);

                // The filtered list is filled by addAll of a whole source list, so its order
                // matches that list. Tapping position 2 while minor is selected therefore sends
                // previousWinnersMinor.get(2).ID.
                if (drawType == 0) {

                    intent.putExtra("type", "major");
                    intent.putExtra("id", previousWinners.get(position).ID);
                } else if (drawType == 1) {

                    // The details screen treats any type other than "major" as the minor list.
                    intent.putExtra("type", "member");
                    intent.putExtra("id", previousWinnersMinor.get(position).ID);
                }
                startActivity(intent);
            }
        });

        binding.DataTable.setAdapter(adapter);

        return root;
    }

    /**
     * Hides the info panel and its close button, and reveals the grid.
     */
    public void ClosePreviousWinnersInfoClick(View v) {
        binding.CloseButton.setVisibility(View.GONE);
        binding.PreviousWinnersInfo.setVisibility(View.GONE);
        binding.DataTable.setVisibility(View.VISIBLE);
    }

    private void processPreviousWinnersResult(String s) {
        // Whichever of the two replies is handled first hides the loader.
        binding.LoaderContainer.setVisibility(View.GONE);
        if (s == null) {
            binding.MainResultText.setText(R.string.something_went_wrong);
        } else if (s.equals("login_incorrect")) {
            binding.MainResultText.setText(R.string.incorrect_login);
        } else {
            // The field is reassigned to the new list, while the adapter keeps its own separate
            // filtered list, so the entries are copied into it with addAll.
            previousWinners = DataHelper.getPreviousWinners(s);
            // Major is the initially selected option, so its result fills the shown list directly
            // while major is still selected. The minor result is only stored until the user switches.
            if (drawType == 0) filteredPreviousWinners.addAll(previousWinners);
            binding.DataTable.getAdapter().notifyDataSetChanged();
            binding.MainResultText.setVisibility(View.GONE);
        }
    }

    private void processPreviousWinnersMinorResult(String s) {
        binding.LoaderContainer.setVisibility(View.GONE);
        if (s == null) {
            binding.MainResultText.setText(R.string.something_went_wrong);
        } else if (s.equals("login_incorrect")) {
            binding.MainResultText.setText(R.string.incorrect_login);
        } else {
            // Only stored here; the grid shows it when the user selects the minor option and the
            // radio listener copies it in.
            previousWinnersMinor = DataHelper.getPreviousWinnersMinor(s);
            binding.MainResultText.setVisibility(View.GONE);
        }
    }
}
