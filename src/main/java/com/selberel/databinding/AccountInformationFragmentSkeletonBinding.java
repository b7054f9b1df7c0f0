/*
 * Holds direct references to every view of the account information loading skeleton. These include
 * shimmer placeholders per section, their FrameLayout containers, section labels and edit buttons,
 * twelve separators, a ScrollView and a nested chat mini card binding. The constructor lets the
 * parent set up its local field count and then only stores the references. The concrete subclass
 * supplies them through that constructor. The static inflate overloads create a new view tree from
 * R.layout.account_information_fragment_skeleton, while bind attaches to an existing tree.
 * Overloads without a component use DataBindingUtil's default component, and
 * AccountInformationFragmentBindingImpl receives an instance of this class as its loader.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selberel.R;

public abstract class AccountInformationFragmentSkeletonBinding extends ViewDataBinding {
  /**
   * The twelve separator fields are declared in string order of their suffix (1, 10, 11, 12, 2,
   * …). The constructor parameters follow that same order.
   */
  @NonNull
  public final View accountInformationFragmentSkeletonSeparator1;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator10;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator11;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator12;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator2;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator3;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator4;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator5;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator6;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator7;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator8;

  @NonNull
  public final View accountInformationFragmentSkeletonSeparator9;

  /**
   * Three shimmer placeholders for the billing address section. billingAddressSkeletonContainer is
   * held alongside them as a separate FrameLayout field.
   */
  @NonNull
  public final ShimmerFrameLayout billingAddressSkeleton1;

  @NonNull
  public final ShimmerFrameLayout billingAddressSkeleton2;

  @NonNull
  public final ShimmerFrameLayout billingAddressSkeleton3;

  @NonNull
  public final FrameLayout billingAddressSkeletonContainer;

  /**
   * The edit buttons are typed as TextView, so only TextView methods are reachable through these
   * fields without a cast.
   */
  @NonNull
  public final TextView btnEditAccountInformation;

  @NonNull
  public final TextView btnEditPersonalInformation;

  @NonNull
  public final ShimmerFrameLayout cvShippingAddressSkeleton3;

  /**
   * Two shimmer placeholders and a FrameLayout container for the payment method section.
   */
  @NonNull
  public final ShimmerFrameLayout paymentMethodSkeleton1;

  @NonNull
  public final ShimmerFrameLayout paymentMethodSkeleton2;

  @NonNull
  public final FrameLayout paymentMethodSkeletonContainer;

  /**
   * The personal information placeholders come in Start/End pairs for rows 1 to 3, six shimmer
   * fields in all.
   */
  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton1End;

  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton1Start;

  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton2End;

  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton2Start;

  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton3End;

  @NonNull
  public final ShimmerFrameLayout personalInformationSkeleton3Start;

  @NonNull
  public final FrameLayout personalInformationSkeletonContainer;

  /**
   * Two shimmer placeholders and a container for the phone section.
   */
  @NonNull
  public final ShimmerFrameLayout phoneSkeleton1;

  @NonNull
  public final ShimmerFrameLayout phoneSkeleton2;

  @NonNull
  public final FrameLayout phoneSkeletonContainer;

  /**
   * Shipping address placeholders 1 and 2. The third placeholder for this section is the
   * cvShippingAddressSkeleton3 field above.
   */
  @NonNull
  public final ShimmerFrameLayout shippingAddressSkeleton1;

  @NonNull
  public final ShimmerFrameLayout shippingAddressSkeleton2;

  @NonNull
  public final FrameLayout shippingAddressSkeletonContainer;

  /**
   * Nested binding for the chat mini card, exposed so its own views and lifecycle can be reached
   * through this binding.
   */
  @NonNull
  public final AccountInformationChatMiniCardBinding supportChatMiniCard;

  /**
   * Scrolling parent for the skeleton content, exposed for scroll position or visibility changes.
   */
  @NonNull
  public final ScrollView svAccountInfoSkeleton;

  /**
   * Static section titles and field labels shown while the skeleton is displayed.
   */
  @NonNull
  public final TextView tvAccountInformationTitle;

  @NonNull
  public final TextView tvBillingAddressLabel;

  @NonNull
  public final TextView tvPaymentMethodLabel;

  @NonNull
  public final TextView tvPersonalTitle;

  @NonNull
  public final TextView tvPhoneLabel;

  @NonNull
  public final TextView tvShippingAddressLabel;

  /**
   * Passes the component, root and local field count to the parent before storing each reference.
   * All parameters are positional and many share a type. Two swapped View, ShimmerFrameLayout or
   * TextView arguments would still compile but bind the wrong views.
   */
  protected AccountInformationFragmentSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View accountInformationFragmentSkeletonSeparator1,
      View accountInformationFragmentSkeletonSeparator10,
      View accountInformationFragmentSkeletonSeparator11,
      View accountInformationFragmentSkeletonSeparator12,
      View accountInformationFragmentSkeletonSeparator2,
      View accountInformationFragmentSkeletonSeparator3,
      View accountInformationFragmentSkeletonSeparator4,
      View accountInformationFragmentSkeletonSeparator5,
      View accountInformationFragmentSkeletonSeparator6,
      View accountInformationFragmentSkeletonSeparator7,
      View accountInformationFragmentSkeletonSeparator8,
      View accountInformationFragmentSkeletonSeparator9,
      ShimmerFrameLayout billingAddressSkeleton1, ShimmerFrameLayout billingAddressSkeleton2,
      ShimmerFrameLayout billingAddressSkeleton3, FrameLayout billingAddressSkeletonContainer,
      TextView btnEditAccountInformation, TextView btnEditPersonalInformation,
      ShimmerFrameLayout cvShippingAddressSkeleton3, ShimmerFrameLayout paymentMethodSkeleton1,
      ShimmerFrameLayout paymentMethodSkeleton2, FrameLayout paymentMethodSkeletonContainer,
      ShimmerFrameLayout personalInformationSkeleton1End,
      ShimmerFrameLayout personalInformationSkeleton1Start,
      ShimmerFrameLayout personalInformationSkeleton2End,
      ShimmerFrameLayout personalInformationSkeleton2Start,
      ShimmerFrameLayout personalInformationSkeleton3End,
      ShimmerFrameLayout personalInformationSkeleton3Start,
      FrameLayout personalInformationSkeletonContainer, ShimmerFrameLayout phoneSkeleton1,
      ShimmerFrameLayout phoneSkeleton2, FrameLayout phoneSkeletonContainer,
      ShimmerFrameLayout shippingAddressSkeleton1, ShimmerFrameLayout shippingAddressSkeleton2,
      FrameLayout shippingAddressSkeletonContainer,
      AccountInformationChatMiniCardBinding supportChatMiniCard,
      ScrollView svAccountInfoSkeleton, TextView tvAccountInformationTitle,
      TextView tvBillingAddressLabel, TextView tvPaymentMethodLabel, TextView tvPersonalTitle,
      TextView tvPhoneLabel, TextView tvShippingAddressLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.accountInformationFragmentSkeletonSeparator1 = accountInformationFragmentSkeletonSeparator1;
    this.accountInformationFragmentSkeletonSeparator10 = accountInformationFragmentSkeletonSeparator10;
    this.accountInformationFragmentSkeletonSeparator11 = accountInformationFragmentSkeletonSeparator11;
    this.accountInformationFragmentSkeletonSeparator12 = accountInformationFragmentSkeletonSeparator12;
    this.accountInformationFragmentSkeletonSeparator2 = accountInformationFragmentSkeletonSeparator2;
    this.accountInformationFragmentSkeletonSeparator3 = accountInformationFragmentSkeletonSeparator3;
    this.accountInformationFragmentSkeletonSeparator4 = accountInformationFragmentSkeletonSeparator4;
    this.accountInformationFragmentSkeletonSeparator5 = accountInformationFragmentSkeletonSeparator5;
    this.accountInformationFragmentSkeletonSeparator6 = accountInformationFragmentSkeletonSeparator6;
    this.accountInformationFragmentSkeletonSeparator7 = accountInformationFragmentSkeletonSeparator7;
    this.accountInformationFragmentSkeletonSeparator8 = accountInformationFragmentSkeletonSeparator8;
    this.accountInformationFragmentSkeletonSeparator9 = accountInformationFragmentSkeletonSeparator9;
    this.billingAddressSkeleton1 = billingAddressSkeleton1;
    this.billingAddressSkeleton2 = billingAddressSkeleton2;
    this.billingAddressSkeleton3 = billingAddressSkeleton3;
    this.billingAddressSkeletonContainer = billingAddressSkeletonContainer;
    this.btnEditAccountInformation = btnEditAccountInformation;
    this.btnEditPersonalInformation = btnEditPersonalInformation;
    this.cvShippingAddressSkeleton3 = cvShippingAddressSkeleton3;
    this.paymentMethodSkeleton1 = paymentMethodSkeleton1;
    this.paymentMethodSkeleton2 = paymentMethodSkeleton2;
    this.paymentMethodSkeletonContainer = paymentMethodSkeletonContainer;
    this.personalInformationSkeleton1End = personalInformationSkeleton1End;
    this.personalInformationSkeleton1Start = personalInformationSkeleton1Start;
    this.personalInformationSkeleton2End = personalInformationSkeleton2End;
    this.personalInformationSkeleton2Start = personalInformationSkeleton2Start;
    this.personalInformationSkeleton3End = personalInformationSkeleton3End;
    this.personalInformationSkeleton3Start = personalInformationSkeleton3Start;
    this.personalInformationSkeletonContainer = personalInformationSkeletonContainer;
    this.phoneSkeleton1 = phoneSkeleton1;
    this.phoneSkeleton2 = phoneSkeleton2;
    this.phoneSkeletonContainer = phoneSkeletonContainer;
    this.shippingAddressSkeleton1 = shippingAddressSkeleton1;
    this.shippingAddressSkeleton2 = shippingAddressSkeleton2;
    this.shippingAddressSkeletonContainer = shippingAddressSkeletonContainer;
    this.supportChatMiniCard = supportChatMiniCard;
    this.svAccountInfoSkeleton = svAccountInfoSkeleton;
    this.tvAccountInformationTitle = tvAccountInformationTitle;
    this.tvBillingAddressLabel = tvBillingAddressLabel;
    this.tvPaymentMethodLabel = tvPaymentMethodLabel;
    this.tvPersonalTitle = tvPersonalTitle;
    this.tvPhoneLabel = tvPhoneLabel;
    this.tvShippingAddressLabel = tvShippingAddressLabel;
  }

  /**
   * Inflates with the default component. With attachToRoot true the new tree is added to root;
   * with false, root only supplies layout parameters.
   */
  @NonNull
  public static AccountInformationFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses an explicit component. inflateInternal inflates the skeleton layout id and returns the
   * binding created for that tree, cast to this type.
   */
  @Deprecated
  @NonNull
  public static AccountInformationFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<AccountInformationFragmentSkeletonBinding>inflateInternal(inflater, R.layout.account_information_fragment_skeleton, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the returned root is unattached and gets no parent layout
   * parameters.
   */
  @NonNull
  public static AccountInformationFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Same as the three-argument form with a null root and attachToRoot false.
   */
  @Deprecated
  @NonNull
  public static AccountInformationFragmentSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountInformationFragmentSkeletonBinding>inflateInternal(inflater, R.layout.account_information_fragment_skeleton, null, false, component);
  }

  /**
   * Binds an already inflated view using the default component, without inflating anything new.
   */
  public static AccountInformationFragmentSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Delegates to the base bind with the skeleton layout id and casts the result. The view is
   * expected to be the root of that layout.
   */
  @Deprecated
  public static AccountInformationFragmentSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountInformationFragmentSkeletonBinding)bind(component, view, R.layout.account_information_fragment_skeleton);
  }
}
