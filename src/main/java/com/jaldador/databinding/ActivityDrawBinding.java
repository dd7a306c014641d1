/*
 * Inflates the draw layout and gathers its named views into one object with public final fields.
 * Each inflate overload inflates R.layout.activity_draw and passes the root to bind. bind looks up
 * each required id under that root and builds the binding only if all of them are found. The first
 * missing view ends in a NullPointerException naming its id. The root must be a ConstraintLayout,
 * since bind casts it to one.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

/**
 * Made only by bind through the private constructor, so all eight view fields are non-null.
 */
public final class ActivityDrawBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LoaderContainer;

  /**
   * Bound from the id animation_view, turned into camel case for the field name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView drawImageView;

  @NonNull
  public final TextView emailTextView;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView planTextView;

  @NonNull
  public final TextView titleTextView;

  /**
   * Parameter order mirrors the fields. Four TextViews and two ImageViews share types, so
   * reordering here without changing bind's call would compile and silently swap them.
   */
  private ActivityDrawBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LoaderContainer, @NonNull LottieAnimationView animationView,
      @NonNull ImageView drawImageView, @NonNull TextView emailTextView,
      @NonNull ImageView imageView10, @NonNull TextView nameTextView, @NonNull TextView planTextView,
      @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.LoaderContainer = LoaderContainer;
    this.animationView = animationView;
    this.drawImageView = drawImageView;
    this.emailTextView = emailTextView;
    this.imageView10 = imageView10;
    this.nameTextView = nameTextView;
    this.planTextView = planTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDrawBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params while attachment stays off; when attachToParent is true,
    // parent must be non-null for the addView call, and the root is attached before bind can
    // throw.
    View root = inflater.inflate(R.layout.activity_draw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDrawBinding bind(@NonNull View rootView) {
    int id;
    // Any break skips the return and lands on the throw, with id still holding the first id whose
    // lookup failed.
    missingId: {
      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.drawImageView;
      ImageView drawImageView = ViewBindings.findChildViewById(rootView, id);
      if (drawImageView == null) {
        break missingId;
      }

      id = R.id.emailTextView;
      TextView emailTextView = ViewBindings.findChildViewById(rootView, id);
      if (emailTextView == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.nameTextView;
      TextView nameTextView = ViewBindings.findChildViewById(rootView, id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.planTextView;
      TextView planTextView = ViewBindings.findChildViewById(rootView, id);
      if (planTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout, even after every
      // child view was found.
      return new ActivityDrawBinding((ConstraintLayout) rootView, LoaderContainer, animationView,
          drawImageView, emailTextView, imageView10, nameTextView, planTextView, titleTextView);
    }
    // Produces a message such as "Missing required view with ID:
    // com.jaldador:id/titleTextView", thrown as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
