/*
 * Answer of a high-resolution picture request: the picture, its thumbnail and its id, or an error.
 */
package com.lanmezo.universal.internal.view;

import android.graphics.Bitmap;

public interface PictureCallback {
  void onPictureTaken(Bitmap bitmap, Bitmap thumbnail, String pictureId);

  void onPictureError();
}
