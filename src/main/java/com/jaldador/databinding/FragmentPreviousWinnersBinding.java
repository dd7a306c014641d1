/*
 * Holds typed references to the fourteen required views of the fragment_previous_winners layout
 * under a ConstraintLayout root, so callers reach them as fields instead of repeated lookups. Both
 * inflate overloads build the view tree from that layout and end in bind, which can also be called
 * directly on a tree that is already inflated. bind looks up each id in a fixed order and
 * constructs the instance only once every view is found. If any id is absent, binding stops with a
 * NullPointerException naming it, and no partial object is returned.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

public final class FragmentPreviousWinnersBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is typed ConstraintLayout because bind
   * casts the bound root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button CloseButton;

  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LinearLayout MainContainer;

  @NonNull
  public final TextView MainResultText;

  @NonNull
  public final TextView PreviousWinnersContent;

  @NonNull
  public final ImageView PreviousWinnersImage;

  @NonNull
  public final ScrollView PreviousWinnersInfo;

  @NonNull
  public final TextView PreviousWinnersTitle;

  /**
   * Bound from R.id.animation_view, so a search for an id spelled like this field will not find
   * it.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RadioGroup drawTypeRadioGroup;

  @NonNull
  public final CardView imageCardView;

  @NonNull
  public final RadioButton majorOption;

  @NonNull
  public final RadioButton memberOption;

  /**
   * Private, so instances come only from bind, which has already rejected every null lookup
   * result.
   */
  private FragmentPreviousWinnersBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button CloseButton, @NonNull RecyclerView DataTable,
      @NonNull LinearLayout LoaderContainer, @NonNull LinearLayout MainContainer,
      @NonNull TextView MainResultText, @NonNull TextView PreviousWinnersContent,
      @NonNull ImageView PreviousWinnersImage, @NonNull ScrollView PreviousWinnersInfo,
      @NonNull TextView PreviousWinnersTitle, @NonNull LottieAnimationView animationView,
      @NonNull RadioGroup drawTypeRadioGroup, @NonNull CardView imageCardView,
      @NonNull RadioButton majorOption, @NonNull RadioButton memberOption) {
    this.rootView = rootView;
    this.CloseButton = CloseButton;
    this.DataTable = DataTable;
    this.LoaderContainer = LoaderContainer;
    this.MainContainer = MainContainer;
    this.MainResultText = MainResultText;
    this.PreviousWinnersContent = PreviousWinnersContent;
    this.PreviousWinnersImage = PreviousWinnersImage;
    this.PreviousWinnersInfo = PreviousWinnersInfo;
    this.PreviousWinnersTitle = PreviousWinnersTitle;
    this.animationView = animationView;
    this.drawTypeRadioGroup = drawTypeRadioGroup;
    this.imageCardView = imageCardView;
    this.majorOption = majorOption;
    this.memberOption = memberOption;
  }

  /**
   * Returns the same view that was passed to bind; each public field was found beneath it.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no layout parameters
   * from a container and stays detached.
   */
  @NonNull
  public static FragmentPreviousWinnersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreviousWinnersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false uses parent only for layout parameters, so the value
    // returned is the layout's own root. When inflate attaches, it returns parent instead, and
    // bind would then be given the wrong view.
    View root = inflater.inflate(R.layout.fragment_previous_winners, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPreviousWinnersBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it still names the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labelled block, and falling past it without returning
    // means a view was missing. Checks run in field order, so only the first missing id is
    // reported: with CloseButton and MainContainer both absent, CloseButton is named.
    missingId: {
      id = R.id.CloseButton;
      // The result is cast to Button on assignment. A view with this id but another class
      // therefore throws ClassCastException here instead of taking the missing-id path.
      Button CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.DataTable;
      RecyclerView DataTable = ViewBindings.findChildViewById(rootView, id);
      if (DataTable == null) {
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

      id = R.id.PreviousWinnersContent;
      TextView PreviousWinnersContent = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersContent == null) {
        break missingId;
      }

      id = R.id.PreviousWinnersImage;
      ImageView PreviousWinnersImage = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersImage == null) {
        break missingId;
      }

      id = R.id.PreviousWinnersInfo;
      ScrollView PreviousWinnersInfo = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersInfo == null) {
        break missingId;
      }

      id = R.id.PreviousWinnersTitle;
      TextView PreviousWinnersTitle = ViewBindings.findChildViewById(rootView, id);
      if (PreviousWinnersTitle == null) {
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

      id = R.id.imageCardView;
      CardView imageCardView = ViewBindings.findChildViewById(rootView, id);
      if (imageCardView == null) {
        break missingId;
      }

      id = R.id.majorOption;
      RadioButton majorOption = ViewBindings.findChildViewById(rootView, id);
      if (majorOption == null) {
        break missingId;
      }

      id = R.id.memberOption;
      RadioButton memberOption = ViewBindings.findChildViewById(rootView, id);
      if (memberOption == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups succeeded. The cast assumes the layout's root
      // element is a ConstraintLayout and throws ClassCastException otherwise.
      return new FragmentPreviousWinnersBinding((ConstraintLayout) rootView, CloseButton,
          DataTable, LoaderContainer, MainContainer, MainResultText, PreviousWinnersContent,
          PreviousWinnersImage, PreviousWinnersInfo, PreviousWinnersTitle, animationView,
          drawTypeRadioGroup, imageCardView, majorOption, memberOption);
    }
    // Reached only through a break. Turns the numeric id into its resource name for the message,
    // in the form "com.jaldador:id/DataTable".
    String missingId = rootView.getResources().getResourceName(id);
    // No null was dereferenced here; the exception type only signals a missing view.
    // getResourceName above throws Resources.NotFoundException first if the id has no name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
