/*
 * Shows one previous winner in full on a card. The intent's "type" extra chooses the list: "major"
 * loads the major list and any other value loads the minor one. The "id" extra names the record to
 * show. A background thread takes the list response from the application's request cache or, on a
 * miss, posts the saved login and password and caches the reply. A UI-thread handler then parses
 * the list, picks the entry whose ID equals id, and fills the card and the title.
 */
package com.jaldador.ui.previous_winners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.PreviousWinner;

import java.util.ArrayList;

public class PreviousWinnersDetailsActivity extends AppCompatActivity {

    private LinearLayout LoaderContainer;
    private CardView itemCardView;
    private ImageView itemImageView;
    private TextView itemTitleTextView;
    private TextView itemDescriptionTextView;


    /**
     * Holds the whole parsed list, which is used only to search for the entry whose ID matches id.
     */
    private ArrayList<PreviousWinner> previousWinners = new ArrayList<>();
    private PreviousWinner previousWinner;


    private SharedPreferences sPref;
    /**
     * Set from the intent before the fetch thread starts, then compared against each entry's ID in
     * the result handlers.
     */
    String id = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_previous_winner_details);
        // The up arrow this enables is handled in onOptionsItemSelected, where it closes the
        // screen.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        id = intent.getStringExtra("id");


        // Read on the main thread into locals so the fetch lambdas below can capture them.
        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        String login = sPref.getString("user_login", "");
        String password = sPref.getString("user_password", "");

        LoaderContainer = findViewById(R.id.LoaderContainer);

        itemCardView = findViewById(R.id.itemCardView);
        itemImageView = findViewById(R.id.itemImageView);
        itemTitleTextView = findViewById(R.id.itemTitleTextView);
        itemDescriptionTextView = findViewById(R.id.itemDescriptionTextView);

        // The caller must supply "type". Any value other than "major", such as the fragment's
        // "member", takes the minor branch.
        if (intent.getStringExtra("type").equals("major")) {

            // The network call runs off the main thread, since Android rejects network access on
            // the UI thread.
            Thread thread = new Thread(() -> {

                // Use the cached response when present, otherwise fetch and cache it
                if (((LmctApplication) getApplicationContext()).getCachedRequest("https://prize-portal.example/api/mobile/previous_winners") != null) {
                    // getCachedRequest is called twice: once to test for a hit, and again inside
                    // the runnable to read the stored result.
                    runOnUiThread(() -> processPreviousWinnersResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://prize-portal.example/api/mobile/previous_winners").getResult()));
                    return;
                }

                OkHttpClass ohc = new OkHttpClass();
                // The reply is cached even when it is null or "login_incorrect"; the handlers show
                // nothing for either value.
                String s = ohc.post("https://prize-portal.example/api/mobile/previous_winners", ohc.requestJson(login, password));

                ((LmctApplication) getApplicationContext()).addRequestCache("https://prize-portal.example/api/mobile/previous_winners", s);

                // Views may only be touched on the main thread, so the parsed result is handed
                // back through runOnUiThread.
                runOnUiThread(() -> processPreviousWinnersResult(s));
            });
            thread.start();
        } else {

            Thread thread = new Thread(() -> {

                if (((LmctApplication) getApplicationContext()).getCachedRequest("https://prize-portal.example/api/mobile/previous_winners_minor") != null) {
                    runOnUiThread(() -> processPreviousWinnersMinorResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://prize-portal.example/api/mobile/previous_winners_minor").getResult()));
                    return;
                }


                OkHttpClass ohc = new OkHttpClass();
                String s = ohc.post("https://prize-portal.example/api/mobile/previous_winners_minor", ohc.requestJson(login, password));

                ((LmctApplication) getApplicationContext()).addRequestCache("https://prize-portal.example/api/mobile/previous_winners_minor", s);

                runOnUiThread(() -> processPreviousWinnersMinorResult(s));

            });
            thread.start();
        }
    }

    private void processPreviousWinnersResult(String s) {
        // The loader is hidden in every case; for a null or "login_incorrect" reply the card
        // simply stays hidden.
        LoaderContainer.setVisibility(View.GONE);
        if (s != null) {
            if (!s.equals("login_incorrect")) {
                previousWinners = DataHelper.getPreviousWinners(s);

                // A linear scan that stops at the first entry whose ID equals id, so a duplicate
                // ID later in the list is ignored.
                for (int i = 0; i < previousWinners.size(); i++) {
                    if (previousWinners.get(i).ID.equals(id)) {
                        previousWinner = previousWinners.get(i);
                        break;
                    }
                }


                itemCardView.setVisibility(View.VISIBLE);
                // Uses the entry found above; its title goes both to the action bar and to the
                // card.
                Glide.with(this).load(Uri.parse(previousWinner.image)).centerCrop().into(itemImageView);
                setTitle(previousWinner.title);
                itemTitleTextView.setText(previousWinner.title);
                itemDescriptionTextView.setText(previousWinner.description);

            }
        }
    }

    /**
     * Same steps as the major handler, except the reply is parsed with the minor-list parser.
     */
    private void processPreviousWinnersMinorResult(String s) {
        LoaderContainer.setVisibility(View.GONE);
        if (s != null) {
            if (!s.equals("login_incorrect")) {
                previousWinners = DataHelper.getPreviousWinnersMinor(s);

                for (int i = 0; i < previousWinners.size(); i++) {
                    if (previousWinners.get(i).ID.equals(id)) {
                        previousWinner = previousWinners.get(i);
                        break;
                    }
                }
                itemCardView.setVisibility(View.VISIBLE);
                Glide.with(this).load(Uri.parse(previousWinner.image)).centerCrop().into(itemImageView);
                setTitle(previousWinner.title);
                itemTitleTextView.setText(previousWinner.title);
                itemDescriptionTextView.setText(previousWinner.description);

            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The home id is the action-bar up arrow; finishing returns to the screen that started
            // this activity.
            case android.R.id.home: {
                finish();
                return true;
            }
            default:
                return super.onOptionsItemSelected(item);
        }
    }

}
