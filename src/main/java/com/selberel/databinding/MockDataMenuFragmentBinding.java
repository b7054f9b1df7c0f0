/*
 * Abstract binding for the mock_data_menu_fragment layout. It exposes eight Buttons and two
 * ComposeViews as public final fields, so a fragment can attach handlers or content directly, and
 * it has no model variable. All static inflate and bind overloads resolve through ViewDataBinding
 * with this layout id and return the concrete subclass that fills these fields.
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

public abstract class MockDataMenuFragmentBinding extends ViewDataBinding {
  @NonNull
  public final Button btCheckIn;

  @NonNull
  public final Button btCommercetools;

  @NonNull
  public final Button btComposeTheme;

  @NonNull
  public final Button btCpsError;

  @NonNull
  public final Button btPytorch;

  @NonNull
  public final Button btSmileChart;

  @NonNull
  public final Button btWaitingRoom;

  @NonNull
  public final Button btYotpoReviews;

  @NonNull
  public final ComposeView cardApiOverride;

  @NonNull
  public final ComposeView cardPushEvents;

  /**
   * The subclass passes the views in field order, which differs from their binding-array order.
   * Each field is assigned once here and is non-null by annotation. _localFieldCount is the number
   * of observed fields, which the subclass sets to 0.
   */
  protected MockDataMenuFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button btCheckIn, Button btCommercetools, Button btComposeTheme, Button btCpsError,
      Button btPytorch, Button btSmileChart, Button btWaitingRoom, Button btYotpoReviews,
      ComposeView cardApiOverride, ComposeView cardPushEvents) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btCheckIn = btCheckIn;
    this.btCommercetools = btCommercetools;
    this.btComposeTheme = btComposeTheme;
    this.btCpsError = btCpsError;
    this.btPytorch = btPytorch;
    this.btSmileChart = btSmileChart;
    this.btWaitingRoom = btWaitingRoom;
    this.btYotpoReviews = btYotpoReviews;
    this.cardApiOverride = cardApiOverride;
    this.cardPushEvents = cardPushEvents;
  }

  @NonNull
  public static MockDataMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, so callers that never registered one
    // get the process-wide default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockDataMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree joins root. With false, root only supplies layout
    // parameters.
    return ViewDataBinding.<MockDataMenuFragmentBinding>inflateInternal(inflater, R.layout.mock_data_menu_fragment, root, attachToRoot, component);
  }

  @NonNull
  public static MockDataMenuFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static MockDataMenuFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the tree starts detached.
    return ViewDataBinding.<MockDataMenuFragmentBinding>inflateInternal(inflater, R.layout.mock_data_menu_fragment, null, false, component);
  }

  public static MockDataMenuFragmentBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockDataMenuFragmentBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the base bind's general ViewDataBinding return type to this class.
    return (MockDataMenuFragmentBinding)bind(component, view, R.layout.mock_data_menu_fragment);
  }
}
