/*
 * Holds typed references to the welcome activity layout: its LinearLayout root and the container
 * of the welcome nav host. It is a view binding (the layout has no data-binding variables), built
 * by inflating activity_welcome or by binding an existing view tree. bind fails with a
 * NullPointerException naming the child it cannot find.
 */
package com.selberel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.selberel.R;

public final class ActivityWelcomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FragmentContainerView welcomeNavHostFragment;

  private ActivityWelcomeBinding(@NonNull LinearLayout rootView,
      @NonNull FragmentContainerView welcomeNavHostFragment) {
    this.rootView = rootView;
    this.welcomeNavHostFragment = welcomeNavHostFragment;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWelcomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_welcome, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWelcomeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.welcome_nav_host_fragment;
      FragmentContainerView welcomeNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (welcomeNavHostFragment == null) {
        break missingId;
      }

      return new ActivityWelcomeBinding((LinearLayout) rootView, welcomeNavHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
