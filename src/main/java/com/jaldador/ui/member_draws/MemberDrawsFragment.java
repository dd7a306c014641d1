/*
 * Shows a vertical list of member draws and, for users whose account type is not Loyalty, join
 * prompts whose buttons open a signup page in the browser. When the view is created, two worker
 * threads start. One loads the draws, from the application's request cache when an entry exists or
 * else over the network. The other asks the server for the user's access type. Both hand their
 * results to the UI thread, which touches the view binding only while it is still set;
 * onDestroyView clears it, so late results are dropped.
 */
package com.jaldador.ui.member_draws;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.jaldador.LmctApplication;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentMemberDrawsBinding;
import com.jaldador.model.MemberDraw;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class MemberDrawsFragment extends Fragment {

    private FragmentMemberDrawsBinding binding;
    View root;
    LmctApplication app;
    private boolean gotError = false;

    /**
     * The adapter holds this same list instance, so processDrawsResult clears and refills it in
     * place and then notifies the adapter instead of assigning a new list.
     */
    ArrayList<MemberDraw> memberDraws = new ArrayList<>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        app = ((LmctApplication) getActivity().getApplicationContext());

        binding = FragmentMemberDrawsBinding.inflate(inflater, container, false);
        root = binding.getRoot();

        binding.joinButtonTop.setOnClickListener(v -> joinNow());
        binding.joinButtonBottom.setOnClickListener(v -> joinNow());

        binding.memberDrawsRecyclerView.setLayoutManager(new LinearLayoutManager(app.mainActivity, LinearLayoutManager.VERTICAL, false){

            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        MemberDrawsAdapter adapter = new MemberDrawsAdapter(app.mainActivity, memberDraws,"activity");
        binding.memberDrawsRecyclerView.setAdapter(adapter);


        // Called only after the adapter is attached, so a result that arrives later always has an
        // adapter to notify.
        getMemberDraws();


        // Hide the join prompts for users who already have Loyalty access
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json = ohc.requestJson(app.user_login(), app.user_password());
            String response = ohc.post("https://prizeclub.example/api/mobile/get_access",json);


            // View visibility is changed on the UI thread, after the network call has run on the
            // worker thread; a failed call or a view gone by then leaves the prompts as they are.
            app.mainActivity.runOnUiThread(()->{
                if (binding == null || response == null) return;
                try {
                    JSONObject json_result = new JSONObject(response);
                    // getString throws JSONException when "type" is missing, and the catch below
                    // then leaves all four prompts unchanged; any type other than exactly
                    // "Loyalty" (case-sensitive) shows them.
                    String userType = json_result.getString("type");

                    binding.joinTextTop.setVisibility(userType.equals("Loyalty") ? View.GONE : View.VISIBLE);
                    binding.joinButtonTop.setVisibility(userType.equals("Loyalty") ? View.GONE : View.VISIBLE);
                    binding.joinTextBottom.setVisibility(userType.equals("Loyalty") ? View.GONE : View.VISIBLE);
                    binding.joinButtonBottom.setVisibility(userType.equals("Loyalty") ? View.GONE : View.VISIBLE);

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            });
        }).start();





        return root;
    }

    void getMemberDraws(){
        new Thread(()->{

            // On a cache hit, the stored result is fetched again inside the UI-thread task and
            // processed with no network call.
            if(app.getCachedRequest("https://jaldador.com/api/mobile/minidraws") != null){
                app.mainActivity.runOnUiThread(()->processDrawsResult(app.getCachedRequest("https://jaldador.com/api/mobile/minidraws").getResult()));
            }else{
                OkHttpClass ohc = new OkHttpClass();
                ohc.requestJson(app.user_login(),app.user_password());
                String drawsResponse = ohc.get("https://prizeclub.example/api/mobile/minidraws");

                app.mainActivity.runOnUiThread(()->{
                    processDrawsResult(drawsResponse);
                });
            }
        }).start();
    }

    void processDrawsResult(String drawsResponse){

        Log.i("processDrawsResult", String.valueOf(drawsResponse));
        // Drops a result that arrives after onDestroyView has nulled the binding.
        if (binding == null) return;

        // The loader is hidden for every response, including null or "login_incorrect", and in
        // those two cases the list keeps its previous contents.
        binding.LoaderContainer.setVisibility(View.GONE);

        if(drawsResponse != null && !drawsResponse.equals("login_incorrect")){
            Log.i("processCurrentEntriesResult", drawsResponse);

            memberDraws.clear();
            memberDraws.addAll(DataHelper.getMemberDraws(drawsResponse));

            binding.memberDrawsRecyclerView.getAdapter().notifyDataSetChanged();

            // The empty-state text replaces the scroll view only when parsing yields zero draws;
            // no branch here restores the scroll view for a later non-empty result.
            if(memberDraws.isEmpty()){
                binding.noDrawsTextView.setVisibility(View.VISIBLE);
                binding.nestedScrollView.setVisibility(View.GONE);
            }

            binding.LoaderContainer.setVisibility(View.GONE);

        }
    }

    /**
     * Both join buttons call this; the page opens in whichever app handles ACTION_VIEW for that
     * URI.
     */
    public void joinNow(){
        Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("https://www.prizeclub.example/loyaltymemberdraws#becomeamember"));
        startActivity(browserIntent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Setting the binding to null makes the pending background callbacks above see it and skip
        // their view updates.
        binding = null;
    }
}
