/*
 * Maps the views of the fragment_mates_rates layout onto typed, final fields so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the view
 * tree from that layout and passes it to bind, or calls bind directly on a tree it already holds.
 * bind looks up every required id in a fixed order and calls the private constructor only once all
 * of them are found. The first absent id ends the search and is reported by resource name in a
 * NullPointerException. Besides the root and the found views, the object holds no state.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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
 * Holds one reference per required view of a single inflated tree. The fields are final and cannot
 * be repointed, so each inflation needs its own instance.
 */
public final class FragmentMatesRatesBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting its argument to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button CancelFilterButton;

  /**
   * Typed as EditText, so callers work with its text rather than a selection. StateSpinner and
   * TagSpinner are typed the same way.
   */
  @NonNull
  public final EditText CategorySpinner;

  @NonNull
  public final Button CloseButton;

  /**
   * A RecyclerView, while SearchTable and TagTable are ListViews, so its items come through a
   * RecyclerView adapter rather than a ListAdapter.
   */
  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final Button FacebookButton;

  @NonNull
  public final Button FilterButton;

  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final Button InstagramButton;

  /**
   * FragmentMemberDrawsBinding looks up the same id, R.id.LoaderContainer, but each binding holds
   * the view found in its own tree.
   */
  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final LinearLayout MainContainer;

  @NonNull
  public final TextView MainResultText;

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
  public final Button SearchButton;

  @NonNull
  public final ListView SearchTable;

  @NonNull
  public final EditText SearchText;

  @NonNull
  public final EditText SearchText1;

  @NonNull
  public final Button ShowDiscountsButton;

  @NonNull
  public final LinearLayout SpinnerContainer;

  @NonNull
  public final EditText StateSpinner;

  @NonNull
  public final EditText TagSpinner;

  @NonNull
  public final ListView TagTable;

  @NonNull
  public final Button YoutubeButton;

  /**
   * Filled from R.id.animation_view, so the field name does not match the layout id.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final Button clearCategory;

  @NonNull
  public final Button clearSearch;

  @NonNull
  public final Button clearSearch1;

  @NonNull
  public final Button clearState;

  @NonNull
  public final Button clearTags;

  @NonNull
  public final CardView filterCardView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button upgradePlanButton;

  /**
   * Private, so instances come only from bind after every lookup has succeeded. Many parameters
   * share a type such as Button or TextView, so swapping two arguments would still compile but
   * would label views wrongly. The order must stay in step with the call in bind.
   */
  private FragmentMatesRatesBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button CancelFilterButton, @NonNull EditText CategorySpinner,
      @NonNull Button CloseButton, @NonNull RecyclerView DataTable,
      @NonNull Button FacebookButton, @NonNull Button FilterButton,
      @NonNull ConstraintLayout Homepage, @NonNull Button InstagramButton,
      @NonNull LinearLayout LoaderContainer, @NonNull LinearLayout MainContainer,
      @NonNull TextView MainResultText, @NonNull TextView MatesRatesCategories,
      @NonNull TextView MatesRatesContact, @NonNull Button MatesRatesContactButton,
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
      @NonNull ConstraintLayout MatesRatesWebsiteContainer, @NonNull Button SearchButton,
      @NonNull ListView SearchTable, @NonNull EditText SearchText, @NonNull EditText SearchText1,
      @NonNull Button ShowDiscountsButton, @NonNull LinearLayout SpinnerContainer,
      @NonNull EditText StateSpinner, @NonNull EditText TagSpinner, @NonNull ListView TagTable,
      @NonNull Button YoutubeButton, @NonNull LottieAnimationView animationView,
      @NonNull Button clearCategory, @NonNull Button clearSearch, @NonNull Button clearSearch1,
      @NonNull Button clearState, @NonNull Button clearTags, @NonNull CardView filterCardView,
      @NonNull LinearLayout linearLayout, @NonNull TextView textView3,
      @NonNull Button upgradePlanButton) {
    // These are plain assignments with no checks. The @NonNull promise on each field rests on bind
    // having already rejected every null.
    this.rootView = rootView;
    this.CancelFilterButton = CancelFilterButton;
    this.CategorySpinner = CategorySpinner;
    this.CloseButton = CloseButton;
    this.DataTable = DataTable;
    this.FacebookButton = FacebookButton;
    this.FilterButton = FilterButton;
    this.Homepage = Homepage;
    this.InstagramButton = InstagramButton;
    this.LoaderContainer = LoaderContainer;
    this.MainContainer = MainContainer;
    this.MainResultText = MainResultText;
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
    this.SearchButton = SearchButton;
    this.SearchTable = SearchTable;
    this.SearchText = SearchText;
    this.SearchText1 = SearchText1;
    this.ShowDiscountsButton = ShowDiscountsButton;
    this.SpinnerContainer = SpinnerContainer;
    this.StateSpinner = StateSpinner;
    this.TagSpinner = TagSpinner;
    this.TagTable = TagTable;
    this.YoutubeButton = YoutubeButton;
    this.animationView = animationView;
    this.clearCategory = clearCategory;
    this.clearSearch = clearSearch;
    this.clearSearch1 = clearSearch1;
    this.clearState = clearState;
    this.clearTags = clearTags;
    this.filterCardView = filterCardView;
    this.linearLayout = linearLayout;
    this.textView3 = textView3;
    this.upgradePlanButton = upgradePlanButton;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers can use
   * its layout methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_ attributes have no container to build
   * LayoutParams from, and the view is left unattached for the caller to add.
   */
  @NonNull
  public static FragmentMatesRatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is passed to LayoutInflater with attach set to false, so it only supplies LayoutParams.
   * LayoutInflater would otherwise return the parent, and bind would then search and cast the
   * wrong view. When attachToParent is true, parent must be non-null because addView is called on
   * it.
   */
  @NonNull
  public static FragmentMatesRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mates_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the view is attached, so if a view is missing, the exception is thrown
    // while the root is already a child of parent.
    return bind(root);
  }

  /**
   * Accepts any tree built from this layout. rootView must be a ConstraintLayout, and every listed
   * id must be among its descendants.
   */
  @NonNull
  public static FragmentMatesRatesBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break leaves the block without reaching the return, so control falls to the error path
    // with id still holding the id that failed. Reaching the end of the block normally is
    // impossible because the block ends in a return.
    missingId: {
      id = R.id.CancelFilterButton;
      // findChildViewById returns null when no descendant has the id. Its result is generic and is
      // cast on assignment, so a view of a different class under this id throws ClassCastException
      // here rather than reporting a missing view.
      Button CancelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (CancelFilterButton == null) {
        break missingId;
      }

      id = R.id.CategorySpinner;
      EditText CategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (CategorySpinner == null) {
        break missingId;
      }

      // The order of checks only decides what gets reported. If both CloseButton and DataTable are
      // absent, id still holds R.id.CloseButton when the break fires, so only CloseButton is
      // named.
      id = R.id.CloseButton;
      Button CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

      id = R.id.DataTable;
      RecyclerView DataTable = ViewBindings.findChildViewById(rootView, id);
      if (DataTable == null) {
        break missingId;
      }

      id = R.id.FacebookButton;
      Button FacebookButton = ViewBindings.findChildViewById(rootView, id);
      if (FacebookButton == null) {
        break missingId;
      }

      id = R.id.FilterButton;
      Button FilterButton = ViewBindings.findChildViewById(rootView, id);
      if (FilterButton == null) {
        break missingId;
      }

      id = R.id.Homepage;
      ConstraintLayout Homepage = ViewBindings.findChildViewById(rootView, id);
      if (Homepage == null) {
        break missingId;
      }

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

      // Typed as the platform ScrollView, unlike the androidx NestedScrollView that the
      // member-draws binding uses.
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

      id = R.id.SearchButton;
      Button SearchButton = ViewBindings.findChildViewById(rootView, id);
      if (SearchButton == null) {
        break missingId;
      }

      id = R.id.SearchTable;
      ListView SearchTable = ViewBindings.findChildViewById(rootView, id);
      if (SearchTable == null) {
        break missingId;
      }

      id = R.id.SearchText;
      EditText SearchText = ViewBindings.findChildViewById(rootView, id);
      if (SearchText == null) {
        break missingId;
      }

      // A separate EditText from SearchText, found under its own id. It pairs by name with
      // clearSearch1 further down.
      id = R.id.SearchText1;
      EditText SearchText1 = ViewBindings.findChildViewById(rootView, id);
      if (SearchText1 == null) {
        break missingId;
      }

      id = R.id.ShowDiscountsButton;
      Button ShowDiscountsButton = ViewBindings.findChildViewById(rootView, id);
      if (ShowDiscountsButton == null) {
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

      id = R.id.TagTable;
      ListView TagTable = ViewBindings.findChildViewById(rootView, id);
      if (TagTable == null) {
        break missingId;
      }

      id = R.id.YoutubeButton;
      Button YoutubeButton = ViewBindings.findChildViewById(rootView, id);
      if (YoutubeButton == null) {
        break missingId;
      }

      // The layout id is animation_view while the local variable and field are named
      // animationView. Renaming the id in the layout means changing this lookup, not the field.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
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

      id = R.id.clearSearch1;
      Button clearSearch1 = ViewBindings.findChildViewById(rootView, id);
      if (clearSearch1 == null) {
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

      id = R.id.filterCardView;
      CardView filterCardView = ViewBindings.findChildViewById(rootView, id);
      if (filterCardView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last of the 52 lookups. Only after it passes is every constructor argument
      // known to be non-null.
      id = R.id.upgradePlanButton;
      Button upgradePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanButton == null) {
        break missingId;
      }

      // The cast to ConstraintLayout happens only here, after every lookup. A root of another
      // class therefore passes all the id checks and then fails with ClassCastException instead of
      // the missing-view error.
      return new FragmentMatesRatesBinding((ConstraintLayout) rootView, CancelFilterButton,
          CategorySpinner, CloseButton, DataTable, FacebookButton, FilterButton, Homepage,
          InstagramButton, LoaderContainer, MainContainer, MainResultText, MatesRatesCategories,
          MatesRatesContact, MatesRatesContactButton, MatesRatesContactContainer,
          MatesRatesContent, MatesRatesDiscount, MatesRatesEmail, MatesRatesEmailButton,
          MatesRatesEmailContainer, MatesRatesImage, MatesRatesInfo, MatesRatesLocation,
          MatesRatesLocationContainer, MatesRatesOnlineShop, MatesRatesOnlineShopContainer,
          MatesRatesState, MatesRatesTags, MatesRatesTitle, MatesRatesWebsite,
          MatesRatesWebsiteButton, MatesRatesWebsiteContainer, SearchButton, SearchTable, SearchText,
          SearchText1, ShowDiscountsButton, SpinnerContainer, StateSpinner, TagSpinner, TagTable,
          YoutubeButton, animationView, clearCategory, clearSearch, clearSearch1, clearState,
          clearTags, filterCardView, linearLayout, textView3, upgradePlanButton);
    }
    // getResourceName returns the full name in package:type/entry form, for example ending in
    // id/CloseButton. If rootView's resources do not know the id, it throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown from bind, so callers of either inflate overload see it too. It means the layout and
    // this class disagree about which views exist.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
