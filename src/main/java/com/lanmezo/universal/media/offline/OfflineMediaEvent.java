/*
 * Progress of the offline media upload: running or not, the number of files and the one being sent.
 */
package com.lanmezo.universal.media.offline;

public final class OfflineMediaEvent {
  private final boolean uploading;
  private final int total;
  private final int fileNumber;

  public OfflineMediaEvent(boolean uploading, int total, int fileNumber) {
    this.uploading = uploading;
    this.total = total;
    this.fileNumber = fileNumber;
  }

  public boolean isUploading() { return uploading; }
  public int total() { return total; }
  public int fileNumber() { return fileNumber; }
}
