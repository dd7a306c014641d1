/*
 * Holds typed references to the seven required views of one mates_rates_item row under a
 * ConstraintLayout root. These are the Title, Categories, Discount, State and Tags texts plus two
 * images. inflate builds the row and passes it to bind, which checks each id in a fixed order and
 * constructs the instance only once all seven are present. The first absent id ends binding with a
 * NullPointerException naming it.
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

public final class MatesRatesItemBinding implements ViewBinding {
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
   * Required like every other field: a layout without R.id.imageView4 fails to bind.
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * Private; bind calls it only after each of the seven lookups has returned a view.
   */
  private MatesRatesItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Categories,
      @NonNull TextView Discount, @NonNull ImageView MatesRatesImage, @NonNull TextView State,
      @NonNull TextView Tags, @NonNull TextView Title, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.Categories = Categories;
    this.Discount = Discount;
    this.MatesRatesImage = MatesRatesImage;
    this.State = State;
    this.Tags = Tags;
    this.Title = Title;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatesRatesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatesRatesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with parent for layout parameters but not attached, so the value bound is the row's
    // root. Attachment, if requested, happens next.
    View root = inflater.inflate(R.layout.mates_rates_item, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatesRatesItemBinding bind(@NonNull View rootView) {
    // Set before each lookup so that a break leaves it holding the id that was not found.
    int id;
    // Lookups run from Categories to imageView4. With both Discount and Title absent, Discount is
    // the one reported.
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

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root element is a ConstraintLayout.
      return new MatesRatesItemBinding((ConstraintLayout) rootView, Categories, Discount,
          MatesRatesImage, State, Tags, Title, imageView4);
    }
    // The message names the missing id by resource name, such as "com.jaldador:id/Tags".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
