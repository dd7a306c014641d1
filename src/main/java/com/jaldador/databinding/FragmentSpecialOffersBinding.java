/*
 * Holds typed references to the eight required views of the fragment_special_offers layout. These
 * are a loader container with its animation, plus two parallel sets of button, description text
 * and image for lmct and luxe. Both inflate overloads produce the tree and hand it to bind, which
 * looks up each id in order and builds the instance only once every view is found. A missing id
 * stops binding with a NullPointerException naming that id, so nothing is ever partly bound.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

public final class FragmentSpecialOffersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LoaderContainer;

  /**
   * Bound from R.id.animation_view, not from an id spelled like this field.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button lmctButton;

  @NonNull
  public final TextView lmctDescription;

  @NonNull
  public final ImageView lmctImageView;

  @NonNull
  public final Button luxeButton;

  @NonNull
  public final TextView luxeDescription;

  @NonNull
  public final ImageView luxeImageView;

  /**
   * Private; bind is the only caller and has already checked that no argument is null.
   */
  private FragmentSpecialOffersBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LoaderContainer, @NonNull LottieAnimationView animationView,
      @NonNull Button lmctButton, @NonNull TextView lmctDescription,
      @NonNull ImageView lmctImageView, @NonNull Button luxeButton,
      @NonNull TextView luxeDescription, @NonNull ImageView luxeImageView) {
    this.rootView = rootView;
    this.LoaderContainer = LoaderContainer;
    this.animationView = animationView;
    this.lmctButton = lmctButton;
    this.lmctDescription = lmctDescription;
    this.lmctImageView = lmctImageView;
    this.luxeButton = luxeButton;
    this.luxeDescription = luxeDescription;
    this.luxeImageView = luxeImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSpecialOffersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching is done separately below so that bind
    // gets the layout's root, not parent.
    View root = inflater.inflate(R.layout.fragment_special_offers, parent, false);
    // A null parent with attachToParent true fails in addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSpecialOffersBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, the failure message can name the view that
    // was absent.
    int id;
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

      id = R.id.lmctButton;
      // The lookup result is cast to Button on assignment. A view with this id but another class
      // throws ClassCastException instead of breaking to the missing-id path.
      Button lmctButton = ViewBindings.findChildViewById(rootView, id);
      if (lmctButton == null) {
        break missingId;
      }

      id = R.id.lmctDescription;
      TextView lmctDescription = ViewBindings.findChildViewById(rootView, id);
      if (lmctDescription == null) {
        break missingId;
      }

      id = R.id.lmctImageView;
      ImageView lmctImageView = ViewBindings.findChildViewById(rootView, id);
      if (lmctImageView == null) {
        break missingId;
      }

      id = R.id.luxeButton;
      Button luxeButton = ViewBindings.findChildViewById(rootView, id);
      if (luxeButton == null) {
        break missingId;
      }

      id = R.id.luxeDescription;
      TextView luxeDescription = ViewBindings.findChildViewById(rootView, id);
      if (luxeDescription == null) {
        break missingId;
      }

      id = R.id.luxeImageView;
      ImageView luxeImageView = ViewBindings.findChildViewById(rootView, id);
      if (luxeImageView == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new FragmentSpecialOffersBinding((ConstraintLayout) rootView, LoaderContainer,
          animationView, lmctButton, lmctDescription, lmctImageView, luxeButton, luxeDescription,
          luxeImageView);
    }
    // Reached only by a break. Lookups run in field order, so if both lmctButton and luxeButton
    // are absent, the name reported is that of lmctButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
