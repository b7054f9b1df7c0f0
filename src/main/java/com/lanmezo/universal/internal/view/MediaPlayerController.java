/*
 * Controls of a video being played into the call, for the player bar.
 */
package com.lanmezo.universal.internal.view;

public interface MediaPlayerController {
  int getCurrentPosition();

  int getDuration();

  boolean isPlaying();

  void pause();

  void resume();

  void seekTo(int pos);

  void startSeek();
}
