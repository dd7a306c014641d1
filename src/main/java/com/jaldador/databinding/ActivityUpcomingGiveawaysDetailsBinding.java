/*
 * Maps the activity_upcoming_giveaways_details layout onto typed fields. The two inflate overloads
 * build the view tree and pass it to bind, which resolves each child id and hands the results to
 * the private constructor. The ConstraintLayout root is kept privately for getRoot and is also
 * published as Homepage, so both refer to one object. Every field is final and set once, so a
 * binding does not change after construction. Lookups stop at the first absent id, and bind then
 * throws NullPointerException naming it.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

/**
 * The {@link ViewBinding} implementation for {@code activity_upcoming_giveaways_details.xml}.
 */
public final class ActivityUpcomingGiveawaysDetailsBinding implements ViewBinding {
  /**
   * The same object as Homepage; bind passes the one cast root for both arguments.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the root layout, not a child, and bind does not search for it by id.
   */
  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button getEntriesButton;

  @NonNull
  public final Button getEntriesPopupButton;

  @NonNull
  public final CardView itemCardView;

  @NonNull
  public final TextView itemDateTextView;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView itemStatusTextView;

  @NonNull
  public final TextView itemTitleTextView;

  @NonNull
  public final ImageView lessButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView perEntryTextView;

  @NonNull
  public final Button redeemButton;

  @NonNull
  public final CardView redeemPopup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalTextView;

  private ActivityUpcomingGiveawaysDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout Homepage, @NonNull LinearLayout LoaderContainer,
      @NonNull TextView amountTextView, @NonNull LottieAnimationView animationView,
      @NonNull Button cancelButton, @NonNull ImageView closeButton,
      @NonNull Button getEntriesButton, @NonNull Button getEntriesPopupButton,
      @NonNull CardView itemCardView, @NonNull TextView itemDateTextView,
      @NonNull ImageView itemImageView, @NonNull TextView itemStatusTextView,
      @NonNull TextView itemTitleTextView, @NonNull ImageView lessButton,
      @NonNull ImageView moreButton, @NonNull TextView perEntryTextView,
      @NonNull Button redeemButton, @NonNull CardView redeemPopup, @NonNull TextView titleTextView,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.Homepage = Homepage;
    this.LoaderContainer = LoaderContainer;
    this.amountTextView = amountTextView;
    this.animationView = animationView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.getEntriesButton = getEntriesButton;
    this.getEntriesPopupButton = getEntriesPopupButton;
    this.itemCardView = itemCardView;
    this.itemDateTextView = itemDateTextView;
    this.itemImageView = itemImageView;
    this.itemStatusTextView = itemStatusTextView;
    this.itemTitleTextView = itemTitleTextView;
    this.lessButton = lessButton;
    this.moreButton = moreButton;
    this.perEntryTextView = perEntryTextView;
    this.redeemButton = redeemButton;
    this.redeemPopup = redeemPopup;
    this.titleTextView = titleTextView;
    this.totalTextView = totalTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingGiveawaysDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must place getRoot in a window or
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingGiveawaysDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so it returns this layout's root rather than the parent and
    // bind receives the right tree. parent only supplies the root's layout parameters; attaching
    // happens below.
    View root = inflater.inflate(R.layout.activity_upcoming_giveaways_details, parent, false);
    // Precondition: a true attachToParent needs a non-null parent, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * All nineteen child lookups are required; if any id is absent from the inflated tree, binding
   * fails instead of returning a partly filled object.
   */
  @NonNull
  public static ActivityUpcomingGiveawaysDetailsBinding bind(@NonNull View rootView) {
    // Records the id being resolved; after a break it is the id that failed.
    int id;
    // A labeled block replaces a series of early returns: any break jumps past the return to the
    // single error path after the block.
    missingId: {
      // The root serves as Homepage, so this cast runs before any lookup. If the root is some
      // other type, it throws ClassCastException rather than the missing-view error.
      ConstraintLayout Homepage = (ConstraintLayout) rootView;

      id = R.id.LoaderContainer;
      // Searches beneath rootView for the id; null means this layout has no such view.
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
        break missingId;
      }

      // The resource id uses the underscore form animation_view, while the field is animationView.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.getEntriesButton;
      Button getEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (getEntriesButton == null) {
        break missingId;
      }

      id = R.id.getEntriesPopupButton;
      Button getEntriesPopupButton = ViewBindings.findChildViewById(rootView, id);
      if (getEntriesPopupButton == null) {
        break missingId;
      }

      id = R.id.itemCardView;
      CardView itemCardView = ViewBindings.findChildViewById(rootView, id);
      if (itemCardView == null) {
        break missingId;
      }

      id = R.id.itemDateTextView;
      TextView itemDateTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemDateTextView == null) {
        break missingId;
      }

      id = R.id.itemImageView;
      ImageView itemImageView = ViewBindings.findChildViewById(rootView, id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.itemStatusTextView;
      TextView itemStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemStatusTextView == null) {
        break missingId;
      }

      id = R.id.itemTitleTextView;
      TextView itemTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTitleTextView == null) {
        break missingId;
      }

      id = R.id.lessButton;
      ImageView lessButton = ViewBindings.findChildViewById(rootView, id);
      if (lessButton == null) {
        break missingId;
      }

      id = R.id.moreButton;
      ImageView moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.perEntryTextView;
      TextView perEntryTextView = ViewBindings.findChildViewById(rootView, id);
      if (perEntryTextView == null) {
        break missingId;
      }

      id = R.id.redeemButton;
      Button redeemButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemButton == null) {
        break missingId;
      }

      id = R.id.redeemPopup;
      CardView redeemPopup = ViewBindings.findChildViewById(rootView, id);
      if (redeemPopup == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.totalTextView;
      TextView totalTextView = ViewBindings.findChildViewById(rootView, id);
      if (totalTextView == null) {
        break missingId;
      }

      // The root is cast again here, and the same object is passed for both rootView and Homepage.
      return new ActivityUpcomingGiveawaysDetailsBinding((ConstraintLayout) rootView, Homepage,
          LoaderContainer, amountTextView, animationView, cancelButton, closeButton,
          getEntriesButton, getEntriesPopupButton, itemCardView, itemDateTextView, itemImageView,
          itemStatusTextView, itemTitleTextView, lessButton, moreButton, perEntryTextView,
          redeemButton, redeemPopup, titleTextView, totalTextView);
    }
    // Converts the failing id to its full resource name, for example com.jaldador:id/redeemPopup,
    // so the exception names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is reported only by this exception; no binding with an unset field is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
