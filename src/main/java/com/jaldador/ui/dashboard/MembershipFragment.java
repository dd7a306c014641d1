/*
 * Builds the account screen, where a signed-in user edits their profile, changes their password,
 * switches email preferences, views purchase history and manages a membership plan and its Stripe
 * subscription. onCreateView wires one menu listener that shows a single panel at a time and fills
 * the profile fields from the app's shared preferences. It then starts background threads that
 * post the stored login and password to the portal. Each thread hands its response to the main
 * activity's runOnUiThread, where a result method parses the JSON and updates the binding, the
 * adapters or the preferences. Plans load in two chained steps, getPlans and then getCurrentPlan,
 * so the current plan is marked on a list that is already filled. selectPlan runs that chain again
 * after an update.
 */
package com.jaldador.ui.dashboard;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.databinding.FragmentMembershipBinding;
import com.jaldador.model.MembershipSubscription;
import com.jaldador.model.Plan;
import com.jaldador.model.PurchaseHistory;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MembershipFragment extends Fragment {

    /**
     * Set in onCreateView and read by every click handler and UI-thread callback, so all of them
     * depend on the view having been created.
     */
    FragmentMembershipBinding binding;

    /**
     * Application object taken from the activity's context. It supplies shared preferences, the
     * stored credentials through user_login and user_password, and mainActivity, which is used for
     * colors, dialogs and posting to the UI thread.
     */
    LmctApplication app;
    /**
     * Filled only by processPurchaseHistoryResult and never cleared. It is final, so the adapter
     * built from it keeps seeing the same list.
     */
    private final ArrayList<PurchaseHistory> purchaseHistories = new ArrayList<>();
    /**
     * Becomes true once a history response has been parsed. Together with the list size, it
     * decides whether the loader appears when the history tab is opened.
     */
    private Boolean history_loaded = false;
    /**
     * Shared with PlanAdapter by reference. getPlans clears and refills it on the UI thread, and
     * the plan flags are changed in place.
     */
    ArrayList<Plan> plans = new ArrayList<>();
    /**
     * Shared with SubscriptionAdapter by reference and refilled by the subscription thread started
     * in onCreateView.
     */
    ArrayList<MembershipSubscription> subscriptions = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast requires the application class to be LmctApplication. getActivity is not null
        // while onCreateView runs.
        app = (LmctApplication)getActivity().getApplicationContext();

        binding = FragmentMembershipBinding.inflate(inflater, container, false);
        View root = binding.getRoot();

        // One listener serves all five menu buttons by comparing the clicked id against each of
        // them. The clicked button is tinted dark blue, the rest dark gray, and only its matching
        // panel stays visible. For example, tapping PurchaseHistoryButton shows
        // PurchaseHistoryContainer and hides the other panels.
        View.OnClickListener menuListener = view -> {
            binding.EditProfileButton.setImageTintList(view.getId() == R.id.EditProfileButton?
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_blue)):
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_gray))
            );
            binding.ChangePasswordButton.setImageTintList(view.getId() == R.id.ChangePasswordButton?
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_blue)):
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_gray))
            );
            binding.ChangeEmailSettingButton.setImageTintList(view.getId() == R.id.ChangeEmailSettingButton?
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_blue)):
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_gray))
            );
            binding.ManageLoyaltyMembership.setImageTintList(view.getId() == R.id.ManageLoyaltyMembership?
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_blue)):
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_gray))
            );
            binding.PurchaseHistoryButton.setImageTintList(view.getId() == R.id.PurchaseHistoryButton?
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_blue)):
                    ColorStateList.valueOf(ContextCompat.getColor(app.mainActivity,R.color.dark_gray))
            );
            binding.EditProfileContainer.setVisibility(view.getId() == R.id.EditProfileButton? View.VISIBLE:View.GONE);
            binding.ChangePasswordContainer.setVisibility(view.getId() == R.id.ChangePasswordButton? View.VISIBLE:View.GONE);
            binding.PurchaseHistoryContainer.setVisibility(view.getId() == R.id.PurchaseHistoryButton? View.VISIBLE:View.GONE);
            // The loyalty membership button maps to ChangeStripeContainer, which holds the
            // subscription and plan lists.
            binding.ChangeStripeContainer.setVisibility(view.getId() == R.id.ManageLoyaltyMembership? View.VISIBLE:View.GONE);
            // The loader shows only on the history tab, and only while no rows exist and no
            // response has been parsed. Once history_loaded is true it stays hidden, even if the
            // history came back empty.
            binding.LoaderContainer.setVisibility(view.getId() == R.id.PurchaseHistoryButton && purchaseHistories.size() == 0 && !history_loaded ? View.VISIBLE:View.GONE);
            binding.EmailSettingsContainer.setVisibility(view.getId() == R.id.ChangeEmailSettingButton? View.VISIBLE:View.GONE);
        };

        binding.ManageLoyaltyMembership.setOnClickListener(menuListener);
        binding.EditProfileButton.setOnClickListener(menuListener);
        binding.ChangePasswordButton.setOnClickListener(menuListener);
        binding.ChangeEmailSettingButton.setOnClickListener(menuListener);
        binding.PurchaseHistoryButton.setOnClickListener(menuListener);

        // Tapping a subscription row opens its stripe_url in whatever app handles ACTION_VIEW. The
        // position indexes the shared subscriptions list.
        SubscriptionAdapter subscriptionAdapter = new SubscriptionAdapter(app.mainActivity, subscriptions, new SubscriptionAdapter.ItemClickListener() {
            @Override
            public void onSelectClick(View view, int position) {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(subscriptions.get(position).stripe_url));
                startActivity(i);
            }
        });
        binding.subscriptionRecyclerView.setLayoutManager(new LinearLayoutManager(app.mainActivity,RecyclerView.VERTICAL,false));
        binding.subscriptionRecyclerView.setAdapter(subscriptionAdapter);

        // plans
        PlanAdapter planAdapter = new PlanAdapter(app.mainActivity, plans, new PlanAdapter.ItemClickListener() {
            // The info tap shows the plan description through Html.fromHtml, with the price
            // appended after it.
            @Override
            public void onItemClick(View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity);
                builder.setTitle(plans.get(position).name)
                        .setMessage(Html.fromHtml(plans.get(position).description+"\n\nPrice: $"+plans.get(position).price,Html.FROM_HTML_MODE_LEGACY))
                        .setPositiveButton("OK", null)
                        .show();
            }

            // The confirm label sits on the negative button and cancel on the positive one. So
            // selectPlan runs only when the negative button is pressed, and it gets the plan_id of
            // the tapped row.
            @Override
            public void onSelectClick(View view, int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity);
                builder.setTitle(getResources().getString(R.string.confirm))
                        .setMessage(plans.get(position).name)
                        .setNegativeButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                selectPlan(plans.get(position).plan_id);
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.cancel), null)
                        .show();
            }
        });
        binding.plansRecyclerView.setLayoutManager(new LinearLayoutManager(app.mainActivity,RecyclerView.VERTICAL,false));
        binding.plansRecyclerView.setAdapter(planAdapter);

        // Profile values default to "" when a preference key is missing, so those fields show
        // empty. City and state are stored in fields rather than locals because
        // UpdateAccountButtonClick resends them unchanged; nothing on this screen edits them.
        String user_customer_id = app.sharedPreferences().getString("customer_id","");
        String user_name = app.sharedPreferences().getString("user_display_name","");
        String user_phone = app.sharedPreferences().getString("user_phone","");
        String user_address = app.sharedPreferences().getString("user_address","");
        String user_postcode = app.sharedPreferences().getString("user_postcode","");
        user_city = app.sharedPreferences().getString("user_city","");
        user_state = app.sharedPreferences().getString("user_state","");
        String user_country = app.sharedPreferences().getString("user_country","");

        binding.FullName.setText(user_name);
        // Shows the first letter of the name in upper case using Locale.ROOT, so "maria" gives
        // "M". The check skips an empty name, where substring(0,1) would throw.
        if(user_name.length() > 0) binding.AccountButton.setText(user_name.substring(0,1).toUpperCase(Locale.ROOT));
        // A stored picture replaces the letter. The preference string is Base64-decoded with
        // NO_PADDING, turned into a bitmap, and set on AccountImage, and the button text is
        // cleared.
        if (app.sharedPreferences().contains("userimage")) {
            byte[] imageBytes = Base64.decode(app.sharedPreferences().getString("userimage",""), Base64.NO_PADDING);
            Bitmap bitmap = BitmapFactory.decodeByteArray(imageBytes,0,imageBytes.length);
            binding.AccountButton.setText("");
            binding.AccountImage.setImageDrawable(new BitmapDrawable(getResources(),bitmap));
        }

        // Opens a chooser for any image type. Request code 1 identifies this pick when its result
        // comes back to the fragment.
        binding.AccountButton.setOnClickListener(v -> {
            Intent intent = new Intent();
            intent.setType("image/*");
            intent.setAction(Intent.ACTION_GET_CONTENT);
            startActivityForResult(Intent.createChooser(intent, getResources().getString(R.string.empty_text)), 1);
        });

        binding.DisplayName.setText(user_name);
        binding.EditEmail.setText(app.user_login());
        binding.PhoneNumber.setText(user_phone);
        binding.Address.setText(user_address);
        binding.Postcode.setText(user_postcode);
        binding.Country.setText(user_country);

        // The purchase history request posts the credential JSON and passes the raw response,
        // which may be null, to processPurchaseHistoryResult on the UI thread.
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            Log.i("PURCHASE_HISTORY", "started");
            String historyResult = ohc.post("https://portal.example/api/mobile/purchase_history",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("PURCHASE_HISTORY", "response retrieved");
                processPurchaseHistoryResult(historyResult);
            });
        }).start();

        // The subscription request sends the customer_id read from preferences, which
        // processPurchaseHistoryResult saves; it is "" until a history load has stored it. The
        // response is a JSON array of rows with status, stripe_url and customer_id. A null
        // response leaves the list as it was.
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.stripeSessionJson(app.user_login(),app.user_password(),user_customer_id);
            String result = ohc.post("https://portal.example/api/mobile/create_stripe_session_new",json_data);
            if(result == null) return;
            try{
                JSONArray data = new JSONArray(result);
                subscriptions.clear();
                for(int i = 0; i < data.length(); i++){
                    JSONObject row = data.getJSONObject(i);

                    // stripeURL ends up holding the last row's URL, which UpdateStripeButtonClick
                    // opens. With an empty array it keeps its previous value.
                    stripeURL = row.getString("stripe_url");
                    MembershipSubscription subscription = new MembershipSubscription(row.getString("status"),row.getString("stripe_url"),row.getString("customer_id"));
                    subscriptions.add(subscription);
                }
                // The adapter is notified on the UI thread because RecyclerView changes must be
                // made there.
                app.mainActivity.runOnUiThread(() -> binding.subscriptionRecyclerView.getAdapter().notifyDataSetChanged());
            }catch(JSONException error){
                error.printStackTrace();
            }
        }).start();

        // These two requests start alongside the two threads above, so all four responses can
        // arrive in any order.
        getCurrentEmailStatus();
        getPlans();

        binding.UpdatePasswordButton.setOnClickListener(this::UpdatePasswordButtonClick);
        binding.UpdateStripeButton.setOnClickListener(this::UpdateStripeButtonClick);
        binding.EmailSubscribeButton.setOnClickListener(this::SubscribeClick);
        binding.EmailUnsubscribeButton.setOnClickListener(this::UnsubscribeClick);
        binding.PayNowButton.setOnClickListener(this::PayNowButtonClick);
        binding.UpdateAccountButton.setOnClickListener(this::UpdateAccountButtonClick);

        return root;
    }

    /**
     * Loaded from preferences in onCreateView and sent back unchanged in the account update.
     */
    String user_city;
    String user_state;

    /**
     * The status text appears and the button is disabled until updateAccountResult re-enables it,
     * which blocks repeat submissions. All field values are read here on the UI thread before the
     * worker thread starts.
     */
    public void UpdateAccountButtonClick(View v){
        binding.UpdateAccountText.setVisibility(View.VISIBLE);
        binding.UpdateAccountButton.setEnabled(false);
        String display_name = binding.DisplayName.getText().toString();
        String email = binding.EditEmail.getText().toString();
        String phone = binding.PhoneNumber.getText().toString();
        String address = binding.Address.getText().toString();
        String postcode = binding.Postcode.getText().toString();
        String country = binding.Country.getText().toString();
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.updateAccountJson(app.user_login(),app.user_password(),display_name,email,phone,address,postcode,user_city,user_state,country);
            String result = ohc.post("https://portal.example/api/mobile/update_account",json_data);
            app.mainActivity.runOnUiThread(() -> updateAccountResult(result));
        }).start();
    }

    /**
     * The input is checked before any request is sent. A password shorter than 8 characters, such
     * as "abc1234" (7), shows the minimum-length message. A mismatch with the confirmation shows
     * the mismatch message. Only when both checks pass is the message cleared, the button disabled
     * and the new password posted along with the stored credentials.
     */
    public void UpdatePasswordButtonClick(View v){
        String user_password = binding.NewPassword.getText().toString();
        String confirm_password = binding.ConfirmPassword.getText().toString();
        if(user_password.length() < 8){
            binding.UpdatePasswordText.setText(R.string.min_length_password_text);
            return;
        }
        else if(!user_password.equals(confirm_password)){
            binding.UpdatePasswordText.setText(R.string.mismatch_password_text);
            return;
        }
        binding.UpdatePasswordText.setText(R.string.empty_text);
        binding.UpdatePasswordButton.setEnabled(false);
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.updatePasswordJson(app.user_login(),app.user_password(),user_password);
            String result = ohc.post("https://portal.example/api/mobile/update_password",json_data);
            app.mainActivity.runOnUiThread(() -> updatePasswordResult(result));
        }).start();
    }

    /**
     * Opens the last stripe_url seen by the subscription request. It is "" until that request
     * returns at least one row.
     */
    public void UpdateStripeButtonClick(View v){
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse(stripeURL));
        startActivity(i);
    }

    /**
     * This uses the customer_id field, which is set only when a purchase history response is
     * parsed, not the stored preference. Until that happens the user sees a wait message and
     * nothing is sent. On success, payNowResult opens the returned URL.
     */
    public void PayNowButtonClick(View v){
        binding.PayNowText.setVisibility(View.VISIBLE);
        if(customer_id.equals("")){
            binding.PayNowText.setText(R.string.please_wait_account_info);
        }
        else{
            binding.PayNowText.setText(R.string.empty_text);
            binding.PayNowButton.setEnabled(false);
            new Thread(() -> {
                OkHttpClass ohc = new OkHttpClass();
                String json_data = ohc.stripeSessionJson(app.user_login(),app.user_password(),customer_id);
                String result = ohc.post("https://portal.example/api/mobile/create_stripe_session",json_data);
                app.mainActivity.runOnUiThread(() -> payNowResult(result));
            }).start();
        }
    }

    /**
     * Written by the subscription thread in onCreateView and read by UpdateStripeButtonClick.
     */
    private String stripeURL = "";

    /**
     * Fetches the current email preference. processEmailSettingsResult then decides which of the
     * subscribe and unsubscribe buttons is visible.
     */
    public void getCurrentEmailStatus(){
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            String result = ohc.post("https://portal.example/api/mobile/check-preference",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS", String.valueOf(result));
                processEmailSettingsResult(result);
            });
        }).start();
    }

    /**
     * Subscribe and unsubscribe post the same credential JSON to different paths and share
     * processEmailSettingsResult. The visible button therefore follows the server's reply, not the
     * click alone.
     */
    public void SubscribeClick(View view) {
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            String result = ohc.post("https://portal.example/api/mobile/subscribe-preference",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS SUBSCRIBE", String.valueOf(result));
                processEmailSettingsResult(result);
            });
        }).start();
    }

    public void UnsubscribeClick(View view) {
        Log.i("EMAIL_SETTINGS UNSUBSCRIBE", "click");
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            String result = ohc.post("https://portal.example/api/mobile/unsubscribe-preference",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("EMAIL_SETTINGS UNSUBSCRIBE", String.valueOf(result));
                processEmailSettingsResult(result);
            });
        }).start();
    }

    /**
     * Holds the first key of the purchase history response and stays "" until that response is
     * parsed. PayNowButtonClick checks it before creating a session.
     */
    private String customer_id = "";

    /**
     * The response is an object keyed by customer id, where each value is an array of purchases. A
     * null response or the strings "login_incorrect" or "user_not_active" return early, so the
     * loader state and history_loaded stay as they were.
     */
    private void processPurchaseHistoryResult(String result){
        if(result == null || result.equals("login_incorrect") || result.equals("user_not_active")) return;
        try {
            JSONObject data= new JSONObject(result);
            JSONArray names = data.names();
            if(names != null && names.length() > 0){
                // Only the first key from names() becomes the customer id, but rows from every key
                // are added. The id is also saved under "customer_id" so the subscription request
                // can use it the next time this view is created.
                customer_id = names.getString(0);
                SharedPreferences.Editor editor = app.sharedPreferences().edit();

                editor.putString("customer_id",customer_id);
                editor.apply();
                for(int i=0; i<names.length(); i++){
                    // This local shadows the field, so each row is tagged with the key it was
                    // listed under.
                    String customer_id = names.getString(i);
                    JSONArray result_data = data.getJSONArray(customer_id);
                    for(int j=0; j<result_data.length(); j++){
                        JSONObject row = result_data.getJSONObject(j);

                        PurchaseHistory purchaseHistory = new PurchaseHistory(customer_id);
                        purchaseHistory.amount = row.getString("amount");
                        purchaseHistory.title = row.getString("title");
                        purchaseHistory.status = row.getString("status");
                        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
                        // "created" holds epoch seconds as a string, and appending "000" turns it
                        // into milliseconds. For example, "1700000000" becomes 1700000000000,
                        // which is formatted in the device's default time zone as yyyy-MM-dd
                        // HH:mm.
                        purchaseHistory.date = sdf.format(new Date(Long.parseLong(row.getString("created") + "000")));

                        purchaseHistories.add(purchaseHistory);
                    }
                }
            }
            // A new layout manager and adapter are set on every parse. The anonymous subclass
            // turns off predictive item animations.
            binding.PurchaseHistoryTable.setLayoutManager(new LinearLayoutManager(app.mainActivity,RecyclerView.VERTICAL,false) { @Override public boolean supportsPredictiveItemAnimations() { return false; } });
            PurchaseHistoryAdapter adapter = new PurchaseHistoryAdapter(app.mainActivity, purchaseHistories);
            binding.PurchaseHistoryTable.setAdapter(adapter);
            binding.MainResultText.setVisibility(View.GONE);
            binding.PayNowText.setVisibility(View.GONE);
            binding.LoaderContainer.setVisibility(View.GONE);
            // This is set even when the response has no keys, so an empty history never brings the
            // loader back.
            history_loaded = true;
            Log.i("PURCHASE_HISTORY", "ready");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads the integer "subscribed". A value of 1 shows the unsubscribe button, 0 shows the
     * subscribe button, and any other value leaves both as they are. A JSON error is ignored.
     */
    private void processEmailSettingsResult(String result) {
        if(result == null) return;
        try {
            JSONObject data= new JSONObject(result);
            Integer subscribe = data.getInt("subscribed");
            if(subscribe == 1){
                binding.EmailSubscribeButton.setVisibility(View.GONE);
                binding.EmailUnsubscribeButton.setVisibility(View.VISIBLE);
            }
            else if(subscribe == 0){
                binding.EmailSubscribeButton.setVisibility(View.VISIBLE);
                binding.EmailUnsubscribeButton.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * The button is re-enabled in every outcome. A null response or the literal "error" shows a
     * generic message. Otherwise the edited values are read from the views again, saved to
     * preferences (the email under "user_login"), shown in FullName and the reloaded drawer, and
     * confirmed with a dialog.
     */
    private void updateAccountResult(String result) {
        binding.UpdateAccountButton.setEnabled(true);
        if (result == null || result.equals("error")) {
            binding.UpdateAccountText.setText(R.string.something_went_wrong);
        }
        else{
            binding.UpdateAccountText.setVisibility(View.GONE);
            binding.FullName.setText(binding.DisplayName.getText().toString());

            SharedPreferences.Editor editor = app.sharedPreferences().edit();

            editor.putString("user_display_name",binding.DisplayName.getText().toString());
            editor.putString("user_login",binding.EditEmail.getText().toString());
            editor.putString("user_phone",binding.PhoneNumber.getText().toString());
            editor.putString("user_address",binding.Address.getText().toString());
            editor.putString("user_postcode",binding.Postcode.getText().toString());
            editor.putString("user_country",binding.Country.getText().toString());
            editor.apply();
            app.mainActivity.reloadDrawer();

            AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity).setPositiveButton("OK", null);
            builder.setView(R.layout.profile_updated_alert);
            builder.show();
        }
    }

    /**
     * The button is re-enabled in every outcome. On success the new password replaces
     * "user_password" in preferences, so later requests are built with it.
     */
    private void updatePasswordResult(String result){
        binding.UpdatePasswordButton.setEnabled(true);
        if(result == null || result.equals("error")){
            binding.UpdatePasswordText.setText(R.string.something_went_wrong);
        }
        else{
            binding.UpdatePasswordText.setVisibility(View.GONE);

            SharedPreferences.Editor editor = app.sharedPreferences().edit();
            editor.putString("user_password",binding.NewPassword.getText().toString());
            editor.apply();
            AlertDialog.Builder builder = new AlertDialog.Builder(app.mainActivity).setPositiveButton("OK", null);
            builder.setView(R.layout.password_updated_alert);
            builder.show();
        }
    }

    /**
     * Any response other than null or "error" is treated as a URL and opened with ACTION_VIEW.
     */
    private void updateStripeResult(String result){
        binding.UpdateStripeButton.setEnabled(true);
        if(result == null || result.equals("error")){
            binding.UpdateStripeText.setText(R.string.something_went_wrong);
        }
        else{
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(result));
            startActivity(i);
        }
    }
    /**
     * The response body itself is the checkout URL. On success the Pay Now text and button are
     * hidden and stay hidden for the life of this view.
     */
    private void payNowResult(String result){
        binding.PayNowButton.setEnabled(true);
        if(result == null || result.equals("error")){
            binding.PayNowText.setText(R.string.something_went_wrong);
        }
        else{
            binding.PayNowText.setVisibility(View.GONE);
            binding.PayNowButton.setVisibility(View.GONE);

            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(result));
            startActivity(i);
        }
    }

    ///// Membership
    public void getPlans(){
        // The JSON is parsed on the UI thread, so the plans list is only changed there. The
        // response is an object with a "plans" array whose entries have plan_id, name, price and
        // description. getCurrentPlan is called only after a full parse, and it also refreshes the
        // adapter.
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            String result = ohc.post("https://portal.example/api/mobile/get-membership-plans",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("ALL_PLANS", String.valueOf(result));
                if(result == null) return;
                try{
                    JSONObject responseData = new JSONObject(result);
                    JSONArray data = responseData.getJSONArray("plans");
                    plans.clear();
                    for(int i = 0; i < data.length(); i++){
                        JSONObject row = data.getJSONObject(i);
                        Plan plan = new Plan(row.getString("plan_id"),row.getString("name"),row.getString("price"),row.getString("description"));
                        plans.add(plan);
                    }
                    getCurrentPlan();
                }catch(JSONException error){
                }
            });
        }).start();
    }

    /**
     * Holds the id of the first membership returned. It stays "" until one is found and is sent
     * with every plan update.
     */
    String subscription_id = "";

    /**
     * Takes the first entry of "memberships" and marks each plan whose plan_id matches it as
     * current and not selectable; every other plan becomes selectable. For example, with plans A,
     * B and C and a membership on B, B is current while A and C can be selected. With no
     * memberships the flags stay unchanged, but the list is still refreshed.
     */
    public void getCurrentPlan(){
        Log.i("MY_MEMBERSHIP", "start");
        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.requestJson(app.user_login(),app.user_password());
            String result = ohc.post("https://portal.example/api/mobile/my-memberships",json_data);
            app.mainActivity.runOnUiThread(() -> {
                Log.i("MY_MEMBERSHIP", String.valueOf(result));
                if(result == null) return;
                try{
                    JSONObject responseData = new JSONObject(result);
                    JSONArray data = responseData.getJSONArray("memberships");
                    if(data.length()>0){
                        JSONObject row = data.getJSONObject(0);
                        subscription_id = row.getString("subscription_id");
                        for(int i = 0; i < plans.size(); i++){
                            plans.get(i).setSelectable(!plans.get(i).plan_id.equals(row.getString("plan_id")));
                            plans.get(i).setCurrent(plans.get(i).plan_id.equals(row.getString("plan_id")));
                        }
                    }
                    binding.plansRecyclerView.getAdapter().notifyDataSetChanged();
                }catch(JSONException error){
                }
            });
        }).start();
    }

    /**
     * Every plan is marked as reloading and the list redrawn before the update is posted with the
     * stored subscription_id. The response is not read: getPlans reloads the list and replaces the
     * reloading entries with new Plan objects.
     */
    void selectPlan(String plan_id){
        for(int i = 0; i < plans.size(); i++){
            plans.get(i).setReloading();
        }
        binding.plansRecyclerView.getAdapter().notifyDataSetChanged();

        new Thread(() -> {
            OkHttpClass ohc = new OkHttpClass();
            String json_data = ohc.UpdatePlanJson(app.user_login(),app.user_password(),plan_id,subscription_id);
            ohc.post("https://portal.example/api/mobile/update-membership",json_data);
            // getPlans starts its own thread, so posting it here only moves the call onto the UI
            // thread.
            app.mainActivity.runOnUiThread(this::getPlans);
        }).start();
    }
}
