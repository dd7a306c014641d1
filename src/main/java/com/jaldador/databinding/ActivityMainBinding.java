/*
 * Holds typed references to the views of the activity_main layout, including a LottieAnimationView
 * from the Lottie library. inflate builds the view tree and passes its root to bind. bind fetches
 * each child by id in a fixed order and constructs the instance only when every lookup succeeds;
 * otherwise it throws, naming the first missing id. Homepage differs from the other fields: it is
 * the root itself rather than a looked-up child, so it and getRoot return the same object.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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
 * References to the views of activity_main. The field animationView is declared first, while the
 * constructor parameters and the lookups put it after SignInButton. Several arguments share a
 * type, such as three LinearLayouts and two ImageViews, so a positional mix-up in the constructor
 * call still compiles.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final EditText EmailText;

  /**
   * The same object as rootView. bind assigns it from the cast root instead of a lookup, so it can
   * never be reported missing.
   */
  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LinearLayout LoginContainer;

  @NonNull
  public final TextView LoginResultText;

  @NonNull
  public final LinearLayout LoginTextContainer;

  @NonNull
  public final EditText PasswordText;

  @NonNull
  public final Button ShowHidePasswordButton;

  @NonNull
  public final Button SignInButton;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final TextView textView;

  /**
   * Every argument is stored unchanged and nothing is checked here, so the non-null guarantee
   * rests entirely on bind.
   */
  private ActivityMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText EmailText, @NonNull ConstraintLayout Homepage,
      @NonNull LinearLayout LoaderContainer, @NonNull LinearLayout LoginContainer,
      @NonNull TextView LoginResultText, @NonNull LinearLayout LoginTextContainer,
      @NonNull EditText PasswordText, @NonNull Button ShowHidePasswordButton,
      @NonNull Button SignInButton, @NonNull LottieAnimationView animationView,
      @NonNull ImageView imageView, @NonNull ImageView imageView2, @NonNull TextView textView) {
    this.rootView = rootView;
    this.EmailText = EmailText;
    this.Homepage = Homepage;
    this.LoaderContainer = LoaderContainer;
    this.LoginContainer = LoginContainer;
    this.LoginResultText = LoginResultText;
    this.LoginTextContainer = LoginTextContainer;
    this.PasswordText = PasswordText;
    this.ShowHidePasswordButton = ShowHidePasswordButton;
    this.SignInButton = SignInButton;
    this.animationView = animationView;
    this.imageView = imageView;
    this.imageView2 = imageView2;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing itself. parent, when given, only shapes the root's layout
    // params, and passing attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress, so after a break the code below the block can resolve
    // which view failed.
    int id;
    missingId: {
      id = R.id.EmailText;
      EditText EmailText = ViewBindings.findChildViewById(rootView, id);
      if (EmailText == null) {
        break missingId;
      }

      // No lookup or null check here: the root itself serves as Homepage. A root that is not a
      // ConstraintLayout throws ClassCastException at this point, before any later lookup runs.
      ConstraintLayout Homepage = (ConstraintLayout) rootView;

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.LoginContainer;
      LinearLayout LoginContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoginContainer == null) {
        break missingId;
      }

      id = R.id.LoginResultText;
      TextView LoginResultText = ViewBindings.findChildViewById(rootView, id);
      if (LoginResultText == null) {
        break missingId;
      }

      id = R.id.LoginTextContainer;
      LinearLayout LoginTextContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoginTextContainer == null) {
        break missingId;
      }

      id = R.id.PasswordText;
      EditText PasswordText = ViewBindings.findChildViewById(rootView, id);
      if (PasswordText == null) {
        break missingId;
      }

      id = R.id.ShowHidePasswordButton;
      Button ShowHidePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (ShowHidePasswordButton == null) {
        break missingId;
      }

      id = R.id.SignInButton;
      Button SignInButton = ViewBindings.findChildViewById(rootView, id);
      if (SignInButton == null) {
        break missingId;
      }

      // The resource id is animation_view while the field is animationView, so a missing view is
      // reported under the animation_view name.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // rootView is cast again here, and the same object reaches the constructor twice, once as
      // the root and once as Homepage.
      return new ActivityMainBinding((ConstraintLayout) rootView, EmailText, Homepage,
          LoaderContainer, LoginContainer, LoginResultText, LoginTextContainer, PasswordText,
          ShowHidePasswordButton, SignInButton, animationView, imageView, imageView2, textView);
    }
    // Example: if both PasswordText and textView are absent, the lookups stop at PasswordText, so
    // only PasswordText's resource name appears in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
