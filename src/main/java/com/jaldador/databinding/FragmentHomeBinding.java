/*
 * Gives typed access to the views of the fragment_home layout through public fields. Both inflate
 * overloads inflate R.layout.fragment_home and pass the root to bind. bind looks up every child by
 * ID and calls the private constructor only once all of them are found, so any instance it returns
 * has every field set. If a lookup fails, bind throws and no partial binding exists. getRoot
 * returns the same ConstraintLayout that bind received, which is the view the fields were found
 * under.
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
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

/**
 * Every field is final and set once in the constructor. A binding therefore keeps the whole
 * inflated view tree reachable for as long as the binding itself is referenced.
 */
public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Holds the view given to bind, narrowed to ConstraintLayout. It is exposed only through
   * getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the child that bind found under the R.id entry of the same name,
   * with the exceptions noted at animationView. The field's declared class is the class bind
   * expects that child to have.
   */
  @NonNull
  public final RecyclerView CurrentEntriesTable;

  @NonNull
  public final TextView CurrentEntriesText;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final ImageView MatesRatesImage;

  @NonNull
  public final RecyclerView MatesRatesTable;

  /**
   * Despite the name, this is declared as a CardView. The layout must hold a CardView under this
   * ID, unlike the RecyclerView bound from R.id.MatesRatesTable.
   */
  @NonNull
  public final CardView MatesRatesTable111;

  @NonNull
  public final TextView MatesRatesText;

  @NonNull
  public final TextView MatesRatesText1;

  @NonNull
  public final ScrollView MenuContainer;

  @NonNull
  public final RecyclerView PreviousWinnersTable;

  @NonNull
  public final TextView PreviousWinnersText;

  @NonNull
  public final TextView Tags;

  @NonNull
  public final RecyclerView UpcomingGiveawaysTable;

  @NonNull
  public final TextView UpcomingGiveawaysText;

  @NonNull
  public final TextView UpcomingGiveawaysText1;

  /**
   * This field is filled from R.id.animation_view, not from an ID spelled like the field.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button exploreButton;

  @NonNull
  public final CardView explorePopup;

  @NonNull
  public final TextView featuredMatesRatesDiscount;

  @NonNull
  public final TextView featuredMatesRatesState;

  @NonNull
  public final TextView featuredMatesRatesTitle;

  @NonNull
  public final ImageView imageView11;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final Button skipButton;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final CardView tokensCardView;

  @NonNull
  public final TextView tokensTextView;

  /**
   * Declared as plain View, so any widget class under R.id.view satisfies bind without a cast.
   */
  @NonNull
  public final View view;

  /**
   * The constructor is private and does no checks of its own. The only way to get an instance is
   * through bind, directly or via inflate, which passes the constructor only views it has already
   * found.
   */
  private FragmentHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView CurrentEntriesTable, @NonNull TextView CurrentEntriesText,
      @NonNull LinearLayout LoaderContainer, @NonNull ImageView MatesRatesImage,
      @NonNull RecyclerView MatesRatesTable, @NonNull CardView MatesRatesTable111,
      @NonNull TextView MatesRatesText, @NonNull TextView MatesRatesText1,
      @NonNull ScrollView MenuContainer, @NonNull RecyclerView PreviousWinnersTable,
      @NonNull TextView PreviousWinnersText, @NonNull TextView Tags,
      @NonNull RecyclerView UpcomingGiveawaysTable, @NonNull TextView UpcomingGiveawaysText,
      @NonNull TextView UpcomingGiveawaysText1, @NonNull LottieAnimationView animationView,
      @NonNull Button exploreButton, @NonNull CardView explorePopup,
      @NonNull TextView featuredMatesRatesDiscount, @NonNull TextView featuredMatesRatesState,
      @NonNull TextView featuredMatesRatesTitle, @NonNull ImageView imageView11,
      @NonNull ImageView imageView4, @NonNull ImageView imageView9, @NonNull Button skipButton,
      @NonNull TextView textView7, @NonNull CardView tokensCardView,
      @NonNull TextView tokensTextView, @NonNull View view) {
    this.rootView = rootView;
    this.CurrentEntriesTable = CurrentEntriesTable;
    this.CurrentEntriesText = CurrentEntriesText;
    this.LoaderContainer = LoaderContainer;
    this.MatesRatesImage = MatesRatesImage;
    this.MatesRatesTable = MatesRatesTable;
    this.MatesRatesTable111 = MatesRatesTable111;
    this.MatesRatesText = MatesRatesText;
    this.MatesRatesText1 = MatesRatesText1;
    this.MenuContainer = MenuContainer;
    this.PreviousWinnersTable = PreviousWinnersTable;
    this.PreviousWinnersText = PreviousWinnersText;
    this.Tags = Tags;
    this.UpcomingGiveawaysTable = UpcomingGiveawaysTable;
    this.UpcomingGiveawaysText = UpcomingGiveawaysText;
    this.UpcomingGiveawaysText1 = UpcomingGiveawaysText1;
    this.animationView = animationView;
    this.exploreButton = exploreButton;
    this.explorePopup = explorePopup;
    this.featuredMatesRatesDiscount = featuredMatesRatesDiscount;
    this.featuredMatesRatesState = featuredMatesRatesState;
    this.featuredMatesRatesTitle = featuredMatesRatesTitle;
    this.imageView11 = imageView11;
    this.imageView4 = imageView4;
    this.imageView9 = imageView9;
    this.skipButton = skipButton;
    this.textView7 = textView7;
    this.tokensCardView = tokensCardView;
    this.tokensTextView = tokensTextView;
    this.view = view;
  }

  /**
   * Narrows the View return type of ViewBinding.getRoot to ConstraintLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Produces a detached tree: it has no parent and is never attached.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater has nothing to generate LayoutParams from. The layout_
    // attributes on the XML root are therefore not applied to the returned root.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, since parent.addView is called on it
   * directly.
   */
  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here makes inflate return the inflated root rather than the parent, which is
    // the view bind needs. Supplying parent still lets the inflater build LayoutParams for the
    // root from the parent's type.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    // Attaching happens only after inflation, which keeps the returned root the same whether or
    // not it is added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child makes bind throw here. With attachToParent true, the root has already been
    // added to parent before that exception leaves this method.
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, or the cast at the constructor call throws
   * ClassCastException. Only after that cast can the binding be built.
   */
  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first one missing is reported by its ID.
    int id;
    // The labeled block is the only exit path for a failed lookup. Each break skips straight past
    // the return to the code that builds the exception, carrying in id the ID that was just looked
    // up.
    missingId: {
      // id is assigned before every lookup, never after. Suppose everything up to skipButton is
      // found but skipButton is not: id then holds R.id.skipButton when the break runs, and that
      // is the ID the exception names.
      id = R.id.CurrentEntriesTable;
      // findChildViewById is generic, and the result is cast to the declared local type. If the
      // view under this ID has a different class, a ClassCastException is thrown here instead of
      // the missing-view message.
      RecyclerView CurrentEntriesTable = ViewBindings.findChildViewById(rootView, id);
      if (CurrentEntriesTable == null) {
        break missingId;
      }

      id = R.id.CurrentEntriesText;
      TextView CurrentEntriesText = ViewBindings.findChildViewById(rootView, id);
      if (CurrentEntriesText == null) {
        break missingId;
      }

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesImage;
      ImageView MatesRatesImage = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesImage == null) {
        break missingId;
      }

      id = R.id.MatesRatesTable;
      RecyclerView MatesRatesTable = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesTable == null) {
        break missingId;
      }

      id = R.id.MatesRatesTable111;
      CardView MatesRatesTable111 = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesTable111 == null) {
        break missingId;
      }

      id = R.id.MatesRatesText;
      TextView MatesRatesText = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesText == null) {
        break missingId;
      }

      id = R.id.MatesRatesText1;
      TextView MatesRatesText1 = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesText1 == null) {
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

      id = R.id.Tags;
      TextView Tags = ViewBindings.findChildViewById(rootView, id);
      if (Tags == null) {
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

      id = R.id.UpcomingGiveawaysText1;
      TextView UpcomingGiveawaysText1 = ViewBindings.findChildViewById(rootView, id);
      if (UpcomingGiveawaysText1 == null) {
        break missingId;
      }

      // This is the one lookup whose ID spelling, animation_view, differs from the name of the
      // local variable and field it fills.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.exploreButton;
      Button exploreButton = ViewBindings.findChildViewById(rootView, id);
      if (exploreButton == null) {
        break missingId;
      }

      id = R.id.explorePopup;
      CardView explorePopup = ViewBindings.findChildViewById(rootView, id);
      if (explorePopup == null) {
        break missingId;
      }

      id = R.id.featuredMatesRatesDiscount;
      TextView featuredMatesRatesDiscount = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatesRatesDiscount == null) {
        break missingId;
      }

      id = R.id.featuredMatesRatesState;
      TextView featuredMatesRatesState = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatesRatesState == null) {
        break missingId;
      }

      id = R.id.featuredMatesRatesTitle;
      TextView featuredMatesRatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (featuredMatesRatesTitle == null) {
        break missingId;
      }

      id = R.id.imageView11;
      ImageView imageView11 = ViewBindings.findChildViewById(rootView, id);
      if (imageView11 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.skipButton;
      Button skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.tokensCardView;
      CardView tokensCardView = ViewBindings.findChildViewById(rootView, id);
      if (tokensCardView == null) {
        break missingId;
      }

      id = R.id.tokensTextView;
      TextView tokensTextView = ViewBindings.findChildViewById(rootView, id);
      if (tokensTextView == null) {
        break missingId;
      }

      id = R.id.view;
      // No class constraint applies here beyond View, so only a missing ID can stop this lookup.
      View view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Many parameters share a type, such as the eleven TextViews. Swapping two arguments of the
      // same type would still compile but bind the wrong views, so this order must match the
      // constructor's parameter order exactly.
      return new FragmentHomeBinding((ConstraintLayout) rootView, CurrentEntriesTable,
          CurrentEntriesText, LoaderContainer, MatesRatesImage, MatesRatesTable, MatesRatesTable111,
          MatesRatesText, MatesRatesText1, MenuContainer, PreviousWinnersTable,
          PreviousWinnersText, Tags, UpcomingGiveawaysTable, UpcomingGiveawaysText,
          UpcomingGiveawaysText1, animationView, exploreButton, explorePopup,
          featuredMatesRatesDiscount, featuredMatesRatesState, featuredMatesRatesTitle,
          imageView11, imageView4, imageView9, skipButton, textView7, tokensCardView,
          tokensTextView, view);
    }
    // This line is reached only through a break. The statement label and this local String share
    // the name missingId, which Java allows because labels live in their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // getResourceName gives the full "package:type/entry" form, so a missing Tags view is reported
    // as "Missing required view with ID: com.jaldador:id/Tags".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
