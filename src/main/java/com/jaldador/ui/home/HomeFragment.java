/*
 * Builds the home dashboard: three horizontal lists for upcoming giveaways, previous winners and
 * partner discounts, plus a featured partner card and a tokens card. onCreateView attaches
 * adapters to lists this fragment owns and then calls makeRequests. makeRequests fetches four
 * responses on background threads and hands each one to a process method on the UI thread.
 * Giveaways and previous winners are read from the application's request cache when an entry is
 * present, while partners and dashboard data are fetched on every call. Each process method
 * returns early once onDestroyView has cleared the binding, and the loader is hidden after three
 * results have been handled.
 */
package com.jaldador.ui.home;

import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldador.LmctApplication;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentHomeBinding;
import com.jaldador.model.Giveaway;
import com.jaldador.model.Partner;
import com.jaldador.model.PreviousWinner;
import com.jaldador.ui.mates_discounts.MatesDiscountsAdapter;
import com.jaldador.ui.previous_winners.PreviousWinnersAdapter;
import com.jaldador.ui.upcoming_giveaways.GiveawaysAdapter;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class HomeFragment extends Fragment {

    private FragmentHomeBinding binding;
    /**
     * Counts handled results from the giveaways, previous winners and partners calls; makeRequests
     * resets it, and the third result hides the loader. The dashboard data result is not counted.
     */
    private int counter = 0;
    /**
     * Set when one of those three calls fails or reports a login or account problem; makeRequests
     * does not reset it.
     */
    private boolean gotError = false;
    /**
     * The application object, used for credentials, the request cache and navigation through
     * mainActivity.
     */
    LmctApplication app;

    /**
     * These lists are handed to the adapters by reference, so the process methods refill them in
     * place and then notify the adapter.
     */
    private ArrayList<Giveaway> giveaways = new ArrayList<>();
    private ArrayList<PreviousWinner> previousWinners = new ArrayList<>();
    private ArrayList<Partner> allPartners = new ArrayList<>();
    View root;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        app = (LmctApplication)getActivity().getApplicationContext();
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        // Any tap on a giveaway card opens the full giveaways screen; the position is not used.
        GiveawaysAdapter upcomingGiveawaysAdapter = new GiveawaysAdapter(getActivity(), giveaways, "menu", true, false, new GiveawaysAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                app.mainActivity.setFragment(R.id.nav_upcoming_giveaways);
            }
        });

        // Each child is forced to half the display width minus 16 pixels, so about two cards fit
        // at once. On a 1080-pixel display, for example, each card is 1080 / 2 - 16 = 524 pixels
        // wide. Rewriting the width inside checkLayoutParams and returning true applies it to
        // every child the manager lays out. Predictive item animations are turned off.
        binding.UpcomingGiveawaysTable.setLayoutManager(new  LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force children to be half current  screen width
                lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                return true;
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        binding.UpcomingGiveawaysTable.setAdapter(upcomingGiveawaysAdapter);

        PreviousWinnersAdapter previousWinnersAdapter = new PreviousWinnersAdapter(getActivity(), previousWinners, "menu", new PreviousWinnersAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                app.mainActivity.setFragment(R.id.nav_previous_winners);
            }
        });

        // Uses the same half-width layout as the giveaways list.
        binding.PreviousWinnersTable.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force children to be half current  screen width
                lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                return true;
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        binding.PreviousWinnersTable.setAdapter(previousWinnersAdapter);

        MatesDiscountsAdapter matesDiscountsAdapter = new MatesDiscountsAdapter(getActivity(), allPartners, "menu", new MatesDiscountsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                app.mainActivity.setFragment(R.id.nav_mates_rates);
            }
        });

        // Uses the same half-width layout as the other two lists.
        binding.MatesRatesTable.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false) {
            @Override
            public boolean checkLayoutParams(RecyclerView.LayoutParams lp) {
                // force children to be half current  screen width
                lp.width = getActivity().getWindowManager().getDefaultDisplay().getWidth() / 2 - 16;
                return true;
            }

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        binding.MatesRatesTable.setAdapter(matesDiscountsAdapter);

        binding.tokensCardView.setOnClickListener(view -> {
            app.mainActivity.setFragment(R.id.nav_tokens);
        });

        // Requests start only after all three adapters are attached, so results can be posted
        // straight into them.
        makeRequests();

        return root;
    }

    /**
     * Starts four independent threads. Each hands its response to the UI thread through
     * app.mainActivity (getActivity() is null once the fragment has left its activity), so results
     * can arrive in any order.
     */
    void makeRequests() {
        // Resets the count so that the loader hides after this round's three counted results.
        counter = 0;

        // giveaways
        Thread giveawaysThread = new Thread(() -> {
            // The cache is looked up twice, once for the test and once inside the posted task, so
            // the entry is read again when the task runs.
            if (app.getCachedRequest("https://jaldador.com/api/mobile/giveaways") != null) {
                app.mainActivity.runOnUiThread(() -> processGiveawaysResult(app.getCachedRequest("https://jaldador.com/api/mobile/giveaways").getResult()));
            }
            else {
                OkHttpClass ohc = new OkHttpClass();
                String resultString = ohc.post("https://jaldador.com/api/mobile/giveaways", ohc.requestJson(app.user_login(), app.user_password()));

                // A reply that did not fail is cached before it is processed, so later visits
                // reuse it.
                app.addRequestCache("https://jaldador.com/api/mobile/giveaways", resultString);

                app.mainActivity.runOnUiThread(() -> processGiveawaysResult(resultString));
            }
        });
        giveawaysThread.start();

        // previous winners
        Thread previousWinnersThread = new Thread(() -> {
            if (app.getCachedRequest("https://jaldador.com/api/mobile/previous_winners") != null) {
                app.mainActivity.runOnUiThread(() -> processPreviousWinnersResult(app.getCachedRequest("https://jaldador.com/api/mobile/previous_winners").getResult()));
            }
            else {
                OkHttpClass ohc = new OkHttpClass();
                String resultString = ohc.post("https://jaldador.com/api/mobile/previous_winners", ohc.requestJson(app.user_login(), app.user_password()));

                // As with giveaways, the reply is stored in the cache before it is posted for
                // processing.
                app.addRequestCache("https://jaldador.com/api/mobile/previous_winners", resultString);

                app.mainActivity.runOnUiThread(() -> processPreviousWinnersResult(resultString));
            }
        });
        previousWinnersThread.start();

        // partners
        Thread partnersThread = new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            // Partners are fetched on every call, with "10" passed as the third request argument,
            // and the reply is not cached.
            String resultString = ohc.post("https://jaldador.com/api/mobile/partners_mobile", ohc.requestPartners(app.user_login(), app.user_password(), "10"));
            app.mainActivity.runOnUiThread(() -> processPartnerResult(resultString));
        });
        partnersThread.start();

        // gamification data
        Thread gamificationDataThread = new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            // Dashboard data is also fetched on every call, and its handler does not change the
            // loader count.
            String resultString = ohc.post("https://jaldador.com/api/mobile/dashboard-data", ohc.requestJson(app.user_login(), app.user_password()));
            app.mainActivity.runOnUiThread(() -> processGamificationDataResult(resultString));
        });
        gamificationDataThread.start();
    }

    /**
     * Replaces the shown giveaways with the parsed ones. A null response or "login_incorrect"
     * only marks an error. A response that arrives after the view is gone is dropped.
     */
    private void processGiveawaysResult(String result) {
        if (binding == null) return;
        if (result == null) {
            gotError = true;
        } else if (result.equals("login_incorrect")) {
            gotError = true;
        } else {

            this.giveaways.clear();
            this.giveaways.addAll(DataHelper.getUpcomingGiveaways(result));

            binding.UpcomingGiveawaysTable.getAdapter().notifyDataSetChanged();
        }
        // The count goes up whether the call succeeded or failed, so a failed reply still lets the
        // loader hide.
        counter++;
        if (counter == 3)
            binding.LoaderContainer.setVisibility(View.GONE);
    }

    /**
     * Handles previous winners the same way processGiveawaysResult handles giveaways. A null or
     * "login_incorrect" reply marks an error, and any other reply replaces the list. Replies that
     * arrive after the view is gone are dropped without being counted.
     */
    private void processPreviousWinnersResult(String result) {
        if (binding == null) return;
        if (result == null) {
            gotError = true;
        } else if (result.equals("login_incorrect")) {
            gotError = true;
        } else {

            this.previousWinners.clear();
            this.previousWinners.addAll(DataHelper.getPreviousWinners(result));

            binding.PreviousWinnersTable.getAdapter().notifyDataSetChanged();
        }
        counter++;
        if (counter == 3)
            binding.LoaderContainer.setVisibility(View.GONE);
    }

    /**
     * Works like the other handlers but also treats "user_not_active" and "must_renew" as errors.
     * A good reply refills the partner list and shows the first partner in the featured card.
     */
    private void processPartnerResult(String result) {
        if (binding == null) return;
        if (result == null) {
            gotError = true;
        } else if (result.equals("login_incorrect")) {
            gotError = true;
        } else if (result.equals("user_not_active")) {
            gotError = true;

        } else if (result.equals("must_renew")) {
            gotError = true;
        } else {
            // getPartners returns an array whose first slot, when not null, holds the partner
            // list; the adapter is notified even when that slot is null.
            Object[] data = DataHelper.getPartners(result);

            if (data[0] != null) {
                this.allPartners.clear();
                this.allPartners.addAll((ArrayList<Partner>) data[0]);

                if (this.allPartners.size() > 0) {

                    Partner partner = this.allPartners.get(0);

                    binding.featuredMatesRatesTitle.setText(partner.title);
                    binding.featuredMatesRatesDiscount.setText(partner.discount_short);
                    binding.featuredMatesRatesState.setText(partner.state);

                    // A null logo leaves the image visibility as it was, an empty one hides the
                    // image, and any other value is parsed as a URI and loaded by Glide.
                    if (partner.logo != null) {
                        if (!partner.logo.equals("")) {
                            Glide.with(this).load(Uri.parse(partner.logo)).into(binding.MatesRatesImage);
                            binding.MatesRatesImage.setVisibility(View.VISIBLE);
                        }
                        else
                            binding.MatesRatesImage.setVisibility(View.GONE);
                    }

                    // A tap on the featured card goes to NavigationActivity.MatesRatesClick, so
                    // this fragment must be hosted by a NavigationActivity.
                    binding.MatesRatesTable111.setOnClickListener(view -> {
                        ((NavigationActivity) getActivity()).MatesRatesClick(view);
                    });
                }
            }

            binding.MatesRatesTable.getAdapter().notifyDataSetChanged();
        }
        counter++;
        if (counter == 3)
            binding.LoaderContainer.setVisibility(View.GONE);
    }

    /**
     * Reads the user's experience points from the dashboard reply and shows them on the tokens
     * card; for example, 250 points shows as "250 Tokens". A null reply is ignored. A reply that
     * fails to parse or lacks "user_xp" or "experience_points" leaves the text unchanged. This
     * result does not count toward hiding the loader.
     */
    private void processGamificationDataResult(String result) {
        if (binding == null) return;
        if (result == null)
            return;
        Log.i("processGamificationDataResult", result);
        try {
            JSONObject jsonResponseObj = new JSONObject(result);

            JSONObject userXpObj = jsonResponseObj.getJSONObject("user_xp");

            binding.tokensTextView.setText(userXpObj.getInt("experience_points") + " Tokens");

            int showPopup = jsonResponseObj.getInt("show_popup");

        } catch (JSONException e) {

        }
    }

    /**
     * Must be called while the view exists, between onCreateView and onDestroyView.
     */
    public void showTokens() {
        binding.tokensCardView.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The process methods check for this cleared binding to drop replies that arrive after the
        // view is gone.
        binding = null;
    }
}
