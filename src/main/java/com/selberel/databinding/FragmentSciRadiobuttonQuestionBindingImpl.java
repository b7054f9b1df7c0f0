/*
 * Binds a one-question screen with up to nine radio-button answers, plus an included loading
 * overlay and an included toolbar, to two state objects. Setting either state records a bit in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits, then
 * pushes only the affected values into the views. The two included bindings get their own pass at
 * the end of each rebind, and they also report their own changes back through onFieldChange. Every
 * flag update happens under the object's lock, so setters may race with a rebind without losing
 * bits.
 */
package com.selberel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selberel.R;

public class FragmentSciRadiobuttonQuestionBindingImpl extends FragmentSciRadiobuttonQuestionBinding {

	@Nullable
	private static final ViewDataBinding.IncludedLayouts sIncludes;
	@Nullable
	private static final SparseIntArray sViewsWithIds;
	static {
		// Fifteen binding slots: 0–11 hold this layout's own views, 12 and 13 the included loader
		// and toolbar bindings, and 14 the scroll container that is found by id rather than by
		// tag.
		sIncludes = new ViewDataBinding.IncludedLayouts(15);
		// The loader layout is included under root view slot 0 and its binding lands in slot 12;
		// the toolbar is included under slot 1 and lands in slot 13.
		sIncludes.setIncludes(0, new String[] {"loading_fragment_new"}, new int[] {12}, new int[] {
				R.layout.loading_fragment_new});
		sIncludes.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {13}, new int[] {
				R.layout.layout_toolbar});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main, 14);
	}

	/**
	 * Bits: 0x1 toolbar include changed, 0x2 loader include changed, 0x4 uiState set, 0x8
	 * toolbarUiState set, 0x10 full refresh requested by invalidateAll.
	 */
	private long mDirtyFlags;
	@NonNull
	private final ConstraintLayout mboundView0;
	@NonNull
	private final LinearLayout mboundView1;
	@NonNull
	private final RadioButton mboundView10;
	@NonNull
	private final RadioButton mboundView11;
	@NonNull
	private final RadioButton mboundView3;
	@NonNull
	private final RadioButton mboundView4;
	@NonNull
	private final RadioButton mboundView5;
	@NonNull
	private final RadioButton mboundView6;
	@NonNull
	private final RadioButton mboundView7;
	@NonNull
	private final RadioButton mboundView8;
	@NonNull
	private final RadioButton mboundView9;

	public FragmentSciRadiobuttonQuestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated tree once and fills the 15-slot array that the private
		// constructor unpacks by index.
		this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
	}

	private FragmentSciRadiobuttonQuestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
		// The 2 is the number of local observed fields, which are the toolbar (id 0) and the
		// loader (id 1) as routed in onFieldChange; slot 2 is the question TextView.
		super(bindingComponent, root, 2, (com.selberel.databinding.LoadingFragmentNewBinding)bindings[12], (androidx.core.widget.NestedScrollView) bindings[14]
				, (android.widget.TextView) bindings[2], (com.selberel.databinding.LayoutToolbarBinding) bindings[13]
		);
		// Clearing each tag after the cast stops these views from being taken for tagged binding
		// roots again.
		this.mDirtyFlags = -1L;
		setContainedBinding(this.loader);
		this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
		this.mboundView0.setTag(null);
		this.mboundView1 = (android.widget.LinearLayout) bindings[1];
		this.mboundView1.setTag(null);
		this.mboundView10 = (android.widget.RadioButton) bindings[10];
		this.mboundView10.setTag(null);
		this.mboundView11 = (android.widget.RadioButton) bindings[11];
		this.mboundView11.setTag(null);
		this.mboundView3 = (android.widget.RadioButton) bindings[3];
		this.mboundView3.setTag(null);
		this.mboundView4 = (android.widget.RadioButton) bindings[4];
		this.mboundView4.setTag(null);
		this.mboundView5 = (android.widget.RadioButton) bindings[5];
		this.mboundView5.setTag(null);
		this.mboundView6 = (android.widget.RadioButton) bindings[6];
		this.mboundView6.setTag(null);
		this.mboundView7 = (android.widget.RadioButton) bindings[7];
		this.mboundView7.setTag(null);
		this.mboundView8 = (android.widget.RadioButton) bindings[8];
		this.mboundView8.setTag(null);
		this.mboundView9 = (android.widget.RadioButton) bindings[9];
		this.mboundView9.setTag(null);
		this.question.setTag(null);
		setContainedBinding(this.toolbar);
		setRootTag(root);
		// This call replaces the -1 set above with 0x10, so the first executeBindings takes the
		// full-refresh path for every group.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// Assigning rather than OR-ing is enough here, because 0x10 is part of every mask that
			// executeBindings tests.
			mDirtyFlags = 0x10L;
		}
		loader.invalidateAll();
		toolbar.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			// A rebind is pending if this binding or either included binding still has dirty bits.
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		if (loader.hasPendingBindings()) {
			return true;
		}
		if (toolbar.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// 21 and 20 are the generated ids for uiState and toolbarUiState. Any other id returns
		// false so the caller knows the variable does not belong to this layout.
		if (21 == variableId) {
			setUiState((com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionUiState) variable);
		}
		else if (20 == variableId) {
			setToolbarUiState((com.selberel.ui.base.uiState.ToolbarUiState) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setUiState(@Nullable com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionUiState UiState) {
		this.mUiState = UiState;
		synchronized(this) {
			mDirtyFlags |= 0x4L;
		}
		notifyPropertyChanged(21);
		super.requestRebind();
	}

	@Override
	public void setToolbarUiState(@Nullable com.selberel.ui.base.uiState.ToolbarUiState ToolbarUiState) {
		this.mToolbarUiState = ToolbarUiState;
		synchronized(this) {
			mDirtyFlags |= 0x8L;
		}
		notifyPropertyChanged(20);
		super.requestRebind();
	}

	@Override
	public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
		super.setLifecycleOwner(lifecycleOwner);
		loader.setLifecycleOwner(lifecycleOwner);
		toolbar.setLifecycleOwner(lifecycleOwner);
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		// The local ids match the order in which the included bindings were registered: 0 is the
		// toolbar and 1 is the loader. Only field id 0 on either of them, meaning the whole
		// binding, marks this binding dirty.
		switch (localFieldId) {
			case 0 :
				return onChangeToolbar((com.selberel.databinding.LayoutToolbarBinding) object, fieldId);
			case 1 :
				return onChangeLoader((com.selberel.databinding.LoadingFragmentNewBinding) object, fieldId);
		}
		return false;
	}
	private boolean onChangeToolbar(com.selberel.databinding.LayoutToolbarBinding Toolbar, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeLoader(com.selberel.databinding.LoadingFragmentNewBinding Loader, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized(this) {
			// The bits are copied and cleared in one locked step, so a setter that runs during the
			// rest of this method sets fresh bits for the next pass instead of having them erased.
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		com.selberel.ui.smilecheckin.shared.SciRadioButtonQuestionUiState uiState = mUiState;
		com.selberel.ui.base.uiState.ToolbarUiState toolbarUiState = mToolbarUiState;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt3 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt4 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt7 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt0 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt2 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt5 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt8 = null;
		java.lang.String uiStateQuestion = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt1 = null;
		com.selberel.ui.smilecheckin.shared.RadioButtonOption optionAt6 = null;

		// 0x14 means uiState was set or a full refresh is due. When uiState is null, every option
		// and the question stay null and are still pushed to the views below.
		if ((dirtyFlags & 0x14L) != 0) {

				if (uiState != null) {
					// read uiState.optionAt(4)
					optionAt3 = uiState.optionAt(4);
					// read uiState.optionAt(0)
					optionAt4 = uiState.optionAt(0);
					// read uiState.optionAt(3)
					optionAt7 = uiState.optionAt(3);
					// read uiState.optionAt(8)
					optionAt0 = uiState.optionAt(8);
					// read uiState.optionAt(2)
					optionAt2 = uiState.optionAt(2);
					// read uiState.optionAt(7)
					optionAt5 = uiState.optionAt(7);
					// read uiState.optionAt(6)
					optionAt8 = uiState.optionAt(6);
					// read uiState.question
					uiStateQuestion = uiState.getQuestion();
					// read uiState.optionAt(5)
					optionAt1 = uiState.optionAt(5);
					// read uiState.optionAt(1)
					optionAt6 = uiState.optionAt(1);
				}
		}
		// This label depends on no variable, so it is written only on a full refresh.
		if ((dirtyFlags & 0x10L) != 0) {

				// read com.selberel.R.string.questionnaire_sending_your_responses
				this.loader.setLoadingLabel(getRoot().getResources().getString(R.string.questionnaire_sending_your_responses));
		}

		if ((dirtyFlags & 0x14L) != 0) {

			// The local names do not follow the index that was read. Going by the calls, view N
			// gets optionAt(N-3): mboundView3 gets optionAt(0), mboundView4 gets optionAt(1), and
			// so on up to mboundView11, which gets optionAt(8).
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView10, optionAt5);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView11, optionAt0);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView3, optionAt4);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView4, optionAt6);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView5, optionAt2);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView6, optionAt7);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView7, optionAt3);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView8, optionAt1);
			com.selberel.utils.ViewBindingsKt.sciRadioOption(this.mboundView9, optionAt8);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.question, uiStateQuestion);
		}
		// 0x18 means toolbarUiState was set or a full refresh is due.
		if ((dirtyFlags & 0x18L) != 0) {

			this.toolbar.setToolbar(toolbarUiState);
		}
		// The included bindings flush their own pending changes after this layout's values are
		// pushed, including the loading label set above.
		executeBindingsOn(loader);
		executeBindingsOn(toolbar);
	}
}
