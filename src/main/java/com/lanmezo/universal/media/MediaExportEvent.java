/*
 * Posted when a saved picture was exported to the shared pictures.
 */
package com.lanmezo.universal.media;

public final class MediaExportEvent {
  private final Media media;
  private final Metadata metadata;

  public MediaExportEvent(Media media, Metadata metadata) {
    this.media = media;
    this.metadata = metadata;
  }

  public Media media() { return media; }
  public Metadata metadata() { return metadata; }
}
