/*
 * Binds the member_draw_item layout to seven required fields, including a CountdownView from the
 * cn.iwgang countdown library and two CardViews. Inflation goes through the three-argument
 * inflate, which hands the inflated root to bind. bind checks the ids in field order, throws for
 * the first absent one, and otherwise builds the binding around a ConstraintLayout root.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cn.iwgang.countdownview.CountdownView;

import com.jaldador.R;

public final class MemberDrawItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView DrawImage;

  @NonNull
  public final CardView EntryCardView;

  @NonNull
  public final TextView Price;

  @NonNull
  public final TextView Title;

  @NonNull
  public final CardView cardView3;

  @NonNull
  public final CountdownView countdownView;

  /**
   * A plain Button, so click listeners and text are set on it directly.
   */
  @NonNull
  public final Button watchNowButton;

  private MemberDrawItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView DrawImage,
      @NonNull CardView EntryCardView, @NonNull TextView Price, @NonNull TextView Title,
      @NonNull CardView cardView3, @NonNull CountdownView countdownView,
      @NonNull Button watchNowButton) {
    this.rootView = rootView;
    this.DrawImage = DrawImage;
    this.EntryCardView = EntryCardView;
    this.Price = Price;
    this.Title = Title;
    this.cardView3 = cardView3;
    this.countdownView = countdownView;
    this.watchNowButton = watchNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDrawItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDrawItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is this item's root and not the parent. The
    // parent is used only for layout params, and attaching is left to addView on the next lines.
    View root = inflater.inflate(R.layout.member_draw_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDrawItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // The order of the checks decides which id is reported when several are absent. Only the first
    // one reached is named; for instance, with DrawImage and Price both absent, the message names
    // DrawImage.
    missingId: {
      id = R.id.DrawImage;
      ImageView DrawImage = ViewBindings.findChildViewById(rootView, id);
      if (DrawImage == null) {
        break missingId;
      }

      id = R.id.EntryCardView;
      CardView EntryCardView = ViewBindings.findChildViewById(rootView, id);
      if (EntryCardView == null) {
        break missingId;
      }

      id = R.id.Price;
      TextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.cardView3;
      CardView cardView3 = ViewBindings.findChildViewById(rootView, id);
      if (cardView3 == null) {
        break missingId;
      }

      id = R.id.countdownView;
      // The lookup is generic, so the result is typed as CountdownView with no cast. A view with
      // this id but of another class would fail with a ClassCastException at this assignment.
      CountdownView countdownView = ViewBindings.findChildViewById(rootView, id);
      if (countdownView == null) {
        break missingId;
      }

      id = R.id.watchNowButton;
      Button watchNowButton = ViewBindings.findChildViewById(rootView, id);
      if (watchNowButton == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned non-null views, which keeps the
      // constructor's @NonNull contract.
      return new MemberDrawItemBinding((ConstraintLayout) rootView, DrawImage, EntryCardView, Price,
          Title, cardView3, countdownView, watchNowButton);
    }
    // Only runs after a break, when id still holds the id whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
