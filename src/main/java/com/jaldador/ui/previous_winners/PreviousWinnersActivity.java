/*
 * Lists past draw winners in a two-column grid, with a radio toggle between major and minor draws,
 * inside a navigation drawer. onCreate binds views and fills the drawer header. It then starts
 * worker threads: one for subscription status when no status text is stored, and one each for the
 * major and minor winner lists, which reuse the application's request cache when an entry exists.
 * Results return on the UI thread and fill previousWinners and previousWinnersMinor. The radio
 * group copies one of these into filteredPreviousWinners, the list the adapter draws, and a tap
 * opens the details screen for the selected draw type.
 */
package com.jaldador.ui.previous_winners;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.LmctApplication;
import com.jaldador.R;
import com.jaldador.data.impl.DataHelper;
import com.jaldador.data.impl.OkHttpClass;
import com.jaldador.model.PreviousWinner;
import com.jaldador.ui.MainActivity;
import com.jaldador.ui.current_entries.CurrentEntriesActivity;
import com.jaldador.ui.dashboard.DashboardActivity;
import com.jaldador.ui.mates_discounts.MatesDiscountsActivity;
import com.jaldador.ui.member_draws.MemberDrawsActivity;
import com.jaldador.ui.menu.MenuActivity;
import com.jaldador.ui.specialoffers.SpecialOffersActivity;
import com.jaldador.ui.upcoming_giveaways.UpcomingGiveawaysActivity;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Locale;

import jp.wasabeef.blurry.Blurry;

import org.json.JSONException;
import org.json.JSONObject;

public class PreviousWinnersActivity extends AppCompatActivity implements
        PreviousWinnersAdapter.ItemClickListener {

  private SharedPreferences sPref;
  private CoordinatorLayout CoordinatorLayout;
  private Button MenuButton;
  private Button CloseButton;
  private RecyclerView DataTable;
  private LinearLayout LoaderContainer;
  /**
   * Major-draw winners from the server or cache; the whole list is replaced when a result arrives.
   */
  private ArrayList<PreviousWinner> previousWinners = new ArrayList<>();
  /**
   * Minor-draw winners; like the major list, it is replaced as a whole by
   * processPreviousWinnersMinorResult.
   */
  private ArrayList<PreviousWinner> previousWinnersMinor = new ArrayList<>();
  /**
   * The one list instance handed to the adapter. It is cleared and refilled rather than
   * reassigned, so the adapter keeps reading the same object.
   */
  private ArrayList<PreviousWinner> filteredPreviousWinners = new ArrayList<>();
  private TextView MainResultText;
  private ScrollView PreviousWinnersInfo;
  private ImageView PreviousWinnersImage;
  private TextView PreviousWinnersTitle;
  private TextView PreviousWinnersContent;
  RadioGroup drawTypeRadioGroup;
  /**
   * 0 means major and 1 means minor. It mirrors the radio selection and decides which source list
   * onItemClick indexes.
   */
  int drawType = 0;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_previous_winner);

    CoordinatorLayout = findViewById(R.id.CoordinatorLayout);

    sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);
    String user_login = sPref.getString("user_login", "");
    String user_password = sPref.getString("user_password", "");

    MainResultText = findViewById(R.id.MainResultText);
    // Shows the empty-state text until one of the winner results parses; error results overwrite
    // it with a message.
    MainResultText.setText(R.string.empty_text);
    MainResultText.setVisibility(View.VISIBLE);

    LoaderContainer = findViewById(R.id.LoaderContainer);
    DataTable = findViewById(R.id.DataTable);
    drawTypeRadioGroup = findViewById(R.id.drawTypeRadioGroup);

    MenuButton = findViewById(R.id.MenuButton);
    CloseButton = findViewById(R.id.CloseButton);
    PreviousWinnersInfo = findViewById(R.id.PreviousWinnersInfo);
    PreviousWinnersImage = findViewById(R.id.PreviousWinnersImage);
    PreviousWinnersTitle = findViewById(R.id.PreviousWinnersTitle);
    PreviousWinnersContent = findViewById(R.id.PreviousWinnersContent);

    drawTypeRadioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // On every selection change the displayed list is rebuilt from the chosen source list and
        // the adapter is told to redraw. The adapter is attached at the end of onCreate, so this
        // call assumes the listener runs after that.
        filteredPreviousWinners.clear();
        if (radioGroup.getCheckedRadioButtonId() == R.id.majorOption) {
          drawType = 0;
          filteredPreviousWinners.addAll(previousWinners);
        } else {
          drawType = 1;
          filteredPreviousWinners.addAll(previousWinnersMinor);
        }
        DataTable.getAdapter().notifyDataSetChanged();
      }
    });

    loadNavigation();

    // Subscription status is fetched only when no header text is stored. Otherwise the title and
    // value saved by processSubscriptionResult are shown directly. LogOutButtonClick removes both
    // keys, which forces a fresh fetch.
    if (sPref.getString("statusTitleText", "").isEmpty()) {
      Thread thread = new Thread(() -> {
        OkHttpClass ohc = new OkHttpClass();
        String result = ohc.post("https://portal-service.example/api/mobile/get_access", ohc.requestJson(user_login, user_password));

        runOnUiThread(() -> {
          processSubscriptionResult(result);
        });
      });
      thread.start();
    } else {
      NavigationView nv = findViewById(R.id.navigation_view);
      View headerView = nv.getHeaderView(0);

      TextView StatusLabel = headerView.findViewById(R.id.StatusLabel);
      TextView OnceOfDays = headerView.findViewById(R.id.OnceOfDays);

      StatusLabel.setText(sPref.getString("statusTitleText", ""));
      OnceOfDays.setText(sPref.getString("statusValueText", ""));
    }

    Thread majorWinnersThread = new Thread(() -> {

      // A cached response for this endpoint skips the network. The cache is read a second time
      // inside the UI callback to get its result.
      if (((LmctApplication)getApplicationContext()).getCachedRequest("https://portal-service.example/api/mobile/previous_winners") != null) {
        runOnUiThread(() -> processPreviousWinnersResult(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal-service.example/api/mobile/previous_winners").getResult()));
      } else {
        OkHttpClass ohc = new OkHttpClass();
        // The raw response is cached under the endpoint key before processing, so a later visit to
        // this screen reuses it.
        String result = ohc.post("https://portal-service.example/api/mobile/previous_winners", ohc.requestJson(user_login, user_password));
        ((LmctApplication)getApplicationContext()).addRequestCache("https://portal-service.example/api/mobile/previous_winners", result);

        runOnUiThread(() -> {
          processPreviousWinnersResult(result);
        });

      }
    });
    majorWinnersThread.start();

    // Same pattern as the major list, running in parallel, so the two results can arrive in either
    // order.
    Thread minorWinnersThread = new Thread(() -> {

      if (((LmctApplication)getApplicationContext()).getCachedRequest("https://portal-service.example/api/mobile/previous_winners_minor") != null) {
        runOnUiThread(() -> processPreviousWinnersMinorResult(((LmctApplication)getApplicationContext()).getCachedRequest("https://portal-service.example/api/mobile/previous_winners_minor").getResult()));
      } else {
        OkHttpClass ohc = new OkHttpClass();
        String result = ohc.post("https://portal-service.example/api/mobile/previous_winners_minor", ohc.requestJson(user_login, user_password));
        ((LmctApplication)getApplicationContext()).addRequestCache("https://portal-service.example/api/mobile/previous_winners_minor", result);

        runOnUiThread(() -> {
          processPreviousWinnersMinorResult(result);
        });
      }
    });
    minorWinnersThread.start();

    // Two columns per row. Predictive item animations are turned off, which matters because the
    // data set is swapped wholesale with notifyDataSetChanged.
    LinearLayoutManager layoutManager = new GridLayoutManager(this, 2) {
      @Override
      public boolean supportsPredictiveItemAnimations() {
        return false;
      }
    };
    DataTable.setLayoutManager(layoutManager);

    // The constructor gets a no-op listener, and this activity is then registered through
    // setClickListener so that its onItemClick handles taps.
    PreviousWinnersAdapter previousWinnersAdapter = new PreviousWinnersAdapter(PreviousWinnersActivity.this, filteredPreviousWinners, "activity", new PreviousWinnersAdapter.ItemClickListener() {
      @Override
      public void onItemClick(View view, int position) { }
    });
    previousWinnersAdapter.setClickListener(PreviousWinnersActivity.this);
    DataTable.setAdapter(previousWinnersAdapter);
  }

  @Override
  public void onResume() {
    super.onResume();
    // Preferences are re-read and the drawer avatar is redrawn on every resume, so an image stored
    // while the screen was in the background appears on return.
    sPref = getSharedPreferences("myPrefs", MODE_PRIVATE);

    NavigationView nv = findViewById(R.id.navigation_view);
    View headerView = nv.getHeaderView(0);

    ImageView AccountImage = headerView.findViewById(R.id.AccountImage);

    if (sPref.contains("userimage")) {
      byte[] imageByteArray = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
      Bitmap bm = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

      Drawable d = new BitmapDrawable(getResources(), bm);
      AccountImage.setImageDrawable(d);
    }
  }

  public void MenuButtonClick(View view) {
    DrawerLayout drawerLayout = findViewById(R.id.drawer);
    // Opens the drawer and blurs the page content behind it. The listener removes the blur when
    // the drawer closes and then unregisters itself, so repeated opens do not pile up listeners.
    drawerLayout.open();

    drawerLayout.addDrawerListener(new DrawerLayout.DrawerListener() {

      @Override
      public void onDrawerClosed(@NonNull View drawerView) {
        Blurry.delete(CoordinatorLayout);
        drawerLayout.removeDrawerListener(this);
      }

      @Override
      public void onDrawerSlide(@NonNull View drawerView, float slideOffset) { }

      @Override
      public void onDrawerStateChanged(int newState) { }

      @Override
      public void onDrawerOpened(@NonNull View drawerView) { }
    });

    // Blur radius 25 on a copy downsampled by a factor of 2.
    Blurry.with(this).radius(25).sampling(2).onto(CoordinatorLayout);
  }

  public void ClosePreviousWinnersInfoClick(View view) {
    // Returns from the info panel to the grid, swapping the close button back for the menu button.
    MenuButton.setVisibility(View.VISIBLE);
    CloseButton.setVisibility(View.GONE);
    PreviousWinnersInfo.setVisibility(View.GONE);
    DataTable.setVisibility(View.VISIBLE);
  }

  private void processPreviousWinnersResult(String previousWinnersResult) {

    // The loader is hidden on any outcome, errors included. Because both list threads call into
    // here or the minor variant, whichever result arrives first hides it.
    LoaderContainer.setVisibility(View.GONE);

    // A null response shows a generic error and "login_incorrect" shows the login message.
    // Anything else is parsed, and MainResultText is hidden only in that branch.
    if (previousWinnersResult == null) {
      MainResultText.setText(R.string.something_went_wrong);
    } else if (previousWinnersResult.equals("login_incorrect")) {
      MainResultText.setText(R.string.incorrect_login);
    } else {
      previousWinners = DataHelper.getPreviousWinners(previousWinnersResult);
      // The result is copied into the displayed list only while major is selected. The minor
      // result is never copied on arrival, so the minor list appears once the user switches.
      if (drawType == 0) filteredPreviousWinners.addAll(previousWinners);
      DataTable.getAdapter().notifyDataSetChanged();
      MainResultText.setVisibility(View.GONE);
    }
  }

  private void processPreviousWinnersMinorResult(String previousWinnersMinorResult) {

    LoaderContainer.setVisibility(View.GONE);

    if (previousWinnersMinorResult == null) {
      MainResultText.setText(R.string.something_went_wrong);
    } else if (previousWinnersMinorResult.equals("login_incorrect")) {
      MainResultText.setText(R.string.incorrect_login);
    } else {
      // Stored only; it is shown when the radio group selects the minor option.
      previousWinnersMinor = DataHelper.getPreviousWinnersMinor(previousWinnersMinorResult);
      MainResultText.setVisibility(View.GONE);
    }
  }

  @Override
  public void onItemClick(View view, int position) {
    // The position indexes the source list for the current draw type, not the adapter's list. The
    // type is sent as "major" or "member" along with the winner's ID.
    Intent intent = new Intent(this, PreviousWinnersDetailsActivity.class);

    if (drawType == 0) {
      intent.putExtra("type", "major");
      intent.putExtra("id", previousWinners.get(position).ID);
    } else if (drawType == 1) {
      intent.putExtra("type", "member");
      intent.putExtra("id", previousWinnersMinor.get(position).ID);
    }

    startActivity(intent);
  }

  private void processSubscriptionResult(String subscriptionResult) {
    NavigationView nv = findViewById(R.id.navigation_view);
    View headerView = nv.getHeaderView(0);

    TextView StatusLabel = headerView.findViewById(R.id.StatusLabel);
    TextView OnceOfDays = headerView.findViewById(R.id.OnceOfDays);

    // Known status strings: null or "login_incorrect" hide the days value, "expired_subscription"
    // shows 0, "no_subscription" and "must_renew" hide it, and "[]" hides it and shows the
    // no-subscription label. Any other text is parsed as JSON.
    if (subscriptionResult == null || subscriptionResult.equals("login_incorrect")) {
      OnceOfDays.setVisibility(View.GONE);
    } else {
      switch (subscriptionResult) {
        case "expired_subscription":
          OnceOfDays.setText(getResources().getString(R.string.once_off_days_splitted) + " 0");
          break;
        case "no_subscription":
          OnceOfDays.setVisibility(View.GONE);
          break;
        case "[]":
          OnceOfDays.setVisibility(View.GONE);
          StatusLabel.setText(getResources().getString(R.string.no_active_subscription));
          break;
        case "must_renew":
          OnceOfDays.setVisibility(View.GONE);
          break;
        default:
          try {
            JSONObject jsonObject = new JSONObject(subscriptionResult);

            // A "Loyalty" type shows its status in the label with an empty value. Any other type
            // shows the days count; for example, {"type":"X","days":12} yields "ACCESS DAYS LEFT:"
            // and "12".
            if (jsonObject.getString("type").equals("Loyalty")) {
              StatusLabel.setText("LOYALTY: " + jsonObject.getString("status"));
              OnceOfDays.setText("");
            } else {
              StatusLabel.setText("ACCESS DAYS LEFT:");
              OnceOfDays.setText(String.valueOf(jsonObject.getInt("days")));
            }

            // The texts are saved only after a successful parse, and they are read back from the
            // views, which is what onCreate restores on later visits. The string outcomes above
            // save nothing, so they are fetched again next time.
            SharedPreferences.Editor ed = sPref.edit();
            ed.putString("statusTitleText", StatusLabel.getText().toString());
            ed.putString("statusValueText", OnceOfDays.getText().toString());
            ed.apply();
          } catch (JSONException e) {
            e.printStackTrace();
          }
      }
    }
  }

  public void LogOutButtonClick(View view) {
    // Removes the credentials, profile fields, cached status texts and avatar. It then returns to
    // MainActivity, clearing activities above it, and finishes this one.
    SharedPreferences.Editor ed = sPref.edit();

    ed.remove("user_id");
    ed.remove("user_login");
    ed.remove("user_password");
    ed.remove("user_nicename");
    ed.remove("user_display_name");
    ed.remove("user_address");
    ed.remove("user_phone");
    ed.remove("user_postcode");
    ed.remove("user_city");
    ed.remove("user_state");
    ed.remove("user_country");
    ed.remove("customer_id");
    ed.remove("statusTitleText");
    ed.remove("statusValueText");
    ed.remove("userimage");
    ed.apply();

    Intent myIntent = new Intent(view.getContext(), MainActivity.class);
    myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    startActivity(myIntent);

    finish();
  }

  /**
   * Fills the drawer header with the name, an initial or avatar, and the image picker. It then
   * wires each navigation row to its screen with FLAG_ACTIVITY_CLEAR_TOP; the FAQ row instead
   * opens a web page.
   */
  private void loadNavigation() {
    NavigationView nv = findViewById(R.id.navigation_view);
    View headerView = nv.getHeaderView(0);

    TextView FullName = headerView.findViewById(R.id.FullName);
    Button AccountButton = headerView.findViewById(R.id.AccountButton);
    ImageView AccountImage = headerView.findViewById(R.id.AccountImage);

    String user_display_name = sPref.getString("user_display_name", "");

    FullName.setText(user_display_name);

    if (user_display_name.length() > 0) {
      // The button shows the first letter upper-cased, for example a name starting with "j" gives
      // "J". Locale.ROOT keeps the result independent of the device locale.
      AccountButton.setText(user_display_name.substring(0, 1).toUpperCase(Locale.ROOT));
    }

    if ( sPref.contains("userimage")) {
      byte[] imageByteArray = Base64.decode(sPref.getString("userimage", ""), Base64.NO_PADDING);
      Bitmap bm = BitmapFactory.decodeByteArray(imageByteArray, 0, imageByteArray.length);

      // With a stored image, the initial is cleared so that only the picture shows.
      AccountButton.setText("");
      Drawable d = new BitmapDrawable(getResources(), bm);
      AccountImage.setImageDrawable(d);
    }

    AccountButton.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        Intent myIntent = new Intent();
        myIntent.setType("image/*");
        myIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Starts the chooser with request code 1; onActivityResult does not check the request
        // code.
        startActivityForResult(Intent.createChooser(myIntent, getResources().getString(R.string.empty_text)), 1);
      }
    });

    LinearLayout navHome = headerView.findViewById(R.id.nav_home);
    LinearLayout EditProfileButton = headerView.findViewById(R.id.EditProfileButton);
    LinearLayout navUpcomingGiveaways = headerView.findViewById(R.id.nav_upcoming_giveaways);
    LinearLayout navMatesRatesDiscounts = headerView.findViewById(R.id.nav_mates_rates_discounts);
    LinearLayout navPreviousWinners = headerView.findViewById(R.id.nav_previous_winners);
    LinearLayout navCurrentEntries = headerView.findViewById(R.id.nav_current_entries);
    LinearLayout navSpecialOffers = headerView.findViewById(R.id.nav_special_offers);
    LinearLayout navLogout = headerView.findViewById(R.id.nav_logout);
    LinearLayout navMemberDraws = headerView.findViewById(R.id.nav_member_draws);
    LinearLayout navFAQ = headerView.findViewById(R.id.nav_faq);

    navHome.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, MenuActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    EditProfileButton.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, DashboardActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navUpcomingGiveaways.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, UpcomingGiveawaysActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navMatesRatesDiscounts.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, MatesDiscountsActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navPreviousWinners.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, PreviousWinnersActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navCurrentEntries.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, CurrentEntriesActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navSpecialOffers.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, SpecialOffersActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navMemberDraws.setOnClickListener(view -> {
      Intent myIntent = new Intent(this, MemberDrawsActivity.class);
      myIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
      startActivity(myIntent);
    });

    navFAQ.setOnClickListener(view -> {
      Intent myIntent = new Intent(Intent.ACTION_VIEW);
      myIntent.setData(Uri.parse("https://portal-service.example/general-and-legal-page.html"));
      startActivity(myIntent);
    });

    // The logout row reuses LogOutButtonClick. Its view argument is the row itself, whose context
    // launches MainActivity.
    navLogout.setOnClickListener(this::LogOutButtonClick);
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data)  {
    super.onActivityResult(requestCode, resultCode, data);

    // A cancelled pick or a result without data changes nothing.
    if (data == null || resultCode != RESULT_OK) {
      return;
    }

    Uri imageUri = data.getData();

    try (InputStream imageStream = getContentResolver().openInputStream(imageUri)) {
      Bitmap bitmap = BitmapFactory.decodeStream(imageStream);
      ByteArrayOutputStream baos = new ByteArrayOutputStream();
      // The image is re-encoded as PNG, where the quality value of 100 has no effect because PNG
      // is lossless. It is then base64-encoded into preferences under the key that loadNavigation
      // and onResume read.
      bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
      byte[] imgbyte = baos.toByteArray();

      String encodedImage = Base64.encodeToString(imgbyte, Base64.DEFAULT);

      SharedPreferences.Editor editor = sPref.edit();
      editor.putString("userimage", encodedImage);
      editor.apply();

      NavigationView nv = findViewById(R.id.navigation_view);
      View headerView = nv.getHeaderView(0);

      Button AccountButton = headerView.findViewById(R.id.AccountButton);
      ImageView AccountImage = headerView.findViewById(R.id.AccountImage);

      AccountButton.setText("");
      Drawable d = new BitmapDrawable(getResources(), bitmap);
      AccountImage.setImageDrawable(d);
    } catch (Exception e) {
      Toast.makeText(this, R.string.something_went_wrong, Toast.LENGTH_SHORT).show();
    }
  }
}
