/*
 * Drives a rewards screen showing the user's token level, progress to the next level, this week's
 * check-in streak and a paged token history. onCreateView binds a TokenHistoryAdapter to the
 * shared history list, starts a Handler loop that asks for gamification data about once a second,
 * and loads the first history page. Each request runs on its own new thread and hands its String
 * response to the main thread through app.mainActivity.runOnUiThread. There
 * processGamificationDataResult fills the level and streak views and sets checkinAvailable, and
 * processTokensHistoryResult sets lastPage and refills the history list. page and lastPage bound
 * the paging buttons, and onDestroyView cancels the loop.
 */
package com.jaldador.ui.tokens;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentGamificationBinding;
import com.jaldador.model.GamificationData;
import com.jaldador.model.TokenHistory;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class GamificationsFragment extends Fragment {

    LmctApplication app;
    FragmentGamificationBinding binding;
    /**
     * 1-based history page sent as the query parameter; the paging buttons keep it between 1 and
     * lastPage.
     */
    Integer page = 1;
    /**
     * Replaced by "last_page" from each history response and kept at its previous value when that
     * field can't be read.
     */
    Integer lastPage = 1;
    /**
     * Stays false until a data response reports no streak for today, so early taps on the check-in
     * button do nothing.
     */
    Boolean checkinAvailable = false;

    /**
     * Shared with TokenHistoryAdapter, which reads it on every bind; it is refilled in place,
     * never replaced.
     */
    ArrayList<TokenHistory> history = new ArrayList<>();
    /**
     * Every run of the refresh loop is posted through this handler, which lets onDestroyView
     * cancel them all with one call.
     */
    Handler h = new Handler();

    @Override public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentGamificationBinding.inflate(inflater, container, false);
        app = (LmctApplication) getActivity().getApplicationContext();
        ConstraintLayout root = binding.getRoot();

        // Hidden at start and hidden again whenever a data response arrives.
        binding.LoaderContainer.setVisibility(View.GONE);

        TokenHistoryAdapter adapter = new TokenHistoryAdapter(app.mainActivity.getApplicationContext(), history);

        binding.historyRecyclerView.setLayoutManager(new LinearLayoutManager(app.mainActivity.getApplicationContext(), RecyclerView.VERTICAL, false));
        binding.historyRecyclerView.setAdapter(adapter);

        // Periodic data update, stopped in onDestroyView
        // Runs first with no delay, then re-posts itself, so a new gamification request starts
        // about every 1000 ms on its own thread.
        h.postDelayed(new Runnable() {
            @Override
            public void run() {
                getData();
                // The next run is scheduled right after the request thread starts, not after its
                // reply, so requests can overlap when a reply takes longer than a second;
                // whichever reply is processed last decides what is shown.
                h.postDelayed(this, 1000);
            }
        }, 0);

        // Loaded once here; later loads happen only on paging or through updateData.
        getHistory();

        binding.checkinButton.setOnClickListener(view -> {
            if (checkinAvailable) {
                new Thread(() -> {
                    OkHttpClass ohc = new OkHttpClass();
                    // The response is not read. The refresh afterwards updates the button icon,
                    // checkinAvailable and the shown history page from the server's state.
                    ohc.post("https://rewards.example/api/mobile/daily-checkin", ohc.requestJson(app.user_login(), app.user_password()));
                    // Refreshes both the data card and the current history page on the main thread
                    // after the post returns.
                    app.mainActivity.runOnUiThread(this::updateData);
                }).start();
            }
        });

        binding.prevPageButton.setOnClickListener(view -> {
            // On page 1 the tap returns without a request.
            if (page > 1) page--;
            else return;
            getHistory();
        });

        binding.nextPageButton.setOnClickListener(view -> {
            // On the last page the tap returns without a request.
            if (page < lastPage) page++;
            else return;
            getHistory();
        });

        binding.redeemCardView.setOnClickListener(view -> {
            // Opens the upcoming giveaways screen through the main activity, where tokens can be
            // spent.
            app.mainActivity.setFragment(R.id.nav_upcoming_giveaways);
        });

        return root;
    }

    /**
     * Starts one new thread per call; the response may be null, and all view updates are moved to
     * the main thread.
     */
    void getData() {
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String response = ohc.post("https://rewards.example/api/mobile/gamification-data", ohc.requestJson(app.user_login(), app.user_password()));
            app.mainActivity.runOnUiThread(() -> processGamificationDataResult(response));
        }).start();
    }

    /**
     * page is read when the thread builds the URL, e.g. page 2 requests "...token-history?page=2".
     */
    void getHistory() {
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String loginJson = ohc.requestJson(app.user_login(), app.user_password());
            String response = ohc.post("https://rewards.example/api/mobile/token-history?page=" + page, loginJson);
            app.mainActivity.runOnUiThread(() -> processTokensHistoryResult(response));
        }).start();
    }

    private void processGamificationDataResult(String response) {
        Log.i("processGamificationDataResult", String.valueOf(response));
        binding.LoaderContainer.setVisibility(View.GONE);
        // The loader is hidden even when the response is null or "login_incorrect". In those cases,
        // and when the reply comes after the view is gone, the views keep their previous values.
        if (response == null || response.equals("login_incorrect") || !isAdded()) return;

        // DataHelper turns the JSON reply into the fields read below.
        GamificationData gamificationData = DataHelper.getGamificationData(response);

        binding.totalWeeksTextView.setText(String.valueOf(gamificationData.total_weaks));
        // A streak already recorded today makes the button inert and swaps it to the inactive
        // icon.
        checkinAvailable = !gamificationData.hasStreakToday;
        binding.checkinButton.setImageDrawable(getResources().getDrawable(gamificationData.hasStreakToday ? R.drawable.checkininactive : R.drawable.checkin));
        // Drawables are looked up by name, e.g. user_level 3 looks for "shield3".
        binding.shieldImageView.setImageDrawable(getResources().getDrawable(app.getApplicationContext().getResources().getIdentifier("shield" + gamificationData.user_level, "drawable", app.getApplicationContext().getPackageName())));
        binding.levelTextView.setText(getResources().getString(R.string.level, gamificationData.user_level, gamificationData.multiplier));
        // The level-up shield is one level ahead but stops at 5: level 4 and level 5 both show
        // "shield5".
        binding.levelUpShieldImageView.setImageDrawable(getResources().getDrawable(app.getApplicationContext().getResources().getIdentifier("shield" + Math.min(gamificationData.user_level + 1, 5), "drawable", app.getApplicationContext().getPackageName())));
        binding.tokensTextView.setText(gamificationData.tokens + " Tokens");
        // nextLevelAt is the number of tokens still missing, e.g. 200 tokens with nextLevelAt 100
        // shows "200/300".
        binding.levelProgressTextView.setText(gamificationData.tokens + "/" + (gamificationData.tokens + gamificationData.nextLevelAt));
        // A maximum of 100 makes the progress value below a percentage.
        binding.levelUpProgressBar.setMax(100);
        binding.hrsLeftTextView.setText(getResources().getString(R.string.hrs_left, gamificationData.nextStreakIn));
        binding.backgroundImageView.setImageDrawable(getResources().getDrawable(app.getApplicationContext().getResources().getIdentifier("backgroundlv" + gamificationData.user_level, "drawable", app.getApplicationContext().getPackageName())));

        // Level 5 shows the max-level text and a full bar.
        if (gamificationData.user_level == 5) {
            binding.levelUpTextView.setText(getResources().getString(R.string.maxLevelAchieved));
            binding.levelUpProgressBar.setProgress(100);
        } else {
            binding.levelUpTextView.setText(getResources().getString(R.string.next_level, gamificationData.nextLevelAt));
            // Share of the level target already earned, truncated: 200 tokens and nextLevelAt 100
            // give 200/300*100 = 66.67, shown as 66; if both are 0 the division yields NaN, and
            // the int cast turns it into 0.
            binding.levelUpProgressBar.setProgress((int)(
                    (double) gamificationData.tokens / (
                            (double) gamificationData.tokens +
                                    (double) gamificationData.nextLevelAt
                    )
                    * 100)
            );
        }

        // set checkin card data
        Boolean[] streakDays = {
                gamificationData.currentWeakStreak.day1,
                gamificationData.currentWeakStreak.day2,
                gamificationData.currentWeakStreak.day3,
                gamificationData.currentWeakStreak.day4,
                gamificationData.currentWeakStreak.day5,
                gamificationData.currentWeakStreak.day6,
                gamificationData.currentWeakStreak.day7
        };

        // Index i here pairs with streakDays[i], day1 through day7.
        ImageView[] dayImageViews = {
            binding.day1ImageView,
            binding.day2ImageView,
            binding.day3ImageView,
            binding.day4ImageView,
            binding.day5ImageView,
            binding.day6ImageView,
            binding.day7ImageView
        };

        // Walks the consecutive checked days from day 1: each pass marks earlier days with the
        // check icon and day i with the filled radio icon, so the last checked day ends up with
        // the radio icon. E.g. days 1 to 3 true and day 4 false leave days 1 and 2 checked and day
        // 3 as radio; days from the first false one keep whatever drawable they had before.
        for (int i = 0; i < 7; i++) {
            if (!streakDays[i]) break;

            for (int j = 0; j < i; j++) {
                dayImageViews[j].setImageDrawable(getResources().getDrawable(R.drawable.baseline_check_circle_outline_24));
            }

            dayImageViews[i].setImageDrawable(getResources().getDrawable(R.drawable.baseline_radio_button_checked_24));
        }
    }

    private void processTokensHistoryResult(String json) {
        // A failed request, or a reply that comes after the view is gone, leaves the page as shown.
        if (json == null || !isAdded()) return;
        try {
            // If this field can't be read, the error is printed, lastPage stays as it was and the
            // list below is still refilled.
            lastPage = new JSONObject(json).getInt("last_page");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // page is read now, so it shows the page the user is on, even if a later tap moved it
        // after this request was sent.
        binding.pageTextView.setText(getResources().getString(R.string.page, page, lastPage));

        // Cleared and refilled in place because the adapter holds this exact list; a reply with no
        // entries leaves the list empty.
        history.clear();
        history.addAll(DataHelper.getTokenHistory(json));
        binding.historyRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override public void onDestroyView() {
        super.onDestroyView();
        // Passing null removes every pending run, which stops the refresh loop; threads that have
        // already started still deliver their replies.
        h.removeCallbacksAndMessages(null);
    }

    /**
     * Called after a check-in so the streak card and the current history page both show the
     * server's new state.
     */
    public void updateData() {
        getData();
        getHistory();
    }
}
