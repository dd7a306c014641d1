/*
 * Holds typed references to the views of the activity_filter layout, whose root is a
 * ConstraintLayout. inflate builds the view tree from the layout, optionally adds it to a parent,
 * and hands the root to bind. bind looks up each required child by id in a fixed order and either
 * builds the instance or throws, naming the first id it could not find. The constructor is private
 * and is called only from bind, so every instance holds all twelve child references, none of them
 * null.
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

import com.jaldador.R;

public final class ActivityFilterBinding implements ViewBinding {
  /**
   * The layout's top view, returned by getRoot. bind casts it to ConstraintLayout, so a root of
   * any other type fails with ClassCastException before construction.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText CategorySpinner;

  @NonNull
  public final EditText SearchText;

  @NonNull
  public final LinearLayout SpinnerContainer;

  @NonNull
  public final EditText StateSpinner;

  @NonNull
  public final EditText TagSpinner;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button clearCategory;

  @NonNull
  public final Button clearSearch;

  @NonNull
  public final Button clearState;

  @NonNull
  public final Button clearTags;

  @NonNull
  public final ImageView imageView6;

  @NonNull
  public final TextView textView2;

  /**
   * Arguments are stored in the order given. Several share a type (four EditTexts and five
   * Buttons), so swapping two of them in the call from bind would still compile and would quietly
   * cross the references.
   */
  private ActivityFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText CategorySpinner, @NonNull EditText SearchText,
      @NonNull LinearLayout SpinnerContainer, @NonNull EditText StateSpinner,
      @NonNull EditText TagSpinner, @NonNull Button button2, @NonNull Button clearCategory,
      @NonNull Button clearSearch, @NonNull Button clearState, @NonNull Button clearTags,
      @NonNull ImageView imageView6, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.CategorySpinner = CategorySpinner;
    this.SearchText = SearchText;
    this.SpinnerContainer = SpinnerContainer;
    this.StateSpinner = StateSpinner;
    this.TagSpinner = TagSpinner;
    this.button2 = button2;
    this.clearCategory = clearCategory;
    this.clearSearch = clearSearch;
    this.clearState = clearState;
    this.clearTags = clearTags;
    this.imageView6 = imageView6;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false gives the root no parent-derived layout params and leaves it
    // unattached; the caller must place it in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attachToParent is true. parent only
    // supplies layout params matching it, and the add happens explicitly below. When
    // attachToParent is true, parent must be non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFilterBinding bind(@NonNull View rootView) {
    // id is assigned before each lookup. When a lookup returns null and the break leaves the
    // labelled block, id still holds the identifier that failed, so the code after the block can
    // name it.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first absent view. If both SearchText and
      // TagSpinner are missing, only SearchText is reported.
      id = R.id.CategorySpinner;
      EditText CategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (CategorySpinner == null) {
        break missingId;
      }

      id = R.id.SearchText;
      EditText SearchText = ViewBindings.findChildViewById(rootView, id);
      if (SearchText == null) {
        break missingId;
      }

      id = R.id.SpinnerContainer;
      LinearLayout SpinnerContainer = ViewBindings.findChildViewById(rootView, id);
      if (SpinnerContainer == null) {
        break missingId;
      }

      id = R.id.StateSpinner;
      EditText StateSpinner = ViewBindings.findChildViewById(rootView, id);
      if (StateSpinner == null) {
        break missingId;
      }

      id = R.id.TagSpinner;
      EditText TagSpinner = ViewBindings.findChildViewById(rootView, id);
      if (TagSpinner == null) {
        break missingId;
      }

      id = R.id.button2;
      Button button2 = ViewBindings.findChildViewById(rootView, id);
      if (button2 == null) {
        break missingId;
      }

      id = R.id.clearCategory;
      Button clearCategory = ViewBindings.findChildViewById(rootView, id);
      if (clearCategory == null) {
        break missingId;
      }

      id = R.id.clearSearch;
      Button clearSearch = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch == null) {
        break missingId;
      }

      id = R.id.clearState;
      Button clearState = ViewBindings.findChildViewById(rootView, id);
      if (clearState == null) {
        break missingId;
      }

      id = R.id.clearTags;
      Button clearTags = ViewBindings.findChildViewById(rootView, id);
      if (clearTags == null) {
        break missingId;
      }

      id = R.id.imageView6;
      ImageView imageView6 = ViewBindings.findChildViewById(rootView, id);
      if (imageView6 == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have returned a view.
      return new ActivityFilterBinding((ConstraintLayout) rootView, CategorySpinner, SearchText,
          SpinnerContainer, StateSpinner, TagSpinner, button2, clearCategory, clearSearch,
          clearState, clearTags, imageView6, textView2);
    }
    // getResourceName turns the numeric id into its full resource name for the message. A
    // NullPointerException is thrown instead of returning null, so callers never get a partly
    // filled binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
