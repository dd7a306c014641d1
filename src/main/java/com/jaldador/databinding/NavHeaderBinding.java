/*
 * Binds the nav_header layout: account widgets, profile text and nine navigation entries, all
 * required. Either inflate overload hands the root to bind. bind resolves fifteen ids one by one
 * and throws NullPointerException naming the first absent one, so a layout missing any entry
 * cannot yield a partial binding. The root and every navigation entry are LinearLayouts.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class NavHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AccountButton;

  @NonNull
  public final ImageView AccountImage;

  /**
   * Typed as LinearLayout despite its name, so it accepts a click listener but has no Button text
   * API.
   */
  @NonNull
  public final LinearLayout EditProfileButton;

  @NonNull
  public final TextView FullName;

  @NonNull
  public final TextView OnceOfDays;

  @NonNull
  public final TextView StatusLabel;

  /**
   * Each nav field comes from a snake_case id, for example nav_current_entries becomes
   * navCurrentEntries; renaming the id in the layout changes both the R.id constant and this
   * field.
   */
  @NonNull
  public final LinearLayout navCurrentEntries;

  @NonNull
  public final LinearLayout navFaq;

  @NonNull
  public final LinearLayout navHome;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final LinearLayout navMatesRatesDiscounts;

  @NonNull
  public final LinearLayout navMemberDraws;

  @NonNull
  public final LinearLayout navPreviousWinners;

  @NonNull
  public final LinearLayout navSpecialOffers;

  @NonNull
  public final LinearLayout navUpcomingGiveaways;

  private NavHeaderBinding(@NonNull LinearLayout rootView, @NonNull Button AccountButton,
      @NonNull ImageView AccountImage, @NonNull LinearLayout EditProfileButton,
      @NonNull TextView FullName, @NonNull TextView OnceOfDays, @NonNull TextView StatusLabel,
      @NonNull LinearLayout navCurrentEntries, @NonNull LinearLayout navFaq,
      @NonNull LinearLayout navHome, @NonNull LinearLayout navLogout,
      @NonNull LinearLayout navMatesRatesDiscounts, @NonNull LinearLayout navMemberDraws,
      @NonNull LinearLayout navPreviousWinners, @NonNull LinearLayout navSpecialOffers,
      @NonNull LinearLayout navUpcomingGiveaways) {
    this.rootView = rootView;
    this.AccountButton = AccountButton;
    this.AccountImage = AccountImage;
    this.EditProfileButton = EditProfileButton;
    this.FullName = FullName;
    this.OnceOfDays = OnceOfDays;
    this.StatusLabel = StatusLabel;
    this.navCurrentEntries = navCurrentEntries;
    this.navFaq = navFaq;
    this.navHome = navHome;
    this.navLogout = navLogout;
    this.navMatesRatesDiscounts = navMatesRatesDiscounts;
    this.navMemberDraws = navMemberDraws;
    this.navPreviousWinners = navPreviousWinners;
    this.navSpecialOffers = navSpecialOffers;
    this.navUpcomingGiveaways = navUpcomingGiveaways;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag means the inflater returns the header root itself; when attachToParent is
    // true, the addView call below attaches it instead.
    View root = inflater.inflate(R.layout.nav_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The checks follow field declaration order: the six account and profile views first, then the
    // nine nav entries. The reported id is therefore the earliest absent one in that order.
    missingId: {
      id = R.id.AccountButton;
      Button AccountButton = ViewBindings.findChildViewById(rootView, id);
      if (AccountButton == null) {
        break missingId;
      }

      id = R.id.AccountImage;
      ImageView AccountImage = ViewBindings.findChildViewById(rootView, id);
      if (AccountImage == null) {
        break missingId;
      }

      id = R.id.EditProfileButton;
      LinearLayout EditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (EditProfileButton == null) {
        break missingId;
      }

      id = R.id.FullName;
      TextView FullName = ViewBindings.findChildViewById(rootView, id);
      if (FullName == null) {
        break missingId;
      }

      id = R.id.OnceOfDays;
      TextView OnceOfDays = ViewBindings.findChildViewById(rootView, id);
      if (OnceOfDays == null) {
        break missingId;
      }

      id = R.id.StatusLabel;
      TextView StatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (StatusLabel == null) {
        break missingId;
      }

      // The nav lookups use the snake_case ids, whereas the earlier ones use ids spelled like
      // their fields.
      id = R.id.nav_current_entries;
      LinearLayout navCurrentEntries = ViewBindings.findChildViewById(rootView, id);
      if (navCurrentEntries == null) {
        break missingId;
      }

      id = R.id.nav_faq;
      LinearLayout navFaq = ViewBindings.findChildViewById(rootView, id);
      if (navFaq == null) {
        break missingId;
      }

      id = R.id.nav_home;
      LinearLayout navHome = ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      LinearLayout navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_mates_rates_discounts;
      LinearLayout navMatesRatesDiscounts = ViewBindings.findChildViewById(rootView, id);
      if (navMatesRatesDiscounts == null) {
        break missingId;
      }

      id = R.id.nav_member_draws;
      LinearLayout navMemberDraws = ViewBindings.findChildViewById(rootView, id);
      if (navMemberDraws == null) {
        break missingId;
      }

      id = R.id.nav_previous_winners;
      LinearLayout navPreviousWinners = ViewBindings.findChildViewById(rootView, id);
      if (navPreviousWinners == null) {
        break missingId;
      }

      id = R.id.nav_special_offers;
      LinearLayout navSpecialOffers = ViewBindings.findChildViewById(rootView, id);
      if (navSpecialOffers == null) {
        break missingId;
      }

      id = R.id.nav_upcoming_giveaways;
      LinearLayout navUpcomingGiveaways = ViewBindings.findChildViewById(rootView, id);
      if (navUpcomingGiveaways == null) {
        break missingId;
      }

      // Requires a LinearLayout root; a layout with a different root class fails this cast only
      // after all fifteen lookups have succeeded.
      return new NavHeaderBinding((LinearLayout) rootView, AccountButton, AccountImage,
          EditProfileButton, FullName, OnceOfDays, StatusLabel, navCurrentEntries, navFaq, navHome,
          navLogout, navMatesRatesDiscounts, navMemberDraws, navPreviousWinners, navSpecialOffers,
          navUpcomingGiveaways);
    }
    // For example, if only nav_logout is absent, the ten earlier lookups succeed, id is
    // R.id.nav_logout, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
