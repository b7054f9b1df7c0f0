/*
 * A capture intent with the places the capture app may write to: a picture Uri and a video Uri.
 */
package com.lanmezo.universal.media.offline;

import android.content.Intent;
import android.net.Uri;

public class IntentUri {
  public final Intent intent;
  public final Uri imageUri;
  public final Uri videoUri;

  public IntentUri(Intent intent, Uri imageUri, Uri videoUri) {
    this.intent = intent;
    this.imageUri = imageUri;
    this.videoUri = videoUri;
  }
}
