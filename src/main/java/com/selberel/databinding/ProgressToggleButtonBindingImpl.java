/*
 * Binds a ProgressToggleButtonUiState to two buttons. executeBindings copies the state's two
 * strings onto the buttons and marks exactly one as selected. Clicks are forwarded to a lambda
 * taken from the state at click time. Bit 0x1 is set when the state changes, and bit 0x2 only by
 * invalidateAll. invalidateAll is the only path that installs the click listeners. Each listener
 * is created with this binding and a source id: 1 for the treatment-plan button and 2 for the
 * progress-photo button. _internalCallbackOnClick switches on that id.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ProgressToggleButtonBindingImpl extends ProgressToggleButtonBinding implements com.selberel.generated.callback.OnClickListener.Listener {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * No id map is needed: the bindings array holds only the root and the two buttons, which are
   * cleared of their tags below.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = null;

  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  /**
   * Both listeners are created once in the constructor and reused on every invalidate.
   */
  @Nullable
  private final android.view.View.OnClickListener mCallback21;
  @Nullable
  private final android.view.View.OnClickListener mCallback20;

  public ProgressToggleButtonBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // 3 sizes the bindings array: root at slot 0, treatment-plan button at 1, progress-photo
    // button at 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ProgressToggleButtonBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The parent takes progress photo first, so slot 2 is passed before slot 1.
    super(bindingComponent, root, 0
        , (android.widget.Button) bindings[2]
        , (android.widget.Button) bindings[1]
        );
    this.buttonProgressPhoto.setTag(null);
    this.buttonTreatmentPlan.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // listeners
    mCallback21 = new com.selberel.generated.callback.OnClickListener(this, 2);
    mCallback20 = new com.selberel.generated.callback.OnClickListener(this, 1);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Bit 0x2 alone is enough for a full pass. 0x2 & 0x2 installs listeners, and 0x2 & 0x3 is
        // also nonzero, so texts and selection are set too.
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
    // Only id 18 is accepted, the same id the setter notifies. The cast is unchecked, so a value
    // of another type throws ClassCastException, while null passes.
    if (18 == variableId) {
      setToggleButtonElements((com.selberel.ui.progress.ProgressToggleButtonUiState) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Any value, including null or the current state, sets bit 0x1, so a rebind always follows.
   */
  public void setToggleButtonElements(@Nullable com.selberel.ui.progress.ProgressToggleButtonUiState ToggleButtonElements) {
    this.mToggleButtonElements = ToggleButtonElements;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    // Notifies property-change listeners on this binding about id 18 before the rebind is
    // requested.
    notifyPropertyChanged(18);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock. A setter running during this pass then sets a
    // fresh bit and gets its own rebind, so its change is not lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    boolean toggleButtonElementsIsTreatmentSelected = false;
    boolean toggleButtonElementsIsTreatmentSelectedToggleButtonElementsBooleanFalseJavaLangObjectNull = false;
    java.lang.String toggleButtonElementsTreatmentPlanString = null;
    java.lang.String toggleButtonElementsProgressPhotoString = null;
    // Read once so every value below comes from the same state object, even if the setter runs
    // meanwhile.
    com.selberel.ui.progress.ProgressToggleButtonUiState toggleButtonElements = mToggleButtonElements;

    // 0x3 covers both bits, so either a state change (0x1) or a full invalidate (0x2) recomputes
    // the values.
    if ((dirtyFlags & 0x3L) != 0) {



                // With a null state the strings stay null and isTreatmentSelected stays false. The
                // progress-photo button then gets true and is shown as the selected one.
                if (toggleButtonElements != null) {
                    // read toggleButtonElements.treatmentPlanString
                    toggleButtonElementsTreatmentPlanString = toggleButtonElements.getTreatmentPlanString();
                    // read toggleButtonElements.progressPhotoString
                    toggleButtonElementsProgressPhotoString = toggleButtonElements.getProgressPhotoString();
                    // read toggleButtonElements.isTreatmentSelected
                    toggleButtonElementsIsTreatmentSelected = toggleButtonElements.isTreatmentSelected();
                }


                // read (toggleButtonElements.isTreatmentSelected) == (false)
                toggleButtonElementsIsTreatmentSelectedToggleButtonElementsBooleanFalseJavaLangObjectNull = (toggleButtonElementsIsTreatmentSelected) == (false);
    }
    // A state change alone gives 0x1 & 0x2 = 0 and skips this block. Listeners are installed only
    // on a full invalidate.
    if ((dirtyFlags & 0x2L) != 0) {

        this.buttonProgressPhoto.setOnClickListener(mCallback21);
        this.buttonTreatmentPlan.setOnClickListener(mCallback20);
    }
    if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonProgressPhoto, toggleButtonElementsProgressPhotoString);
            // The buttons get opposite booleans. If isTreatmentSelected is true, treatment plan
            // gets true and progress photo gets false, so exactly one is selected.
            com.selberel.utils.ViewBindingsKt.progressToggleSelection(this.buttonProgressPhoto, toggleButtonElementsIsTreatmentSelectedToggleButtonElementsBooleanFalseJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.buttonTreatmentPlan, toggleButtonElementsTreatmentPlanString);
            com.selberel.utils.ViewBindingsKt.progressToggleSelection(this.buttonTreatmentPlan, toggleButtonElementsIsTreatmentSelected);
    }
  }
  // callback impls
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reads mToggleButtonElements at click time, not the value used by the last
        // executeBindings. A newly set state's lambda is therefore used even before the rebind
        // runs.
        switch(sourceId) {
          case 1: {
              // localize variables for thread safety
              // toggleButtonElements
              com.selberel.ui.progress.ProgressToggleButtonUiState toggleButtonElements = mToggleButtonElements;
              // toggleButtonElements != null
              boolean toggleButtonElementsJavaLangObjectNull = false;
              // toggleButtonElements.getOnClickTreatmentPlan()
              kotlin.jvm.functions.Function0<kotlin.Unit> toggleButtonElementsOnClickTreatmentPlan = null;


              // A null state, or a null lambda within it, makes the click do nothing.
              toggleButtonElementsJavaLangObjectNull = (toggleButtonElements) != (null);
              if (toggleButtonElementsJavaLangObjectNull) {



                  toggleButtonElementsOnClickTreatmentPlan = toggleButtonElements.getOnClickTreatmentPlan();

                  if (toggleButtonElementsOnClickTreatmentPlan != null) {
                      toggleButtonElementsOnClickTreatmentPlan.invoke();
                  }
              }
              break;
          }
          case 2: {
              // localize variables for thread safety
              // toggleButtonElements
              com.selberel.ui.progress.ProgressToggleButtonUiState toggleButtonElements = mToggleButtonElements;
              // toggleButtonElements != null
              boolean toggleButtonElementsJavaLangObjectNull = false;
              // toggleButtonElements.getOnClickProgressPhoto()
              kotlin.jvm.functions.Function0<kotlin.Unit> toggleButtonElementsOnClickProgressPhoto = null;


              toggleButtonElementsJavaLangObjectNull = (toggleButtonElements) != (null);
              if (toggleButtonElementsJavaLangObjectNull) {



                  toggleButtonElementsOnClickProgressPhoto = toggleButtonElements.getOnClickProgressPhoto();

                  if (toggleButtonElementsOnClickProgressPhoto != null) {
                      toggleButtonElementsOnClickProgressPhoto.invoke();
                  }
              }
              break;
          }
        }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): toggleButtonElements
      flag 1 (0x2L): null
      flag mapping end*/
}
