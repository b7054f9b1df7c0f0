/*
 * Where the SDK keeps the pictures of calls before they are exported or uploaded: a picture file
 * and its metadata JSON side by side in the app's files.
 */
package com.lanmezo.universal.media;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;

public final class MediaStorage {

  private MediaStorage() {}

  public static File directory(Context context) {
    File directory = new File(context.getFilesDir(), "universal_media");
    if (!directory.exists() && !directory.mkdirs()) throw new IllegalStateException("No media directory");
    return directory;
  }

  public static Media save(Context context, Bitmap bitmap, Metadata metadata) throws IOException {
    File directory = directory(context);
    boolean png = metadata.extension() == Metadata.Extension.PNG;
    File image = new File(directory, metadata.filename() + (png ? ".png" : ".jpg"));
    try (FileOutputStream out = new FileOutputStream(image)) {
      if (!bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 95, out)) throw new IOException("Not compressed");
    }
    return new Media(image, saveMetadata(context, metadata));
  }

  /** Deletes the stored files whose names start with prefix; answers their names. */
  public static java.util.List<String> deleteUploadsStartingWith(Context context, String prefix) {
    java.util.List<String> deleted = new java.util.ArrayList<>();
    File[] files = directory(context).listFiles();
    if (files == null) return deleted;
    for (File file : files) {
      if (file.getName().startsWith(prefix) && file.delete()) deleted.add(file.getName());
    }
    return deleted;
  }

  public static File saveMetadata(Context context, Metadata metadata) throws IOException {
    File file = new File(directory(context), metadata.filename() + ".json");
    try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
      writer.write(metadata.toJson());
    }
    return file;
  }
}
