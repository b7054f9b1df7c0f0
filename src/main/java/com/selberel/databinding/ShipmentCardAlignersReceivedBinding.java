/*
 * Declares a typed handle for a card layout holding a title text and one button, plus one nullable
 * StatusCardUiState that a concrete subclass turns into text, button visibility and click
 * behaviour. Callers get an instance from an inflate or bind factory, then pass state in with
 * setStatusCard. getStatusCard returns whatever was last set, or null before any call.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.home.StatusCardUiState;

public abstract class ShipmentCardAlignersReceivedBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAlignersReceived;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView title;

  /**
   * Stored by the subclass setter and null until then; a null state binds as empty text with
   * showButton false.
   */
  @Bindable
  protected StatusCardUiState mStatusCard;

  protected ShipmentCardAlignersReceivedBinding(Object _bindingComponent, View _root,
      int _localFieldCount, Button btnAlignersReceived, CardView cardView, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAlignersReceived = btnAlignersReceived;
    this.cardView = cardView;
    this.title = title;
  }

  /**
   * Abstract so the implementation can store the value and also mark its own dirty bit; null is
   * accepted.
   */
  public abstract void setStatusCard(@Nullable StatusCardUiState statusCard);

  @Nullable
  public StatusCardUiState getStatusCard() {
    return mStatusCard;
  }

  @NonNull
  public static ShipmentCardAlignersReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShipmentCardAlignersReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here or in the no-parent variant, and both use the same layout
    // resource, so the fields always match its views.
    return ViewDataBinding.<ShipmentCardAlignersReceivedBinding>inflateInternal(inflater, R.layout.shipment_card_aligners_received, root, attachToRoot, component);
  }

  @NonNull
  public static ShipmentCardAlignersReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ShipmentCardAlignersReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and attachToRoot false returns a detached root that the caller
    // must add to a container.
    return ViewDataBinding.<ShipmentCardAlignersReceivedBinding>inflateInternal(inflater, R.layout.shipment_card_aligners_received, null, false, component);
  }

  public static ShipmentCardAlignersReceivedBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShipmentCardAlignersReceivedBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from this layout; bind finds or creates the binding
    // for that view.
    return (ShipmentCardAlignersReceivedBinding)bind(component, view, R.layout.shipment_card_aligners_received);
  }
}
