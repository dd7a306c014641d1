/*
 * Shows the winner of one draw, picked by the "id" int extra. onCreate posts a runnable to the
 * main-thread Handler. The runnable fetches the winners list on a background thread and passes the
 * body back to processDrawWinnersResult on the UI thread. That method looks for the entry whose
 * promotion_id matches id, fills the views and hides the loader. If no entry matches, it reposts
 * the same runnable 10 seconds later, so the screen polls until the winner appears or the activity
 * is destroyed.
 */
package com.jaldador.ui.member_draws;

import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawActivity extends AppCompatActivity {

    private SharedPreferences sPref;
    String userLogin = "";
    String userPassword = "";
    Integer id;

    final Handler h = new Handler();
    Runnable runnable;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_draw);

        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

        userLogin = sPref.getString("user_login", "");
        userPassword = sPref.getString("user_password", "");

        // A missing extra gives 0, and then nothing is shown unless some entry has promotion_id 0.
        id = getIntent().getIntExtra("id", 0);

        runnable = () -> {
            getDrawWinners();
        };

        // A zero delay still goes through the main looper, so the first fetch starts just after
        // onCreate returns. Retries reuse this same runnable, which lets onDestroy cancel them
        // with one call.
        h.postDelayed(runnable, 0);
    }

    void getDrawWinners() {

        new Thread(
                () -> {

                    final OkHttpClass ohc = new OkHttpClass();
                    // The stored credentials are passed before the GET; the return value is not
                    // used here.
                    ohc.requestJson(userLogin, userPassword);

                    final String result = ohc.get("https://members-portal.example/api/mobile/minidrawswinners");

                    runOnUiThread(
                            () -> processDrawWinnersResult(result)
                    );
                }
        )
        .start();
    }

    void processDrawWinnersResult(String result) {
        Log.i("processDrawWinnersResult", String.valueOf(result));
        // The background thread can finish after the activity is gone, so a late result must not
        // touch its views.
        if (isDestroyed()) return;

        boolean loaded = false;

        if (result != null && !result.equals("login_incorrect")) {
            Log.i("processDrawWinnersResult", result);
            try {
                JSONArray winners = new JSONArray(result);

                for (int i = 0; i < winners.length(); i++) {
                    JSONObject entry = winners.getJSONObject(i);

                    // Only the first matching entry is used; break stops the scan once the views
                    // are filled.
                    if (entry.getInt("promotion_id") == id) {
                        loaded = true;
                        ((TextView) findViewById(R.id.nameTextView)).setText(entry.getString("winner_name"));
                        ((TextView) findViewById(R.id.emailTextView)).setText(entry.getString("winner_email"));
                        ((TextView) findViewById(R.id.planTextView)).setText(entry.getString("winner_package"));
                        ((TextView) findViewById(R.id.titleTextView)).setText(entry.getString("promotion_title"));

                        Glide.with(this)
                                .load(Uri.parse(entry.getString("winner_image")))
                                .centerCrop()
                                .into(((ImageView) findViewById(R.id.drawImageView)));

                        findViewById(R.id.LoaderContainer).setVisibility(View.GONE);

                        break;
                    }
                }
            } catch (JSONException e) {
            }

            // A null body or "login_incorrect" skips this block, so polling stops on those
            // results.
            if (!loaded) {
                // 10000 ms is 10 seconds between polls, and each poll starts a new background
                // thread.
                h.postDelayed(runnable,10000);
            }
        }
    }

    public void closeDraw(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null token removes every pending post of the runnable. A thread already running is
        // not stopped, which is why the isDestroyed check exists.
        h.removeCallbacksAndMessages(null);
    }
}
