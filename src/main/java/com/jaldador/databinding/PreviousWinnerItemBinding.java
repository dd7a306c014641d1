/*
 * Binds the previous_winner_item layout to four required views: two texts, an image and a
 * CardView, under a ConstraintLayout root. inflate builds the tree and hands it to bind. bind
 * stops at the first absent id and reports it by resource name; otherwise it passes all four views
 * to the private constructor.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class PreviousWinnerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Description;

  @NonNull
  public final TextView Title;

  @NonNull
  public final ImageView WinnersImage;

  /**
   * A child card inside the ConstraintLayout root, not the root itself.
   */
  @NonNull
  public final CardView cardView4;

  private PreviousWinnerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView Description, @NonNull TextView Title, @NonNull ImageView WinnersImage,
      @NonNull CardView cardView4) {
    this.rootView = rootView;
    this.Description = Description;
    this.Title = Title;
    this.WinnersImage = WinnersImage;
    this.cardView4 = cardView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PreviousWinnerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreviousWinnerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached here, so the inflater returns the item root that bind expects.
    View root = inflater.inflate(R.layout.previous_winner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreviousWinnerItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks run Description, Title, WinnersImage, cardView4. If several are absent, the exception
    // names only the first in that sequence.
    missingId: {
      id = R.id.Description;
      TextView Description = ViewBindings.findChildViewById(rootView, id);
      if (Description == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.WinnersImage;
      ImageView WinnersImage = ViewBindings.findChildViewById(rootView, id);
      if (WinnersImage == null) {
        break missingId;
      }

      id = R.id.cardView4;
      CardView cardView4 = ViewBindings.findChildViewById(rootView, id);
      if (cardView4 == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast after all four lookups have passed.
      return new PreviousWinnerItemBinding((ConstraintLayout) rootView, Description, Title,
          WinnersImage, cardView4);
    }
    // Turns the failing id into its resource name so the message shows which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
