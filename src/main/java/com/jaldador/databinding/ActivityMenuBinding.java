/*
 * Gives typed access to the views of the activity_menu layout, whose root is a DrawerLayout
 * holding, among others, four RecyclerViews, a ScrollView, a NavigationView and a loader
 * container. The inflate methods build the tree and pass its root to bind; bind can also be called
 * directly on a tree inflated elsewhere. bind resolves 17 IDs in a fixed order, throws a
 * NullPointerException naming the first one absent, and otherwise passes every view to the private
 * constructor. The drawer field is the root itself, reached by a cast rather than a lookup.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;

/**
 * Every field is final and set once in the constructor, so a binding never switches to another
 * tree; calling inflate or bind again yields a new binding.
 */
public final class ActivityMenuBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the same object as the drawer field.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  /**
   * CurrentEntriesTable, MatesRatesTable, PreviousWinnersTable and UpcomingGiveawaysTable are the
   * four RecyclerViews; bind only finds them, so adapters and layout managers must be set by the
   * caller.
   */
  @NonNull
  public final RecyclerView CurrentEntriesTable;

  @NonNull
  public final TextView CurrentEntriesText;

  @NonNull
  public final TextView FullName;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final TextView MainResultText;

  @NonNull
  public final RecyclerView MatesRatesTable;

  @NonNull
  public final TextView MatesRatesText;

  @NonNull
  public final Button MenuButton;

  @NonNull
  public final ScrollView MenuContainer;

  @NonNull
  public final RecyclerView PreviousWinnersTable;

  @NonNull
  public final TextView PreviousWinnersText;

  @NonNull
  public final RecyclerView UpcomingGiveawaysTable;

  @NonNull
  public final TextView UpcomingGiveawaysText;

  @NonNull
  public final LottieAnimationView animationView;

  /**
   * Same instance as rootView; bind fills it by casting the root.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final NavigationView navigationView;

  private ActivityMenuBinding(@NonNull DrawerLayout rootView,
      @NonNull CoordinatorLayout CoordinatorLayout, @NonNull RecyclerView CurrentEntriesTable,
      @NonNull TextView CurrentEntriesText, @NonNull TextView FullName,
      @NonNull LinearLayout LoaderContainer, @NonNull TextView MainResultText,
      @NonNull RecyclerView MatesRatesTable, @NonNull TextView MatesRatesText,
      @NonNull Button MenuButton, @NonNull ScrollView MenuContainer,
      @NonNull RecyclerView PreviousWinnersTable, @NonNull TextView PreviousWinnersText,
      @NonNull RecyclerView UpcomingGiveawaysTable, @NonNull TextView UpcomingGiveawaysText,
      @NonNull LottieAnimationView animationView, @NonNull DrawerLayout drawer,
      @NonNull ImageView imageView3, @NonNull NavigationView navigationView) {
    this.rootView = rootView;
    this.CoordinatorLayout = CoordinatorLayout;
    this.CurrentEntriesTable = CurrentEntriesTable;
    this.CurrentEntriesText = CurrentEntriesText;
    this.FullName = FullName;
    this.LoaderContainer = LoaderContainer;
    this.MainResultText = MainResultText;
    this.MatesRatesTable = MatesRatesTable;
    this.MatesRatesText = MatesRatesText;
    this.MenuButton = MenuButton;
    this.MenuContainer = MenuContainer;
    this.PreviousWinnersTable = PreviousWinnersTable;
    this.PreviousWinnersText = PreviousWinnersText;
    this.UpcomingGiveawaysTable = UpcomingGiveawaysTable;
    this.UpcomingGiveawaysText = UpcomingGiveawaysText;
    this.animationView = animationView;
    this.drawer = drawer;
    this.imageView3 = imageView3;
    this.navigationView = navigationView;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout_ attributes are not applied, and the returned view is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, addView
   * throws a NullPointerException.
   */
  @NonNull
  public static ActivityMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so LayoutInflater returns the layout root instead of parent; that
    // root is what bind must receive. parent is still passed so the root gets layout params built
    // from it.
    View root = inflater.inflate(R.layout.activity_menu, parent, false);
    // Adding the root after inflation keeps the attached view and the bound view the same object.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first absent ID. Example: if the five lookups
   * up to LoaderContainer succeed but MainResultText is absent, id holds R.id.MainResultText at
   * the break and the message names it, even when later IDs are missing too. A view found with the
   * wrong type throws ClassCastException at its assignment instead.
   */
  @NonNull
  public static ActivityMenuBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.CoordinatorLayout;
      CoordinatorLayout CoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (CoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.CurrentEntriesTable;
      RecyclerView CurrentEntriesTable = ViewBindings.findChildViewById(rootView, id);
      if (CurrentEntriesTable == null) {
        break missingId;
      }

      id = R.id.CurrentEntriesText;
      TextView CurrentEntriesText = ViewBindings.findChildViewById(rootView, id);
      if (CurrentEntriesText == null) {
        break missingId;
      }

      id = R.id.FullName;
      TextView FullName = ViewBindings.findChildViewById(rootView, id);
      if (FullName == null) {
        break missingId;
      }

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.MainResultText;
      TextView MainResultText = ViewBindings.findChildViewById(rootView, id);
      if (MainResultText == null) {
        break missingId;
      }

      id = R.id.MatesRatesTable;
      RecyclerView MatesRatesTable = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesTable == null) {
        break missingId;
      }

      id = R.id.MatesRatesText;
      TextView MatesRatesText = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesText == null) {
        break missingId;
      }

      id = R.id.MenuButton;
      Button MenuButton = ViewBindings.findChildViewById(rootView, id);
      if (MenuButton == null) {
        break missingId;
      }

      id = R.id.MenuContainer;
      ScrollView MenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (MenuContainer == null) {
        break missingId;
      }

      id = R.id.PreviousWinnersTable;
      RecyclerView PreviousWinnersTable = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersTable == null) {
        break missingId;
      }

      id = R.id.PreviousWinnersText;
      TextView PreviousWinnersText = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersText == null) {
        break missingId;
      }

      id = R.id.UpcomingGiveawaysTable;
      RecyclerView UpcomingGiveawaysTable = ViewBindings.findChildViewById(rootView, id);
      if (UpcomingGiveawaysTable == null) {
        break missingId;
      }

      id = R.id.UpcomingGiveawaysText;
      TextView UpcomingGiveawaysText = ViewBindings.findChildViewById(rootView, id);
      if (UpcomingGiveawaysText == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      // A root that is not a DrawerLayout throws ClassCastException here, but only after the 15
      // lookups before it succeeded, because a missing ID earlier in the order breaks out first.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // Reached only when all 17 lookups succeed; the second cast of rootView cannot fail because
      // the same cast already passed above.
      return new ActivityMenuBinding((DrawerLayout) rootView, CoordinatorLayout, CurrentEntriesTable,
          CurrentEntriesText, FullName, LoaderContainer, MainResultText, MatesRatesTable,
          MatesRatesText, MenuButton, MenuContainer, PreviousWinnersTable, PreviousWinnersText,
          UpcomingGiveawaysTable, UpcomingGiveawaysText, animationView, drawer, imageView3,
          navigationView);
    }
    // id still holds the ID whose lookup failed; getResourceName gives its package:type/entry name
    // or throws Resources.NotFoundException for an unknown ID.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises this same exception type, so only the message tells which ID was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
