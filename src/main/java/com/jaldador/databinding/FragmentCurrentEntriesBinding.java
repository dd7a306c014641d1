/*
 * Inflates the fragment_current_entries layout, or wraps an existing root, and holds references to
 * its list, two LinearLayouts, two TextViews, an animation view, a RadioGroup and two
 * RadioButtons. Each inflate overload passes its freshly inflated root to bind(), which searches
 * for nine children by ID in a fixed order and only then calls the private constructor. Every
 * public field is therefore non-null once an instance exists. A missing child ends bind() with a
 * NullPointerException naming the first absent ID. The binding only keeps references and
 * configures none of the views.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

public final class FragmentCurrentEntriesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LinearLayout MainContainer;

  @NonNull
  public final TextView MainResultText;

  /**
   * Looked up under R.id.animation_view rather than a camel-case ID, so renaming this field leaves
   * the lookup unchanged.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RadioGroup drawTypeRadioGroup;

  @NonNull
  public final RadioButton majorOption;

  @NonNull
  public final TextView memberDrawsDescription;

  @NonNull
  public final RadioButton memberOption;

  /**
   * Several parameters share a type: two LinearLayouts, two TextViews counting the result text,
   * and two RadioButtons. A swapped argument compiles unnoticed, so the order must match the
   * fields.
   */
  private FragmentCurrentEntriesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView DataTable, @NonNull LinearLayout LoaderContainer,
      @NonNull LinearLayout MainContainer, @NonNull TextView MainResultText,
      @NonNull LottieAnimationView animationView, @NonNull RadioGroup drawTypeRadioGroup,
      @NonNull RadioButton majorOption, @NonNull TextView memberDrawsDescription,
      @NonNull RadioButton memberOption) {
    // Reached only from bind() after all nine lookups returned non-null, so no field ever holds
    // null.
    this.rootView = rootView;
    this.DataTable = DataTable;
    this.LoaderContainer = LoaderContainer;
    this.MainContainer = MainContainer;
    this.MainResultText = MainResultText;
    this.animationView = animationView;
    this.drawTypeRadioGroup = drawTypeRadioGroup;
    this.majorOption = majorOption;
    this.memberDrawsDescription = memberDrawsDescription;
    this.memberOption = memberOption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCurrentEntriesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so no parent-derived LayoutParams are applied to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCurrentEntriesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With parent passed but false given, the inflater can derive LayoutParams from parent without
    // attaching. attachToParent true requires a non-null parent, or addView throws
    // NullPointerException. The root is attached before bind(), so a missing child still leaves it
    // in parent.
    View root = inflater.inflate(R.layout.fragment_current_entries, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCurrentEntriesBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its ID.
    int id;
    missingId: {
      // Lookups follow field order, and the break fires at the first failure. A layout missing
      // both majorOption and memberOption reports only R.id.majorOption, and
      // memberDrawsDescription and memberOption are never searched.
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

      // The ConstraintLayout cast comes last, so a root of another type passes every child lookup
      // and then throws ClassCastException here, not the missing-view exception.
      return new FragmentCurrentEntriesBinding((ConstraintLayout) rootView, DataTable,
          LoaderContainer, MainContainer, MainResultText, animationView, drawTypeRadioGroup,
          majorOption, memberDrawsDescription, memberOption);
    }
    // The ID resolved at the break, such as R.id.majorOption, becomes its resource name and is
    // appended to the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
