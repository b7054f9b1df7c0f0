/*
 * Gives typed access to the whole account information screen: title and label text views, a scroll
 * view, a web view, and the included sub-layouts, each held as its own binding object. The five
 * personal and payment fields all use AccountInformationCardLayoutBinding, and the shipping and
 * billing addresses both use AccountInformationAddressCardLayoutBinding. A caller therefore
 * reaches an inner view in two steps, for example cvEmail.tvValue or
 * cvBillingAddress.tvShippingAddressCity. Inflation and binding follow the same ViewDataBinding
 * path as the card bindings, keyed by the account_information_fragment layout id. The protected
 * constructor expects a subclass to supply every reference.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AccountInformationFragmentBinding extends ViewDataBinding {
  @NonNull
  public final TextView accountInformationFragmentBtnEditAccountInformation;

  @NonNull
  public final TextView accountInformationFragmentBtnEditPersonalInformation;

  @NonNull
  public final TextView accountInformationFragmentTvAccountInformationTitle;

  @NonNull
  public final TextView accountInformationFragmentTvBillingAddressLabel;

  @NonNull
  public final TextView accountInformationFragmentTvPaymentMethodLabel;

  @NonNull
  public final TextView accountInformationFragmentTvPersonalTitle;

  @NonNull
  public final TextView accountInformationFragmentTvPhoneLabel;

  @NonNull
  public final TextView accountInformationFragmentTvShippingAddressLabel;

  /**
   * The billing card reuses the address card type, so its text views keep the tvShippingAddress
   * names even here.
   */
  @NonNull
  public final AccountInformationAddressCardLayoutBinding cvBillingAddress;

  /**
   * Birthday, email, name, payment method and phone are each a separate field of the same card
   * binding type, and each is filled from its own constructor argument.
   */
  @NonNull
  public final AccountInformationCardLayoutBinding cvBirthday;

  @NonNull
  public final AccountInformationCardLayoutBinding cvEmail;

  @NonNull
  public final AccountInformationCardLayoutBinding cvName;

  @NonNull
  public final AccountInformationCardLayoutBinding cvPaymentMethod;

  @NonNull
  public final AccountInformationCardLayoutBinding cvPhone;

  @NonNull
  public final AccountInformationAddressCardLayoutBinding cvShippingAddress;

  /**
   * errorBar, loader and toolbar are typed as ErrorBarLayoutBinding,
   * AccountInformationFragmentSkeletonBinding and LabelToolbarBinding, so their inner views are
   * reached through those bindings.
   */
  @NonNull
  public final ErrorBarLayoutBinding errorBar;

  @NonNull
  public final AccountInformationFragmentSkeletonBinding loader;

  @NonNull
  public final ConstraintLayout main;

  /**
   * The chat mini card is also reached as a binding, which gives access to its button and
   * ComposeView through supportChatMiniCard.
   */
  @NonNull
  public final AccountInformationChatMiniCardBinding supportChatMiniCard;

  @NonNull
  public final ScrollView svAccountInfo;

  @NonNull
  public final LabelToolbarBinding toolbar;

  /**
   * Exposed as a plain WebView with no binding wrapper, unlike the included sub-layouts.
   */
  @NonNull
  public final WebView wvEditAccountInfo;

  /**
   * Among the parameters are eight TextViews and five card bindings of one type, and position is
   * the only thing tying each argument to its field. A subclass that swaps two of them compiles
   * and silently shows data in the wrong place.
   */
  protected AccountInformationFragmentBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView accountInformationFragmentBtnEditAccountInformation,
      TextView accountInformationFragmentBtnEditPersonalInformation,
      TextView accountInformationFragmentTvAccountInformationTitle,
      TextView accountInformationFragmentTvBillingAddressLabel,
      TextView accountInformationFragmentTvPaymentMethodLabel,
      TextView accountInformationFragmentTvPersonalTitle,
      TextView accountInformationFragmentTvPhoneLabel,
      TextView accountInformationFragmentTvShippingAddressLabel,
      AccountInformationAddressCardLayoutBinding cvBillingAddress,
      AccountInformationCardLayoutBinding cvBirthday, AccountInformationCardLayoutBinding cvEmail,
      AccountInformationCardLayoutBinding cvName,
      AccountInformationCardLayoutBinding cvPaymentMethod,
      AccountInformationCardLayoutBinding cvPhone,
      AccountInformationAddressCardLayoutBinding cvShippingAddress, ErrorBarLayoutBinding errorBar,
      AccountInformationFragmentSkeletonBinding loader, ConstraintLayout main,
      AccountInformationChatMiniCardBinding supportChatMiniCard, ScrollView svAccountInfo,
      LabelToolbarBinding toolbar, WebView wvEditAccountInfo) {
    // _localFieldCount goes to the base class, which uses it to size its tracking of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInformationFragmentBtnEditAccountInformation = accountInformationFragmentBtnEditAccountInformation;
    this.accountInformationFragmentBtnEditPersonalInformation = accountInformationFragmentBtnEditPersonalInformation;
    this.accountInformationFragmentTvAccountInformationTitle = accountInformationFragmentTvAccountInformationTitle;
    this.accountInformationFragmentTvBillingAddressLabel = accountInformationFragmentTvBillingAddressLabel;
    this.accountInformationFragmentTvPaymentMethodLabel = accountInformationFragmentTvPaymentMethodLabel;
    this.accountInformationFragmentTvPersonalTitle = accountInformationFragmentTvPersonalTitle;
    this.accountInformationFragmentTvPhoneLabel = accountInformationFragmentTvPhoneLabel;
    this.accountInformationFragmentTvShippingAddressLabel = accountInformationFragmentTvShippingAddressLabel;
    this.cvBillingAddress = cvBillingAddress;
    this.cvBirthday = cvBirthday;
    this.cvEmail = cvEmail;
    this.cvName = cvName;
    this.cvPaymentMethod = cvPaymentMethod;
    this.cvPhone = cvPhone;
    this.cvShippingAddress = cvShippingAddress;
    this.errorBar = errorBar;
    this.loader = loader;
    this.main = main;
    this.supportChatMiniCard = supportChatMiniCard;
    this.svAccountInfo = svAccountInfo;
    this.toolbar = toolbar;
    this.wvEditAccountInfo = wvEditAccountInfo;
  }

  @NonNull
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Follows the same id-keyed path as the other factories. The returned object is a subclass
    // instance whose final nested bindings are already set.
    return ViewDataBinding.<AccountInformationFragmentBinding>inflateInternal(inflater, R.layout.account_information_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountInformationFragmentBinding>inflateInternal(inflater, R.layout.account_information_fragment, null, false, component);
  }

  public static AccountInformationFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInformationFragmentBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Downcasts the base bind result, which is keyed by the fragment layout id.
    return (AccountInformationFragmentBinding)bind(component, view, R.layout.account_information_fragment);
  }
}
