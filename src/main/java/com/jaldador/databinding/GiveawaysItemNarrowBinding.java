/*
 * Holds typed references to the six required views of one giveaways_item_narrow row. It has the
 * same Date, Name and Status texts, image and GetEntriesButton as the wider row, but uses a
 * CardView root and a cardView field in place of redeemTokensButton. Both inflate overloads lead
 * to bind, which resolves each id under the root in order. The instance is built only when all six
 * are found; otherwise bind throws NullPointerException naming the first missing id.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class GiveawaysItemNarrowBinding implements ViewBinding {
  /**
   * Typed CardView, unlike the ConstraintLayout roots of the other bindings, because bind casts
   * the root to CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Date;

  @NonNull
  public final Button GetEntriesButton;

  @NonNull
  public final ImageView GiveawaysImage;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView Status;

  /**
   * Found by R.id.cardView, unlike rootView, which is taken as the argument to bind and is not
   * looked up by id.
   */
  @NonNull
  public final CardView cardView;

  private GiveawaysItemNarrowBinding(@NonNull CardView rootView, @NonNull TextView Date,
      @NonNull Button GetEntriesButton, @NonNull ImageView GiveawaysImage, @NonNull TextView Name,
      @NonNull TextView Status, @NonNull CardView cardView) {
    this.rootView = rootView;
    this.Date = Date;
    this.GetEntriesButton = GetEntriesButton;
    this.GiveawaysImage = GiveawaysImage;
    this.Name = Name;
    this.Status = Status;
    this.cardView = cardView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveawaysItemNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveawaysItemNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides only layout parameters, so the value bound is the row's own root rather than
    // parent.
    View root = inflater.inflate(R.layout.giveaways_item_narrow, parent, false);
    // With attachToParent true, parent must not be null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveawaysItemNarrowBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run from Date to cardView. A break leaves id holding the first id not found, for
    // example Name when Name and cardView are both absent.
    missingId: {
      id = R.id.Date;
      TextView Date = ViewBindings.findChildViewById(rootView, id);
      if (Date == null) {
        break missingId;
      }

      id = R.id.GetEntriesButton;
      Button GetEntriesButton = ViewBindings.findChildViewById(rootView, id);
      if (GetEntriesButton == null) {
        break missingId;
      }

      id = R.id.GiveawaysImage;
      ImageView GiveawaysImage = ViewBindings.findChildViewById(rootView, id);
      if (GiveawaysImage == null) {
        break missingId;
      }

      id = R.id.Name;
      TextView Name = ViewBindings.findChildViewById(rootView, id);
      if (Name == null) {
        break missingId;
      }

      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.cardView;
      CardView cardView = ViewBindings.findChildViewById(rootView, id);
      if (cardView == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the row's root element is a CardView.
      return new GiveawaysItemNarrowBinding((CardView) rootView, Date, GetEntriesButton,
          GiveawaysImage, Name, Status, cardView);
    }
    // Reached only by a break. getResourceName turns id into a readable name, or throws
    // Resources.NotFoundException if it has none.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
