/*
 * Posted when a picture of the call was saved.
 */
package com.lanmezo.universal.media;

public final class MediaSavedEvent {
  private final Media media;
  private final Metadata metadata;

  public MediaSavedEvent(Media media, Metadata metadata) {
    this.media = media;
    this.metadata = metadata;
  }

  public Media media() { return media; }
  public Metadata metadata() { return metadata; }
}
