/*
 * Binds the nine required views of the fragment_member_draws layout to final fields, using the
 * same inflate-then-bind flow as the mates-rates binding. inflate builds the tree and passes it to
 * bind, which checks each id in a fixed order. The binding is constructed only when none is
 * missing; otherwise the first absent id is reported by resource name in a NullPointerException.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

public final class FragmentMemberDrawsBinding implements ViewBinding {
  /**
   * Root of the bound tree, set only through bind's cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout LoaderContainer;

  /**
   * Filled from R.id.animation_view, the same id the mates-rates binding uses for its own
   * animation view.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button joinButtonBottom;

  @NonNull
  public final Button joinButtonTop;

  @NonNull
  public final TextView joinTextBottom;

  @NonNull
  public final TextView joinTextTop;

  @NonNull
  public final RecyclerView memberDrawsRecyclerView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final TextView noDrawsTextView;

  /**
   * Private, so bind is the only way to get an instance. The Button and TextView pairs share
   * types, so argument order must match the call in bind or the top and bottom views would be
   * swapped silently.
   */
  private FragmentMemberDrawsBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout LoaderContainer, @NonNull LottieAnimationView animationView,
      @NonNull Button joinButtonBottom, @NonNull Button joinButtonTop,
      @NonNull TextView joinTextBottom, @NonNull TextView joinTextTop,
      @NonNull RecyclerView memberDrawsRecyclerView, @NonNull NestedScrollView nestedScrollView,
      @NonNull TextView noDrawsTextView) {
    this.rootView = rootView;
    this.LoaderContainer = LoaderContainer;
    this.animationView = animationView;
    this.joinButtonBottom = joinButtonBottom;
    this.joinButtonTop = joinButtonTop;
    this.joinTextBottom = joinTextBottom;
    this.joinTextTop = joinTextTop;
    this.memberDrawsRecyclerView = memberDrawsRecyclerView;
    this.nestedScrollView = nestedScrollView;
    this.noDrawsTextView = noDrawsTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMemberDrawsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMemberDrawsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false so that the returned view is this layout's root, not parent. parent must be
    // non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_member_draws, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMemberDrawsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Checks run in field order. For example, if a layout has LoaderContainer, animation_view and
    // joinButtonBottom but lacks joinButtonTop, the break fires at the fourth check and
    // joinButtonTop is the id reported.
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

      id = R.id.joinButtonBottom;
      Button joinButtonBottom = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonBottom == null) {
        break missingId;
      }

      id = R.id.joinButtonTop;
      Button joinButtonTop = ViewBindings.findChildViewById(rootView, id);
      if (joinButtonTop == null) {
        break missingId;
      }

      id = R.id.joinTextBottom;
      TextView joinTextBottom = ViewBindings.findChildViewById(rootView, id);
      if (joinTextBottom == null) {
        break missingId;
      }

      id = R.id.joinTextTop;
      TextView joinTextTop = ViewBindings.findChildViewById(rootView, id);
      if (joinTextTop == null) {
        break missingId;
      }

      id = R.id.memberDrawsRecyclerView;
      RecyclerView memberDrawsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (memberDrawsRecyclerView == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.noDrawsTextView;
      TextView noDrawsTextView = ViewBindings.findChildViewById(rootView, id);
      if (noDrawsTextView == null) {
        break missingId;
      }

      // The root cast runs only after all nine lookups pass, so a root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new FragmentMemberDrawsBinding((ConstraintLayout) rootView, LoaderContainer,
          animationView, joinButtonBottom, joinButtonTop, joinTextBottom, joinTextTop,
          memberDrawsRecyclerView, nestedScrollView, noDrawsTextView);
    }
    // Turns the failed id into its package:type/entry name for the message. An id unknown to these
    // resources throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
