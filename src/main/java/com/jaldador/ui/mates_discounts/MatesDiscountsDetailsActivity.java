/*
 * Shows the full details of one partner picked by the id extra. onCreate reads the saved login and
 * password, looks up the views and starts a background thread that takes the partner list from the
 * application's request cache or posts for it, then hands the reply back to the UI thread in
 * processPartnerResult. That method hides the loader, finds the partner with the matching ID,
 * fills the views, shows or hides each contact row and stores the website, email and phone that
 * the click handlers later read. Calls need the CALL_PHONE permission; when it is missing, the
 * call is placed from onRequestPermissionsResult once granted.
 */
package com.jaldador.ui.mates_discounts;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.Partner;

import java.util.ArrayList;

public class MatesDiscountsDetailsActivity extends AppCompatActivity {
    private SharedPreferences sPref;
    private String id;
    private String[] tagNames;
    private ArrayAdapter<String> tagAdapter;
    private String selectedCategory = "Categories";
    private String selectedTag = "";
    private String selectedState = "Location";
    private String search = "";
    /**
     * These three are set by processPartnerResult and read by the click handlers; they stay empty
     * until a matching partner has been shown.
     */
    private String selectedWebsite = "";
    private String selectedPhone = "";
    private String selectedEmail = "";
    private boolean searchVisible = false;
    private String searchType = "";

    private LinearLayout LoaderContainer;

    /**
     * Stays null when no loaded partner has the requested ID, and then the details are never
     * shown.
     */
    private Partner partner;
    private ArrayList<Partner> allPartners = new ArrayList<>();
    private final ArrayList<Partner> filteredPartners = new ArrayList<>();
    private String[] categoryNames;
    private ArrayList<String> states = new ArrayList<>();

    private ConstraintLayout MatesRatesWebsiteContainer;
    private ConstraintLayout MatesRatesEmailContainer;
    private ConstraintLayout MatesRatesContactContainer;
    private ConstraintLayout MatesRatesLocationContainer;
    private ConstraintLayout MatesRatesOnlineShopContainer;

    private ScrollView MatesRatesInfo;
    private TextView MatesRatesCategories;
    private TextView MatesRatesTags;
    private TextView MatesRatesState;
    private TextView MatesRatesDiscount;
    private ImageView MatesRatesImage;
    private TextView MatesRatesTitle;
    private TextView MatesRatesContent;
    private TextView MatesRatesWebsite;
    private TextView MatesRatesEmail;
    private TextView MatesRatesContact;
    private TextView MatesRatesLocation;
    private TextView MatesRatesOnlineShop;

    private Button FacebookButton;
    private Button InstagramButton;
    private Button YoutubeButton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mates_discounts_details);
        // The up arrow this enables is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The details show only when this equals some Partner.ID from the loaded list.
        id = getIntent().getStringExtra("id");

        sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
        // Empty strings are used when nothing was saved, and they are sent to the server as they
        // are.
        final String login = sPref.getString("user_login", "");
        final String password = sPref.getString("user_password", "");

        MatesRatesWebsiteContainer = findViewById(R.id.MatesRatesWebsiteContainer);
        MatesRatesEmailContainer = findViewById(R.id.MatesRatesEmailContainer);
        MatesRatesContactContainer = findViewById(R.id.MatesRatesContactContainer);
        MatesRatesLocationContainer = findViewById(R.id.MatesRatesLocationContainer);
        MatesRatesOnlineShopContainer = findViewById(R.id.MatesRatesOnlineShopContainer);
        LoaderContainer = findViewById(R.id.LoaderContainer);

        MatesRatesInfo = findViewById(R.id.MatesRatesInfo);
        MatesRatesCategories = findViewById(R.id.MatesRatesCategories);
        MatesRatesTags = findViewById(R.id.MatesRatesTags);
        MatesRatesState = findViewById(R.id.MatesRatesState);
        MatesRatesDiscount = findViewById(R.id.MatesRatesDiscount);
        MatesRatesImage = findViewById(R.id.MatesRatesImage);
        MatesRatesTitle = findViewById(R.id.MatesRatesTitle);
        MatesRatesContent = findViewById(R.id.MatesRatesContent);
        MatesRatesWebsite = findViewById(R.id.MatesRatesWebsite);
        MatesRatesEmail = findViewById(R.id.MatesRatesEmail);
        MatesRatesContact = findViewById(R.id.MatesRatesContact);
        MatesRatesLocation = findViewById(R.id.MatesRatesLocation);
        MatesRatesOnlineShop = findViewById(R.id.MatesRatesOnlineShop);

        FacebookButton = findViewById(R.id.FacebookButton);
        InstagramButton = findViewById(R.id.InstagramButton);
        YoutubeButton = findViewById(R.id.YoutubeButton);

        // The request runs off the main thread because Android rejects network calls there; every
        // view update goes back through runOnUiThread.
        final Thread thread = new Thread(() -> {
            // A cached response for this URL is reused. On a miss the reply is fetched and, unless it
            // failed or the login was refused, stored under the same URL, so later opens skip the
            // request.
            if (((LmctApplication) getApplicationContext()).getCachedRequest("https://partners-host.example/api/mobile/partners_mobile") != null) {
                runOnUiThread(() -> processPartnerResult(((LmctApplication) getApplicationContext()).getCachedRequest("https://partners-host.example/api/mobile/partners_mobile").getResult()));
            } else {
                OkHttpClass ohc = new OkHttpClass();
                // post blocks this worker thread until the reply arrives; processPartnerResult
                // treats null and three status strings as failure.
                String partnersResult = ohc.post("https://partners-host.example/api/mobile/partners_mobile", ohc.requestPartners(login, password, "9999"));
                ((LmctApplication) getApplicationContext()).addRequestCache("https://partners-host.example/api/mobile/partners_mobile", partnersResult);

                runOnUiThread(() -> processPartnerResult(partnersResult));
            }
        });

        thread.start();
    }

    private void processPartnerResult(String result) {
        // The loader is hidden before any check, so it also disappears when the reply is a failure
        // or no partner matches.
        LoaderContainer.setVisibility(View.GONE);

        // These replies carry a status instead of partner data; returning here leaves
        // MatesRatesInfo without being made visible.
        if (result == null || result.equals("login_incorrect") || result.equals("user_not_active") || result.equals("must_renew")) {
            return;
        }

        // Only the first element of the returned array, the partner list, is used here.
        Object[] res = DataHelper.getPartners(result);
        allPartners = (ArrayList<Partner>) res[0];
        // A linear scan that stops at the first partner whose ID equals the extra, so later
        // duplicates are ignored; a null id matches nothing.
        for (int i = 0; i < allPartners.size(); i++) {
            if (allPartners.get(i).ID.equals(id)) {
                partner = allPartners.get(i);
                break;
            }
        }
        if (partner == null) return;
        MatesRatesCategories.setText(TextUtils.join(", ", partner.categories));
        MatesRatesTags.setText(TextUtils.join(", ", partner.tags));
        // For state "VIC" and country "Australia" this shows "VIC, Australia".
        MatesRatesState.setText(partner.state + ", " + partner.country);
        MatesRatesDiscount.setText(partner.discount);
        MatesRatesTitle.setText(partner.title);
        MatesRatesContent.setText(partner.content);

        // Each field tested below must be non-null, as equals is called on it directly; an empty
        // string hides the matching view.
        if (!partner.logo.equals("")) {
            Glide.with(this)
                    .load(Uri.parse(partner.logo))
                    .into(MatesRatesImage);
            MatesRatesImage.setVisibility(View.VISIBLE);
        } else
            MatesRatesImage.setVisibility(View.GONE);

        if (!partner.location.equals("")) {
            MatesRatesLocationContainer.setVisibility(View.VISIBLE);
            MatesRatesLocation.setText(partner.location);
        } else
            MatesRatesLocationContainer.setVisibility(View.GONE);

        if (!partner.onlineShop.equals("")) {
            MatesRatesOnlineShopContainer.setVisibility(View.VISIBLE);
            MatesRatesOnlineShop.setText(getResources().getString(R.string.online_shop_with_colon) + " " + partner.onlineShop);
        } else
            MatesRatesOnlineShopContainer.setVisibility(View.INVISIBLE);

        if (!partner.website.equals("")) {
            MatesRatesWebsiteContainer.setVisibility(View.VISIBLE);
            MatesRatesWebsite.setText(partner.website);
            selectedWebsite = partner.website;
        } else
            MatesRatesWebsiteContainer.setVisibility(View.GONE);

        if (!partner.email.equals("")) {
            MatesRatesEmailContainer.setVisibility(View.VISIBLE);
            MatesRatesEmail.setText(partner.email);
            selectedEmail = partner.email;
        } else
            MatesRatesEmailContainer.setVisibility(View.GONE);

        if (!partner.contact.equals("")) {
            MatesRatesContactContainer.setVisibility(View.VISIBLE);
            MatesRatesContact.setText(partner.contact);
            // Every non-digit is stripped for dialling: "(03) 9123 4567" becomes "0391234567", and
            // a leading plus sign is dropped too.
            selectedPhone = partner.contact.replaceAll("\\D", "");
        } else
            MatesRatesContactContainer.setVisibility(View.GONE);

        if (!partner.facebook.equals("")) {
            // The content description holds the URL, which OpenLinkClick reads back when this
            // button is tapped.
            FacebookButton.setContentDescription(partner.facebook);
            FacebookButton.setVisibility(View.VISIBLE);
        } else FacebookButton.setVisibility(View.GONE);

        if (!partner.instagram.equals("")) {
            InstagramButton.setContentDescription(partner.instagram);
            InstagramButton.setVisibility(View.VISIBLE);
        } else InstagramButton.setVisibility(View.GONE);

        if (!partner.youtube.equals("")) {
            YoutubeButton.setContentDescription(partner.youtube);
            YoutubeButton.setVisibility(View.VISIBLE);
        } else YoutubeButton.setVisibility(View.GONE);

        // The info block becomes visible only after every field has been filled.
        MatesRatesInfo.setVisibility(View.VISIBLE);
    }

    /**
     * Opens the website by default; for the three social buttons the link comes from the content
     * description set in processPartnerResult.
     */
    public void OpenLinkClick(View view) {
        String link = selectedWebsite;

        if (view.getId() == R.id.FacebookButton ||
                view.getId() == R.id.InstagramButton ||
                view.getId() == R.id.YoutubeButton)
            link = view.getContentDescription().toString();

        if (!link.startsWith("http"))
            link = "https://" + link;

        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
        browserIntent.setData(Uri.parse(link));
        startActivity(browserIntent);
    }

    public void EmailClick(View view) {
        Intent emailIntent = new Intent(Intent.ACTION_SEND);
        emailIntent.setType("text/plain");
        // EXTRA_EMAIL takes an array of addresses; here it holds the one address set from the
        // partner.
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{selectedEmail});
        try {
            // If starting the chooser throws ActivityNotFoundException, a toast tells the user no
            // mail client is installed.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "There are no email clients installed.", Toast.LENGTH_LONG).show();
        }
    }

    public void CallClick(View view) {
        // ACTION_CALL needs the CALL_PHONE runtime permission. Without it the permission is
        // requested with code 1 and the call is placed from onRequestPermissionsResult instead, so
        // the user does not have to tap again.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 1);
        } else {
            Intent callIntent = new Intent(Intent.ACTION_CALL);
            callIntent.setData(Uri.parse("tel:" + selectedPhone));
            startActivity(callIntent);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only code 1, the one CallClick uses, is handled here.
        if (requestCode == 1) {
            // grantResults can be empty when the request is cancelled; a denial places no call,
            // and the next tap requests the permission again.
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Intent callIntent = new Intent(Intent.ACTION_CALL);
                callIntent.setData(Uri.parse("tel:" + selectedPhone));
                startActivity(callIntent);
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Closing the activity returns to the previous screen; returning true marks the up tap
            // as handled.
            finish();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }


}
