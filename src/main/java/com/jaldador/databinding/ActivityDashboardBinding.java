/*
 * Inflates the dashboard layout and collects references to its named views into one object, whose
 * public final fields callers read directly. Both inflate overloads inflate
 * R.layout.activity_dashboard and hand the root to bind. bind looks up each required id under that
 * root and passes every view it found to the private constructor. If any lookup comes back null,
 * bind stops at that view and throws a NullPointerException naming its resource id, so a binding
 * object exists only when every view was found. The root must be a DrawerLayout, and it is stored
 * twice, as rootView and as drawer.
 */
package com.jaldador.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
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

/**
 * Instances are made only by bind through the private constructor, after every lookup has returned
 * a view, so each field is non-null for the object's whole life.
 */
public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot; bind casts the incoming view to DrawerLayout before it
   * is stored here, and the same object is also kept in drawer.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final Button AccountButton;

  @NonNull
  public final ImageView AccountImage;

  @NonNull
  public final EditText Address;

  @NonNull
  public final ImageButton ChangeEmailSettingButton;

  @NonNull
  public final ImageButton ChangePasswordButton;

  @NonNull
  public final LinearLayout ChangePasswordContainer;

  @NonNull
  public final LinearLayout ChangeStripeContainer;

  @NonNull
  public final EditText ConfirmPassword;

  /**
   * Bound from R.id.CoordinatorLayout, an id distinct from R.id.coordinatorLayout behind the
   * lower-case field below; the two field names differ only in the case of the first letter, and
   * this one also matches its own type's name.
   */
  @NonNull
  public final CoordinatorLayout CoordinatorLayout;

  @NonNull
  public final EditText Country;

  @NonNull
  public final LinearLayout DashboardMenuContainer;

  @NonNull
  public final EditText DisplayName;

  @NonNull
  public final EditText EditEmail;

  @NonNull
  public final ImageButton EditProfileButton;

  @NonNull
  public final ScrollView EditProfileContainer;

  @NonNull
  public final LinearLayout EmailSettingsContainer;

  @NonNull
  public final Button EmailSubscribeButton;

  @NonNull
  public final Button EmailUnsubscribeButton;

  @NonNull
  public final TextView FullName;

  @NonNull
  public final TextView HeaderText;

  @NonNull
  public final ConstraintLayout Homepage;

  @NonNull
  public final LinearLayout LoaderContainer;

  @NonNull
  public final ImageButton LogOutButton;

  @NonNull
  public final TextView MainResultText;

  @NonNull
  public final ImageButton ManageLoyaltyMembership;

  @NonNull
  public final Button MenuButton;

  @NonNull
  public final EditText NewPassword;

  @NonNull
  public final TextView OnceOfDays;

  @NonNull
  public final Button PayNowButton;

  @NonNull
  public final TextView PayNowText;

  @NonNull
  public final EditText PhoneNumber;

  @NonNull
  public final EditText Postcode;

  @NonNull
  public final ImageButton PurchaseHistoryButton;

  @NonNull
  public final LinearLayout PurchaseHistoryContainer;

  /**
   * Only the RecyclerView reference is kept; nothing here sets an adapter or layout manager, so
   * callers must attach both before any rows can appear.
   */
  @NonNull
  public final RecyclerView PurchaseHistoryTable;

  @NonNull
  public final Button UpdateAccountButton;

  @NonNull
  public final TextView UpdateAccountText;

  @NonNull
  public final Button UpdatePasswordButton;

  @NonNull
  public final TextView UpdatePasswordText;

  @NonNull
  public final Button UpdateStripeButton;

  @NonNull
  public final TextView UpdateStripeText;

  /**
   * Bound from the id animation_view; ids written with underscores become camel-case field names,
   * as with navigation_view, notification_email_textview, settings_button, settings_frame and the
   * two switch ids.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardView2;

  /**
   * Bound from R.id.coordinatorLayout, which is looked up separately from the capitalized
   * CoordinatorLayout field above, so both views must exist in the layout.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  /**
   * Not looked up by id: bind assigns the root view itself here, so drawer and getRoot return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout drawer;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final TextView notificationEmailTextview;

  /**
   * Like PurchaseHistoryTable, this list arrives with no adapter or layout manager set by this
   * class.
   */
  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final FrameLayout settingsFrame;

  @NonNull
  public final TextView stripeStatus;

  /**
   * Both switches are bound as found; their checked state is left as the inflated layout gives it,
   * since nothing here reads or changes it.
   */
  @NonNull
  public final SwitchCompat switchEmailNotifications;

  @NonNull
  public final SwitchCompat switchOnDeviceNotifications;

  /**
   * Called only from bind. The parameters follow the field order, and several share a type, such
   * as nine EditTexts and eleven TextViews, so a mismatch between this list and bind's argument
   * list would still compile and silently swap views.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull Button AccountButton,
      @NonNull ImageView AccountImage, @NonNull EditText Address,
      @NonNull ImageButton ChangeEmailSettingButton, @NonNull ImageButton ChangePasswordButton,
      @NonNull LinearLayout ChangePasswordContainer, @NonNull LinearLayout ChangeStripeContainer,
      @NonNull EditText ConfirmPassword, @NonNull CoordinatorLayout CoordinatorLayout,
      @NonNull EditText Country, @NonNull LinearLayout DashboardMenuContainer,
      @NonNull EditText DisplayName, @NonNull EditText EditEmail,
      @NonNull ImageButton EditProfileButton, @NonNull ScrollView EditProfileContainer,
      @NonNull LinearLayout EmailSettingsContainer, @NonNull Button EmailSubscribeButton,
      @NonNull Button EmailUnsubscribeButton, @NonNull TextView FullName,
      @NonNull TextView HeaderText, @NonNull ConstraintLayout Homepage,
      @NonNull LinearLayout LoaderContainer, @NonNull ImageButton LogOutButton,
      @NonNull TextView MainResultText, @NonNull ImageButton ManageLoyaltyMembership,
      @NonNull Button MenuButton, @NonNull EditText NewPassword, @NonNull TextView OnceOfDays,
      @NonNull Button PayNowButton, @NonNull TextView PayNowText, @NonNull EditText PhoneNumber,
      @NonNull EditText Postcode, @NonNull ImageButton PurchaseHistoryButton,
      @NonNull LinearLayout PurchaseHistoryContainer, @NonNull RecyclerView PurchaseHistoryTable,
      @NonNull Button UpdateAccountButton, @NonNull TextView UpdateAccountText,
      @NonNull Button UpdatePasswordButton, @NonNull TextView UpdatePasswordText,
      @NonNull Button UpdateStripeButton, @NonNull TextView UpdateStripeText,
      @NonNull LottieAnimationView animationView, @NonNull CardView cardView2,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull DrawerLayout drawer,
      @NonNull NavigationView navigationView, @NonNull TextView notificationEmailTextview,
      @NonNull RecyclerView plansRecyclerView, @NonNull ImageButton settingsButton,
      @NonNull FrameLayout settingsFrame, @NonNull TextView stripeStatus,
      @NonNull SwitchCompat switchEmailNotifications,
      @NonNull SwitchCompat switchOnDeviceNotifications) {
    // Plain assignments only; no view is configured here, so building the binding has no visible
    // effect on the screen.
    this.rootView = rootView;
    this.AccountButton = AccountButton;
    this.AccountImage = AccountImage;
    this.Address = Address;
    this.ChangeEmailSettingButton = ChangeEmailSettingButton;
    this.ChangePasswordButton = ChangePasswordButton;
    this.ChangePasswordContainer = ChangePasswordContainer;
    this.ChangeStripeContainer = ChangeStripeContainer;
    this.ConfirmPassword = ConfirmPassword;
    this.CoordinatorLayout = CoordinatorLayout;
    this.Country = Country;
    this.DashboardMenuContainer = DashboardMenuContainer;
    this.DisplayName = DisplayName;
    this.EditEmail = EditEmail;
    this.EditProfileButton = EditProfileButton;
    this.EditProfileContainer = EditProfileContainer;
    this.EmailSettingsContainer = EmailSettingsContainer;
    this.EmailSubscribeButton = EmailSubscribeButton;
    this.EmailUnsubscribeButton = EmailUnsubscribeButton;
    this.FullName = FullName;
    this.HeaderText = HeaderText;
    this.Homepage = Homepage;
    this.LoaderContainer = LoaderContainer;
    this.LogOutButton = LogOutButton;
    this.MainResultText = MainResultText;
    this.ManageLoyaltyMembership = ManageLoyaltyMembership;
    this.MenuButton = MenuButton;
    this.NewPassword = NewPassword;
    this.OnceOfDays = OnceOfDays;
    this.PayNowButton = PayNowButton;
    this.PayNowText = PayNowText;
    this.PhoneNumber = PhoneNumber;
    this.Postcode = Postcode;
    this.PurchaseHistoryButton = PurchaseHistoryButton;
    this.PurchaseHistoryContainer = PurchaseHistoryContainer;
    this.PurchaseHistoryTable = PurchaseHistoryTable;
    this.UpdateAccountButton = UpdateAccountButton;
    this.UpdateAccountText = UpdateAccountText;
    this.UpdatePasswordButton = UpdatePasswordButton;
    this.UpdatePasswordText = UpdatePasswordText;
    this.UpdateStripeButton = UpdateStripeButton;
    this.UpdateStripeText = UpdateStripeText;
    this.animationView = animationView;
    this.cardView2 = cardView2;
    this.coordinatorLayout = coordinatorLayout;
    this.drawer = drawer;
    this.navigationView = navigationView;
    this.notificationEmailTextview = notificationEmailTextview;
    this.plansRecyclerView = plansRecyclerView;
    this.settingsButton = settingsButton;
    this.settingsFrame = settingsFrame;
    this.stripeStatus = stripeStatus;
    this.switchEmailNotifications = switchEmailNotifications;
    this.switchOnDeviceNotifications = switchOnDeviceNotifications;
  }

  /**
   * Narrows ViewBinding's View return type to DrawerLayout, so callers can use drawer methods on
   * the root without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch never runs on
    // this path.
    return inflate(inflater, null, false);
  }

  /**
   * Returns the binding for a freshly inflated view tree. When attachToParent is true, the root is
   * added to parent before bind runs, so a missing view throws only after the root is already
   * attached.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachment off lets LayoutInflater build layout params for the
    // root from parent, and leaves attaching to the explicit addView below. attachToParent true
    // therefore needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree inflated elsewhere, provided its root is a DrawerLayout and every
   * required id lies beneath it; otherwise it throws instead of returning a partial binding.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Set before each lookup, so after a break it still holds the id of the view that was not
    // found, which the message at the end reports.
    int id;
    // Labeled block: any break jumps past the return straight to the throw, so only the first
    // missing view is reported. Example: if Address and Country are both absent, lookups stop at
    // Address and the message names only that id; the lookup order fixes which id a failure shows.
    missingId: {
      id = R.id.AccountButton;
      // findChildViewById searches the views below rootView and returns null when none carries the
      // id; being generic, its result needs no cast, but a view of another class under this id
      // would fail at this assignment.
      Button AccountButton = ViewBindings.findChildViewById(rootView, id);
      if (AccountButton == null) {
        break missingId;
      }

      id = R.id.AccountImage;
      ImageView AccountImage = ViewBindings.findChildViewById(rootView, id);
      if (AccountImage == null) {
        break missingId;
      }

      id = R.id.Address;
      EditText Address = ViewBindings.findChildViewById(rootView, id);
      if (Address == null) {
        break missingId;
      }

      id = R.id.ChangeEmailSettingButton;
      ImageButton ChangeEmailSettingButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangeEmailSettingButton == null) {
        break missingId;
      }

      id = R.id.ChangePasswordButton;
      ImageButton ChangePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (ChangePasswordButton == null) {
        break missingId;
      }

      id = R.id.ChangePasswordContainer;
      LinearLayout ChangePasswordContainer = ViewBindings.findChildViewById(rootView, id);
      if (ChangePasswordContainer == null) {
        break missingId;
      }

      id = R.id.ChangeStripeContainer;
      LinearLayout ChangeStripeContainer = ViewBindings.findChildViewById(rootView, id);
      if (ChangeStripeContainer == null) {
        break missingId;
      }

      id = R.id.ConfirmPassword;
      EditText ConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (ConfirmPassword == null) {
        break missingId;
      }

      id = R.id.CoordinatorLayout;
      // The local takes the same name as its type; a declaration position is still read as a type,
      // so the later lower-case coordinatorLayout declaration compiles even though this variable
      // is in scope.
      CoordinatorLayout CoordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (CoordinatorLayout == null) {
        break missingId;
      }

      id = R.id.Country;
      EditText Country = ViewBindings.findChildViewById(rootView, id);
      if (Country == null) {
        break missingId;
      }

      id = R.id.DashboardMenuContainer;
      LinearLayout DashboardMenuContainer = ViewBindings.findChildViewById(rootView, id);
      if (DashboardMenuContainer == null) {
        break missingId;
      }

      id = R.id.DisplayName;
      EditText DisplayName = ViewBindings.findChildViewById(rootView, id);
      if (DisplayName == null) {
        break missingId;
      }

      id = R.id.EditEmail;
      EditText EditEmail = ViewBindings.findChildViewById(rootView, id);
      if (EditEmail == null) {
        break missingId;
      }

      id = R.id.EditProfileButton;
      ImageButton EditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (EditProfileButton == null) {
        break missingId;
      }

      id = R.id.EditProfileContainer;
      ScrollView EditProfileContainer = ViewBindings.findChildViewById(rootView, id);
      if (EditProfileContainer == null) {
        break missingId;
      }

      id = R.id.EmailSettingsContainer;
      LinearLayout EmailSettingsContainer = ViewBindings.findChildViewById(rootView, id);
      if (EmailSettingsContainer == null) {
        break missingId;
      }

      id = R.id.EmailSubscribeButton;
      Button EmailSubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (EmailSubscribeButton == null) {
        break missingId;
      }

      id = R.id.EmailUnsubscribeButton;
      Button EmailUnsubscribeButton = ViewBindings.findChildViewById(rootView, id);
      if (EmailUnsubscribeButton == null) {
        break missingId;
      }

      id = R.id.FullName;
      TextView FullName = ViewBindings.findChildViewById(rootView, id);
      if (FullName == null) {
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

      id = R.id.LoaderContainer;
      LinearLayout LoaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (LoaderContainer == null) {
        break missingId;
      }

      id = R.id.LogOutButton;
      ImageButton LogOutButton = ViewBindings.findChildViewById(rootView, id);
      if (LogOutButton == null) {
        break missingId;
      }

      id = R.id.MainResultText;
      TextView MainResultText = ViewBindings.findChildViewById(rootView, id);
      if (MainResultText == null) {
        break missingId;
      }

      id = R.id.ManageLoyaltyMembership;
      ImageButton ManageLoyaltyMembership = ViewBindings.findChildViewById(rootView, id);
      if (ManageLoyaltyMembership == null) {
        break missingId;
      }

      id = R.id.MenuButton;
      Button MenuButton = ViewBindings.findChildViewById(rootView, id);
      if (MenuButton == null) {
        break missingId;
      }

      id = R.id.NewPassword;
      EditText NewPassword = ViewBindings.findChildViewById(rootView, id);
      if (NewPassword == null) {
        break missingId;
      }

      id = R.id.OnceOfDays;
      TextView OnceOfDays = ViewBindings.findChildViewById(rootView, id);
      if (OnceOfDays == null) {
        break missingId;
      }

      id = R.id.PayNowButton;
      Button PayNowButton = ViewBindings.findChildViewById(rootView, id);
      if (PayNowButton == null) {
        break missingId;
      }

      id = R.id.PayNowText;
      TextView PayNowText = ViewBindings.findChildViewById(rootView, id);
      if (PayNowText == null) {
        break missingId;
      }

      id = R.id.PhoneNumber;
      EditText PhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (PhoneNumber == null) {
        break missingId;
      }

      id = R.id.Postcode;
      EditText Postcode = ViewBindings.findChildViewById(rootView, id);
      if (Postcode == null) {
        break missingId;
      }

      id = R.id.PurchaseHistoryButton;
      ImageButton PurchaseHistoryButton = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseHistoryButton == null) {
        break missingId;
      }

      id = R.id.PurchaseHistoryContainer;
      LinearLayout PurchaseHistoryContainer = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseHistoryContainer == null) {
        break missingId;
      }

      id = R.id.PurchaseHistoryTable;
      RecyclerView PurchaseHistoryTable = ViewBindings.findChildViewById(rootView, id);
      if (PurchaseHistoryTable == null) {
        break missingId;
      }

      id = R.id.UpdateAccountButton;
      Button UpdateAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (UpdateAccountButton == null) {
        break missingId;
      }

      id = R.id.UpdateAccountText;
      TextView UpdateAccountText = ViewBindings.findChildViewById(rootView, id);
      if (UpdateAccountText == null) {
        break missingId;
      }

      id = R.id.UpdatePasswordButton;
      Button UpdatePasswordButton = ViewBindings.findChildViewById(rootView, id);
      if (UpdatePasswordButton == null) {
        break missingId;
      }

      id = R.id.UpdatePasswordText;
      TextView UpdatePasswordText = ViewBindings.findChildViewById(rootView, id);
      if (UpdatePasswordText == null) {
        break missingId;
      }

      id = R.id.UpdateStripeButton;
      Button UpdateStripeButton = ViewBindings.findChildViewById(rootView, id);
      if (UpdateStripeButton == null) {
        break missingId;
      }

      id = R.id.UpdateStripeText;
      TextView UpdateStripeText = ViewBindings.findChildViewById(rootView, id);
      if (UpdateStripeText == null) {
        break missingId;
      }

      // The id is animation_view while the local and field use camel case, so a search for the
      // field name in the layout will not find it.
      id = R.id.animation_view;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.cardView2;
      CardView cardView2 = ViewBindings.findChildViewById(rootView, id);
      if (cardView2 == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      // The drawer is the root itself, so it is taken by cast rather than by lookup; a root of any
      // other type fails here with a ClassCastException before the remaining ids are checked.
      DrawerLayout drawer = (DrawerLayout) rootView;

      id = R.id.navigation_view;
      NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.notification_email_textview;
      TextView notificationEmailTextview = ViewBindings.findChildViewById(rootView, id);
      if (notificationEmailTextview == null) {
        break missingId;
      }

      id = R.id.plansRecyclerView;
      RecyclerView plansRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (plansRecyclerView == null) {
        break missingId;
      }

      id = R.id.settings_button;
      ImageButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
        break missingId;
      }

      id = R.id.settings_frame;
      FrameLayout settingsFrame = ViewBindings.findChildViewById(rootView, id);
      if (settingsFrame == null) {
        break missingId;
      }

      id = R.id.stripeStatus;
      TextView stripeStatus = ViewBindings.findChildViewById(rootView, id);
      if (stripeStatus == null) {
        break missingId;
      }

      id = R.id.switch_email_notifications;
      SwitchCompat switchEmailNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchEmailNotifications == null) {
        break missingId;
      }

      id = R.id.switch_on_device_notifications;
      SwitchCompat switchOnDeviceNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchOnDeviceNotifications == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The argument order must match the constructor's
      // parameter list exactly, and the root is cast again for the rootView parameter.
      return new ActivityDashboardBinding((DrawerLayout) rootView, AccountButton, AccountImage,
          Address, ChangeEmailSettingButton, ChangePasswordButton, ChangePasswordContainer,
          ChangeStripeContainer, ConfirmPassword, CoordinatorLayout, Country,
          DashboardMenuContainer, DisplayName, EditEmail, EditProfileButton, EditProfileContainer,
          EmailSettingsContainer, EmailSubscribeButton, EmailUnsubscribeButton, FullName, HeaderText,
          Homepage, LoaderContainer, LogOutButton, MainResultText, ManageLoyaltyMembership,
          MenuButton, NewPassword, OnceOfDays, PayNowButton, PayNowText, PhoneNumber, Postcode,
          PurchaseHistoryButton, PurchaseHistoryContainer, PurchaseHistoryTable, UpdateAccountButton,
          UpdateAccountText, UpdatePasswordButton, UpdatePasswordText, UpdateStripeButton,
          UpdateStripeText, animationView, cardView2, coordinatorLayout, drawer, navigationView,
          notificationEmailTextview, plansRecyclerView, settingsButton, settingsFrame, stripeStatus,
          switchEmailNotifications, switchOnDeviceNotifications);
    }
    // Turns the numeric id into its full resource name, giving a message such as "Missing required
    // view with ID: com.jaldador:id/Address".
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so any caller handling a failed bind must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
