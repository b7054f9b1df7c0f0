/*
 * Concrete toolbar binding that copies the fields of a ToolbarUiState into the toolbar views and
 * forwards back and close clicks to lambdas held by that state. setToolbar stores the state, sets
 * dirty bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and
 * clears the bits under the lock and reads every property once when either bit is set. It attaches
 * the click listeners only on 0x2, then pushes icons, visibility and the title through the
 * ViewBindingsKt helpers. Clicks arrive in _internalCallbackOnClick, which reads mToolbar at click
 * time, so a later setToolbar changes the target without rebinding listeners.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;
import com.selberel.ui.base.uiState.ToolbarUiState;

public class LayoutToolbarBindingImpl extends LayoutToolbarBinding implements com.selberel.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the Toolbar needs an id lookup, at index 6; the other six views fill indices 0 to 5.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.smile_toolbar, 6);
  }

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  /**
   * Click listeners with source id 2 (close, mCallback43) and id 1 (back, mCallback42); both call
   * back into _internalCallbackOnClick.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback43;

  @Nullable
  private final android.view.View.OnClickListener mCallback42;

  private long mDirtyFlags = -1L;

  public LayoutToolbarBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 7 is the total number of mapped views, indices 0 to 6.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
  }

  private LayoutToolbarBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Array positions follow the layout, not the parameter order: back is 1, title 2, logo 3,
    // close 4, stroke 5 and Toolbar 6.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.ImageView) bindings[3]
        , (androidx.appcompat.widget.Toolbar) bindings[6]
        , (android.widget.TextView) bindings[2]
        , (android.view.View) bindings[5]
        );
    this.ivBack.setTag(null);
    this.ivClose.setTag(null);
    this.ivLogo.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.title.setTag(null);
    this.toolbarBottomStroke.setTag(null);
    setRootTag(root);
    // The listeners exist before invalidateAll schedules the first binding pass, and that pass
    // sees bit 0x2 and attaches them.
    mCallback43 = new com.selberel.generated.callback.OnClickListener(this, 2);
    mCallback42 = new com.selberel.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x2 is the full-refresh bit. It matches the 0x3 mask, so all properties are read, and it
        // is the only bit that sets the click listeners.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // 19 is the binding id for toolbar; any other id returns false.
    if (19 == variableId) {
      setToolbar((com.selberel.ui.base.uiState.ToolbarUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setToolbar(@Nullable ToolbarUiState Toolbar) {
    this.mToolbar = Toolbar;
    synchronized(this) {
      // Bit 0x1 refreshes only the property-driven views. The listeners stay as they are because
      // they read mToolbar on each click.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(19);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean toolbarShowLogo = false;
    boolean toolbarShowBackButton = false;
    com.selberel.ui.base.uiState.ToolbarUiState toolbar = mToolbar;
    int toolbarCloseIcon = 0;
    boolean toolbarShowCloseButton = false;
    java.lang.String toolbarTitle = null;
    boolean toolbarShowBottomLine = false;
    int toolbarBackIcon = 0;

    // 0x3 means either a new toolbar state (0x1) or a full refresh (0x2).
    if ((dirtyFlags & 0x3L) != 0) {



      // With a null state the locals keep their defaults, so every view helper gets false, icon 0
      // and a null title.
      if (toolbar != null) {
        // read toolbar.showLogo
        toolbarShowLogo = toolbar.getShowLogo();
        // read toolbar.showBackButton
        toolbarShowBackButton = toolbar.getShowBackButton();
        // read toolbar.backIcon
        toolbarBackIcon = toolbar.getBackIcon();
        // read toolbar.closeIcon
        toolbarCloseIcon = toolbar.getCloseIcon();
        // read toolbar.showCloseButton
        toolbarShowCloseButton = toolbar.getShowCloseButton();
        // read toolbar.showBottomLine
        toolbarShowBottomLine = toolbar.getShowBottomLine();
        // read toolbar.title
        toolbarTitle = toolbar.getTitle();
      }
    }
    if ((dirtyFlags & 0x2L) != 0) {
      this.ivBack.setOnClickListener(mCallback42);
      this.ivClose.setOnClickListener(mCallback43);
    }
    // All seven view updates run together whenever the state changes, even if only one property of
    // the state differs.
    if ((dirtyFlags & 0x3L) != 0) {
      com.selberel.utils.ViewBindingsKt.loadIconToolbar(this.ivBack, toolbarBackIcon);
      com.selberel.utils.ViewBindingsKt.isViewVisible(this.ivBack, toolbarShowBackButton);
      com.selberel.utils.ViewBindingsKt.loadIconToolbar(this.ivClose, toolbarCloseIcon);
      com.selberel.utils.ViewBindingsKt.isViewVisible(this.ivClose, toolbarShowCloseButton);
      com.selberel.utils.ViewBindingsKt.isViewVisible(this.ivLogo, toolbarShowLogo);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, toolbarTitle);
      com.selberel.utils.ViewBindingsKt.isViewVisible(this.toolbarBottomStroke, toolbarShowBottomLine);
    }
  }

  /**
   * sourceId is the id given to the listener: 2 for the close button, 1 for the back button.
   * Nothing runs when the state or the matching lambda is null, and unknown ids fall through the
   * switch.
   */
  @Override
  public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
    // toolbar
    com.selberel.ui.base.uiState.ToolbarUiState toolbar = mToolbar;
    // toolbar.onClickCloseButton
    kotlin.jvm.functions.Function0<kotlin.Unit> toolbarOnClickCloseButton = null;
    // toolbar != null
    boolean toolbarJavaLangObjectNull = false;
    // toolbar.onClickBackButton
    kotlin.jvm.functions.Function0<kotlin.Unit> toolbarOnClickBackButton = null;



    switch(sourceId) {
      case 2: {
        // toolbar != null
        toolbarJavaLangObjectNull = (toolbar) != (null);
        if (toolbarJavaLangObjectNull) {

          // toolbar.onClickCloseButton
          toolbarOnClickCloseButton = toolbar.getOnClickCloseButton();
          if (toolbarOnClickCloseButton != null) {
            // invoke action close
            toolbarOnClickCloseButton.invoke();
          }
        }
        break;
      }
      case 1: {
        // toolbar != null
        toolbarJavaLangObjectNull = (toolbar) != (null);
        if (toolbarJavaLangObjectNull) {

          // toolbar.onClickBackButton
          toolbarOnClickBackButton = toolbar.getOnClickBackButton();
          if (toolbarOnClickBackButton != null) {
            // invoke action back
            toolbarOnClickBackButton.invoke();
          }
        }
        break;
      }
    }
  }
}
