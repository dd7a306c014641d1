/*
 * Wraps the big_image_dialog layout, whose ConstraintLayout root holds one required ImageView,
 * BigImage. inflate builds the tree, and bind looks up that view or throws NullPointerException
 * naming its id.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

/**
 * The {@link ViewBinding} implementation for {@code big_image_dialog.xml}.
 */
public final class BigImageDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView BigImage;

  private BigImageDialogBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView BigImage) {
    this.rootView = rootView;
    this.BigImage = BigImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BigImageDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BigImageDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only. Attaching is done separately so bind receives this
    // layout's root and not the parent.
    View root = inflater.inflate(R.layout.big_image_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BigImageDialogBinding bind(@NonNull View rootView) {
    // With a single lookup no labeled block is needed, so the check and throw are inline.
    int id = R.id.BigImage;
    ImageView BigImage = ViewBindings.findChildViewById(rootView, id);
    if (BigImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root, which throws ClassCastException if it is not a ConstraintLayout.
    return new BigImageDialogBinding((ConstraintLayout) rootView, BigImage);
  }
}
