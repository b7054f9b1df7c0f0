/*
 * Progress of the offline media upload: the number of files and the one being sent.
 */
package com.lanmezo.universal.media.offline;

public final class OfflineMediaEvent {
  private final int total;
  private final int fileNumber;

  public OfflineMediaEvent(boolean uploading, int total, int fileNumber) {
    this.total = total;
    this.fileNumber = fileNumber;
  }

  public int total() { return total; }
  public int fileNumber() { return fileNumber; }
}
