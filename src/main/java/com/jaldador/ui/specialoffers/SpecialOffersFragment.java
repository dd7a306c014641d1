/*
 * Shows the special offers fragment, whose two buttons open external pages, and provides
 * membership-plan lookups. getPlans posts the stored credentials on a background thread, rebuilds
 * the plans list from the reply on app.mainActivity's UI thread, then calls getCurrentPlan.
 * getCurrentPlan fetches the user's memberships and sets planName from the matching plan's name,
 * so it depends on plans being filled first. Both methods return on a null reply and discard a
 * JSONException without logging it.
 */
package com.jaldador.ui.specialoffers;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.jaldador.LmctApplication;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentSpecialOffersBinding;
import com.jaldador.model.Plan;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialOffersFragment extends Fragment {

    FragmentSpecialOffersBinding binding;
    LmctApplication app;
    /**
     * Stays empty until getCurrentPlan finds a match, and keeps its last value when a later lookup
     * matches nothing.
     */
    String planName = "";
    /**
     * Filled by getPlans and searched by plan_id in getCurrentPlan.
     */
    ArrayList<Plan> plans = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSpecialOffersBinding.inflate(inflater, container, false);
        // The application object supplies the credentials and the activity whose UI thread handles
        // the replies.
        app = (LmctApplication) getActivity().getApplicationContext();
        View root = binding.getRoot();

        binding.luxeButton.setOnClickListener(v -> {
            Intent openWebPageIntent = new Intent(Intent.ACTION_VIEW);
            openWebPageIntent.setData(Uri.parse("https://giveaway.example/50-off"));
            startActivity(openWebPageIntent);
        });

        binding.lmctButton.setOnClickListener(v -> {
            Intent openWebPageIntent = new Intent(Intent.ACTION_VIEW);
            openWebPageIntent.setData(Uri.parse("https://store.example"));
            startActivity(openWebPageIntent);
        });

        binding.LoaderContainer.setVisibility(View.GONE);
        return root;
    }

    public void getPlans() {
        new Thread(() -> {
            OkHttpClass oHttp = new OkHttpClass();
            String postBody = oHttp.requestJson(app.user_login(), app.user_password());
            final String result = oHttp.post("https://members.example/api/mobile/get-membership-plans", postBody);
            // plans is read and written only on this UI thread, so getPlans and getCurrentPlan
            // never touch it at the same time.
            app.mainActivity.runOnUiThread(() -> {
                Log.i("ALL_PLANS", String.valueOf(result));
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("plans");

                    // The list is cleared before refilling so repeated calls don't duplicate
                    // entries; a JSONException partway through leaves a partial list and skips
                    // getCurrentPlan.
                    plans.clear();
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject planJson = jsonArray.getJSONObject(i);
                        Plan plan = new Plan(
                                planJson.getString("plan_id"),
                                planJson.getString("name"),
                                planJson.getString("price"),
                                planJson.getString("description")
                        );
                        plans.add(plan);
                    }

                    // Chained here so the membership lookup runs against the complete plans list.
                    getCurrentPlan();
                } catch (JSONException e) {
                }
            });
        }).start();
    }

    public void getCurrentPlan() {
        Log.i("MY_MEMBERSHIP", "start");
        new Thread(() -> {
            OkHttpClass oHttp = new OkHttpClass();
            String postBody = oHttp.requestJson(app.user_login(), app.user_password());
            final String result = oHttp.post("https://members.example/api/mobile/my-memberships", postBody);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("MY_MEMBERSHIP", String.valueOf(result));
                if (result == null) return;
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    JSONArray jsonArray = jsonObject.getJSONArray("memberships");
                    // Only the first membership in the reply is matched.
                    if (jsonArray.length() > 0 ) {
                        JSONObject planObj = jsonArray.getJSONObject(0);
                        // There is no break, so if plan_ids repeat, the last matching plan sets
                        // planName.
                        for (int i=0; i<plans.size(); i++) {
                            if (plans.get(i).plan_id.equals(planObj.getString("plan_id"))) {
                                // Keeps the text before the first "-" and takes its second word,
                                // or the only word. E.g. "Gold Member - Annual" gives
                                // ["Gold","Member"] and planName "Member", while "Basic" gives
                                // index min(1,0)=0 and "Basic".
                                String[] words = plans.get(i).name.split("-")[0].split(" ");
                                planName = words[Math.min(1, words.length - 1)];
                            }
                        }
                    }
                    if (!planName.isEmpty()) {
                    }
                } catch (JSONException e) {
                }
            });
        }).start();
    }
}
