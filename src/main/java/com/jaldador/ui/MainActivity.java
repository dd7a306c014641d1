/*
 * Runs the sign-in screen: it logs in with email and password, saves the returned user profile in
 * shared preferences and moves on to NavigationActivity. If an earlier login left a user_id in
 * preferences, onCreate fills the fields from storage and repeats the login at once; otherwise the
 * loader is hidden and the user signs in by hand. Both paths post on a background thread and hand
 * the reply to processLoginResult on the UI thread, which re-enables the form and either shows an
 * error or saves the session and finishes. It also sets up the notification channel and push
 * topic, and hides the keyboard on taps outside text fields.
 */
package com.jaldador.ui;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.InputType;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.FirebaseMessaging;
import com.jaldador.NavigationActivity;
import com.jaldador.R;
import com.jaldador.data.impl.OkHttpClass;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {

    /**
     * View references bound in onCreate after setContentView; they are null before that.
     */
    private LinearLayout LoaderContainer;
    private LinearLayout LoginContainer;
    private TextView LoginResultText;
    private EditText EmailText;
    private EditText PasswordText;
    private Button ShowHidePasswordButton;
    private Button SignInButton;

    /**
     * True while the password is shown as plain text; starts false and flips on each
     * ShowHidePasswordClick.
     */
    private boolean passwordVisible;
    /**
     * Credentials read by the automatic login thread in onCreate; processLoginResult overwrites
     * them from the text fields after a successful login.
     */
    private String user_login = "";
    private String user_password = "";

    /**
     * Private preferences file holding the saved session: processLoginResult writes it and
     * onCreate reads it on the next launch.
     */
    private SharedPreferences sPref;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        passwordVisible = false;

        // Resets the two status strings on every launch, so they hold empty strings until
        // something sets them again.
        sPref = getSharedPreferences("myPrefs",MODE_PRIVATE);
        SharedPreferences.Editor ed = sPref.edit();
        ed.putString("statusTitleText", "");
        ed.putString("statusValueText", "");
        ed.apply();

        LoaderContainer = findViewById(R.id.LoaderContainer);

        LoginContainer = findViewById(R.id.LoginContainer);
        LoginResultText = findViewById(R.id.LoginResultText);
        EmailText = findViewById(R.id.EmailText);
        PasswordText = findViewById(R.id.PasswordText);
        ShowHidePasswordButton = findViewById(R.id.ShowHidePasswordButton);
        SignInButton = findViewById(R.id.SignInButton);

        // processLoginResult writes user_id after a successful login, so its presence starts an
        // automatic login with the stored email and password; the loader stays visible until
        // processLoginResult hides it.
        if(sPref.contains("user_id")){
            user_login = sPref.getString("user_login","");
            user_password = sPref.getString("user_password","");
            EmailText.setText(user_login);
            PasswordText.setText(user_password);
            // Disabled so a manual sign-in cannot start a second request while this one runs;
            // processLoginResult enables it again.
            SignInButton.setEnabled(false);
            LoginResultText.setVisibility(View.VISIBLE);
            LoginResultText.setText(R.string.empty_text);

            // Android forbids network calls on the main thread, so the request runs here; the
            // lambda reads the fields, which were filled just above.
            Thread loginThread = new Thread(() -> {
                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://portal.example/api/mobile/login",
                        ohc.requestJson(user_login,user_password));
                // Views may only be touched on the UI thread, so the result, which may be null, is
                // handed back there.
                runOnUiThread(() -> processLoginResult(result));
            });
            loginThread.start();
        }
        else{
            // No saved session, so the loader is hidden at once and the form can be used.
            LoaderContainer.setVisibility(View.GONE);
        }

        CreateFirebaseMessaging();

        // The availability result is only logged; it does not block login or notifications.
        int googlePlayAvailability = GoogleApiAvailability
                .getInstance()
                .isGooglePlayServicesAvailable(this);
        if (googlePlayAvailability != ConnectionResult.SUCCESS) {
            Log.i("my_log", "Error");
        } else {
            Log.i("my_log", "Google play services updated");
        }
    }

    /**
     * Button handler whose locals shadow the fields of the same name, so the fields change only
     * after a successful login.
     */
    public void SignInButtonClick(View view) {
        LoginResultText.setVisibility(View.VISIBLE);
        String user_login = EmailText.getText().toString();
        String user_password = PasswordText.getText().toString();

        // Checks run in order, email first, so only one message shows: with both fields empty the
        // user sees empty_email. A value of only spaces is not empty and passes.
        if(user_login.equals("")){
            LoginResultText.setText(R.string.empty_email);
        }
        else if(user_password.equals("")){
            LoginResultText.setText(R.string.empty_password);
        }
        else{
            SignInButton.setEnabled(false);
            LoginResultText.setText(R.string.empty_text);

            // Same background request as the automatic login, but it sends what is typed now.
            Thread loginThread = new Thread(() -> {
                OkHttpClass ohc = new OkHttpClass();
                String result = ohc.post("https://portal.example/api/mobile/login",
                        ohc.requestJson(user_login, user_password));

                runOnUiThread(() -> processLoginResult(result));
            });
            loginThread.start();
        }
    }

    /**
     * Opens the page in whichever app handles web links; if none exists, startActivity throws
     * ActivityNotFoundException.
     */
    public void SignUpButtonClick(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://signup.example/loyalty-membership"));
        startActivity(i);
    }

    public void ForgotPasswordButtonClick(View view) {
        Intent i = new Intent(Intent.ACTION_VIEW);
        i.setData(Uri.parse("https://portal.example/forgot"));
        startActivity(i);
    }

    /**
     * TYPE_CLASS_TEXT alone shows the characters, and adding TYPE_TEXT_VARIATION_PASSWORD masks
     * them again; the slashed-eye icon is shown while the text is visible.
     */
    public void ShowHidePasswordClick(View view) {
        passwordVisible = !passwordVisible;

        if(passwordVisible){
            PasswordText.setInputType(InputType.TYPE_CLASS_TEXT);
            ShowHidePasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eye_slash,0,0,0);
        }
        else{
            PasswordText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ShowHidePasswordButton.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_eye,0,0,0);
        }
    }

    /**
     * Handles the response of a login request. We get either the user data
     * as JSON or "login_incorrect"
     *
     * @param result The result of request
     */
    private void processLoginResult(final String result) {
        // Done first so every outcome below, a JSON error included, leaves the form usable and the
        // loader hidden.
        SignInButton.setEnabled(true);
        LoaderContainer.setVisibility(View.GONE);

        // A null reply gets a generic error, the exact string login_incorrect gets the
        // wrong-credentials message, and anything else is parsed as a JSON user object.
        if (result == null) LoginResultText.setText(R.string.something_went_wrong);
        else {

            if (result.equals("login_incorrect")) {
                LoginResultText.setText(R.string.incorrect_login);
            } else {
                try {
                    SharedPreferences.Editor ed = sPref.edit();
                    // getString throws JSONException when ID, user_nicename or display_name is
                    // missing; the catch then shows the message, and because apply() is never
                    // reached, none of the edits are saved.
                    JSONObject user = new JSONObject(result);
                    String user_id = user.getString("ID");
                    // In the automatic path onCreate filled these fields from storage, so the same
                    // values are saved back.
                    user_login = EmailText.getText().toString();
                    user_password = PasswordText.getText().toString();
                    String user_nicename = user.getString("user_nicename");
                    String user_display_name = user.getString("display_name");
                    ed.putString("user_id", user_id);
                    ed.putString("user_login", user_login);
                    ed.putString("user_password", user_password);
                    ed.putString("user_nicename", user_nicename);
                    ed.putString("user_display_name", user_display_name);
                    // usermeta is optional, but each entry needs meta_value and meta_key or
                    // getString throws and nothing is saved. Values that read as the text null are
                    // skipped, so the stored value for that key stays, and unlisted keys are
                    // ignored. Example: meta_key your_billing_postcode with meta_value 12345
                    // stores user_postcode as 12345.
                    if(user.has("usermeta")) {
                        JSONArray usermeta = user.getJSONArray("usermeta");
                        for (int k = 0; k < usermeta.length(); k++) {
                            JSONObject meta = usermeta.getJSONObject(k);
                            String meta_value = meta.getString("meta_value");
                            if (!meta_value.equals("null")) {
                                switch (meta.getString("meta_key")) {
                                    case "your_phone_number":
                                        ed.putString("user_phone", meta_value);
                                        break;
                                    case "your_billing_address":
                                        ed.putString("user_address", meta_value);
                                        break;
                                    case "your_billing_city":
                                        ed.putString("user_city", meta_value);
                                        break;
                                    case "your_billing_country":
                                        ed.putString("user_country", meta_value);
                                        break;
                                    case "your_billing_state":
                                        ed.putString("user_state", meta_value);
                                        break;
                                    case "your_billing_postcode":
                                        ed.putString("user_postcode", meta_value);
                                        break;
                                    case "stripe_customer_id":
                                        ed.putString("customer_id", meta_value);
                                        break;
                                }
                            }
                        }
                    }
                    // apply() writes to disk in the background, but the in-memory preferences hold
                    // the new values at once, so the next screen can read them.
                    ed.apply();
                    LoginResultText.setVisibility(View.INVISIBLE);
                    LoginContainer.setVisibility(View.GONE);

                    // finish() below takes the login screen off the back stack, so Back from the
                    // next screen does not return here.
                    Intent myIntent = new Intent(this, NavigationActivity.class);
                    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    this.startActivity(myIntent);
                    this.finish();

                } catch (JSONException e) {
                    e.printStackTrace();
                    LoginResultText.setText(e.getLocalizedMessage());
                }
            }
        }
    }

    /**
     * Function is used for create Firebase messaging
     */
    private void CreateFirebaseMessaging() {
        // NOTIFICATIONS.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Notification channels exist only from Android 8.0 (API 26), so older versions skip
            // this block; creating it again on later launches with the same id does not add a
            // second channel.
            String channelId = getString(R.string.default_notification_channel_id);
            String channelName = getString(R.string.app_name);
            NotificationManager notificationManager =
                    getSystemService(NotificationManager.class);
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(new NotificationChannel(channelId,
                        channelName, NotificationManager.IMPORTANCE_LOW));
            }
        }
        // Any exception thrown while starting these calls is printed and startup carries on.
        try {
            // Subscribes this device to the main topic; the token arrives asynchronously and is
            // only logged, as is a failure.
            FirebaseMessaging.getInstance().subscribeToTopic("main");
            FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
                if (!task.isSuccessful()) {
                    Log.i("my_log", "Firebase Error");
                } else {
                    Log.i("my_log", task.getResult());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Function is used for close app
     */
    @Override
    public void onBackPressed() {
        // finish() follows the default back handling to make sure this activity ends.
        super.onBackPressed();
        finish();
    }

    /**
     *  Function is used for hide keyboard
     * @param event Event that tells us when we click on the screen
     * @return The result of the default touch dispatch
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Acts only when a finger lifts while a text field has focus; every event still reaches
        // the default dispatch at the end.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                // The focused field's visible rectangle is shrunk by 25 px on each side, so taps
                // near its edge count as outside. Example: bounds (0,100)-(500,200) become
                // (25,125)-(475,175), and a tap at y=110 clears focus.
                int touchSlop = 25;
                int x = (int) event.getRawX();
                int y = (int) event.getRawY();
                Rect r = new Rect();
                v.getGlobalVisibleRect(r);
                r.inset(touchSlop, touchSlop);
                if (!r.contains(x,y)) {
                    // The keyboard is hidden below only if the tap missed every other field's
                    // shrunk rectangle, so moving between fields keeps it open.
                    v.clearFocus();

                    boolean touched_to_edit_text = false;
                    // Проверяем попал ли тап в другой EditText
                    View start_view = v.getRootView();
                    // The focused field may be among these touchables, but its rectangle already
                    // failed the test, so only another field can match.
                    for (View view: start_view.getTouchables()) {
                        if (view instanceof EditText) {
                            Rect editR = new Rect();
                            view.getGlobalVisibleRect(editR);
                            editR.inset(touchSlop, touchSlop);
                            if (editR.contains(x, y)) {
                                touched_to_edit_text = true;
                                break;
                            }
                        }
                    }
                    if (!touched_to_edit_text) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    }
                }
            }
        }
        // Always passes the event on, so the tap still reaches whatever view was hit.
        return super.dispatchTouchEvent( event );
    }
}
