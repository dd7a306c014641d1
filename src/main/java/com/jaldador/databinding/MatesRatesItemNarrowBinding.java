/*
 * Gives typed access to the six required child views of the mates_rates_item_narrow layout. Both
 * inflate overloads build the view tree and pass its root to bind. bind looks up each child by id,
 * stops at the first one that is absent, and otherwise hands them all to the private constructor.
 * bind also accepts a root inflated elsewhere, as long as it is a ConstraintLayout containing
 * every listed id.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class MatesRatesItemNarrowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Categories;

  @NonNull
  public final TextView Discount;

  @NonNull
  public final ImageView MatesRatesImage;

  @NonNull
  public final TextView State;

  @NonNull
  public final TextView Tags;

  @NonNull
  public final TextView Title;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private MatesRatesItemNarrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Categories, @NonNull TextView Discount,
      @NonNull ImageView MatesRatesImage, @NonNull TextView State, @NonNull TextView Tags,
      @NonNull TextView Title) {
    this.rootView = rootView;
    this.Categories = Categories;
    this.Discount = Discount;
    this.MatesRatesImage = MatesRatesImage;
    this.State = State;
    this.Tags = Tags;
    this.Title = Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatesRatesItemNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatesRatesItemNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater returning the item root rather than the parent, which is
    // the view bind needs. The parent, when given, still supplies layout params, and addView below
    // does the attaching.
    View root = inflater.inflate(R.layout.mates_rates_item_narrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatesRatesItemNarrowBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each id is stored before its lookup, so a break leaves id naming the first absent view. For
    // example, if Categories is found but Discount is not, id is R.id.Discount and the four later
    // lookups never run.
    missingId: {
      id = R.id.Categories;
      TextView Categories = ViewBindings.findChildViewById(rootView, id);
      if (Categories == null) {
        break missingId;
      }

      id = R.id.Discount;
      TextView Discount = ViewBindings.findChildViewById(rootView, id);
      if (Discount == null) {
        break missingId;
      }

      id = R.id.MatesRatesImage;
      ImageView MatesRatesImage = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesImage == null) {
        break missingId;
      }

      id = R.id.State;
      TextView State = ViewBindings.findChildViewById(rootView, id);
      if (State == null) {
        break missingId;
      }

      id = R.id.Tags;
      TextView Tags = ViewBindings.findChildViewById(rootView, id);
      if (Tags == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // here, after all lookups have passed.
      return new MatesRatesItemNarrowBinding((ConstraintLayout) rootView, Categories, Discount,
          MatesRatesImage, State, Tags, Title);
    }
    // getResourceName yields the package-qualified entry name, so the message names the view
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
