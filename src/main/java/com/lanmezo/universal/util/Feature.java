/*
 * Optional parts of the SDK that the app turns on: media export when it names an export directory,
 * the loading screen when its manifest names a loading activity.
 */
package com.lanmezo.universal.util;

import android.content.Context;
import android.text.TextUtils;

import com.lanmezo.universal.R;

public enum Feature {
  MEDIA_EXPORT {
    @Override
    public boolean isEnabled(Context context) {
      return !TextUtils.isEmpty(context.getString(R.string.universal_feature_media_export_directory));
    }
  },
  LOADING_ACTIVITY {
    @Override
    public boolean isEnabled(Context context) {
      return Utils.extractActivityClassFromMetaData(context, "com.lanmezo.universal.LoadingActivity") != null;
    }
  };

  public abstract boolean isEnabled(Context context);
}
