/*
 * Holds typed references to the two required children of the activity_gamification_faq layout, a
 * RecyclerView and a TextView, under its ConstraintLayout root. inflate turns the layout into
 * views and passes the root to bind. bind either finds both children by id and builds the
 * instance, or throws an exception naming the missing id.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class ActivityGamificationFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView faqRecyclerView;

  @NonNull
  public final TextView textView8;

  private ActivityGamificationFaqBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView faqRecyclerView, @NonNull TextView textView8) {
    this.rootView = rootView;
    this.faqRecyclerView = faqRecyclerView;
    this.textView8 = textView8;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGamificationFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGamificationFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params here. Attachment is done by addView below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_gamification_faq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGamificationFaqBinding bind(@NonNull View rootView) {
    int id;
    // If faqRecyclerView is absent, the lookup for textView8 never runs, so the error names
    // faqRecyclerView even when both views are missing.
    missingId: {
      id = R.id.faqRecyclerView;
      RecyclerView faqRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (faqRecyclerView == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a ConstraintLayout.
      return new ActivityGamificationFaqBinding((ConstraintLayout) rootView, faqRecyclerView,
          textView8);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
