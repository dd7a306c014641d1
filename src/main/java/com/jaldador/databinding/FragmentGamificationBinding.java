/*
 * Inflates the fragment_gamification layout, or wraps an existing root, and exposes 37 required
 * child views as public final fields. The children include seven ImageView/TextView pairs, several
 * other TextViews and ImageViews, a RecyclerView, a ProgressBar, a CardView, a LinearLayout and an
 * animation view. Control runs inflate → bind → private constructor, and bind() checks every child
 * before building the object, so an instance never carries a null field. The first absent child,
 * in lookup order, ends bind() with a NullPointerException naming its ID. Views are only
 * referenced here; none is configured.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

public final class FragmentGamificationBinding implements ViewBinding {
  /**
   * Same View handed to bind(), cast to ConstraintLayout only after all 37 child lookups succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView backgroundImageView;

  @NonNull
  public final ImageView checkinButton;

  /**
   * day1 through day7 each pair an ImageView with a TextView. Fields, constructor parameters and
   * lookups all keep the order day N image, then day N text.
   */
  @NonNull
  public final ImageView day1ImageView;

  @NonNull
  public final TextView day1TextView;

  @NonNull
  public final ImageView day2ImageView;

  @NonNull
  public final TextView day2TextView;

  @NonNull
  public final ImageView day3ImageView;

  @NonNull
  public final TextView day3TextView;

  @NonNull
  public final ImageView day4ImageView;

  @NonNull
  public final TextView day4TextView;

  @NonNull
  public final ImageView day5ImageView;

  @NonNull
  public final TextView day5TextView;

  @NonNull
  public final ImageView day6ImageView;

  @NonNull
  public final TextView day6TextView;

  @NonNull
  public final ImageView day7ImageView;

  @NonNull
  public final TextView day7TextView;

  @NonNull
  public final TextView forTodayTextView;

  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final TextView hrsLeftTextView;

  @NonNull
  public final TextView levelProgressTextView;

  @NonNull
  public final TextView levelTextView;

  @NonNull
  public final ProgressBar levelUpProgressBar;

  @NonNull
  public final ImageView levelUpShieldImageView;

  @NonNull
  public final TextView levelUpTextView;

  @NonNull
  public final ImageView nextPageButton;

  @NonNull
  public final TextView pageTextView;

  @NonNull
  public final ImageView prevPageButton;

  @NonNull
  public final CardView redeemCardView;

  @NonNull
  public final ImageView shieldImageView;

  /**
   * textView17 to textView20 keep the layout's IDs as they stand. All four are TextViews, so
   * swapping two of them in the constructor call still compiles.
   */
  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView18;

  @NonNull
  public final TextView textView19;

  @NonNull
  public final TextView textView20;

  @NonNull
  public final TextView tokensTextView;

  @NonNull
  public final TextView totalWeeksTextView;

  /**
   * Takes the root plus 37 children, 38 parameters in all. Long runs share the ImageView or
   * TextView type, so the positional argument list in bind() must match this order exactly. The
   * compiler cannot catch a swap between two parameters of the same type.
   */
  private FragmentGamificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LoaderContainer, @NonNull LottieAnimationView animationView,
      @NonNull ImageView backgroundImageView, @NonNull ImageView checkinButton,
      @NonNull ImageView day1ImageView, @NonNull TextView day1TextView,
      @NonNull ImageView day2ImageView, @NonNull TextView day2TextView,
      @NonNull ImageView day3ImageView, @NonNull TextView day3TextView,
      @NonNull ImageView day4ImageView, @NonNull TextView day4TextView,
      @NonNull ImageView day5ImageView, @NonNull TextView day5TextView,
      @NonNull ImageView day6ImageView, @NonNull TextView day6TextView,
      @NonNull ImageView day7ImageView, @NonNull TextView day7TextView,
      @NonNull TextView forTodayTextView, @NonNull RecyclerView historyRecyclerView,
      @NonNull TextView hrsLeftTextView, @NonNull TextView levelProgressTextView,
      @NonNull TextView levelTextView, @NonNull ProgressBar levelUpProgressBar,
      @NonNull ImageView levelUpShieldImageView, @NonNull TextView levelUpTextView,
      @NonNull ImageView nextPageButton, @NonNull TextView pageTextView,
      @NonNull ImageView prevPageButton, @NonNull CardView redeemCardView,
      @NonNull ImageView shieldImageView, @NonNull TextView textView17, @NonNull TextView textView18,
      @NonNull TextView textView19, @NonNull TextView textView20, @NonNull TextView tokensTextView,
      @NonNull TextView totalWeeksTextView) {
    // Only assignments happen here. Text, listeners and visibility are left to whoever uses the
    // public fields.
    this.rootView = rootView;
    this.LoaderContainer = LoaderContainer;
    this.animationView = animationView;
    this.backgroundImageView = backgroundImageView;
    this.checkinButton = checkinButton;
    this.day1ImageView = day1ImageView;
    this.day1TextView = day1TextView;
    this.day2ImageView = day2ImageView;
    this.day2TextView = day2TextView;
    this.day3ImageView = day3ImageView;
    this.day3TextView = day3TextView;
    this.day4ImageView = day4ImageView;
    this.day4TextView = day4TextView;
    this.day5ImageView = day5ImageView;
    this.day5TextView = day5TextView;
    this.day6ImageView = day6ImageView;
    this.day6TextView = day6TextView;
    this.day7ImageView = day7ImageView;
    this.day7TextView = day7TextView;
    this.forTodayTextView = forTodayTextView;
    this.historyRecyclerView = historyRecyclerView;
    this.hrsLeftTextView = hrsLeftTextView;
    this.levelProgressTextView = levelProgressTextView;
    this.levelTextView = levelTextView;
    this.levelUpProgressBar = levelUpProgressBar;
    this.levelUpShieldImageView = levelUpShieldImageView;
    this.levelUpTextView = levelUpTextView;
    this.nextPageButton = nextPageButton;
    this.pageTextView = pageTextView;
    this.prevPageButton = prevPageButton;
    this.redeemCardView = redeemCardView;
    this.shieldImageView = shieldImageView;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.textView19 = textView19;
    this.textView20 = textView20;
    this.tokensTextView = tokensTextView;
    this.totalWeeksTextView = totalWeeksTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root given to bind(); the binding holds no other state.
    return rootView;
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is supplied, so the root gets no parent-derived LayoutParams and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGamificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies LayoutParams while false keeps the inflater from attaching, leaving
    // attachment to the check below. attachToParent true needs a non-null parent, or addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_gamification, parent, false);
    if (attachToParent) {
      // The root joins parent before bind() validates children, so a missing-view exception leaves
      // it already attached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGamificationBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its ID.
    int id;
    missingId: {
      // Lookups run in field order, starting with LoaderContainer. When several views are missing,
      // only the earliest in this sequence is reported, because id is overwritten just before each
      // lookup and the block exits at the first null.
      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      // The ID is animation_view, while the field is animationView, so the two names change
      // independently.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.backgroundImageView;
      ImageView backgroundImageView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImageView == null) {
        break missingId;
      }

      id = R.id.checkinButton;
      ImageView checkinButton = ViewBindings.findChildViewById(rootView, id);
      if (checkinButton == null) {
        break missingId;
      }

      // If day3TextView is absent, id holds R.id.day3TextView at the break. Nothing from
      // day4ImageView onward is searched, whether or not those views exist.
      id = R.id.day1ImageView;
      ImageView day1ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day1ImageView == null) {
        break missingId;
      }

      id = R.id.day1TextView;
      TextView day1TextView = ViewBindings.findChildViewById(rootView, id);
      if (day1TextView == null) {
        break missingId;
      }

      id = R.id.day2ImageView;
      ImageView day2ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day2ImageView == null) {
        break missingId;
      }

      id = R.id.day2TextView;
      TextView day2TextView = ViewBindings.findChildViewById(rootView, id);
      if (day2TextView == null) {
        break missingId;
      }

      id = R.id.day3ImageView;
      ImageView day3ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day3ImageView == null) {
        break missingId;
      }

      id = R.id.day3TextView;
      TextView day3TextView = ViewBindings.findChildViewById(rootView, id);
      if (day3TextView == null) {
        break missingId;
      }

      id = R.id.day4ImageView;
      ImageView day4ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day4ImageView == null) {
        break missingId;
      }

      id = R.id.day4TextView;
      TextView day4TextView = ViewBindings.findChildViewById(rootView, id);
      if (day4TextView == null) {
        break missingId;
      }

      id = R.id.day5ImageView;
      ImageView day5ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day5ImageView == null) {
        break missingId;
      }

      id = R.id.day5TextView;
      TextView day5TextView = ViewBindings.findChildViewById(rootView, id);
      if (day5TextView == null) {
        break missingId;
      }

      id = R.id.day6ImageView;
      ImageView day6ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day6ImageView == null) {
        break missingId;
      }

      id = R.id.day6TextView;
      TextView day6TextView = ViewBindings.findChildViewById(rootView, id);
      if (day6TextView == null) {
        break missingId;
      }

      id = R.id.day7ImageView;
      ImageView day7ImageView = ViewBindings.findChildViewById(rootView, id);
      if (day7ImageView == null) {
        break missingId;
      }

      id = R.id.day7TextView;
      TextView day7TextView = ViewBindings.findChildViewById(rootView, id);
      if (day7TextView == null) {
        break missingId;
      }

      id = R.id.forTodayTextView;
      TextView forTodayTextView = ViewBindings.findChildViewById(rootView, id);
      if (forTodayTextView == null) {
        break missingId;
      }

      // The local's declared type fixes the generic return type. A view under this ID of another
      // class therefore fails with ClassCastException at this assignment, not with the
      // missing-view exception.
      id = R.id.historyRecyclerView;
      RecyclerView historyRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (historyRecyclerView == null) {
        break missingId;
      }

      id = R.id.hrsLeftTextView;
      TextView hrsLeftTextView = ViewBindings.findChildViewById(rootView, id);
      if (hrsLeftTextView == null) {
        break missingId;
      }

      id = R.id.levelProgressTextView;
      TextView levelProgressTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelProgressTextView == null) {
        break missingId;
      }

      id = R.id.levelTextView;
      TextView levelTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelTextView == null) {
        break missingId;
      }

      id = R.id.levelUpProgressBar;
      ProgressBar levelUpProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (levelUpProgressBar == null) {
        break missingId;
      }

      id = R.id.levelUpShieldImageView;
      ImageView levelUpShieldImageView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpShieldImageView == null) {
        break missingId;
      }

      id = R.id.levelUpTextView;
      TextView levelUpTextView = ViewBindings.findChildViewById(rootView, id);
      if (levelUpTextView == null) {
        break missingId;
      }

      id = R.id.nextPageButton;
      ImageView nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.pageTextView;
      TextView pageTextView = ViewBindings.findChildViewById(rootView, id);
      if (pageTextView == null) {
        break missingId;
      }

      id = R.id.prevPageButton;
      ImageView prevPageButton = ViewBindings.findChildViewById(rootView, id);
      if (prevPageButton == null) {
        break missingId;
      }

      id = R.id.redeemCardView;
      CardView redeemCardView = ViewBindings.findChildViewById(rootView, id);
      if (redeemCardView == null) {
        break missingId;
      }

      id = R.id.shieldImageView;
      ImageView shieldImageView = ViewBindings.findChildViewById(rootView, id);
      if (shieldImageView == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      TextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.textView19;
      TextView textView19 = ViewBindings.findChildViewById(rootView, id);
      if (textView19 == null) {
        break missingId;
      }

      id = R.id.textView20;
      TextView textView20 = ViewBindings.findChildViewById(rootView, id);
      if (textView20 == null) {
        break missingId;
      }

      id = R.id.tokensTextView;
      TextView tokensTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokensTextView == null) {
        break missingId;
      }

      // Checked last. Reaching the return below means all 37 lookups returned non-null.
      id = R.id.totalWeeksTextView;
      TextView totalWeeksTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalWeeksTextView == null) {
        break missingId;
      }

      // The ConstraintLayout cast comes after every child lookup, so a root of another type throws
      // ClassCastException here, not the missing-view exception.
      return new FragmentGamificationBinding((ConstraintLayout) rootView, LoaderContainer,
          animationView, backgroundImageView, checkinButton, day1ImageView, day1TextView,
          day2ImageView, day2TextView, day3ImageView, day3TextView, day4ImageView, day4TextView,
          day5ImageView, day5TextView, day6ImageView, day6TextView, day7ImageView, day7TextView,
          forTodayTextView, historyRecyclerView, hrsLeftTextView, levelProgressTextView,
          levelTextView, levelUpProgressBar, levelUpShieldImageView, levelUpTextView, nextPageButton,
          pageTextView, prevPageButton, redeemCardView, shieldImageView, textView17, textView18,
          textView19, textView20, tokensTextView, totalWeeksTextView);
    }
    // Converts the ID left at the break, for example R.id.day3TextView, into its
    // package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
