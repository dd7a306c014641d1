/*
 * Inflates the current_entry_item_narrow layout, or wraps an already inflated root, and exposes
 * its seven required TextViews as public final fields next to the ConstraintLayout root. Both
 * inflate overloads end in bind(), and bind() is the only caller of the private constructor. An
 * instance therefore exists only after every child has been found. If a child is absent, bind()
 * stops with a NullPointerException that names the missing ID. The object holds no state beyond
 * these fixed view references.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

public final class CurrentEntryItemNarrowBinding implements ViewBinding {
  /**
   * Same object that was passed to bind(), cast to ConstraintLayout. The cast runs only after all
   * seven children have been found, so a layout with another root type fails at that cast rather
   * than at a lookup.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DrawName;

  @NonNull
  public final TextView EntryNumberLoyalty;

  @NonNull
  public final TextView EntryNumberOnceOff;

  @NonNull
  public final TextView EntryType;

  @NonNull
  public final TextView NothingFound;

  @NonNull
  public final TextView PackageName;

  @NonNull
  public final TextView Title;

  private CurrentEntryItemNarrowBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView DrawName, @NonNull TextView EntryNumberLoyalty,
      @NonNull TextView EntryNumberOnceOff, @NonNull TextView EntryType,
      @NonNull TextView NothingFound, @NonNull TextView PackageName, @NonNull TextView Title) {
    this.rootView = rootView;
    this.DrawName = DrawName;
    this.EntryNumberLoyalty = EntryNumberLoyalty;
    this.EntryNumberOnceOff = EntryNumberOnceOff;
    this.EntryType = EntryType;
    this.NothingFound = NothingFound;
    this.PackageName = PackageName;
    this.Title = Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentEntryItemNarrowBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no parent-derived LayoutParams and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CurrentEntryItemNarrowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build LayoutParams from parent while leaving
    // attachment to the next step. attachToParent true needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.current_entry_item_narrow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is added before bind() runs, so a missing child throws after the root is already
    // inside parent.
    return bind(root);
  }

  @NonNull
  public static CurrentEntryItemNarrowBinding bind(@NonNull View rootView) {
    // Looks up each required child; on the first missing one, breaks out and reports its ID.
    int id;
    missingId: {
      // id is assigned before each lookup so that, on a break, it still names the failing view.
      // For example, if DrawName and EntryNumberLoyalty resolve but EntryNumberOnceOff does not,
      // id holds R.id.EntryNumberOnceOff and the remaining four lookups never run.
      id = R.id.DrawName;
      TextView DrawName = ViewBindings.findChildViewById(rootView, id);
      if (DrawName == null) {
        break missingId;
      }

      id = R.id.EntryNumberLoyalty;
      TextView EntryNumberLoyalty = ViewBindings.findChildViewById(rootView, id);
      if (EntryNumberLoyalty == null) {
        break missingId;
      }

      id = R.id.EntryNumberOnceOff;
      TextView EntryNumberOnceOff = ViewBindings.findChildViewById(rootView, id);
      if (EntryNumberOnceOff == null) {
        break missingId;
      }

      id = R.id.EntryType;
      TextView EntryType = ViewBindings.findChildViewById(rootView, id);
      if (EntryType == null) {
        break missingId;
      }

      id = R.id.NothingFound;
      TextView NothingFound = ViewBindings.findChildViewById(rootView, id);
      if (NothingFound == null) {
        break missingId;
      }

      id = R.id.PackageName;
      TextView PackageName = ViewBindings.findChildViewById(rootView, id);
      if (PackageName == null) {
        break missingId;
      }

      id = R.id.Title;
      TextView Title = ViewBindings.findChildViewById(rootView, id);
      if (Title == null) {
        break missingId;
      }

      return new CurrentEntryItemNarrowBinding((ConstraintLayout) rootView, DrawName,
          EntryNumberLoyalty, EntryNumberOnceOff, EntryType, NothingFound, PackageName, Title);
    }
    // getResourceName turns the int ID into its package:type/entry form, giving a message ending
    // in id/EntryNumberOnceOff for the example above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
