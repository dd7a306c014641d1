/*
 * Gives typed access to the views of the activity_mates_discounts layout, whose root is a
 * DrawerLayout. Callers either inflate the layout through one of the two inflate methods or hand
 * an already inflated root to bind; both paths end in bind. bind looks up each required child by
 * its id and passes every result to the private constructor, which only stores them in final
 * fields. If a required child is absent, bind throws instead of returning a partly filled binding,
 * so a binding object exists only with every field set. getRoot and the drawer field both return
 * the same root DrawerLayout.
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
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.navigation.NavigationView;
import com.jaldador.R;

public final class ActivityMatesDiscountsBinding implements ViewBinding {
  /**
   * This is the root of the bound tree and is returned by getRoot. bind also stores this same
   * object in drawer, so the two fields always refer to one view.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button CancelFilterButton;

  /**
   * Despite the Spinner name, this view is typed as EditText, so Spinner and adapter methods are
   * not available through this field. StateSpinner and TagSpinner below are the same.
   */
  @NonNull
  public final EditText CategorySpinner;

  @NonNull
  public final Button CloseButton;

  /**
   * The field has the same name as its type. Where Java could read the simple name either way, it
   * resolves to this field (or to the same-named local in bind), so a static member of the type
   * would have to be reached through its full name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final RecyclerView DataTable;

  @NonNull
  public final Button FacebookButton;

  @NonNull
  public final Button FilterButton;

  @NonNull
  public final TextView HeaderText;

  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final Button InstagramButton;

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
  public final Button MenuButton;

  @NonNull
  public final Button SearchButton;

  /**
   * SearchTable and TagTable are ListViews, while DataTable is a RecyclerView, so the two kinds
   * take different adapter types and are driven differently by callers.
   */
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
   * The layout id is animation_view, not the field name, so searching the layout for
   * "animationView" will not find it.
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

  /**
   * This view is never looked up by id. bind fills it by casting the root itself, so it is the
   * same object as rootView and as the result of getRoot.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final CardView filterCardView;

  /**
   * This field is bound to the layout id navigation_view.
   */
  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final Button upgradePlanButton;

  /**
   * The constructor is private, so instances come only from bind, after all lookups have
   * succeeded. It only copies its arguments into fields. The parameter order must match the
   * argument list in bind exactly. Adding a view therefore means changing the field, this
   * parameter list, the assignments and the call in bind together, or two views of the same type
   * could silently swap.
   */
  private ActivityMatesDiscountsBinding(@NonNull DrawerLayout rootView,
      @NonNull Button CancelFilterButton, @NonNull EditText CategorySpinner,
      @NonNull Button CloseButton, @NonNull CoordinatorLayout CoordinatorLayout,
      @NonNull RecyclerView DataTable, @NonNull Button FacebookButton,
      @NonNull Button FilterButton, @NonNull TextView HeaderText,
      @NonNull ConstraintLayout Homepage, @NonNull Button InstagramButton,
      @NonNull LinearLayout LoaderContainer, @NonNull LinearLayout MainContainer,
      @NonNull TextView MainResultText, @NonNull TextView MatesRatesCategories,
      @NonNull TextView MatesRatesContact, @NonNull Button MatesRatesContactButton,
      @NonNull ConstraintLayout MatesRatesContactContainer, @NonNull TextView MatesRatesContent,
      @NonNull TextView MatesRatesDiscount, @NonNull TextView MatesRatesEmail,
      @NonNull Button MatesRatesEmailButton, @NonNull ConstraintLayout MatesRatesEmailContainer,
      @NonNull ImageView MatesRatesImage, @NonNull ScrollView MatesRatesInfo,
      @NonNull TextView MatesRatesLocation, @NonNull ConstraintLayout MatesRatesLocationContainer,
      @NonNull TextView MatesRatesOnlineShop,
      @NonNull ConstraintLayout MatesRatesOnlineShopContainer, @NonNull TextView MatesRatesState,
      @NonNull TextView MatesRatesTags, @NonNull TextView MatesRatesTitle,
      @NonNull TextView MatesRatesWebsite, @NonNull Button MatesRatesWebsiteButton,
      @NonNull ConstraintLayout MatesRatesWebsiteContainer, @NonNull Button MenuButton,
      @NonNull Button SearchButton, @NonNull ListView SearchTable, @NonNull EditText SearchText,
      @NonNull EditText SearchText1, @NonNull Button ShowDiscountsButton,
      @NonNull LinearLayout SpinnerContainer, @NonNull EditText StateSpinner,
      @NonNull EditText TagSpinner, @NonNull ListView TagTable, @NonNull Button YoutubeButton,
      @NonNull LottieAnimationView animationView, @NonNull Button clearCategory,
      @NonNull Button clearSearch, @NonNull Button clearSearch1, @NonNull Button clearState,
      @NonNull Button clearTags, @NonNull DrawerLayout drawer, @NonNull CardView filterCardView,
      @NonNull NavigationView navigationView, @NonNull TextView textView3,
      @NonNull Button upgradePlanButton) {
    this.rootView = rootView;
    this.CancelFilterButton = CancelFilterButton;
    this.CategorySpinner = CategorySpinner;
    this.CloseButton = CloseButton;
    this.CoordinatorLayout = CoordinatorLayout;
    this.DataTable = DataTable;
    this.FacebookButton = FacebookButton;
    this.FilterButton = FilterButton;
    this.HeaderText = HeaderText;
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
    this.MenuButton = MenuButton;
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
    this.drawer = drawer;
    this.filterCardView = filterCardView;
    this.navigationView = navigationView;
    this.textView3 = textView3;
    this.upgradePlanButton = upgradePlanButton;
  }

  /**
   * This overrides the ViewBinding method with the narrower return type DrawerLayout, so callers
   * get drawer methods without a cast. It returns the stored root and does no lookup.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * This inflates with no parent and without attaching. LayoutInflater needs a parent to turn the
   * root's layout_ attributes into LayoutParams, so those attributes are not applied at this
   * point.
   */
  @NonNull
  public static ActivityMatesDiscountsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Here parent, when given, supplies the LayoutParams for the inflated root. attachToParent
   * decides whether the root is also added to it. The return value is always the binding for the
   * new root, never for parent.
   */
  @NonNull
  public static ActivityMatesDiscountsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed on purpose even when attachToParent is true. With true, LayoutInflater would
    // return parent instead of the inflated root, and bind would then cast and search the wrong
    // view. Attaching is instead done by the explicit addView below.
    View root = inflater.inflate(R.layout.activity_mates_discounts, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it with
    // no check. With false, parent may be null, as in the one-argument inflate.
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is bound only after it has been added to parent. So if a lookup fails here, the
    // exception is thrown with the new root already attached.
    return bind(root);
  }

  /**
   * This accepts any tree that is already inflated, not only one from inflate. The root must be a
   * DrawerLayout and must contain every required id among its descendants. There are three ways it
   * can fail: a missing child gives a NullPointerException naming the id; a child of the wrong
   * class gives a ClassCastException at its assignment; a root that is not a DrawerLayout gives a
   * ClassCastException at the drawer cast.
   */
  @NonNull
  public static ActivityMatesDiscountsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block
    // with its id set, so the exception below can name it.
    int id;
    // The labeled block works as a forward jump, not a loop. Each break skips the constructor call
    // and goes straight to the code after the block, so the return inside the block is the only
    // way out without an exception.
    missingId: {
      id = R.id.CancelFilterButton;
      // findChildViewById searches only the descendants of the root, never the root itself, and
      // returns null if nothing matches. Its result type is inferred from this assignment. So a
      // view with this id but another class fails here with a ClassCastException, not with the
      // missing-view message.
      Button CancelFilterButton = ViewBindings.findChildViewById(rootView, id);
      if (CancelFilterButton == null) {
        break missingId;
      }

      // Lookups run in field declaration order, which is roughly alphabetical with capitals first,
      // not in layout order. With both CategorySpinner and TagSpinner missing, the error names
      // CategorySpinner, because its check runs first.
      id = R.id.CategorySpinner;
      EditText CategorySpinner = ViewBindings.findChildViewById(rootView, id);
      if (CategorySpinner == null) {
        break missingId;
      }

      id = R.id.CloseButton;
      Button CloseButton = ViewBindings.findChildViewById(rootView, id);
      if (CloseButton == null) {
        break missingId;
      }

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

      id = R.id.MenuButton;
      Button MenuButton = ViewBindings.findChildViewById(rootView, id);
      if (MenuButton == null) {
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

      // The id here is animation_view, while the local and the field drop the underscore. Only the
      // id decides which view is found.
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

      // The root is cast rather than searched for, because findChildViewById never matches the
      // root itself. If the tree's root is, say, a FrameLayout holding every child, this cast
      // throws a ClassCastException, and the four lookups after this line never run.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.filterCardView;
      CardView filterCardView = ViewBindings.findChildViewById(rootView, id);
      if (filterCardView == null) {
        break missingId;
      }

      // This is looked up under navigation_view, which again differs from the field name.
      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This is the last of the 55 id lookups. Once it passes, every local in the block is
      // non-null, and the constructor call below runs.
      id = R.id.upgradePlanButton;
      Button upgradePlanButton = ViewBindings.findChildViewById(rootView, id);
      if (upgradePlanButton == null) {
        break missingId;
      }

      // This runs only when no break happened. The root is passed twice, once as the root (cast to
      // DrawerLayout) and once as drawer. The argument order here must match the constructor's
      // parameter order one for one.
      return new ActivityMatesDiscountsBinding((DrawerLayout) rootView, CancelFilterButton,
          CategorySpinner, CloseButton, CoordinatorLayout, DataTable, FacebookButton, FilterButton,
          HeaderText, Homepage, InstagramButton, LoaderContainer, MainContainer, MainResultText,
          MatesRatesCategories, MatesRatesContact, MatesRatesContactButton,
          MatesRatesContactContainer, MatesRatesContent, MatesRatesDiscount, MatesRatesEmail,
          MatesRatesEmailButton, MatesRatesEmailContainer, MatesRatesImage, MatesRatesInfo,
          MatesRatesLocation, MatesRatesLocationContainer, MatesRatesOnlineShop,
          MatesRatesOnlineShopContainer, MatesRatesState, MatesRatesTags, MatesRatesTitle,
          MatesRatesWebsite, MatesRatesWebsiteButton, MatesRatesWebsiteContainer, MenuButton,
          SearchButton, SearchTable, SearchText, SearchText1, ShowDiscountsButton, SpinnerContainer,
          StateSpinner, TagSpinner, TagTable, YoutubeButton, animationView, clearCategory,
          clearSearch, clearSearch1, clearState, clearTags, drawer, filterCardView, navigationView,
          textView3, upgradePlanButton);
    }
    // Control reaches here only after a break, so id holds the first required view that was not
    // found. Later missing views are not reported until that one is fixed. getResourceName returns
    // the package:type/entry form, for example "com.jaldador:id/CloseButton", and throws
    // Resources.NotFoundException if the id has no entry.
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resource name rather than the raw integer id, so the failure points
    // straight at the layout entry to add or rename. Throwing here means no binding is returned
    // for a tree that lacks even one required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
