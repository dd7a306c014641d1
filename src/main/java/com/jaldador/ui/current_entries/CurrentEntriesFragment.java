/*
 * Shows the user's current draw entries, fetched from a remote endpoint and narrowed by a radio
 * group to major or mini draws. onCreateView wires the radio listener and the list adapter, then
 * starts a background thread that posts the login credentials, caches the response in the
 * application and hands it to processCurrentEntriesResult on the UI thread. That method parses the
 * entries into currentEntries, copies them into filteredCurrentEntries and calls applyFilter,
 * which prunes the copy in place and refreshes the adapter. filteredCurrentEntries is the list
 * passed to the adapter and is only cleared and refilled, never reassigned.
 */
package com.jaldador.ui.current_entries;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentCurrentEntriesBinding;
import com.jaldador.model.CurrentEntry;

import java.util.ArrayList;

public class CurrentEntriesFragment extends Fragment {

    LmctApplication app;

    private FragmentCurrentEntriesBinding binding;
    private boolean gotError = false;

    /**
     * Full parsed set from the last response; it is replaced on each result, while
     * filteredCurrentEntries holds the subset shown.
     */
    ArrayList<CurrentEntry> currentEntries = new ArrayList<CurrentEntry>();

    ArrayList<CurrentEntry> filteredCurrentEntries = new ArrayList<CurrentEntry>();

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        app = ((LmctApplication)getActivity().getApplicationContext());
        binding = FragmentCurrentEntriesBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        binding.drawTypeRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // applyFilter only removes items, so the full set must be restored before every
            // re-filter or earlier removals would carry over.
            filteredCurrentEntries.clear();
            filteredCurrentEntries.addAll(currentEntries);
            applyFilter();
        });

        CurrentEntriesAdapter currentEntriesAdapter= new CurrentEntriesAdapter(getActivity(), filteredCurrentEntries, "activity", new CurrentEntriesAdapter.ItemClickListener() {
            @Override
            public void onItemClick (View view, int position){
                if (filteredCurrentEntries!=null&&filteredCurrentEntries.get(position)!=null){
                    String link = filteredCurrentEntries.get(position).drawLink;
                    if (link!=null) {
                        if (!link.startsWith("http")) {
                            link = "https://" + link;
                        }
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
                        getActivity().startActivity(browserIntent);
                    }
                }
            }
        });
        binding.DataTable.setLayoutManager(new LinearLayoutManager(getActivity(),RecyclerView.VERTICAL,false){
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        });
        binding.DataTable.setAdapter(currentEntriesAdapter);

        // Fetch entries off the main thread, then render them on the UI thread
        new Thread(() -> {
            OkHttpClass okHttpClass = new OkHttpClass();
            String post_json = okHttpClass.requestJson(app.user_login(), app.user_password());
            String result = okHttpClass.post("https://portal.example/api/mobile/current_entries_new", post_json);
            Log.i("current_entries_response", String.valueOf(result));

            // The response is cached under the same URL key whatever it holds, including null.
            app.addRequestCache("https://portal.example/api/mobile/current_entries_new", result);
            Activity activity = getActivity();
            // The fragment may be detached by the time the request returns; getActivity then gives
            // null and the result is dropped.
            if (activity == null) return;
            activity.runOnUiThread(()->{
                processCurrentEntriesResult(result);
            });
        }).start();

        return root;
    }

    /**
     * Requires filteredCurrentEntries to be freshly filled from currentEntries. With the major
     * option checked it keeps entries whose drawType is "major"; any other state, including no
     * button checked, keeps "mini".
     */
    void applyFilter(){
        Log.i("applyFilter", "ok");
        if (binding.drawTypeRadioGroup.getCheckedRadioButtonId() == R.id.majorOption) {
            filteredCurrentEntries.removeIf(x -> {return(!x.drawType.equals("major"));});
            binding.memberDrawsDescription.setText(getResources().getString(R.string.major_draws_description));
        } else {
            filteredCurrentEntries.removeIf(x -> {return(!x.drawType.equals("mini"));});
            binding.memberDrawsDescription.setText(getResources().getString(R.string.member_draws_description));
        }
        binding.DataTable.getAdapter().notifyDataSetChanged();
    }



    private void processCurrentEntriesResult(String result){
        // binding is null after onDestroyView, so a result arriving after the view is gone is
        // ignored.
        if (binding == null) return;
        Log.i("Currententriesresult", String.valueOf(result));
        binding.LoaderContainer.setVisibility(View.GONE);
        // A null result means the request failed; the literal "login_incorrect" marks rejected
        // credentials; anything else is parsed as entry data.
        if (result == null) {
            binding.MainResultText.setText(R.string.something_went_wrong);
        } else if (result.equals("login_incorrect")) {
            binding.MainResultText.setText(R.string.incorrect_login);
        } else {
            Log.i("processCurrentEntriesResult", result);

            currentEntries = DataHelper.getCurrentEntriesNew(result);
            filteredCurrentEntries.clear();
            filteredCurrentEntries.addAll(currentEntries);
            applyFilter();
            binding.MainResultText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view binding so the destroyed view is not kept alive;
        // processCurrentEntriesResult checks for this null.
        binding = null;
    }
}
