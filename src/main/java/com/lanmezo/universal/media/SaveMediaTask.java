/*
 * Saves a picture of the call with its metadata in the background, then posts a MediaSavedEvent
 * (the exporter copies local pictures to the Pictures folder) and keeps it for the uploader.
 */
package com.lanmezo.universal.media;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;

import com.lanmezo.universal.Universal;


import net.midanex.sdk.Rtcc;

import java.io.IOException;

public class SaveMediaTask extends AsyncTask<Void, Void, Media> {

  protected final Context appContext;
  protected final Bitmap bitmap;
  protected final Metadata metadata;

  public SaveMediaTask(Context appContext, Bitmap bitmap, Metadata metadata) {
    this.appContext = appContext.getApplicationContext();
    this.bitmap = bitmap;
    this.metadata = metadata != null ? metadata : Metadata.create(null, null, null, Metadata.Origin.UNKNOWN, null, null, 0, 0);
  }

  @Override
  protected Media doInBackground(Void... voids) {
    try {
      return MediaStorage.save(appContext, bitmap, metadata);
    } catch (IOException | RuntimeException e) {
      Universal.logger().e("Picture not saved: %s", e);
      return null;
    }
  }

  @Override
  protected void onPostExecute(Media result) {
    if (result == null) return;
    Rtcc.instance().bus().post(new MediaSavedEvent(result, metadata));
  }
}
