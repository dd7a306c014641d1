/*
 * Binds the current_entry_item layout to ten typed child views under a ConstraintLayout root.
 * inflate builds the tree, optionally adds it to a parent, and hands it to bind. bind resolves the
 * children in a fixed order inside a labeled block and constructs the binding only when all ten
 * are found. At the first missing id it throws NullPointerException carrying that id's resource
 * name. Fields are final, so one binding stays tied to the view tree it was built from.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.jaldador.R;

/**
 * The {@link ViewBinding} implementation for {@code current_entry_item.xml}.
 */
public final class CurrentEntryItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView DrawName;

  @NonNull
  public final CardView EntryCardView;

  @NonNull
  public final ImageView EntryImage;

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

  @NonNull
  public final ImageView imageView5;

  private CurrentEntryItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView DrawName,
      @NonNull CardView EntryCardView, @NonNull ImageView EntryImage,
      @NonNull TextView EntryNumberLoyalty, @NonNull TextView EntryNumberOnceOff,
      @NonNull TextView EntryType, @NonNull TextView NothingFound, @NonNull TextView PackageName,
      @NonNull TextView Title, @NonNull ImageView imageView5) {
    this.rootView = rootView;
    this.DrawName = DrawName;
    this.EntryCardView = EntryCardView;
    this.EntryImage = EntryImage;
    this.EntryNumberLoyalty = EntryNumberLoyalty;
    this.EntryNumberOnceOff = EntryNumberOnceOff;
    this.EntryType = EntryType;
    this.NothingFound = NothingFound;
    this.PackageName = PackageName;
    this.Title = Title;
    this.imageView5 = imageView5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CurrentEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Lets callers pass a container, which the inflater uses to create the root's layout parameters.
   * With attachToParent false, the caller adds the view itself later.
   */
  @NonNull
  public static CurrentEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here so the returned view is the item's root, not the parent.
    View root = inflater.inflate(R.layout.current_entry_item, parent, false);
    // Precondition: parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CurrentEntryItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up. For example, if DrawName and EntryCardView are found but
    // EntryImage is not, id is R.id.EntryImage when the block is left.
    int id;
    // Breaking out skips the constructor call, so a partly resolved set of views is never stored.
    missingId: {
      id = R.id.DrawName;
      TextView DrawName = ViewBindings.findChildViewById(rootView, id);
      if (DrawName == null) {
        break missingId;
      }

      id = R.id.EntryCardView;
      CardView EntryCardView = ViewBindings.findChildViewById(rootView, id);
      if (EntryCardView == null) {
        break missingId;
      }

      id = R.id.EntryImage;
      ImageView EntryImage = ViewBindings.findChildViewById(rootView, id);
      if (EntryImage == null) {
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

      // Required like the others; a layout without imageView5 also fails binding.
      id = R.id.imageView5;
      ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
      if (imageView5 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; otherwise this cast throws ClassCastException.
      return new CurrentEntryItemBinding((ConstraintLayout) rootView, DrawName, EntryCardView,
          EntryImage, EntryNumberLoyalty, EntryNumberOnceOff, EntryType, NothingFound, PackageName,
          Title, imageView5);
    }
    // getResourceName gives the full name, for example com.jaldador:id/NothingFound, for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
