/*
 * The state of the local video that the other party asks for (GET_STATE): whether video is sent,
 * held, from which camera, and whether a picture or video is shared instead.
 */
package com.lanmezo.universal.internal.model;

import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView;
import com.lanmezo.universal.internal.view.PausableProducer;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.VideoProducer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds the answer to GET_STATE from the call in progress, reading the SDK on each call and
 * keeping nothing between calls.
 */
public final class PausableVideoProducer {

  /**
   * An immutable snapshot; toJson writes it under the keys sending, paused, source, player and
   * share.
   */
  public static final class State {
    final boolean sending;
    final boolean paused;
    final String source;
    final boolean playingVideo;
    final boolean sharing;

    State(boolean sending, boolean paused, String source, boolean playingVideo, boolean sharing) {
      this.sending = sending;
      this.paused = paused;
      this.source = source;
      this.playingVideo = playingVideo;
      this.sharing = sharing;
    }

    public String toJson() {
      JSONObject json = new JSONObject();
      try {
        json.put("sending", sending);
        json.put("paused", paused);
        // The source key is left out when no camera source is known, so a reader must treat it as
        // optional.
        if (source != null) json.put("source", source);
        json.put("player", playingVideo);
        json.put("share", sharing);
      } catch (JSONException ignored) {
      }
      return json.toString();
    }
  }

  private PausableVideoProducer() {}

  public static State stateFor(Session session) {
    Call call = Rtcc.instance().call().get();
    // With no call, every flag is false and there is no source, which serializes as
    // {"sending":false,"paused":false,"player":false,"share":false}.
    if (call == null) return new State(false, false, null, false, false);
    VideoProducer producer = call.video().producer();
    // Only a PausableProducer can report a pause; any other producer counts as not paused.
    boolean paused = producer instanceof PausableProducer && ((PausableProducer) producer).isPaused();
    // The source is the lower-cased name of the camera view's source, so a source named FRONT
    // gives "front". It is null for any other producer or when the view has no source.
    String source = producer instanceof MyVideoProducerCameraView && ((MyVideoProducerCameraView) producer).getSource() != null
        ? ((MyVideoProducerCameraView) producer).getSource().name().toLowerCase(java.util.Locale.US) : null;
    // player is true when the video comes from the player view; share reflects whether the call's
    // screen share is sending.
    return new State(call.video().isSending(), paused, source, producer instanceof MyVideoProducerPlayerView, call.screenshare().isSending());
  }
}
