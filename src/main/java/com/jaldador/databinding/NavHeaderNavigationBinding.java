/*
 * Binds the nav_header_navigation layout to five required views: an account button and image plus
 * three text fields, under a LinearLayout root. inflate builds the tree and passes the root to
 * bind, which finds each view by id and throws for the first absent one. The five ids are the same
 * R.id constants as the account views in NavHeaderBinding, so ids with the same name in the two
 * layouts resolve to one constant.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class NavHeaderNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button AccountButton;

  @NonNull
  public final ImageView AccountImage;

  @NonNull
  public final TextView FullName;

  @NonNull
  public final TextView OnceOfDays;

  @NonNull
  public final TextView StatusLabel;

  private NavHeaderNavigationBinding(@NonNull LinearLayout rootView, @NonNull Button AccountButton,
      @NonNull ImageView AccountImage, @NonNull TextView FullName, @NonNull TextView OnceOfDays,
      @NonNull TextView StatusLabel) {
    this.rootView = rootView;
    this.AccountButton = AccountButton;
    this.AccountImage = AccountImage;
    this.FullName = FullName;
    this.OnceOfDays = OnceOfDays;
    this.StatusLabel = StatusLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Kept unattached during inflation so the inflater returns this layout's own root; the parent
    // only supplies layout params.
    View root = inflater.inflate(R.layout.nav_header_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderNavigationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Five lookups in field order; a break from any of them skips the constructor and falls
    // through to the exception with id still set.
    missingId: {
      id = R.id.AccountButton;
      Button AccountButton = ViewBindings.findChildViewById(rootView, id);
      if (AccountButton == null) {
        break missingId;
      }

      id = R.id.AccountImage;
      ImageView AccountImage = ViewBindings.findChildViewById(rootView, id);
      if (AccountImage == null) {
        break missingId;
      }

      id = R.id.FullName;
      TextView FullName = ViewBindings.findChildViewById(rootView, id);
      if (FullName == null) {
        break missingId;
      }

      id = R.id.OnceOfDays;
      TextView OnceOfDays = ViewBindings.findChildViewById(rootView, id);
      if (OnceOfDays == null) {
        break missingId;
      }

      id = R.id.StatusLabel;
      TextView StatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (StatusLabel == null) {
        break missingId;
      }

      // Reached only when every view was found; the root must be a LinearLayout or the cast
      // throws.
      return new NavHeaderNavigationBinding((LinearLayout) rootView, AccountButton, AccountImage,
          FullName, OnceOfDays, StatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
