/*
 * Gives typed access to the views of the activity_member_draws layout, whose root is a
 * DrawerLayout. The inflate methods build the tree and pass its root to bind, which resolves eight
 * IDs in a fixed order, throws a NullPointerException naming the first one absent, and otherwise
 * passes every view to the private constructor. The drawer field is the root itself, obtained by a
 * cast rather than a lookup.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;

/**
 * All fields are final and set once, so the references stay tied to the tree this binding was
 * built from.
 */
public final class ActivityMemberDrawsBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final TextView HeaderText;

  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final Button MenuButton;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same object as rootView and getRoot(); bind casts the root instead of searching for it.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final RecyclerView memberDrawsRecyclerView;

  @NonNull
  public final NavigationView navigationView;

  /**
   * Called only from bind once every lookup is non-null; the argument order must match the call in
   * bind.
   */
  private ActivityMemberDrawsBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull TextView HeaderText,
      @NonNull ConstraintLayout Homepage, @NonNull LinearLayout LoaderContainer,
      @NonNull Button MenuButton, @NonNull LottieAnimationView animationView,
      @NonNull DrawerLayout drawer, @NonNull RecyclerView memberDrawsRecyclerView,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.HeaderText = HeaderText;
    this.Homepage = Homepage;
    this.LoaderContainer = LoaderContainer;
    this.MenuButton = MenuButton;
    this.animationView = animationView;
    this.drawer = drawer;
    this.memberDrawsRecyclerView = memberDrawsRecyclerView;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMemberDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null or addView throws. Inflating with
   * attachToRoot false keeps the layout root as the returned view, which bind expects, while
   * parent still supplies layout params.
   */
  @NonNull
  public static ActivityMemberDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_member_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Unlike the drawer, Homepage here is found by ID. Example: with HeaderText absent, id is
   * R.id.HeaderText when the block exits and the exception names that ID; later views are not
   * looked up.
   */
  @NonNull
  public static ActivityMemberDrawsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.CoordinatorLayout;
      CoordinatorLayout CoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (CoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.HeaderText;
      TextView HeaderText = ViewBindings.findChildViewById(rootView, id);
      if (HeaderText == null) {
        break missingId;
      }

      id = R.id.Homepage;
      ConstraintLayout Homepage = ViewBindings.findChildViewById(rootView, id);
      if (Homepage == null) {
        break missingId;
      }

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.MenuButton;
      Button MenuButton = ViewBindings.findChildViewById(rootView, id);
      if (MenuButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, but only after the six
      // lookups before it succeeded; a missing ID earlier in the order is reported first.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.memberDrawsRecyclerView;
      RecyclerView memberDrawsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberDrawsRecyclerView == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      return new ActivityMemberDrawsBinding((DrawerLayout) rootView, CoordinatorLayout, HeaderText,
          Homepage, LoaderContainer, MenuButton, animationView, drawer, memberDrawsRecyclerView,
          navigationView);
    }
    // Gives the name of the ID whose lookup failed, or throws Resources.NotFoundException if it is
    // not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
