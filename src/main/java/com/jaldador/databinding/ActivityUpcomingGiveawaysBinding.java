/*
 * Binds the views of the activity_upcoming_giveaways layout to typed fields, so callers need no
 * repeated findViewById calls. Callers get an instance either from inflate, which builds the
 * layout and then calls bind, or from bind on a tree that is already inflated; the private
 * constructor only stores references. bind looks up each required child by id in a fixed order and
 * throws on the first one missing, so a returned object has every field filled. The root is a
 * DrawerLayout and is exposed both through getRoot and as the drawer field.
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
 * The {@link ViewBinding} implementation for {@code activity_upcoming_giveaways.xml}.
 */
public final class ActivityUpcomingGiveawaysBinding implements ViewBinding {
  /**
   * The same object as the drawer field; bind casts the one root view for both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final TextView HeaderText;

  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LinearLayout MainContainer;

  @NonNull
  public final TextView MainResultText;

  @NonNull
  public final Button MenuButton;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Not looked up by id: bind uses the root itself, so drawer and getRoot return the same
   * instance.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigationView;

  private ActivityUpcomingGiveawaysBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull RecyclerView DataTable,
      @NonNull TextView HeaderText, @NonNull ConstraintLayout Homepage,
      @NonNull LinearLayout LoaderContainer, @NonNull LinearLayout MainContainer,
      @NonNull TextView MainResultText, @NonNull Button MenuButton,
      @NonNull LottieAnimationView animationView, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.DataTable = DataTable;
    this.HeaderText = HeaderText;
    this.Homepage = Homepage;
    this.LoaderContainer = LoaderContainer;
    this.MainContainer = MainContainer;
    this.MainResultText = MainResultText;
    this.MenuButton = MenuButton;
    this.animationView = animationView;
    this.drawer = drawer;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUpcomingGiveawaysBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters from, so
    // its layout_ attributes are not applied until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUpcomingGiveawaysBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns this layout's root rather than the
    // parent, which is what bind needs. parent is still passed so the root's layout parameters
    // come from it.
    View root = inflater.inflate(R.layout.activity_upcoming_giveaways, parent, false);
    // Precondition: parent must be non-null when attachToParent is true, since addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUpcomingGiveawaysBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was not found.
    int id;
    // Any failed lookup breaks out of this labeled block, skipping the return and reaching the
    // error path below.
    missingId: {
      id = R.id.CoordinatorLayout;
      // Searches beneath rootView for this id; a null result means the layout has no such view.
      CoordinatorLayout CoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (CoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.DataTable;
      RecyclerView DataTable = ViewBindings.findChildViewById(rootView, id);
      if (DataTable == null) {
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

      id = R.id.MainContainer;
      LinearLayout MainContainer = ViewBindings.findChildViewById(rootView, id);
      if (MainContainer == null) {
        break missingId;
      }

      id = R.id.MainResultText;
      TextView MainResultText = ViewBindings.findChildViewById(rootView, id);
      if (MainResultText == null) {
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

      // The root serves as the drawer, so there is no lookup or null check here; a root that is
      // not a DrawerLayout fails with ClassCastException.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only when every lookup above has succeeded.
      return new ActivityUpcomingGiveawaysBinding((DrawerLayout) rootView, CoordinatorLayout,
          DataTable, HeaderText, Homepage, LoaderContainer, MainContainer, MainResultText,
          MenuButton, animationView, drawer, navigationView);
    }
    // Turns the integer id into its full resource name, for example com.jaldador:id/DataTable, for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
