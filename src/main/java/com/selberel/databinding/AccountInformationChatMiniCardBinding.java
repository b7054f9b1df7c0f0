/*
 * Binds the chat mini card layout and exposes a Button and a ComposeView through final fields that
 * the protected constructor sets once. The static factories inflate or bind the
 * account_information_chat_mini_card layout through ViewDataBinding. The variants that take no
 * component pass DataBindingUtil.getDefaultComponent(), so callers normally use the shorter forms.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public abstract class AccountInformationChatMiniCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnLaunchSupportChat;

  /**
   * Holds a ComposeView, so its content is set through Compose rather than as TextView text.
   */
  @NonNull
  public final ComposeView tvLaunchChat;

  protected AccountInformationChatMiniCardBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnLaunchSupportChat, ComposeView tvLaunchChat) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnLaunchSupportChat = btnLaunchSupportChat;
    this.tvLaunchChat = tvLaunchChat;
  }

  @NonNull
  public static AccountInformationChatMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationChatMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflate overloads end either here or in the two-argument form below, and both pass the
    // chat mini card layout id to inflateInternal.
    return ViewDataBinding.<AccountInformationChatMiniCardBinding>inflateInternal(inflater, R.layout.account_information_chat_mini_card, root, attachToRoot, component);
  }

  @NonNull
  public static AccountInformationChatMiniCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AccountInformationChatMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<AccountInformationChatMiniCardBinding>inflateInternal(inflater, R.layout.account_information_chat_mini_card, null, false, component);
  }

  public static AccountInformationChatMiniCardBinding bind(@NonNull View view) {
    // Attaches a binding to a view that already holds this layout, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AccountInformationChatMiniCardBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (AccountInformationChatMiniCardBinding)bind(component, view, R.layout.account_information_chat_mini_card);
  }
}
