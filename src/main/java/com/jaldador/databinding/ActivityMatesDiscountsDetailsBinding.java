/*
 * Gives typed access to every view with an ID in the activity_mates_discounts_details layout, so
 * callers use fields instead of repeated lookups. Control enters through one of the two inflate
 * methods, which build the view tree and hand its root to bind, or through bind directly for a
 * tree that is already inflated. bind resolves each ID in a fixed order and stops at the first one
 * that is absent, throwing a NullPointerException that names it. Only when all 27 lookups succeed
 * does it call the private constructor, which stores the views. The root must be a
 * ConstraintLayout, and the Homepage field is that same root object.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

/**
 * Instances never change: every field is final and set once by the private constructor, so a
 * binding always points into the tree it was built from, and each inflate or bind call yields a
 * new binding.
 */
public final class ActivityMatesDiscountsDetailsBinding implements ViewBinding {
  /**
   * Outermost view of the layout, returned by getRoot; it is the same object as the Homepage
   * field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button FacebookButton;

  /**
   * Not found by ID: bind fills this by casting the root, so Homepage and getRoot() refer to one
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final Button InstagramButton;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final TextView MatesRatesCategories;

  @NonNull
  public final TextView MatesRatesContact;

  @NonNull
  public final Button MatesRatesContactButton;

  @NonNull
  public final ConstraintLayout MatesRatesContactContainer;

  @NonNull
  public final TextView MatesRatesContent;

  @NonNull
  public final TextView MatesRatesDiscount;

  @NonNull
  public final TextView MatesRatesEmail;

  @NonNull
  public final Button MatesRatesEmailButton;

  @NonNull
  public final ConstraintLayout MatesRatesEmailContainer;

  @NonNull
  public final ImageView MatesRatesImage;

  @NonNull
  public final ScrollView MatesRatesInfo;

  @NonNull
  public final TextView MatesRatesLocation;

  @NonNull
  public final ConstraintLayout MatesRatesLocationContainer;

  @NonNull
  public final TextView MatesRatesOnlineShop;

  @NonNull
  public final ConstraintLayout MatesRatesOnlineShopContainer;

  @NonNull
  public final TextView MatesRatesState;

  @NonNull
  public final TextView MatesRatesTags;

  @NonNull
  public final TextView MatesRatesTitle;

  @NonNull
  public final TextView MatesRatesWebsite;

  @NonNull
  public final Button MatesRatesWebsiteButton;

  @NonNull
  public final ConstraintLayout MatesRatesWebsiteContainer;

  @NonNull
  public final Button YoutubeButton;

  /**
   * Filled from the ID animation_view, whose spelling differs from this field's name.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final ImageView imageView4;

  private ActivityMatesDiscountsDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button FacebookButton, @NonNull ConstraintLayout Homepage,
      @NonNull Button InstagramButton, @NonNull LinearLayout LoaderContainer,
      @NonNull TextView MatesRatesCategories, @NonNull TextView MatesRatesContact,
      @NonNull Button MatesRatesContactButton,
      @NonNull ConstraintLayout MatesRatesContactContainer, @NonNull TextView MatesRatesContent,
      @NonNull TextView MatesRatesDiscount, @NonNull TextView MatesRatesEmail,
      @NonNull Button MatesRatesEmailButton, @NonNull ConstraintLayout MatesRatesEmailContainer,
      @NonNull ImageView MatesRatesImage, @NonNull ScrollView MatesRatesInfo,
      @NonNull TextView MatesRatesLocation,
      @NonNull ConstraintLayout MatesRatesLocationContainer,
      @NonNull TextView MatesRatesOnlineShop,
      @NonNull ConstraintLayout MatesRatesOnlineShopContainer, @NonNull TextView MatesRatesState,
      @NonNull TextView MatesRatesTags, @NonNull TextView MatesRatesTitle,
      @NonNull TextView MatesRatesWebsite, @NonNull Button MatesRatesWebsiteButton,
      @NonNull ConstraintLayout MatesRatesWebsiteContainer, @NonNull Button YoutubeButton,
      @NonNull LottieAnimationView animationView, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.FacebookButton = FacebookButton;
    this.Homepage = Homepage;
    this.InstagramButton = InstagramButton;
    this.LoaderContainer = LoaderContainer;
    this.MatesRatesCategories = MatesRatesCategories;
    this.MatesRatesContact = MatesRatesContact;
    this.MatesRatesContactButton = MatesRatesContactButton;
    this.MatesRatesContactContainer = MatesRatesContactContainer;
    this.MatesRatesContent = MatesRatesContent;
    this.MatesRatesDiscount = MatesRatesDiscount;
    this.MatesRatesEmail = MatesRatesEmail;
    this.MatesRatesEmailButton = MatesRatesEmailButton;
    this.MatesRatesEmailContainer = MatesRatesEmailContainer;
    this.MatesRatesImage = MatesRatesImage;
    this.MatesRatesInfo = MatesRatesInfo;
    this.MatesRatesLocation = MatesRatesLocation;
    this.MatesRatesLocationContainer = MatesRatesLocationContainer;
    this.MatesRatesOnlineShop = MatesRatesOnlineShop;
    this.MatesRatesOnlineShopContainer = MatesRatesOnlineShopContainer;
    this.MatesRatesState = MatesRatesState;
    this.MatesRatesTags = MatesRatesTags;
    this.MatesRatesTitle = MatesRatesTitle;
    this.MatesRatesWebsite = MatesRatesWebsite;
    this.MatesRatesWebsiteButton = MatesRatesWebsiteButton;
    this.MatesRatesWebsiteContainer = MatesRatesWebsiteContainer;
    this.YoutubeButton = YoutubeButton;
    this.animationView = animationView;
    this.imageView4 = imageView4;
  }

  /**
   * Returns the stored root, the same instance on every call; this is the view a caller displays
   * or attaches.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, LayoutInflater has nothing to build layout params from, so the root's own
   * layout_ attributes are not applied; the caller adds the view wherever it is needed.
   */
  @NonNull
  public static ActivityMatesDiscountsDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with true and a null parent, the addView
   * call throws a NullPointerException.
   */
  @NonNull
  public static ActivityMatesDiscountsDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here because with true LayoutInflater returns parent instead of
    // the layout root, and bind needs the root. Passing parent still lets the inflater build the
    // root's layout params from it.
    View root = inflater.inflate(R.layout.activity_mates_discounts_details, parent, false);
    // Attaching after inflation means the object added to parent is the same one bound below.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in the order below and stop at the first absent ID, so only that one is reported
   * even when several are missing. Example: if FacebookButton through MatesRatesCategories exist
   * but MatesRatesContact does not, id holds R.id.MatesRatesContact when the block is left and the
   * message names that resource. A view found with the wrong type throws ClassCastException at its
   * assignment instead.
   */
  @NonNull
  public static ActivityMatesDiscountsDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first so a missing view can be named in the exception.
    int id;
    // The block ends in a return, so the code after it runs only when a break leaves the block,
    // and each break follows an assignment to id.
    missingId: {
      id = R.id.FacebookButton;
      Button FacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (FacebookButton == null) {
        break missingId;
      }

      // The root is cast rather than searched for. A root that is not a ConstraintLayout throws
      // ClassCastException here, but only once FacebookButton was found, since a missing
      // FacebookButton breaks out first.
      ConstraintLayout Homepage = (ConstraintLayout) rootView;

      id = R.id.InstagramButton;
      Button InstagramButton = ViewBindings.findChildViewById(rootView, id);
      if (InstagramButton == null) {
        break missingId;
      }

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesCategories;
      TextView MatesRatesCategories = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesCategories == null) {
        break missingId;
      }

      id = R.id.MatesRatesContact;
      TextView MatesRatesContact = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesContact == null) {
        break missingId;
      }

      id = R.id.MatesRatesContactButton;
      Button MatesRatesContactButton = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesContactButton == null) {
        break missingId;
      }

      id = R.id.MatesRatesContactContainer;
      ConstraintLayout MatesRatesContactContainer = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesContactContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesContent;
      TextView MatesRatesContent = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesContent == null) {
        break missingId;
      }

      id = R.id.MatesRatesDiscount;
      TextView MatesRatesDiscount = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesDiscount == null) {
        break missingId;
      }

      id = R.id.MatesRatesEmail;
      TextView MatesRatesEmail = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesEmail == null) {
        break missingId;
      }

      id = R.id.MatesRatesEmailButton;
      Button MatesRatesEmailButton = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesEmailButton == null) {
        break missingId;
      }

      id = R.id.MatesRatesEmailContainer;
      ConstraintLayout MatesRatesEmailContainer = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesEmailContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesImage;
      ImageView MatesRatesImage = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesImage == null) {
        break missingId;
      }

      id = R.id.MatesRatesInfo;
      ScrollView MatesRatesInfo = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesInfo == null) {
        break missingId;
      }

      id = R.id.MatesRatesLocation;
      TextView MatesRatesLocation = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesLocation == null) {
        break missingId;
      }

      id = R.id.MatesRatesLocationContainer;
      ConstraintLayout MatesRatesLocationContainer = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesLocationContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesOnlineShop;
      TextView MatesRatesOnlineShop = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesOnlineShop == null) {
        break missingId;
      }

      id = R.id.MatesRatesOnlineShopContainer;
      ConstraintLayout MatesRatesOnlineShopContainer = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesOnlineShopContainer == null) {
        break missingId;
      }

      id = R.id.MatesRatesState;
      TextView MatesRatesState = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesState == null) {
        break missingId;
      }

      id = R.id.MatesRatesTags;
      TextView MatesRatesTags = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesTags == null) {
        break missingId;
      }

      id = R.id.MatesRatesTitle;
      TextView MatesRatesTitle = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesTitle == null) {
        break missingId;
      }

      id = R.id.MatesRatesWebsite;
      TextView MatesRatesWebsite = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesWebsite == null) {
        break missingId;
      }

      id = R.id.MatesRatesWebsiteButton;
      Button MatesRatesWebsiteButton = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesWebsiteButton == null) {
        break missingId;
      }

      id = R.id.MatesRatesWebsiteContainer;
      ConstraintLayout MatesRatesWebsiteContainer = ViewBindings.findChildViewById(rootView, id);
      if (MatesRatesWebsiteContainer == null) {
        break missingId;
      }

      id = R.id.YoutubeButton;
      Button YoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (YoutubeButton == null) {
        break missingId;
      }

      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Reached only when all 27 lookups succeed; the root is cast again for the rootView
      // parameter, which cannot fail here because the same cast already passed above.
      return new ActivityMatesDiscountsDetailsBinding((ConstraintLayout) rootView, FacebookButton,
          Homepage, InstagramButton, LoaderContainer, MatesRatesCategories, MatesRatesContact,
          MatesRatesContactButton, MatesRatesContactContainer, MatesRatesContent, MatesRatesDiscount,
          MatesRatesEmail, MatesRatesEmailButton, MatesRatesEmailContainer, MatesRatesImage,
          MatesRatesInfo, MatesRatesLocation, MatesRatesLocationContainer, MatesRatesOnlineShop,
          MatesRatesOnlineShopContainer, MatesRatesState, MatesRatesTags, MatesRatesTitle,
          MatesRatesWebsite, MatesRatesWebsiteButton, MatesRatesWebsiteContainer, YoutubeButton,
          animationView, imageView4);
    }
    // id holds the ID whose lookup returned null. getResourceName turns it into a
    // package:type/entry name and throws Resources.NotFoundException if these resources do not
    // know it.
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view raises this same exception type, so only the message tells which ID was
    // absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
