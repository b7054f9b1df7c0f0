/*
 * Writes the metadata of several saved pictures again (after the agent assigned their groups) in
 * the background; the result is the list written.
 */
package com.lanmezo.universal.media;

import android.content.Context;
import android.os.AsyncTask;

import com.lanmezo.universal.Universal;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SaveMetadataListTask extends AsyncTask<Void, Void, List<Metadata>> {

  protected final Context appContext;
  protected final List<Metadata> metadataList;

  public SaveMetadataListTask(Context appContext, List<Metadata> metadataList) {
    this.appContext = appContext.getApplicationContext();
    // A null list becomes an empty one, so the task then writes nothing and returns an empty list.
    this.metadataList = metadataList != null ? metadataList : Collections.<Metadata>emptyList();
  }

  @Override
  protected List<Metadata> doInBackground(Void... voids) {
    List<Metadata> saved = new ArrayList<>();
    // One failed write is logged and skipped while the others are still written, so the result
    // holds only the metadata actually written, in list order.
    for (Metadata metadata : metadataList) {
      try {
        // The JSON file is named after the filename, so this overwrites the file written when the
        // picture was saved.
        MediaStorage.saveMetadata(appContext, metadata);
        saved.add(metadata);
      } catch (IOException | RuntimeException e) {
        Universal.logger().e("Metadata not saved: %s", e);
      }
    }
    return saved;
  }

  @Override
  protected void onPostExecute(List<Metadata> result) {
  }
}
