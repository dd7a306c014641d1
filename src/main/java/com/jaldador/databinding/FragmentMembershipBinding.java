/*
 * Binds the fragment_membership layout to typed references. inflate builds the view tree from the
 * layout resource, optionally adds it to a parent, and hands its root to bind. bind looks up each
 * required child by resource id in a fixed order. Only when every one is found does it pass them
 * all to the private constructor, which stores them in final public fields next to the root. The
 * first missing id stops the lookup and is reported by resource name in a NullPointerException, so
 * a binding object never holds a null view. Callers reach the whole tree through getRoot and
 * single widgets through the fields.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.jaldador.R;

/**
 * Instances exist only through bind or inflate, because the constructor is private.
 */
public final class FragmentMembershipBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind casts it to ConstraintLayout, so the
   * layout's outermost element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is final and set once in the constructor. bind checks each lookup for
   * null before constructing, so callers may use these fields without null checks for the life of
   * the binding.
   */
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
  public final LinearLayout LoaderContainer;

  @NonNull
  public final ImageButton LogOutButton;

  @NonNull
  public final TextView MainResultText;

  @NonNull
  public final ImageButton ManageLoyaltyMembership;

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
   * Field names are camel case while some ids are not, for example this field comes from id
   * animation_view. Search by the id string, not the field name, when matching the layout.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final CardView cardView2;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final TextView inactiveDisclaimer;

  @NonNull
  public final TextView notificationEmailTextview;

  @NonNull
  public final RecyclerView plansRecyclerView;

  @NonNull
  public final ImageButton settingsButton;

  @NonNull
  public final FrameLayout settingsFrame;

  @NonNull
  public final TextView stripeStatus;

  @NonNull
  public final RecyclerView subscriptionRecyclerView;

  @NonNull
  public final SwitchCompat switchEmailNotifications;

  @NonNull
  public final SwitchCompat switchOnDeviceNotifications;

  @NonNull
  public final TextView textView6;

  /**
   * Parameters are positional and many share a type (for example nine EditText and thirteen
   * TextView). Swapping two same-typed arguments in bind would compile and silently wire the wrong
   * widget to a field, so the order here, the field order and the call in bind must stay aligned.
   */
  private FragmentMembershipBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button AccountButton, @NonNull ImageView AccountImage,
      @NonNull EditText Address, @NonNull ImageButton ChangeEmailSettingButton,
      @NonNull ImageButton ChangePasswordButton,
      @NonNull LinearLayout ChangePasswordContainer,
      @NonNull LinearLayout ChangeStripeContainer, @NonNull EditText ConfirmPassword,
      @NonNull EditText Country, @NonNull LinearLayout DashboardMenuContainer,
      @NonNull EditText DisplayName, @NonNull EditText EditEmail,
      @NonNull ImageButton EditProfileButton, @NonNull ScrollView EditProfileContainer,
      @NonNull LinearLayout EmailSettingsContainer, @NonNull Button EmailSubscribeButton,
      @NonNull Button EmailUnsubscribeButton, @NonNull TextView FullName,
      @NonNull LinearLayout LoaderContainer, @NonNull ImageButton LogOutButton,
      @NonNull TextView MainResultText, @NonNull ImageButton ManageLoyaltyMembership,
      @NonNull EditText NewPassword, @NonNull TextView OnceOfDays,
      @NonNull Button PayNowButton, @NonNull TextView PayNowText, @NonNull EditText PhoneNumber,
      @NonNull EditText Postcode, @NonNull ImageButton PurchaseHistoryButton,
      @NonNull LinearLayout PurchaseHistoryContainer,
      @NonNull RecyclerView PurchaseHistoryTable, @NonNull Button UpdateAccountButton,
      @NonNull TextView UpdateAccountText, @NonNull Button UpdatePasswordButton,
      @NonNull TextView UpdatePasswordText, @NonNull Button UpdateStripeButton,
      @NonNull TextView UpdateStripeText, @NonNull LottieAnimationView animationView,
      @NonNull CardView cardView2, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull TextView inactiveDisclaimer, @NonNull TextView notificationEmailTextview,
      @NonNull RecyclerView plansRecyclerView, @NonNull ImageButton settingsButton,
      @NonNull FrameLayout settingsFrame, @NonNull TextView stripeStatus,
      @NonNull RecyclerView subscriptionRecyclerView,
      @NonNull SwitchCompat switchEmailNotifications,
      @NonNull SwitchCompat switchOnDeviceNotifications, @NonNull TextView textView6) {
    // Plain reference copies: the binding holds the same view objects that live in the tree under
    // rootView, so changes through a field show on screen.
    this.rootView = rootView;
    this.AccountButton = AccountButton;
    this.AccountImage = AccountImage;
    this.Address = Address;
    this.ChangeEmailSettingButton = ChangeEmailSettingButton;
    this.ChangePasswordButton = ChangePasswordButton;
    this.ChangePasswordContainer = ChangePasswordContainer;
    this.ChangeStripeContainer = ChangeStripeContainer;
    this.ConfirmPassword = ConfirmPassword;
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
    this.LoaderContainer = LoaderContainer;
    this.LogOutButton = LogOutButton;
    this.MainResultText = MainResultText;
    this.ManageLoyaltyMembership = ManageLoyaltyMembership;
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
    this.inactiveDisclaimer = inactiveDisclaimer;
    this.notificationEmailTextview = notificationEmailTextview;
    this.plansRecyclerView = plansRecyclerView;
    this.settingsButton = settingsButton;
    this.settingsFrame = settingsFrame;
    this.stripeStatus = stripeStatus;
    this.subscriptionRecyclerView = subscriptionRecyclerView;
    this.switchEmailNotifications = switchEmailNotifications;
    this.switchOnDeviceNotifications = switchOnDeviceNotifications;
    this.textView6 = textView6;
  }

  /**
   * Narrows the View return type of ViewBinding to ConstraintLayout, letting callers use
   * layout-specific methods without a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root is not attached and gets no layout params from a
   * container. The caller must add getRoot() somewhere itself.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must be non-null when attachToParent is true, since it is dereferenced
   * for addView. With a null parent only false is usable.
   */
  @NonNull
  public static FragmentMembershipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. bind depends on that, because it casts its argument to ConstraintLayout and
    // searches its children. The parent is still passed so its layout params apply to the root.
    View root = inflater.inflate(R.layout.fragment_membership, parent, false);
    // Attaching happens here instead of inside the inflater call, keeping root as the inflated
    // layout root in both cases.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any addView, so a missing view throws only after the root has already
    // been added to the parent.
    return bind(root);
  }

  /**
   * Validates and captures all fifty child views under rootView, or throws. rootView is expected
   * to be the root of a fragment_membership tree. Any tree whose root is a ConstraintLayout and
   * that contains every listed id with the expected type also binds.
   */
  @NonNull
  public static FragmentMembershipBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // The labeled block gives one exit for every failure. A successful pass returns from inside
    // it, so the code after the block runs only when some break fired, with id still set to the id
    // being checked.
    missingId: {
      // Worked case: if AccountButton is found but AccountImage is not, the break fires with id
      // equal to R.id.AccountImage. The exception then names that view and not any later one, even
      // if later ones are missing too.
      id = R.id.AccountButton;
      // findChildViewById returns null when no view with the id exists under rootView. Its generic
      // result is cast at this assignment, so a view that exists but has another type throws
      // ClassCastException here instead of breaking out.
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

      // The expected type here is ScrollView, unlike the LinearLayout containers around it.
      // Changing the element type in the layout means changing this declaration, the field and the
      // constructor parameter together.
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

      // Only the RecyclerView reference is captured. Adapters and layout managers are not set
      // here, so the list stays empty until the caller configures it.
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

      id = R.id.inactiveDisclaimer;
      TextView inactiveDisclaimer = ViewBindings.findChildViewById(rootView, id);
      if (inactiveDisclaimer == null) {
        break missingId;
      }

      // Snake-case id again: notification_email_textview maps to the field
      // notificationEmailTextview. The same holds for settings_button, settings_frame and both
      // switch ids below.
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

      id = R.id.subscriptionRecyclerView;
      RecyclerView subscriptionRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionRecyclerView == null) {
        break missingId;
      }

      // SwitchCompat is the AppCompat switch, so the layout must use that class or a subclass, not
      // the platform Switch, or the cast on assignment fails.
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

      // The last check. Past it every local is non-null, which is the only way to reach the
      // constructor call.
      id = R.id.textView6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout. This is checked
      // after all children, so a wrong root type with missing children reports the missing id
      // first.
      return new FragmentMembershipBinding((ConstraintLayout) rootView, AccountButton, AccountImage,
          Address, ChangeEmailSettingButton, ChangePasswordButton, ChangePasswordContainer,
          ChangeStripeContainer, ConfirmPassword, Country, DashboardMenuContainer, DisplayName,
          EditEmail, EditProfileButton, EditProfileContainer, EmailSettingsContainer,
          EmailSubscribeButton, EmailUnsubscribeButton, FullName, LoaderContainer, LogOutButton,
          MainResultText, ManageLoyaltyMembership, NewPassword, OnceOfDays, PayNowButton,
          PayNowText, PhoneNumber, Postcode, PurchaseHistoryButton, PurchaseHistoryContainer,
          PurchaseHistoryTable, UpdateAccountButton, UpdateAccountText, UpdatePasswordButton,
          UpdatePasswordText, UpdateStripeButton, UpdateStripeText, animationView, cardView2,
          coordinatorLayout, inactiveDisclaimer, notificationEmailTextview, plansRecyclerView,
          settingsButton, settingsFrame, stripeStatus, subscriptionRecyclerView,
          switchEmailNotifications, switchOnDeviceNotifications, textView6);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as the layout name. It throws Resources.NotFoundException instead if the id is unknown to
    // these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // NullPointerException is thrown even though nothing was dereferenced. Callers that catch a
    // missing-view failure must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
