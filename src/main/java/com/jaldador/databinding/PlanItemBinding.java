/*
 * Binds the plan_item layout, whose root is a CardView, to five required children: three texts, an
 * image and a select button. Either inflate overload routes the root through bind, which resolves
 * the ids in field order and throws for the first absent one. getRoot returns the CardView type,
 * so callers can set card properties without casting.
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

public final class PlanItemBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView Price;

  @NonNull
  public final TextView Status;

  @NonNull
  public final TextView Title;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final Button selectPlanButton;

  private PlanItemBinding(@NonNull CardView rootView, @NonNull TextView Price,
      @NonNull TextView Status, @NonNull TextView Title, @NonNull ImageView imageView8,
      @NonNull Button selectPlanButton) {
    this.rootView = rootView;
    this.Price = Price;
    this.Status = Status;
    this.Title = Title;
    this.imageView8 = imageView8;
    this.selectPlanButton = selectPlanButton;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the card root, which bind casts to CardView; had the
    // inflater attached it, the parent would come back instead.
    View root = inflater.inflate(R.layout.plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlanItemBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // id is updated before each lookup, so the exception after the block reports whichever of the
    // five ids failed first. For example, if Price and Status are found and Title is not, the
    // message names Title.
    missingId: {
      id = R.id.Price;
      TextView Price = ViewBindings.findChildViewById(rootView, id);
      if (Price == null) {
        break missingId;
      }

      id = R.id.Status;
      TextView Status = ViewBindings.findChildViewById(rootView, id);
      if (Status == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      id = R.id.imageView8;
      ImageView imageView8 = ViewBindings.findChildViewById(rootView, id);
      if (imageView8 == null) {
        break missingId;
      }

      id = R.id.selectPlanButton;
      Button selectPlanButton = ViewBindings.findChildViewById(rootView, id);
      if (selectPlanButton == null) {
        break missingId;
      }

      // Unlike most of the other item bindings here, the root is cast to CardView, so the layout's
      // top element must be a CardView.
      return new PlanItemBinding((CardView) rootView, Price, Status, Title, imageView8,
          selectPlanButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Only reachable by a break; a successful bind returns from inside the block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
