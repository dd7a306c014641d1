/*
 * Wraps an inflated activity_navigation layout so its required children are typed fields. inflate
 * parses the layout, adds it to the parent only when asked, then hands the root to bind. bind
 * looks up each required child by ID, stopping at the first one missing. The root view becomes
 * both rootView and drawerLayout.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;

/**
 * Binding for R.layout.activity_navigation: the drawer root, the included app bar and the
 * navigation view.
 */
public final class ActivityNavigationBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final AppBarNavigationBinding appBarNavigation;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final NavigationView navView;

  private ActivityNavigationBinding(@NonNull DrawerLayout rootView,
      @NonNull AppBarNavigationBinding appBarNavigation, @NonNull DrawerLayout drawerLayout,
      @NonNull NavigationView navView) {
    this.rootView = rootView;
    this.appBarNavigation = appBarNavigation;
    this.drawerLayout = drawerLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so inflate returns the layout root itself; with attachToParent
    // true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.activity_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNavigationBinding bind(@NonNull View rootView) {
    int id;
    // A missing child breaks out of this block with id still holding that child's resource ID, so
    // one error path serves every lookup.
    missingId: {
      id = R.id.app_bar_navigation;
      View appBarNavigation = ViewBindings.findChildViewById(rootView, id);
      if (appBarNavigation == null) {
        break missingId;
      }
      // The included app bar gets its own binding from the view found above.
      AppBarNavigationBinding binding_appBarNavigation = AppBarNavigationBinding.bind(appBarNavigation);

      // Throws ClassCastException if the layout root is not a DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityNavigationBinding((DrawerLayout) rootView, binding_appBarNavigation,
          drawerLayout, navView);
    }
    // The resource name of the ID that failed goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
