/*
 * Binds the content_navigation layout: its ConstraintLayout root and the FragmentContainerView
 * with id nav_host_fragment_content_navigation. inflate creates the tree and calls bind, which
 * requires that one child. When the child is absent, bind throws NullPointerException with its
 * resource name.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

/**
 * The {@link ViewBinding} implementation for {@code content_navigation.xml}.
 */
public final class ContentNavigationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the fragment host as a view; this binding gives access to the container view only, not
   * to any fragment placed in it.
   */
  @NonNull
  public final FragmentContainerView navHostFragmentContentNavigation;

  private ContentNavigationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView navHostFragmentContentNavigation) {
    this.rootView = rootView;
    this.navHostFragmentContentNavigation = navHostFragmentContentNavigation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the layout's own root is returned. parent, if given, only
    // provides layout parameters before the optional addView.
    View root = inflater.inflate(R.layout.content_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentNavigationBinding bind(@NonNull View rootView) {
    // The underscore resource id corresponds to the camel-case field
    // navHostFragmentContentNavigation.
    int id = R.id.nav_host_fragment_content_navigation;
    FragmentContainerView navHostFragmentContentNavigation = ViewBindings.findChildViewById(rootView, id);
    if (navHostFragmentContentNavigation == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Casts the root to ConstraintLayout; any other root type fails with ClassCastException.
    return new ContentNavigationBinding((ConstraintLayout) rootView,
        navHostFragmentContentNavigation);
  }
}
