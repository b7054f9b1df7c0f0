/*
 * Holds per-call state as public mutable fields with no accessors or locking, so any holder can
 * read or change them directly. Session creates one per session and sets only allowUsbCamera from
 * its Usecase; every other field starts at the Java default of false, null or 0.
 */
package com.lanmezo.universal.model;

import android.location.Location;
import android.net.Uri;

import com.lanmezo.universal.ar.ArConfig;
import com.lanmezo.universal.internal.proposition.Proposition;
import com.lanmezo.universal.internal.ui.ShareType;

/**
 * 콜 중 변경 가능한 정보
 */
public class CallParameters {
    public Uri screenshareContentUri;
    public String screenshareWebUrl;
    public boolean isSharePictureGalleryDisplayed;
    public boolean isShareVideoGalleryDisplayed;
    public boolean isShareViewFinderDisplayed;
    public boolean isSharePromptDisplayed;
    public boolean isPendingLocationRequest;
    public Location lastLocation;
    /**
     * Starts true, but Session replaces it at creation with usecase.isUsbCameraAllowed(config).
     */
    public boolean allowUsbCamera = true;
    public boolean isPendingScreencastRequest;
    public ShareType screenshareProducerMode;  // this is where screen sharing has been initiated
    public VideoPlayer videoPlayer;
    public boolean restartVideoAfterPicture;
    public Proposition pendingProposition;
    public boolean hasRequestedHangup;
    public boolean showCollimator;
    public boolean videoStopPending;
    public ArConfig ar;

    /**
     * Groups a playing video's uri, paused flag and seek value so that a single nullable
     * videoPlayer field can hold them.
     */
    public static class VideoPlayer {
        public Uri uri;
        public boolean paused;
        public int seek;
    }
}
