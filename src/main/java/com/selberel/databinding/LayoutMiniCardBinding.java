/*
 * Data binding for layout_mini_card: a Button and a ComposeView that shows the card's description.
 * Three bindable variables are kept in protected fields here: the button label, its click listener
 * and a TextInfo message. The abstract setters are implemented in LayoutMiniCardBindingImpl, which
 * marks each one dirty and pushes it to the views on the next binding pass. The getters only read
 * the fields, so they return the last value set even before the views are updated.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.utils.providers.TextInfo;

public abstract class LayoutMiniCardBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCard;

  /**
   * A ComposeView rather than a TextView: LayoutMiniCardBindingImpl renders mMessage into it
   * through setRichText.
   */
  @NonNull
  public final ComposeView tvCardDescription;

  /**
   * Written only by the setter in LayoutMiniCardBindingImpl; null until set, and then the button
   * text is set from null.
   */
  @Bindable
  protected String mButtonLabel;

  /**
   * Applied to btnCard on the next binding pass after setListener.
   */
  @Bindable
  protected View.OnClickListener mListener;

  /**
   * Rendered into tvCardDescription during the binding pass, not when it is set.
   */
  @Bindable
  protected TextInfo mMessage;

  protected LayoutMiniCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btnCard, ComposeView tvCardDescription) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCard = btnCard;
    this.tvCardDescription = tvCardDescription;
  }

  /**
   * Implementations must store the value in mButtonLabel, because getButtonLabel reads only that
   * field.
   */
  public abstract void setButtonLabel(@Nullable String buttonLabel);

  @Nullable
  public String getButtonLabel() {
    return mButtonLabel;
  }

  public abstract void setListener(@Nullable View.OnClickListener listener);

  @Nullable
  public View.OnClickListener getListener() {
    return mListener;
  }

  public abstract void setMessage(@Nullable TextInfo message);

  @Nullable
  public TextInfo getMessage() {
    return mMessage;
  }

  @NonNull
  public static LayoutMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMiniCardBinding>inflateInternal(inflater, R.layout.layout_mini_card, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMiniCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMiniCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the card is inflated detached and the caller adds it to a container.
    return ViewDataBinding.<LayoutMiniCardBinding>inflateInternal(inflater, R.layout.layout_mini_card, null, false, component);
  }

  public static LayoutMiniCardBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMiniCardBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_mini_card.
    return (LayoutMiniCardBinding)bind(component, view, R.layout.layout_mini_card);
  }
}
