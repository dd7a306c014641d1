/*
 * Lists upcoming giveaways in a two-column grid and routes taps on each item. The entries button
 * opens the item's link, the redeem button opens a token popup, and any other tap opens
 * UpcomingGiveawaysDetailsActivity with the item's id and name. The list loads on a background
 * thread, from the application's request cache or by a POST, and is posted back through
 * app.mainActivity's UI thread. processGiveawaysResult then refills the list the adapter holds.
 * Token balance and redeeming follow the same flow as the details screen. binding is nulled in
 * onDestroyView, so callbacks that can arrive after the view is gone check it first.
 */
package com.jaldador.ui.upcoming_giveaways;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentUpcomingGiveawaysBinding;
import com.jaldador.model.Giveaway;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class UpcomingGiveawaysFragment extends Fragment {
    private FragmentUpcomingGiveawaysBinding binding;
    /**
     * Set when the list request returns null or the login is rejected.
     */
    private boolean gotError = false;
    /**
     * The adapter holds this same instance, so updates must change it in place rather than replace
     * it.
     */
    private ArrayList<Giveaway> giveaways = new ArrayList<>();
    LmctApplication app;
    Integer tokens = 0;
    Integer usedTokens =0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        app = (LmctApplication) getActivity().getApplicationContext();
        binding = FragmentUpcomingGiveawaysBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // Dispatches on the id of the tapped view to decide the action for that item.
        GiveawaysAdapter adapter = new GiveawaysAdapter(getActivity(), giveaways, "activity",true,true, new GiveawaysAdapter.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (view.getId() == R.id.GetEntriesButton)
                {
                    String url = giveaways.get(position).link;

                    if (!url.startsWith("http"))
                        url = "https://" + url;

                    Intent myIntent = new Intent(Intent.ACTION_VIEW);
                    myIntent.setData(Uri.parse(url));
                    startActivity(myIntent);
                }
                else if(view.getId() == R.id.redeemTokensButton){
                    setupPopup(giveaways.get(position));
                }
                else
                {
                    Intent myIntent = new Intent(getActivity(), UpcomingGiveawaysDetailsActivity.class);
                    myIntent.putExtra("id", giveaways.get(position).ID);
                    myIntent.putExtra("name", giveaways.get(position).name);
                    startActivity(myIntent);
                }
            }
        });

        // A grid with two columns, where the override turns off predictive item animations.
        binding.DataTable.setLayoutManager(new GridLayoutManager(getActivity(), 2){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        binding.DataTable.setAdapter(adapter);

        new Thread(() -> {
            // A cached response for this URL avoids the POST.
            if (app.getCachedRequest("https://app.example/api/mobile/giveaways") != null)
            {
                app.mainActivity.runOnUiThread(()-> processGiveawaysResult(app.getCachedRequest("https://app.example/api/mobile/giveaways").getResult()));
            }
            else
            {
                OkHttpClass ohc = new OkHttpClass();
                String response = ohc.post("https://app.example/api/mobile/giveaways", ohc.requestJson(app.user_login(), app.user_password()));
                app.addRequestCache("https://app.example/api/mobile/giveaways", response);
                app.mainActivity.runOnUiThread(()-> processGiveawaysResult(response));
            }
        }).start();


        getTokens();

        return root;
    }

    private void processGiveawaysResult(String response) {
        // The network result can land after onDestroyView, when binding is already null.
        if (binding == null) return;
        if (response == null)
        {
            gotError = true;
        }
        else if (response.equals("login_incorrect"))
        {
            gotError = true;
        }
        else
        {
            // Clearing and then adding keeps the adapter's list reference valid before it is
            // notified.
            giveaways.clear();
            giveaways.addAll(DataHelper.getUpcomingGiveaways(response));
            binding.DataTable.getAdapter().notifyDataSetChanged();
        }
    }

    /**
     * Each call re-binds the listeners, so redeeming uses the giveaway from the latest call. The
     * counter rule matches the details screen: from 0 with tokens=120, it can reach 2 entries (100
     * tokens) but not 3.
     */
    void setupPopup(Giveaway giveaway){
        binding.redeemPopup.setVisibility(View.VISIBLE);
        binding.closeButton.setOnClickListener(view -> binding.redeemPopup.setVisibility(View.GONE));
        binding.cancelButton.setOnClickListener(view -> binding.redeemPopup.setVisibility(View.GONE));
        binding.titleTextView.setText(giveaway.name);
        binding.lessButton.setOnClickListener(view->{
            if (usedTokens>0){
                usedTokens=usedTokens-1;
            }
            binding.amountTextView.setText(String.valueOf(usedTokens));
            binding.totalTextView.setText(String.valueOf(usedTokens*50));
        });
        binding.moreButton.setOnClickListener(view->{
            // each entry costs 50 tokens
            if (usedTokens*50 <= tokens - 50){
                usedTokens=usedTokens+1;
            }
            binding.amountTextView.setText(String.valueOf(usedTokens));
            binding.totalTextView.setText(String.valueOf(usedTokens*50));
        });
        binding.getEntriesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new Thread(() -> {
                    OkHttpClass ohc = new OkHttpClass();
                    // Sends the giveaway ID and the chosen count. The response is not read.
                    ohc.post("https://app.example/api/mobile/redeem-entries", ohc.redeemJson(app.user_login(), app.user_password(),giveaway.ID,usedTokens));
                    app.mainActivity.runOnUiThread(()->{
                        // The popup may outlive the view while the request is in flight.
                        if (binding == null) return;
                        binding.redeemPopup.setVisibility(View.GONE);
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
            // Results go through app.mainActivity rather than this fragment's own activity.
            app.mainActivity.runOnUiThread(()-> processGamificationDataResult(response));

        }).start();
    }

    /**
     * usedTokens resets to 0 only after "user_xp" parses, and a null or malformed response changes
     * nothing.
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

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding makes the pending callbacks above return early.
        binding = null;
    }
}
