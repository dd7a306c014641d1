/*
 * Holds typed references to the eleven required views of the fragment_upcoming_giveaways layout
 * under a ConstraintLayout root. These include a RecyclerView, a redeemPopup card, several text
 * views, three image views and two buttons. Both inflate overloads build the tree and end in bind,
 * which resolves every id beneath the root in a fixed order. The object exists only when all
 * eleven views are present; otherwise binding stops at the first absent id with a
 * NullPointerException naming it. Nothing here sets text, visibility or listeners.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class FragmentUpcomingGiveawaysBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final TextView amountTextView;

  @NonNull
  public final Button cancelButton;

  /**
   * closeButton, lessButton and moreButton are ImageViews, not Buttons. A view with one of these
   * ids that is not an ImageView fails the cast in bind.
   */
  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final Button getEntriesButton;

  @NonNull
  public final ImageView lessButton;

  @NonNull
  public final ImageView moreButton;

  @NonNull
  public final TextView perEntryTextView;

  /**
   * Typed CardView, so the view with id redeemPopup must be a CardView or a subclass of it.
   */
  @NonNull
  public final CardView redeemPopup;

  @NonNull
  public final TextView titleTextView;

  @NonNull
  public final TextView totalTextView;

  /**
   * Private; instances come only from bind, after each argument was found to be non-null.
   */
  private FragmentUpcomingGiveawaysBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DataTable, @NonNull TextView amountTextView,
      @NonNull Button cancelButton, @NonNull ImageView closeButton,
      @NonNull Button getEntriesButton, @NonNull ImageView lessButton,
      @NonNull ImageView moreButton, @NonNull TextView perEntryTextView,
      @NonNull CardView redeemPopup, @NonNull TextView titleTextView,
      @NonNull TextView totalTextView) {
    this.rootView = rootView;
    this.DataTable = DataTable;
    this.amountTextView = amountTextView;
    this.cancelButton = cancelButton;
    this.closeButton = closeButton;
    this.getEntriesButton = getEntriesButton;
    this.lessButton = lessButton;
    this.moreButton = moreButton;
    this.perEntryTextView = perEntryTextView;
    this.redeemPopup = redeemPopup;
    this.titleTextView = titleTextView;
    this.totalTextView = totalTextView;
  }

  /**
   * Returns the root given to bind; each public field refers to a view found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpcomingGiveawaysBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpcomingGiveawaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater use parent only for layout
    // parameters. The value returned is then the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_upcoming_giveaways, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpcomingGiveawaysBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, once a break leaves the block, it still names the view
    // that was not found.
    int id;
    // Order matters only for the report. With both amountTextView and totalTextView absent, the
    // break after amountTextView fires first and that id is the one named.
    missingId: {
      id = R.id.DataTable;
      RecyclerView DataTable = ViewBindings.findChildViewById(rootView, id);
      if (DataTable == null) {
        break missingId;
      }

      id = R.id.amountTextView;
      TextView amountTextView = ViewBindings.findChildViewById(rootView, id);
      if (amountTextView == null) {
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

      // The cast assumes the layout root is a ConstraintLayout. A different root class throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentUpcomingGiveawaysBinding((ConstraintLayout) rootView, DataTable,
          amountTextView, cancelButton, closeButton, getEntriesButton, lessButton, moreButton,
          perEntryTextView, redeemPopup, titleTextView, totalTextView);
    }
    // getResourceName turns the numeric id into its package:type/entry name, or throws
    // Resources.NotFoundException if the id has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
