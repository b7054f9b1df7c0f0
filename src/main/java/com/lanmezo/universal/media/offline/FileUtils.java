/*
 * Files behind content Uris: downloads documents, the file name and data column of a Uri, copies
 * into the document cache, and MIME types.
 */
package com.lanmezo.universal.media.offline;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class FileUtils {

  private static final String DOCUMENTS_DIR = "documents";

  private FileUtils() {}

  public static boolean isDownloadsDocument(Uri uri) {
    return uri != null && "com.android.providers.downloads.documents".equals(uri.getAuthority());
  }

  /** The _data column of uri (its file path), or null. */
  public static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
    String[] projection = {MediaStore.MediaColumns.DATA};
    try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
      if (cursor != null && cursor.moveToFirst()) {
        int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
        return index >= 0 ? cursor.getString(index) : null;
      }
    }
    return null;
  }

  /** The display name of uri, else its last path segment. */
  public static String getFileName(Context context, Uri uri) {
    if (ContentResolver.SCHEME_CONTENT.equals(uri.getScheme())) {
      try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
        if (cursor != null && cursor.moveToFirst()) {
          String name = cursor.getString(0);
          if (name != null) return name;
        }
      } catch (RuntimeException ignored) {
      }
    }
    return uri.getLastPathSegment();
  }

  public static File getDocumentCacheDir(Context context) {
    File dir = new File(context.getCacheDir(), DOCUMENTS_DIR);
    if (!dir.exists()) dir.mkdirs();
    return dir;
  }

  /**
   * A file of directory named by name's last segment, or that name (1), (2)... when taken; null
   * without a name.
   */
  public static File generateFileName(String name, File directory) {
    if (name == null) return null;
    name = new File(name).getName();
    File file = new File(directory, name);
    if (!file.exists()) return file;
    int dot = name.lastIndexOf('.');
    String base = dot > 0 ? name.substring(0, dot) : name;
    String extension = dot > 0 ? name.substring(dot) : "";
    for (int i = 1; ; i++) {
      file = new File(directory, base + " (" + i + ")" + extension);
      if (!file.exists()) return file;
    }
  }

  /** Copies the content of uri to destinationPath. */
  public static void saveFileFromUri(Context context, Uri uri, String destinationPath) {
    try (InputStream in = context.getContentResolver().openInputStream(uri);
         OutputStream out = new FileOutputStream(destinationPath)) {
      if (in == null) throw new IOException("No input stream for " + uri);
      byte[] buffer = new byte[8192];
      int n;
      while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
    } catch (IOException ignored) {
      new File(destinationPath).delete();
    }
  }

  /** The file of uri: its path for a file Uri or a known data column, else a copy in the cache. */
  public static File getFile(Context context, Uri uri) {
    if (uri == null) return null;
    if (ContentResolver.SCHEME_FILE.equals(uri.getScheme()) || uri.getScheme() == null) return new File(uri.getPath());
    String path = null;
    try {
      path = getDataColumn(context, uri, null, null);
    } catch (RuntimeException ignored) {
    }
    if (path != null) return new File(path);
    File file = generateFileName(getFileName(context, uri), getDocumentCacheDir(context));
    if (file == null) return null;
    saveFileFromUri(context, uri, file.getAbsolutePath());
    return file.exists() ? file : null;
  }

  public static String getMimeType(File file) {
    String name = file.getName();
    int dot = name.lastIndexOf('.');
    String extension = dot >= 0 ? name.substring(dot + 1).toLowerCase(Locale.US) : "";
    String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
    return type != null ? type : "application/octet-stream";
  }
}
