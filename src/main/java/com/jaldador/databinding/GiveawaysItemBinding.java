/*
 * Holds typed references to the six required views of one giveaways_item row under a
 * ConstraintLayout root. These are the Date, Name and Status texts, an image, GetEntriesButton and
 * redeemTokensButton. inflate builds the row and passes it to bind, which resolves each id in
 * order and constructs the instance only if all six are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class GiveawaysItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView Date;

  /**
   * GetEntriesButton and redeemTokensButton are separate Buttons with separate ids, and both must
   * be present for binding to succeed.
   */
  @NonNull
  public final Button GetEntriesButton;

  @NonNull
  public final ImageView GiveawaysImage;

  @NonNull
  public final TextView Name;

  @NonNull
  public final TextView Status;

  @NonNull
  public final Button redeemTokensButton;

  /**
   * Private; only bind calls it, after every lookup has succeeded.
   */
  private GiveawaysItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView Date,
      @NonNull Button GetEntriesButton, @NonNull ImageView GiveawaysImage, @NonNull TextView Name,
      @NonNull TextView Status, @NonNull Button redeemTokensButton) {
    this.rootView = rootView;
    this.Date = Date;
    this.GetEntriesButton = GetEntriesButton;
    this.GiveawaysImage = GiveawaysImage;
    this.Name = Name;
    this.Status = Status;
    this.redeemTokensButton = redeemTokensButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiveawaysItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiveawaysItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout parameters only. Attaching is a separate step, so bind gets the row's
    // own root instead of parent.
    View root = inflater.inflate(R.layout.giveaways_item, parent, false);
    // Requires a non-null parent when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiveawaysItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup skips the return, and id then names the missing view. Checks start
    // with Date, so a row missing both Date and Status reports Date.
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

      id = R.id.redeemTokensButton;
      Button redeemTokensButton = ViewBindings.findChildViewById(rootView, id);
      if (redeemTokensButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row's root element is not a ConstraintLayout.
      return new GiveawaysItemBinding((ConstraintLayout) rootView, Date, GetEntriesButton,
          GiveawaysImage, Name, Status, redeemTokensButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
