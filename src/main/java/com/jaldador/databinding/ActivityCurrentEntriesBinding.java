/*
 * Holds typed references to the views of the activity_current_entries layout, whose root is a
 * DrawerLayout. inflate creates the layout and hands its root to bind, which finds each required
 * child by id and passes them all to the private constructor; getRoot returns that root for use as
 * the screen's content view. A missing child stops binding with an exception naming that id, so no
 * field of a constructed instance is null.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

public final class ActivityCurrentEntriesBinding implements ViewBinding {
  
  /**
   * The root view, the same object that the public drawer field holds.
   */
  private final DrawerLayout rootView;
  
  public final CoordinatorLayout CoordinatorLayout;
  
  public final RecyclerView DataTable;
  
  public final TextView HeaderText;
  
  public final ConstraintLayout Homepage;
  
  public final LinearLayout LoaderContainer;
  
  public final LinearLayout MainContainer;
  
  public final TextView MainResultText;
  
  public final Button MenuButton;
  
  public final LottieAnimationView animationView;
  
  public final RadioGroup drawTypeRadioGroup;
  
  /**
   * Not a looked-up child: bind fills it with the root view itself.
   */
  public final DrawerLayout drawer;
  
  public final RadioButton majorOption;
  
  public final TextView memberDrawsDescription;
  
  public final RadioButton memberOption;
  
  public final NavigationView navigationView;
  
  /**
   * Private so that instances come only from bind, after every required view has been found.
   */
  private ActivityCurrentEntriesBinding(DrawerLayout rootView, CoordinatorLayout CoordinatorLayout,
      RecyclerView DataTable, TextView HeaderText, ConstraintLayout Homepage,
      LinearLayout LoaderContainer, LinearLayout MainContainer, TextView MainResultText,
      Button MenuButton, LottieAnimationView animationView, RadioGroup drawTypeRadioGroup,
      DrawerLayout drawer, RadioButton majorOption, TextView memberDrawsDescription,
      RadioButton memberOption, NavigationView navigationView) {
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
    this.drawTypeRadioGroup = drawTypeRadioGroup;
    this.drawer = drawer;
    this.majorOption = majorOption;
    this.memberDrawsDescription = memberDrawsDescription;
    this.memberOption = memberOption;
    this.navigationView = navigationView;
  }
  
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }
  
  @NonNull
  public static ActivityCurrentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout attributes on the root are not resolved against any
    // container.
    return inflate(inflater, null, false);
  }
  
  @NonNull
  public static ActivityCurrentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root itself when asked; attachToParent true
    // with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_current_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
  
  @NonNull
  public static ActivityCurrentEntriesBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so that after a break it still holds the id of the view
    // that was not found.
    int id;
    // Every lookup breaks out of this block on null and only reaching its end returns a binding;
    // when several views are absent, the order of lookups decides which id is reported.
    missingId: {
      id = R.id.CoordinatorLayout;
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

      id = R.id.drawTypeRadioGroup;
      RadioGroup drawTypeRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (drawTypeRadioGroup == null) {
        break missingId;
      }

      // rootView is cast rather than searched, so a root that is not a DrawerLayout fails here
      // with ClassCastException instead of the missing-view message.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.majorOption;
      RadioButton majorOption = ViewBindings.findChildViewById(rootView, id);
      if (majorOption == null) {
        break missingId;
      }

      id = R.id.memberDrawsDescription;
      TextView memberDrawsDescription = ViewBindings.findChildViewById(rootView, id);
      if (memberDrawsDescription == null) {
        break missingId;
      }

      id = R.id.memberOption;
      RadioButton memberOption = ViewBindings.findChildViewById(rootView, id);
      if (memberOption == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      // rootView is passed twice, as the root and as drawer, both cast to DrawerLayout.
      return new ActivityCurrentEntriesBinding((DrawerLayout) rootView, CoordinatorLayout,
          DataTable, HeaderText, Homepage, LoaderContainer, MainContainer, MainResultText,
          MenuButton, animationView, drawTypeRadioGroup, drawer, majorOption, memberDrawsDescription,
          memberOption, navigationView);
    }
    // Turns the numeric id into its resource name, for example com.jaldador:id/DataTable.
    String missingId = rootView.getResources().getResourceName(id);
    // Binding fails at once rather than returning an instance with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
