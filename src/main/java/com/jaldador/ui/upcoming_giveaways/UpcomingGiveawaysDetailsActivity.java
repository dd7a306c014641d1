/*
 * Shows one giveaway, chosen by the "id" extra, and lets the user spend tokens on entries for it.
 * onCreate loads the giveaway list on a background thread, from the application's request cache or
 * by a POST, and hands the response to processGiveawaysResult on the UI thread. That method finds
 * the matching giveaway and fills the card. getTokens runs alongside and fetches the dashboard
 * data for the token balance, which caps the entry counter in the redeem popup. Redeeming posts
 * the chosen count, hides the popup and calls getTokens again to refresh the balance.
 */
package com.jaldador.ui.upcoming_giveaways;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.ActivityUpcomingGiveawaysDetailsBinding;
import com.jaldador.model.Giveaway;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingGiveawaysDetailsActivity extends AppCompatActivity {
    ActivityUpcomingGiveawaysDetailsBinding binding;
    private SharedPreferences sPref;
    private ArrayList<Giveaway> giveaways = new ArrayList<>();
    /**
     * Compared against Giveaway.ID to pick the item to show.
     */
    String id = "";
    LmctApplication app;
    /**
     * Stays null until processGiveawaysResult finds a giveaway whose ID equals id.
     */
    Giveaway giveaway;
    /**
     * tokens holds the balance from "experience_points". usedTokens counts the entries chosen in
     * the popup, at 50 tokens each.
     */
    Integer tokens = 0;
    Integer usedTokens =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityUpcomingGiveawaysDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        app = (LmctApplication) getApplicationContext();
        // Turns on the up arrow, which onOptionsItemSelected handles as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");

        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        String login = sPref.getString("user_login", "");
        String password = sPref.getString("user_password", "");
        setTitle(intent.getStringExtra("name"));

        new Thread(() -> {
            // A cached response for the same URL skips the network call entirely.
            if (((LmctApplication) getApplicationContext()).getCachedRequest("https://app.example/api/mobile/giveaways") != null)
            {
                runOnUiThread(()-> processGiveawaysResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://app.example/api/mobile/giveaways").getResult()));
            }
            else
            {
                OkHttpClass ohc = new OkHttpClass();
                // The POST blocks, which is why it runs on this worker thread and not the UI
                // thread.
                String response = ohc.post("https://app.example/api/mobile/giveaways", ohc.requestJson(login, password));
                ((LmctApplication) getApplicationContext()).addRequestCache("https://app.example/api/mobile/giveaways", response);
                runOnUiThread(()-> processGiveawaysResult(response));
            }
        }).start();


        // Runs in parallel with the list fetch, and the two results can arrive in either order.
        getTokens();
    }



    /**
     * Re-binds every popup listener each time it runs. The counter keeps its last value unless
     * processGamificationDataResult has reset it.
     */
    public void setupPopup(View v){
        binding.redeemPopup.setVisibility(View.VISIBLE);
        binding.closeButton.setOnClickListener(view -> binding.redeemPopup.setVisibility(View.GONE));
        binding.cancelButton.setOnClickListener(view -> binding.redeemPopup.setVisibility(View.GONE));
        binding.titleTextView.setText(giveaway.name);
        binding.lessButton.setOnClickListener(view->{
            // Keeps the counter from going below zero.
            if (usedTokens>0){
                usedTokens=usedTokens-1;
            }
            binding.amountTextView.setText(String.valueOf(usedTokens));
            binding.totalTextView.setText(String.valueOf(usedTokens*50));
        });
        // The check allows one more entry only while the new total fits the balance. With
        // tokens=120: from 0, 0<=70 gives 1; from 1, 50<=70 gives 2; from 2, 100<=70 fails, so the
        // counter stops at 2 (100 tokens).
        binding.moreButton.setOnClickListener(view->{
            // each entry costs 50 tokens
            if (usedTokens*50 <= tokens - 50){
                usedTokens=usedTokens+1;
            }
            binding.amountTextView.setText(String.valueOf(usedTokens));
            binding.totalTextView.setText(String.valueOf(usedTokens*50));
        });
        binding.getEntriesPopupButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(() -> {
                    OkHttpClass ohc = new OkHttpClass();
                    // The response is not read. On return, getTokens refreshes the balance, and
                    // parsing it also sets usedTokens back to 0.
                    ohc.post("https://app.example/api/mobile/redeem-entries", ohc.redeemJson(app.user_login(), app.user_password(),giveaway.ID,usedTokens));
                    runOnUiThread(()->{binding.redeemPopup.setVisibility(View.GONE);
                        getTokens();
                    });

                }).start();
            }
        });
    }

    void getTokens(){
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String response = ohc.post("https://app.example/api/mobile/dashboard-data", ohc.requestJson(app.user_login(), app.user_password()));
            runOnUiThread(()-> processGamificationDataResult(response));

        }).start();
    }

    /**
     * A null response leaves both values as they were. If "user_xp" is missing, the exception is
     * thrown before the reset, so tokens and usedTokens also keep their old values.
     */
    private void processGamificationDataResult(String response) {
        if (response == null) return;
        Log.i("processGamificationDataResult", response);
        try {
            JSONObject jsonObject = new JSONObject(response).getJSONObject("user_xp");
            usedTokens = 0;
            tokens = jsonObject.getInt("experience_points");

        } catch (JSONException jsonException) {

        }
    }

    private void processGiveawaysResult(String response) {
        // Hides the loader in every case, including a failed or rejected request.
        binding.LoaderContainer.setVisibility(View.GONE);

        // The "login_incorrect" reply counts as a failure, so the item card stays hidden.
        if (response != null && !response.equals("login_incorrect"))
        {
            giveaways = DataHelper.getUpcomingGiveaways(response);
            // A linear scan in which the first matching ID wins.
            for (int i =0;i<giveaways.size();i++){
                if (giveaways.get(i).ID.equals(id)){
                    giveaway = giveaways.get(i);
                    break;
                }
            }

            binding.itemCardView.setVisibility(View.VISIBLE);
            Glide.with(this).load(Uri.parse(giveaway.image)).centerCrop().into(binding.itemImageView);
            binding.itemTitleTextView.setText(giveaway.name);
            binding.itemStatusTextView.setText(giveaway.status);
            binding.itemDateTextView.setText(giveaway.date);

            // "not yet open" shows orange and "closed" shows red, and both hide the entries and
            // redeem buttons. Any other status keeps the default colour and leaves both buttons
            // visible.
            if (giveaway.status.equals("not yet open")){
                binding.itemStatusTextView.setTextColor(ContextCompat.getColor(this,R.color.dark_orange));
                binding.getEntriesButton.setVisibility(View.GONE);
                binding.redeemButton.setVisibility(View.GONE);
            }
            else if (giveaway.status.equals("closed")){
                binding.itemStatusTextView.setTextColor(ContextCompat.getColor(this,R.color.dark_red));
                binding.getEntriesButton.setVisibility(View.GONE);
                binding.redeemButton.setVisibility(View.GONE);
            }


        }
    }

    public void getEntriesClick(View view)
    {
        String url = giveaway.link;

        if (!url.startsWith("http"))
            url = "https://" + url;

        Intent myIntent = new Intent(Intent.ACTION_VIEW);
        myIntent.setData(Uri.parse(url));
        startActivity(myIntent);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes this screen.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
