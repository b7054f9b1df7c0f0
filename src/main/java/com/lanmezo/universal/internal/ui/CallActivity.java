package com.lanmezo.universal.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.media.AudioManager;
import android.media.MediaActionSound;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lanmezo.universal.CallCoordinatorImpl;
import com.lanmezo.universal.R;
import com.lanmezo.universal.SDKInjector;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.internal.UniversalFileProvider;
import com.lanmezo.universal.internal.datachannel.CapabilityManager;
import com.lanmezo.universal.internal.datachannel.SwitchRequestHandler;
import com.lanmezo.universal.internal.layout.CallUtils;
import com.lanmezo.universal.internal.layout.DelayedStopShareRestartListener;
import com.lanmezo.universal.internal.location.LocationPermissionDialog;
import com.lanmezo.universal.internal.location.LocationService;
import com.lanmezo.universal.internal.messaging.CenteredItemDecoration;
import com.lanmezo.universal.internal.messaging.Message;
import com.lanmezo.universal.internal.messaging.MessagesDialogFragment;
import com.lanmezo.universal.internal.messaging.MessagingChannel;
import com.lanmezo.universal.internal.messaging.OverlayMessageAdapter;
import com.lanmezo.universal.internal.messaging.SwipeDismissCallback;
import com.lanmezo.universal.internal.messaging.TouchThroughRecyclerView;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.GpsRequest;
import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.internal.proposition.Proposition;
import com.lanmezo.universal.internal.proposition.PropositionDialogFragment;
import com.lanmezo.universal.internal.report.CallButtonReport;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.internal.view.CallButtonBar;
import com.lanmezo.universal.internal.view.CallButtonImageView;
import com.lanmezo.universal.internal.view.CameraVideoProducer;
import com.lanmezo.universal.internal.view.MyScreenshareConsumerView;
import com.lanmezo.universal.internal.view.MyScreenshareProducerWebView;
import com.lanmezo.universal.internal.view.MyVideoConsumerThumbnailContainer;
import com.lanmezo.universal.internal.view.MyVideoConsumerView;
import com.lanmezo.universal.internal.view.MyVideoProducerCameraView;
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView;
import com.lanmezo.universal.internal.view.MyVideoProducerWrapper;
import com.lanmezo.universal.internal.view.PausableProducer;
import com.lanmezo.universal.internal.view.PictureCallback;
import com.lanmezo.universal.internal.view.ProgressivexImageView;
import com.lanmezo.universal.internal.view.UvcPreview;
import com.lanmezo.universal.internal.view.VideoPlayerBar;
import com.lanmezo.universal.internal.view.VideoRenderConfig;
import com.lanmezo.universal.media.DeleteUploadPicturesTask;
import com.lanmezo.universal.media.Media;
import com.lanmezo.universal.media.Metadata;
import com.lanmezo.universal.media.SaveMediaTask;
import com.lanmezo.universal.media.SaveMetadataListTask;
import com.lanmezo.universal.media.UhdAssignData;
import com.lanmezo.universal.media.UploaderService;
import com.lanmezo.universal.model.CallParameters;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;
import com.lanmezo.universal.scenario.steps.CallStep;
import com.lanmezo.universal.util.AdvancedAnnotationsWrapper;
import com.lanmezo.universal.util.SystemUiHelper;
import com.lanmezo.universal.util.UiUtils;
import com.lanmezo.universal.util.ViewUtils;
import com.lanmezo.uvc.Device;
import com.lanmezo.uvc.DeviceListener;
import com.lanmezo.uvc.DeviceManager;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import javax.inject.Inject;
import javax.inject.Named;

import net.midanex.sdk.AudioModule;
import net.midanex.sdk.Call;
import net.midanex.sdk.ConferenceModule;
import net.midanex.sdk.DataChannelModule;
import net.midanex.sdk.Participant;
import net.midanex.sdk.RecordingModule;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.ScreenshareConsumer;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.ScreenshareProducer;
import net.midanex.sdk.VideoConsumer;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.VideoProducer;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.FloorEvent;
import net.midanex.sdk.event.call.ParticipantEvent;
import net.midanex.sdk.event.call.ParticipantsEvent;
import net.midanex.sdk.event.call.ProgressivexEvent;
import net.midanex.sdk.event.call.ProgressivexStopEvent;
import net.midanex.sdk.event.call.RecordingEvent;
import net.midanex.sdk.event.call.ScreenshareEvent;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.event.call.VideoEvent;
import net.midanex.sdk.util.Logger;
import net.midanex.sdk.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the listener interfaces of the views, dialogs, USB device manager and message overlay
 * it creates, so all of them report straight back to this activity. Most of these callbacks end by
 * calling updateButtons or refreshUi, so the bars and view bindings reflect the new media state.
 */
public class CallActivity extends AppCompatActivity implements CallButtonBar.Listener,
                                                               SystemUiHelper.OnVisibilityChangeListener,
                                                               ShareMediaPromptDialog.Listener2,
                                                               MyVideoProducerCameraView.CameraCallback,
                                                               MyVideoProducerPlayerView.PlayerCallback,
                                                               VideoPlayerBar.VisibilityListener,
                                                               CameraSourceDialogFragment.CameraSourceListener,
                                                               OverlayPermissionDialogFragment.PermissionResultListener,
                                                               LocationPermissionDialog.Listener2,
                                                               DeviceListener,
                                                               PropositionDialogFragment.PropositionListener,
                                                               OverlayMessageAdapter.QuickActionListener,
                                                               OverlayMessageAdapter.ItemClickListener,
                                                               OverlayMessageAdapter.ItemLongClickListener {

    /**
     * Filled by the call component injector in onCreate, so it is null before that point. It is
     * added to rootLayout in initViews and removed from its parent in onDestroy. A View can have
     * only one parent, so if the injector hands the same container to a later instance, a later
     * addView would otherwise fail.
     */
    @Inject
    @Named("advancedAnnotationsContainer")
    ViewGroup          advancedAnnotationsContainer;
    /**
     * Also injected. processDeleteAll is called through deleteAllMedia whenever the shared frame
     * changes (player, camera or hold state, web sharing). Its anchor is cleared in onDestroy.
     */
    @Inject
    AdvancedAnnotationsWrapper advancedAnnotations;
    /**
     * Started in onCreate right after injection and released in onDestroy. onBackPressed gives it
     * the first chance to consume the back key.
     */
    @Inject
    CallCoordinatorImpl        callCoordinator;

    /**
     * Set to ASCENDING in onCreate, onStart, onRestart and onResume, and to DESCENDING in onPause,
     * onStop and onDestroy. refreshUi returns early while DESCENDING, so bus events that arrive
     * while the activity is leaving the screen do not rebind producers and consumers to views that
     * are being torn down.
     */
    private enum LifecycleState {
        ASCENDING,
        DESCENDING
    }

    /**
     * Registered with the current CallStep in onStart and unregistered in onStop. Because it holds
     * the activity only weakly, a step that keeps the delegate does not keep a collected activity
     * reachable; once the referent is gone, calls are silently dropped.
     */
    public static class ActivityDelegate extends WeakReference<CallActivity> implements CallStep.Delegate {

        ActivityDelegate(CallActivity activity) {
            super(activity);
        }

        /**
         * Hands a data-channel action received by the call step to onDataChannelAction, which
         * performs it and then refreshes the buttons.
         */
        @Override
        public void onForwardInbandDataChannel(DataChannelAction datachannelaction, String value) {
            CallActivity activity = get();
            if (activity != null) {
                activity.onDataChannelAction(datachannelaction, value);
            }
        }

        /**
         * Lets the call step ask for a button refresh without holding the activity strongly.
         */
        @Override
        public void onRefreshCallButtons() {
            CallActivity activity = get();
            if (activity != null) {
                activity.updateButtons();
            }
        }
    }

    /**
     * Saves a screenshot taken by saveMedia2 and recycles the bitmap once saving finishes. Callers
     * must not touch the bitmap after calling execute, which is why showSavedToast builds its
     * thumbnail before the task is started.
     */
    private static class ScreenshotSaveTask extends SaveMediaTask {
        private ScreenshotSaveTask(@NonNull final Context appContext, @NonNull Bitmap bitmap, @Nullable Metadata metadata) {
            super(appContext, bitmap, metadata);
        }

        @Override
        protected void onPostExecute(final Media result) {
            super.onPostExecute(result);
            // The bitmap field comes from SaveMediaTask. Recycling happens only after the
            // superclass's post-execution step, so the save itself still has the pixels.
            bitmap.recycle();
        }
    }

    /**
     * Unlike ScreenshotSaveTask, it does not recycle the bitmap itself. It passes the saved Media,
     * or null on failure, to a callback, and saveUhdPicture's callback decides what to do with the
     * bitmap.
     */
    private static class UhdSaveTask extends SaveMediaTask {

        interface MediaSaveCallback {
            void onMediaSaved(@Nullable final Media result);
        }

        private final MediaSaveCallback callback;

        private UhdSaveTask(@NonNull final Context appContext, @NonNull Bitmap bitmap, @Nullable Metadata metadata, MediaSaveCallback callback) {
            super(appContext, bitmap, metadata);
            this.callback = callback;
        }

        /**
         * The superclass step runs first, so the callback sees the result after SaveMediaTask has
         * handled it.
         */
        @Override
        protected void onPostExecute(final Media result) {
            super.onPostExecute(result);
            callback.onMediaSaved(result);
        }
    }

    /**
     * Persists the metadata list built by assignUhdMedia. It then hands the stored list to a
     * callback, which echoes it back to the remote side.
     */
    private static class UhdAssignTask extends SaveMetadataListTask {

        interface PostSaveCallback {
            void postSave(final List<Metadata> result);
        }

        private final PostSaveCallback callback;

        public UhdAssignTask(@NonNull Context appContext, @Nullable List<Metadata> metadataList, PostSaveCallback callback) {
            super(appContext, metadataList);
            this.callback = callback;
        }

        /**
         * The callback runs after the superclass has saved the list, so the reply reflects what
         * was stored.
         */
        @Override
        protected void onPostExecute(final List<Metadata> result) {
            super.onPostExecute(result);
            callback.postSave(result);
        }
    }

    static private final Logger logger = Logger.get("CallActivity");

    /**
     * Static so it survives activity recreation within the process. saveUhdPicture creates it
     * lazily if it is still null. Each assignUhdMedia replaces it with a fresh UUID, so pictures
     * taken after an assignment belong to a new batch.
     */
    private static String                           uhdBatchId     = null;
    /**
     * Maps a saved picture's metadata filename, which is the id sent back in UHD_SAVED, to its
     * Metadata. assignUhdMedia looks entries up by the ids the remote side sends. It is static so
     * that pictures saved before a recreation can still be assigned afterwards.
     */
    private static final HashMap<String, Metadata>  pendingUhdMetadata = new HashMap<>();

    /**
     * A single instance is used for both register and unregister, so onStop removes exactly the
     * object onStart added.
     */
    private final ActivityDelegate                 delegate            = new CallActivity.ActivityDelegate(this);
    /**
     * Read once at construction. Without a touchscreen, onVisibilityChange never hides the bars,
     * so key-driven users keep a reachable control.
     */
    private final boolean                          hasTouchscreen      = Universal.context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
    private       SystemUiHelper                   systemUiHelper;
    private       FrameLayout                      rootLayout;
    private       MyVideoConsumerView              videoConsumerView;
    private       MyVideoConsumerThumbnailContainer videoConsumerThumbnails;
    private       MyVideoProducerCameraView        cameraView;
    private       UvcPreview                       uvcPreview;
    private       MyVideoProducerPlayerView        playerView;
    private       MyVideoProducerWrapper           videoProducerWrapper;
    private       MyScreenshareConsumerView        screenshareConsumerView;
    private       ProgressivexImageView            progressivexImageView;
    private       MyScreenshareProducerWebView     screenshareWebView;
    private       ImageView                        screencastStatusIcon;
    private       ImageView                        noMediaStatusIcon;
    private       Session                          session;
    private       CallParameters                   callParameters;
    private       DataChannelModule                dataChannel;
    private       CallButtonBar                    localButtonBar;
    private       CallButtonBar                    remoteButtonBar;
    private       VideoPlayerBar                   videoPlayerBar;
    private       OverlayMessageAdapter            messagesAdapter;
    private       MessagingChannel                 messagesManager;
    private       TouchThroughRecyclerView         messagesList;
    private       Call                             call;
    private       RemoteState                      remoteState;
    /**
     * Becomes true as soon as the current gesture is known not to be a bare tap: it lasted too
     * long, or it started on a bar, an overlay message or web content. It is reset on ACTION_UP
     * and ACTION_CANCEL.
     */
    private       boolean                          touchHandled   = false;
    /**
     * Raw screen coordinates of ACTION_DOWN. At ACTION_UP they are compared with the release point
     * against touchSlop.
     */
    private       float                            downX;
    private       float                            downY;
    /**
     * Set in initViews from the scaled touch slop of this context.
     */
    private       int                              touchSlop;
    private       LifecycleState                   lifecycleState = LifecycleState.ASCENDING;
    /**
     * Scratch objects reused by every ViewUtils.isHit call, so the move events of a gesture do not
     * allocate.
     */
    private final Rect                             hitRect        = new Rect();
    private final int[]                            locationBuffer = new int[2];
    /**
     * Tracks whether lockOrientation has already fixed the orientation. updateButtons runs very
     * often, and this flag makes orientation requests happen only on transitions between locked
     * and unlocked.
     */
    private       boolean                          orientationLocked  = false;

    /**
     * Any D-pad, Tab, Enter or Menu key-down reveals the call buttons, so a device without touch
     * can reach them. The event is still dispatched normally afterwards, so focused views still
     * receive the key.
     */
    @Override
    public boolean dispatchKeyEvent(final KeyEvent event) {
        if (event.getAction() == KeyEvent.ACTION_DOWN) {
            switch (event.getKeyCode()) {
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                case KeyEvent.KEYCODE_DPAD_LEFT:
                case KeyEvent.KEYCODE_DPAD_CENTER:
                    showCallButtons();
                    break;
                case KeyEvent.KEYCODE_TAB:
                case KeyEvent.KEYCODE_ENTER:
                case KeyEvent.KEYCODE_MENU:
                    showCallButtons();
                    break;
                default:
                    break;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    /**
     * Decides whether a gesture is a quick tap on the background video area, which toggles the
     * controls. The event is always passed on to super, so child views receive it whatever is
     * decided here.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            // DOWN records the start point and then falls into the MOVE branch, so the hit tests
            // also run for the first touch point.
            case MotionEvent.ACTION_DOWN:
                downX = event.getRawX();
                downY = event.getRawY();
                // fall through
            case MotionEvent.ACTION_MOVE:
                // Once a gesture is marked handled, later moves skip all hit testing.
                if (!touchHandled) {
                    if (event.getEventTime() - event.getDownTime() > ViewConfiguration.getTapTimeout()) {
                        // Only toggle controls on a quick tap
                        touchHandled = true;
                    } else {
                        final int hitX = (int) event.getRawX();
                        final int hitY = (int) event.getRawY();

                        // First, fast hit test of common views
                        if (ViewUtils.isHit(localButtonBar, hitX, hitY, hitRect, locationBuffer) || ViewUtils.isHit(remoteButtonBar, hitX, hitY, hitRect, locationBuffer) || ViewUtils.isHit(videoPlayerBar, hitX, hitY, hitRect, locationBuffer) || messagesList.isTouchOnChild(event)) {
                            // User interacted with some call button bars, don't toggle controls
                            touchHandled = true;
                        }
                        // Then, check webview separately, and the views above it separately
                        else if (ViewUtils.isHit(screenshareWebView, hitX, hitY, hitRect, locationBuffer)) {
                            // Producer of local video above webview
                            // Consumer of remote video above webview
                            // Consumer of remote video thumbnails above webview
                            if (!ViewUtils.isHit(videoProducerWrapper, hitX, hitY, hitRect, locationBuffer) && !ViewUtils.isHit(videoConsumerView, hitX, hitY, hitRect, locationBuffer) && !ViewUtils.isHit(videoConsumerThumbnails, hitX, hitY, hitRect, locationBuffer)) {
                                // A touch on web page content that no video view covers belongs to
                                // the page, so it must not toggle the bars.
                                touchHandled = true;
                            }
                        }
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Toggles only when the gesture stayed unhandled, ended within the tap timeout,
                // and moved less than touchSlop on its larger axis. Example: with touchSlop 24, a
                // down at (100,200) and an up at (110,230) give dX 10, dY 30 and delta 30, so
                // nothing toggles. An up at (105,210) gives delta 10, so the bars toggle.
                if (!touchHandled && event.getEventTime() - event.getDownTime() < ViewConfiguration
                        .getTapTimeout()) {
                    final float dX = Math.abs(downX - event.getRawX());
                    final float dY = Math.abs(downY - event.getRawY());
                    final float delta = Math.max(dX, dY);
                    if (delta < touchSlop) {
                        toggleControls();
                    }
                }
                // Cleared on both UP and CANCEL, so the next gesture starts fresh even when this
                // one was aborted.
                touchHandled = false;
                break;
            default:
                break;
        }

        return super.dispatchTouchEvent(event);
    }

    /**
     * The player callbacks (paused, resumed, ready, stopped) share one pattern. Annotations drawn
     * on the shared frame are cleared, the bars are refreshed, and the matching *_PLAYER action
     * tells the remote side the new playback state.
     */
    @Override
    public void onPaused() {
        deleteAllMedia();
        updateButtons();
        DataChannelAction.PAUSED_PLAYER.send(dataChannel);
    }

    @Override
    public void onResumed() {
        deleteAllMedia();
        updateButtons();
        DataChannelAction.RESUMED_PLAYER.send(dataChannel);
    }

    /**
     * Launches the gallery video picker. onActivityResult routes request code 203 to
     * onVideoPicked, which clears the displayed flag set here and reports the outcome. If
     * CallUtils returns no intent, nothing is sent and no flag is set.
     */
    @Override
    public void onGalleryVideoSelected() {
        Intent intent = CallUtils.createVideoPickIntent(this);
        if (intent == null) {
            return;
        }
        DataChannelAction.SELECTING_VIDEO.send(dataChannel);
        callParameters.isShareVideoGalleryDisplayed = true;
        startActivityForResult(intent, 203);
    }

    @Override
    public void onPromptCancelled() {
        DataChannelAction.CANCELLED_MEDIA.send(dataChannel);
    }

    /**
     * The quick-action replies send a localized canned text as a chat message and then empty the
     * overlay list.
     */
    @Override
    public void onPositiveClick() {
        messagesManager.sendMessage(getString(R.string.universal_messages_quick_action_positive), session);
        messagesAdapter.clearMessages();
    }

    /**
     * Player became ready: clears annotations, refreshes the bars and reports STARTED_PLAYER.
     */
    @Override
    public void onReady() {
        deleteAllMedia();
        updateButtons();
        DataChannelAction.STARTED_PLAYER.send(dataChannel);
    }

    @Override
    public void onNegativeClick() {
        messagesManager.sendMessage(getString(R.string.universal_messages_quick_action_negative), session);
        messagesAdapter.clearMessages();
    }

    /**
     * Seeking changes the frame under any annotations, so they are removed. No action is sent.
     */
    @Override
    public void onSeekStarted() {
        deleteAllMedia();
    }

    /**
     * Opening the full message dialog empties the overlay first. onIncomingMessage then ignores
     * new messages while that dialog is showing.
     */
    @Override
    public void onReplyClick() {
        messagesAdapter.clearMessages();
        MessagesDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * Returns to sensor orientation, which onPropositionShown had locked while the dialog was up.
     */
    @Override
    public void onPropositionDismissed() {
        logger.d("onPropositionDialogDismissed()");
        UiUtils.requestOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * Called when the video player bar becomes visible. The call buttons are shown with it, and
     * the video views are repositioned only when the system UI is also showing.
     */
    @Override
    public void onShown() {
        showCallButtons();
        if (systemUiHelper.isShowing()) {
            refreshVisibility();
        }
    }

    /**
     * Dispatches on the request codes this class passes to startActivityForResult or
     * startResolutionForResult: 201 camera capture, 202 gallery picture, 203 gallery video, 300
     * screen capture, 400 overlay-permission settings, 100 location-settings resolution. Any other
     * code is ignored after super has seen it.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        logger.d("onActivityResult(requestCode=%d, resultCode=%d)", requestCode, resultCode);
        super.onActivityResult(requestCode, resultCode, data);

        switch (requestCode) {
            case 201:
                onPhotoResult(resultCode);
                break;
            case 202:
                onPictureResult(resultCode, data);
                break;
            case 203:
                onVideoPicked(resultCode, data);
                break;
            case 300:
                onScreencastResult(resultCode, data);
                break;
            case 400:
                onScreencastPermissionResult();
                break;
            case 100:
                onLocationSettingsResult(resultCode);
                break;

        }
    }

    /**
     * Never calls super, so back does not leave the call screen. The coordinator may consume the
     * key. Otherwise a web page being shared steps back in its history, and the bars are shown.
     */
    @Override
    public void onBackPressed() {
        // Let the CallCoordinator complete first
        if (callCoordinator.backPressed()) {
            return;
        }

        // Let WebView visit its history
        final ScreenshareModule  screenshareModule = call.screenshare();
        // The producer is checked as a MyScreenshareProducerWebView, so only a web share reacts. A
        // screen or picture share does not.
        final ScreenshareProducer screenshareProducer = screenshareModule.producer();
        if (screenshareModule.isSending() && (screenshareProducer instanceof MyScreenshareProducerWebView)) {
            ((MyScreenshareProducerWebView) screenshareProducer).onBackPressed();
        }

        showCallButtons();
    }

    /**
     * Handles clicks from both bars. isView set means the button belongs to the remote bar and
     * controls the other side through handleButtonAction; otherwise handleButtonClick changes this
     * device. Bars are shown first, so a click also restarts the auto-hide timer.
     */
    @Override
    public void onCallButtonClick(CallButtonImageView view, CallButton button, boolean isView) {
        logger.i(String.format("onCallButtonClick(%s)", button.name()));

        showCallButtons();

        // Without a call, only HANGUP does anything: it interrupts the scenario.
        if (call == null) {
            if (button == CallButton.HANGUP) {
                Universal.scenario().interrupt();
            }
            return;
        }

        // The report is sent before the action runs, so it reflects the state at the moment of the
        // click.
        CallButtonReport.report(session, button, isView, call, remoteState);

        if (isView) {
            handleButtonAction(view, button);
        } else {
            handleButtonClick(button);
        }

        updateButtons();
    }

    /**
     * Only ENDED matters here. The progressive image is stopped before finishCall removes the
     * task; ACTIVE needs no work.
     */
    @Event
    public  void onCallStatusEvent(final StatusEvent event) {
        switch (event.status()) {
            case ACTIVE:
                break;
            case ENDED:
                progressivexImageView.stop();

                finishCall();
                break;
        }
    }

    /**
     * Locks the orientation while the camera is paused and clears annotations bound to the frozen
     * frame. The other camera callbacks restore sensor orientation.
     */
    @Override
    public void onCameraPause() {
        deleteAllMedia();
        updateButtons();
        UiUtils.lockOrientation(this);
    }

    @Override
    public void onCameraResume() {
        deleteAllMedia();
        updateButtons();
        UiUtils.requestOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onCameraStart() {
        deleteAllMedia();
        updateButtons();
        UiUtils.requestOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    @Override
    public void onCameraStop() {
        updateButtons();
        UiUtils.requestOrientation(this, ActivityInfo.SCREEN_ORIENTATION_SENSOR);
    }

    /**
     * A camera snapshot file is shared through the same path as a picked image, onUriSelected.
     */
    @Override
    public void onSnapshotTaken(File file) {
        onUriSelected(Uri.fromFile(file));
    }

    /**
     * The order matters here. The stale check runs before anything reads the session. Injection
     * precedes callCoordinator.start and initViews, which both use injected fields. The volume
     * keys are bound to the voice-call stream.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        lifecycleState = LifecycleState.ASCENDING;

        final Rtcc rtcc = Rtcc.instance();

        call = rtcc.call().get();
        // A stale call finishes the task and returns before injection or any view setup.
        if (isCallStale(call)) {
            finishCall();
            return;
        }

        setVolumeControlStream(AudioManager.STREAM_VOICE_CALL);

        // Applied here and again in onResume, so the window flag is in place on every return to
        // the foreground.
        com.lanmezo.universal.util.Utils.applySecureFlag(this);

        session = currentSession();
        // callParameters is null when no session exists. Later code that reads it assumes the
        // stale check above already found a session.
        callParameters = session != null ? session.parameters : null;
        // Falls back to an empty RemoteState, so handlers that read it never see null.
        remoteState = session != null ? session.remoteState : new RemoteState();
        dataChannel = rtcc.dataChannel();
        messagesManager = MessagingChannel.getInstance(rtcc, call);

        UiUtils.enableJumpcutRotationAnimation(getWindow());

        // The injected fields (annotations container, wrapper, coordinator) are null until this
        // line.
        SDKInjector.getSdkInjector().getCallComponent().inject(this);

        callCoordinator.start();

        // savedInstanceState is passed on so the web view can restore its state.
        initViews(savedInstanceState);
    }

    /**
     * Marks the activity as descending so any late refreshUi is ignored. It then cancels queued
     * hide runnables, detaches the shared annotation container, clears the anchor and releases the
     * coordinator.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        lifecycleState = LifecycleState.DESCENDING;

        // systemUiHelper is nulled, so showCallButtons and toggleControls become no-ops after
        // destruction.
        if (systemUiHelper != null) {
            systemUiHelper.removeQueuedRunnables();
            systemUiHelper = null;
        }

        if (advancedAnnotationsContainer != null && advancedAnnotationsContainer.getParent() != null) {
            ((ViewGroup) advancedAnnotationsContainer.getParent()).removeView(advancedAnnotationsContainer);
        }
        if (advancedAnnotations != null) {
            advancedAnnotations.setAnchor(null);
        }

        if (callCoordinator != null) {
            callCoordinator.release();
        }
    }

    /**
     * A newly attached USB device triggers the same USB camera request that onStart and
     * onVideoEvent make.
     */
    @Override
    public void onDeviceAttached(final Device device) {
        Log.d("CallActivity", "onDeviceAttached() called with: device = [" + device + "]");
        CallUtils.requestUsbCamera(this, call, callParameters);
    }

    /**
     * refreshUi is posted to Universal.uiHandler(), so view work runs there instead of on the
     * thread that delivered the device callback.
     */
    @Override
    public void onDeviceDetached(final Device device) {
        Universal.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshUi();
            }
        });
    }

    @Override
    public void onDevicePermissionGranted(final Device device) {
        Log.d("CallActivity", "onDevicePermissionGranted() called with: device = [" + device + "]");
        Universal.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                refreshUi();
            }
        });
    }

    /**
     * Denied permission needs no change. updateVideoProducers already hides the USB preview when
     * the device has no permission.
     */
    @Override
    public void onDevicePermissionDenied(final Device device) {
    }

    /**
     * Floor changes can change who is shown in the main consumer and the thumbnails, so
     * participants are rebound.
     */
    @Event
    public void onFloorEvent(final FloorEvent event) {
        updateParticipants();
    }

    /**
     * Shows an incoming chat message in the overlay list, unless the full message dialog is open
     * and already displays it.
     */
    @Event
    public void onIncomingMessage(final Message.Incoming incoming) {
        if (MessagesDialogFragment.isDialogShowing(getSupportFragmentManager())) {
            return;
        }

        // A hidden list is made visible first, and the same message is delivered again on the
        // list's next message-queue pass. That way the item is added after the RecyclerView has
        // become visible, and it is added only once.
        if (messagesList.getVisibility() != View.VISIBLE) {
            messagesList.setVisibility(View.VISIBLE);
            messagesList.post(new Runnable() {
                @Override
                public void run() {
                    onIncomingMessage(incoming);
                }
            });
        } else {
            messagesAdapter.addMessage(incoming);
            updateButtons();
        }
    }

    /**
     * Menu is consumed here, so the bars appear and the default menu handling does not run.
     */
    @Override
    public boolean onKeyUp(final int keyCode, final KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_MENU:
                showCallButtons();
                return true;
        }

        return super.onKeyUp(keyCode, event);
    }

    /**
     * For an event about the local participant, the audio recorder is brought in line with the
     * participant's mute flag. Example: the participant becomes muted while the recorder is still
     * open, so the recorder is muted too.
     */
    @Event
    public void onParticipantEvent(final ParticipantEvent event) {
        final ConferenceModule conferenceModule = call.conference();
        final Participant      myself     = conferenceModule.myself();

        if (event.participant().id() == myself.id() && call.audio().isRecorderMuted() != myself.isMuted()) {
            call.audio().muteRecorder(myself.isMuted());
        }

        updateParticipants();
    }

    /**
     * A join or leave changes the participant array that drives the main view and the thumbnails.
     */
    @Event
    public void onParticipantsEvent(final ParticipantsEvent event) {
        // Participants addition or removal -> refresh participants UI
        updateParticipants();
    }

    /**
     * Before Nougat, media are released in onPause. From Nougat on, multi-window can keep a paused
     * activity visible, so release moves to onStop.
     */
    @Override
    protected void onPause() {
        lifecycleState = LifecycleState.DESCENDING;

        if (!Utils.hasNougat()) {
            releaseOnPause();
        }

        super.onPause();
    }

    /**
     * Shows an image received through the progressive channel and records a non-null
     * screenshareContentUri parsed from a fixed literal. onStopProgressivex resets that field to
     * null.
     */
    @Event
    public void onProgressivex(final ProgressivexEvent event) {
        progressivexImageView.setSource(event.getSource());
        progressivexImageView.loadBitmap(event.getBitmap(), false);

        callParameters.screenshareContentUri = Uri.parse("bitmap");

        // A full refreshUi runs only when CallUtils.stopVideoForPicture returns true. Otherwise
        // the views are left as they are.
        if (CallUtils.stopVideoForPicture(session, call, progressivexImageView)) {
            refreshUi();
        }
    }

    /**
     * Shows the proposition dialog only for a proposition still in the CREATED state.
     */
    @Event
    public void onPropositionEvent(final Proposition proposition) {
        showProposition(proposition);
    }

    @Event
    public void onRecordingEvent(final RecordingEvent event) {
        updateButtons();
    }

    /**
     * A non-null request means the remote side wants the location. The bars are shown and the
     * remote bar's geolocation button is animated with a tada at scale 2. A cleared request only
     * refreshes the buttons.
     */
    @Event
    public void onRemoteStateGpsEvent(final GpsRequest.Event event) {
        if (event.request() != null) {
            showCallButtons();

            final CallButtonImageView geolocationView = remoteButtonBar.find(CallButton.GEOLOCATION);
            if (geolocationView != null) {
                UiUtils.tada(geolocationView, 2.f).start();
            }
        } else {
            updateButtons();
        }
    }

    /**
     * 101 is the code requestLocation uses for the permission request. The outcome is read again
     * through LocationService rather than from grantResults, and reported as accept or deny.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        if (requestCode == 101) {
            if (LocationService.hasLocationPermission(this)) {
                DataChannelAction.LOCATION_SERVICES_ACCEPT.send(dataChannel);
                requestLocation();
            } else {
                logger.e("android.permission.ACCESS_FINE_LOCATION denied!");
                DataChannelAction.LOCATION_SERVICES_DENY.send(dataChannel);
            }
        }
    }

    /**
     * Pairs with onStop, which left the state DESCENDING.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        lifecycleState = LifecycleState.ASCENDING;
    }

    /**
     * Runs the stale check first, then refreshes controls and views. It also replays requests that
     * arrived while the activity was away: location, screencast, proposition and the network-lost
     * dialog.
     */
    @Override
    protected void onResume() {
        super.onResume();

        lifecycleState = LifecycleState.ASCENDING;

        // When this returns true, the activity is finishing or recreating and nothing below should
        // run.
        if (finishIfStale()) {
            return;
        }

        resetControlsAndRefresh();

        com.lanmezo.universal.util.Utils.applySecureFlag(this);

        // Each pending flag is cleared before its dialog or request starts, so a later resume does
        // not repeat it.
        if (callParameters.isPendingLocationRequest) {
            callParameters.isPendingLocationRequest = false;
            LocationPermissionDialog.show(getSupportFragmentManager());
        }

        if (callParameters.isPendingScreencastRequest) {
            callParameters.isPendingScreencastRequest = false;
            requestScreencast();
        }

        // The pending proposition is not cleared here. showProposition ignores it once it has left
        // the CREATED state.
        final Proposition pendingProposition = callParameters.pendingProposition;
        if (pendingProposition != null) {
            showProposition(pendingProposition);
        }

        // Status events missed while in the background are covered by checking the current status
        // directly.
        if (Rtcc.instance().status() == Rtcc.Status.NETWORK_LOST) {
            NetworkLostDialog.show(getSupportFragmentManager());
        }
    }

    /**
     * IDLE and DISCONNECTING end the call screen unless the activity is already finishing.
     * NETWORK_LOST only shows a dialog.
     */
    @Event
    public void onRtccStatus(final Rtcc.Status status) {
        switch (status) {
            case IDLE:
            case DISCONNECTING:
                if (isFinishing()) {
                    return;
                }
                finishCall();
                break;
            case NETWORK_LOST:
                NetworkLostDialog.show(getSupportFragmentManager());
                break;
        }
    }

    /**
     * The web view state goes into the Bundle and is restored in initViews. The player state goes
     * into callParameters, which initViews passes back to playerView.restore.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        screenshareWebView.saveState(outState);
        callParameters.videoPlayer = playerView.saveState();
    }

    /**
     * A screenshare start or stop changes which views carry media, so refreshUi rebinds them and
     * the bars are shown.
     */
    @Event
    public void onScreenshareEvent(final ScreenshareEvent event) {
        refreshUi();
        showCallButtons();
    }

    /**
     * Registers for bus events, USB device callbacks and call-step actions before the stale check.
     * onStop can therefore always unregister symmetrically, even when the check ends the activity.
     */
    @Override
    protected void onStart() {
        super.onStart();

        lifecycleState = LifecycleState.ASCENDING;

        Rtcc.instance().bus().register(this);

        DeviceManager.instance(this).addDeviceListener(this);

        // The delegate is registered only while the current step is a CallStep. Other steps never
        // forward actions.
        final Scenario scenario = Universal.scenario().get();
        final Step     step     = scenario != null ? scenario.step() : null;
        if (step instanceof CallStep) {
            ((CallStep) step).register(delegate);
        }

        // Dismiss the overlay permission notification
        UniversalNotification.OVERLAY_PERMISSION_REQUIRED.cancel(this);

        if (finishIfStale()) {
            return;
        }

        // From Nougat on, onStart plays the role onResume has on older versions, matching where
        // releaseOnPause runs.
        if (Utils.hasNougat()) {
            resetControlsAndRefresh();
        }

        // When received video calls for playback according to CallUtils, annotations from before
        // are cleared.
        if (call.video().isReceiving() && (CallUtils.needsVideoPlayback(session, call))) {
            // Delete all media annotations
            advancedAnnotations.processDeleteAll();
        }

        // Re-requests the USB camera on every start, in case a device was attached while the
        // activity was stopped.
        CallUtils.requestUsbCamera(this, call, callParameters);

        // The overlay is refilled from MessagingChannel, which keeps messages across activity
        // instances. The list stays hidden when there are none.
        messagesAdapter.setMessages(messagesManager.getMessages());
        messagesList.setVisibility(messagesAdapter.hasNoMessages() ? View.GONE : View.VISIBLE);
    }

    /**
     * Mirrors onStart in reverse. Hide runnables are dropped, the delegate and bus and device
     * listeners are removed, and from Nougat on the media modules are released here rather than in
     * onPause.
     */
    @Override
    protected void onStop() {
        lifecycleState = LifecycleState.DESCENDING;

        if (systemUiHelper != null) {
            systemUiHelper.removeQueuedRunnables();
        }

        final Scenario scenario = Universal.scenario().get();
        final Step     step     = scenario != null ? scenario.step() : null;
        if (step instanceof CallStep) {
            ((CallStep) step).unregister(delegate);
        }

        final Rtcc rtcc = Rtcc.instance();
        rtcc.bus().unregister(this);

        DeviceManager.instance(this).removeDeviceListener(this);

        // Must run before super.onStop, while the views are still attached, so isViewChildOf still
        // finds them.
        if (Utils.hasNougat()) {
            releaseOnPause();
        }

        super.onStop();
    }

    /**
     * Only acts while a progressive image is running. It stops the image and clears the content
     * Uri that onProgressivex or onUriSelected set.
     */
    @Event
    public void onStopProgressivex(final ProgressivexStopEvent event) {
        if (ProgressivexImageView.isRunning()) {
            progressivexImageView.stop();
            callParameters.screenshareContentUri = null;
        }
    }

    /**
     * A video start or stop can change the producer to attach, the consumer visibility and whether
     * a USB camera should be requested.
     */
    @Event
    public void onVideoEvent(final VideoEvent event) {
        refreshUi();
        showCallButtons();

        CallUtils.requestUsbCamera(this, call, callParameters);
    }

    /**
     * Called by SystemUiHelper when the system UI shows or hides. The bars follow it, except those
     * a usecase marks always visible, and on non-touch devices the bars are never hidden.
     * refreshVisibility then lets the video views adjust their positions.
     */
    @Override
    public void onVisibilityChange(boolean visible) {
        boolean remoteAlwaysVisible = false;
        boolean localAlwaysVisible  = false;

        // Only a HOST has a remote bar to manage, so the remote flags and the local-bar
        // alwaysvisible flag are computed only in that role.
        if (session.config.role() == Session.Role.HOST) {
            final Usecase.Bar[] bars = session.usecase.bars();
            // Any LOCAL or REMOTE bar entry with alwaysvisible set pins its bar for the whole
            // call.
            for (final Usecase.Bar bar : bars) {
                if (bar.role == Usecase.Bar.Role.LOCAL && bar.alwaysvisible) {
                    localAlwaysVisible = true;
                }
                if (bar.role == Usecase.Bar.Role.REMOTE && bar.alwaysvisible) {
                    remoteAlwaysVisible = true;
                }
            }

            if (remoteAlwaysVisible) {
                remoteButtonBar.show();
            } else {
                if (visible) {
                    remoteButtonBar.show();
                } else if (hasTouchscreen) {
                    remoteButtonBar.hide();
                }
            }
        }

        // The local bar is pinned either by a HOST usecase bar or by the guest setting. Example: a
        // guest with alwaysVisible keeps the bar and the player controls shown while the system UI
        // hides.
        if (localAlwaysVisible || session.usecase.guest().alwaysVisible) {
            localButtonBar.show();

            playerView.showBar();
        } else {
            if (visible) {
                showCallButtons();

                localButtonBar.show();

                playerView.showBar();
            } else if (hasTouchscreen) {
                localButtonBar.hide();

                playerView.hideBar();
            }
        }

        refreshVisibility();
    }

    /**
     * Reapplies the user settings of the session's current role after a role switch. It sets mute,
     * rebuilds the local bar for the new role, and starts or stops the camera.
     */
    private void applyUserSettings() {
        final Usecase.User user = session.usecase.user(session.config);

        // A running progressive image is stopped first, so the new role starts without a shared
        // picture.
        if (ProgressivexImageView.isRunning()) {
            progressivexImageView.stop();
        }

        final Participant conferenceMe = call.conference().myself();

        // Both the recorder and the conference participant get the same mute flag, so the two stay
        // consistent.
        call.audio().muteRecorder(user.muted);
        conferenceMe.mute(user.muted);
        localButtonBar.build(session, false);

        final VideoModule videoModule = call.video();
        // Starting video is asynchronous. The source is applied only after a 500 ms delay, and
        // only if the camera view has become the producer by then.
        if (user.camera) {
            videoModule.start();

            final VideoModule.CameraSource cameraSource = user.videoCapture == Usecase.VideoCapture.FRONT ? VideoModule.CameraSource.FRONT : VideoModule.CameraSource.BACK;
            // Apply the camera source once the camera producer is attached
            new Handler(Looper.getMainLooper())
            .postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If by then the producer is not the camera view, for example when the player
                    // or a USB camera took over, the source is not applied.
                    final VideoProducer videoProducer = videoModule.producer();
                    if ((videoProducer instanceof MyVideoProducerCameraView)) {
                        ((MyVideoProducerCameraView) videoProducer).setSource(cameraSource);
                        refreshUi();
                    }
                }
            }, 500);
        }
        else {
            videoModule.stop();
        }

        refreshUi();
    }

    /**
     * Handles UHD_ASSIGN. It starts a new batch, parses the JSON array of assignments, attaches
     * group and number to each matching pending picture, saves the list, and replies UHD_ASSIGNED
     * with the stored entries.
     */
    private void assignUhdMedia(final String value) {
        uhdBatchId = UUID.randomUUID().toString();
        final Context appContext = getApplicationContext();
        final List<Metadata> metadataList = new ArrayList<>();

        try {
            final JSONArray jsonArray = new JSONArray(value);

            for (int i = 0; i < jsonArray.length(); i++) {
                final UhdAssignData uhdAssignData = new UhdAssignData(jsonArray.getJSONObject(i));
                // Ids missing from pendingUhdMetadata are skipped. Example: entries for "a" and
                // "b" where only "a" was saved in this process give a one-element list and a
                // one-element reply.
                final Metadata metadata = pendingUhdMetadata.get(uhdAssignData.getId());
                if (metadata != null) {
                    metadata.setCloudGroup(uhdAssignData.getGroupId());
                    metadata.setNumber(uhdAssignData.getNumber());
                    metadataList.add(metadata);
                }
            }

            new UhdAssignTask(appContext, metadataList, new UhdAssignTask.PostSaveCallback() {
                @Override
                public void postSave(List<Metadata> result) {
                    final StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    // Builds the reply by joining each entry's JSON with commas. An empty result
                    // gives "[]".
                    for (int i = 0; i < result.size(); i++) {
                        UhdAssignData uhdDa = new UhdAssignData(result.get(i));
                        String data = uhdDa.toJson();
                        builder.append(data);
                        if (i != result.size() - 1) {
                            builder.append(",");
                        }
                    }
                    builder.append("]");
                    DataChannelAction.UHD_ASSIGNED.send(builder.toString());
                }
            }).execute();

        } catch (JSONException e) {
            // Malformed JSON is only printed. No task runs and no reply is sent, but the batch id
            // has already been replaced.
            e.printStackTrace();
        }
    }

    /**
     * Clears every annotation on the shared media. Called whenever the frame the annotations refer
     * to changes.
     */
    private void deleteAllMedia() {
        advancedAnnotations.processDeleteAll();
    }

    /**
     * Returns true when the activity cannot keep running with its current call. Callers must stop
     * their own work when it does.
     */
    private boolean finishIfStale() {
        // Checks the live call from Rtcc first. If even that is stale, there is nothing to show
        // and the task is finished.
        if (isCallStale(Rtcc.instance().call().get())) {
            logger.w("CallActivity started while no active call, finish()");
            finishCall();
            return true;
        }
        else if (isCallStale(call)) {
            // The global call is fine but the reference captured in onCreate is not, so a fresh
            // instance is needed to read the current call.
            logger.w("CallActivity started with stalled call reference, recreate()");
            if (Utils.hasNougat()) {
                recreate();
            } else {
                // Before Nougat, the task is finished and a new CallActivity is started in its
                // place instead of calling recreate.
                finishCall();
                start(this);
            }
            return true;
        }
        
        return false;
    }

    /**
     * finishAndRemoveTask also removes the task from the recent-apps list.
     */
    private void finishCall() {
        finishAndRemoveTask();
    }

    /**
     * Static entry point used to launch the call screen from any context.
     */
    public static void start(final Context context) {
        context.startActivity(createIntent(context));
    }

    public static Intent createIntent(@NonNull final Context context) {
        final Intent intent = new Intent(context, CallActivity.class);
        // NEW_TASK allows starting from a non-activity context. CLEAR_TOP clears activities above
        // an existing CallActivity in the task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        return intent;
    }

    /**
     * Reads the step through Universal.scenario() directly, unlike currentSession, which goes
     * through get().
     */
    private static Step currentStep() {
        return Universal.scenario().step();
    }

    /**
     * Player stopped: clears annotations, refreshes the bars and reports STOPPED_PLAYER.
     */
    @Override
    public void onStopped() {
        deleteAllMedia();
        updateButtons();
        DataChannelAction.STOPPED_PLAYER.send(dataChannel);
    }

    /**
     * Builds and wires every view once per instance. The system UI helper is created before the
     * views whose configure calls take it. Producer views are only prepared here;
     * updateVideoProducers attaches them to the video module later.
     */
    private void initViews(Bundle savedInstanceState) {
        // Keeps the screen on for the whole lifetime of the window.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.universal_activity_call);

        final ViewConfiguration viewConfiguration = ViewConfiguration.get(this);
        // Used by dispatchTouchEvent to separate a tap from a drag.
        touchSlop = viewConfiguration.getScaledTouchSlop();

        rootLayout = (FrameLayout) findViewById(android.R.id.content);
        screencastStatusIcon = (ImageView) findViewById(R.id.universal_call_status_screencasting);
        noMediaStatusIcon = (ImageView) findViewById(R.id.universal_call_status_no_media);
        videoPlayerBar = (VideoPlayerBar) findViewById(R.id.universal_video_player_bar);

        // Hide level handed to SystemUiHelper: 3 with a touchscreen, 1 without, 0 before KitKat
        int systemUiFlags = 0;
        if (Utils.hasKitKat()) {
            systemUiFlags = hasTouchscreen ? 3 : 1;
        }
        // Passing this as the listener routes visibility changes to onVisibilityChange.
        systemUiHelper = new SystemUiHelper(this, systemUiFlags, 0, this);

        final VideoRenderConfig videoRenderConfig = new VideoRenderConfig(this, Utils.hasKitKat(), Utils.hasKitKat());

        // Remote video consumer
        videoConsumerView = (MyVideoConsumerView) findViewById(R.id.universal_consumer_view);
        // The consumer view gets the data channel, the player bar and remoteState as well as
        // rendering settings.
        videoConsumerView.configure(dataChannel, systemUiHelper, videoRenderConfig, session, videoPlayerBar, remoteState);
        videoConsumerView.setFilterBitmap(true);

        // Remote video consumer thumbnails (CONFERENCE only)
        videoConsumerThumbnails = (MyVideoConsumerThumbnailContainer) findViewById(R.id.universal_video_consumer_thumbnail_container);
        // Thumbnails are configured only for conference calls. In a one-to-one call
        // updateParticipants never touches them.
        if (call.isConference()) {
            videoConsumerThumbnails.configure(systemUiHelper, videoRenderConfig, videoPlayerBar, session);
        }

        // Local video producers
        cameraView = (MyVideoProducerCameraView) findViewById(R.id.universal_video_producer_camera);
        // Camera events come back through onCameraPause, onCameraResume, onCameraStart,
        // onCameraStop and onSnapshotTaken.
        cameraView.setOnCameraCallback(this);

        uvcPreview = (UvcPreview) findViewById(R.id.universal_video_producer_uvc);

        playerView = (MyVideoProducerPlayerView) findViewById(R.id.universal_video_producer_player);
        playerView.setOnPlayerCallback(this);
        // Restores the player state that onSaveInstanceState stored in callParameters. That state
        // is also what makes updateVideoProducers pick the player.
        playerView.restore(callParameters.videoPlayer);
        playerView.setVideoPlayerBar(videoPlayerBar);
        videoPlayerBar.setCallback(this);

        videoProducerWrapper = (MyVideoProducerWrapper) findViewById(R.id.universal_video_producer_wrapper);
        // The wrapper holds whichever producer updateVideoProducers makes active and is shown or
        // hidden as a whole.
        videoProducerWrapper.configure(call, systemUiHelper, videoRenderConfig, session, videoPlayerBar);

        // Remote screenshare consumer
        screenshareConsumerView = (MyScreenshareConsumerView) findViewById(R.id.universal_screenshare_consumer_view);
        screenshareConsumerView.setFilterBitmap(true);

        // Progressivex consumer
        progressivexImageView = (ProgressivexImageView) findViewById(R.id.universal_progressivex_imageview);
        // The progressive image view reads from the call's progressive sink.
        progressivexImageView.configure(call.getProgressivexSink());
        progressivexImageView.restore(session);

        // Local screenshare producer (web) and loading indicator
        screenshareWebView = (MyScreenshareProducerWebView) findViewById(R.id.universal_screenshare_producer_webview);
        screenshareWebView.configure(session);
        screenshareWebView.setProgressBar(findViewById(R.id.universal_screenshare_producer_webview_progress));
        // The web view receives the Bundle saved in onSaveInstanceState, or null on first
        // creation.
        screenshareWebView.restore(savedInstanceState);

        // Local buttons
        localButtonBar = (CallButtonBar) findViewById(R.id.universal_call_local_bar);
        // false builds the local bar and true the remote bar. onCallButtonClick later reports
        // which bar was clicked through its isView flag.
        localButtonBar.build(session, false);
        localButtonBar.setOnCallButtonClickListener(this);

        // Remote buttons
        remoteButtonBar = (CallButtonBar) findViewById(R.id.universal_call_bar_remote);
        remoteButtonBar.build(session, true);
        remoteButtonBar.setOnCallButtonClickListener(this);
        // The remote bar is made visible only for a HOST. Other roles keep the visibility the
        // layout gives it.
        if (session.config.role() == Session.Role.HOST) {
            remoteButtonBar.setVisibility(View.VISIBLE);
        }

        // Messages
        final LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        // Stacking from the end keeps the newest messages at the bottom, next to the controls.
        layoutManager.setStackFromEnd(true);

        messagesAdapter = new OverlayMessageAdapter(session);
        messagesAdapter.setQuickActionListener(this);
        messagesAdapter.setClickListener(this);
        messagesAdapter.setLongClickListener(this);

        messagesList = (TouchThroughRecyclerView) findViewById(R.id.universal_overlay_messages);
        messagesList.setLayoutManager(layoutManager);
        messagesList.setAdapter(messagesAdapter);
        messagesList.addItemDecoration(new CenteredItemDecoration());
        // Swiping a message away removes it from the adapter.
        SwipeDismissCallback.attachTo(messagesList, messagesAdapter);

        // Adds to the message list the padding that fitsSystemWindows gives the marker view, so
        // messages clear the system bars.
        com.lanmezo.universal.internal.view.ViewUtils.addPaddingTakenByFitSystemWindows(findViewById(R.id.universal_fitSystemWindows), messagesList);

        // First button update, made before any bus event has been received.
        updateButtons();

        // When recorder and participant mute disagree, both are flipped, so the recorder's state
        // wins. Example: recorder muted and participant not muted gives muteRecorder(true) and
        // mute(true). The reverse case unmutes both.
        if (call.isConference()) {
            final Participant conferenceMe = call.conference().myself();
            if (call.audio().isRecorderMuted() != conferenceMe.isMuted()) {
                call.audio().muteRecorder(!conferenceMe.isMuted());
                conferenceMe.mute(!conferenceMe.isMuted());
            }
        }

        // Added to the content root after setContentView, so the annotation layer is drawn above
        // the whole call layout at full size.
        rootLayout.addView(advancedAnnotationsContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Positions the views once before the first refreshUi, which repeats the call.
        ThumbnailOrder.reorderThumbnails(
            session,
            call,
            rootLayout,
            videoConsumerView,
            videoConsumerThumbnails,
            videoProducerWrapper,
            advancedAnnotationsContainer
        );
    }

    /**
     * Switches the camera facing, but only when the camera view is the active producer and the
     * requested facing differs. A null current source counts as different.
     */
    private void selectCameraSource(final VideoModule.CameraSource cameraSource) {
        if (cameraSource == null) {
            return;
        }

        final VideoProducer videoProducer = call.video().producer();
        if (!(videoProducer instanceof MyVideoProducerCameraView)) {
            // Camera is not currently used, do nothing
            return;
        }

        final MyVideoProducerCameraView myVideoProducerCameraView = (MyVideoProducerCameraView) videoProducer;
        final VideoModule.CameraSource currentCameraSource = myVideoProducerCameraView.getSource();
        // Sources are compared by isFront only, so two sources with the same facing count as
        // equal.
        if ((currentCameraSource != null) && currentCameraSource.isFront() == cameraSource.isFront()) {
            // Camera source remains the same, do nothing
            return;
        }

        myVideoProducerCameraView.setSource(cameraSource);
        refreshUi();
    }

    /**
     * Cancels the expiry timers of overlay messages, then detaches the media producers and
     * consumers owned by this window.
     */
    private void releaseOnPause() {
        if (messagesAdapter != null) {
            messagesAdapter.cancelExpiry();
        }

        releaseMediaModules();
    }

    /**
     * Releases only producers and consumers that are views inside this activity, as checked by
     * isViewChildOf. Producers that live outside this window keep running through a pause.
     */
    private void releaseMediaModules() {
        if (call == null) {
            return;
        }

        final ScreenshareModule  screenshareModule = call.screenshare();
        final ScreenshareConsumer screenshareConsumer = screenshareModule.consumer();
        // Screenshare consumer, screenshare producer, participant video consumers and the video
        // producer are checked one by one with the same ownership test.
        if ((screenshareConsumer instanceof View) && UiUtils.isViewChildOf((View) screenshareConsumer, this)) {
            screenshareModule.releaseConsumer();
        }

        final ScreenshareProducer screenshareProducer = screenshareModule.producer();
        if ((screenshareProducer instanceof View) && UiUtils.isViewChildOf((View) screenshareProducer, this)) {
            screenshareModule.releaseProducer();
        }

        // A conference releases every participant's consumer. A one-to-one call has a single
        // participant.
        if (call.isConference()) {
            final Participant[] participants = call.conference().participants();
            for (final Participant participant : participants) {
                releaseParticipantConsumer(participant);
            }
        } else {
            releaseParticipantConsumer(call.participant());
        }

        final VideoModule  videoModule = call.video();
        final VideoProducer videoProducer = videoModule.producer();
        if ((videoProducer instanceof View) && UiUtils.isViewChildOf((View) videoProducer, this)) {
            videoModule.releaseProducer();
        }
    }

    /**
     * A null participant is ignored, which covers a one-to-one call that has no participant yet.
     */
    private void releaseParticipantConsumer(Participant participant) {
        if (participant == null) {
            return;
        }

        final VideoConsumer videoConsumer = participant.videoConsumer();
        if ((videoConsumer instanceof View) && UiUtils.isViewChildOf((View) videoConsumer, this)) {
            participant.releaseVideoConsumer();
        }
    }

    /**
     * Performs a local-bar button on this device. Several branches end by sending a
     * DataChannelAction, so the remote side learns the outcome.
     */
    private void handleButtonClick(CallButton button) {
        switch (button) {
            // Opening the message dialog clears the overlay list, as onReplyClick does.
            case MESSAGES:
                messagesAdapter.clearMessages();
                MessagesDialogFragment.show(getSupportFragmentManager());
                break;
            case SCREENCAST:
                // Stops only when the overlay screen producer is the one sending. A web or picture
                // share starts a screencast request instead.
                if (call.screenshare().isSending() &&
                        call.screenshare().producer() instanceof OverlayScreenshareProducer) {
                    stopScreencast();
                }
                else {
                    requestScreencast();
                }
                break;
            case MICRO:
                // Toggles the recorder. In a conference the participant's mute flag gets the same
                // new state, taken before the toggle, since the recorder applies it later on its
                // own thread.
                final AudioModule audioModule = call.audio();
                final boolean muted = !audioModule.isRecorderMuted();
                audioModule.muteRecorder(muted);
                if (call.isConference()) {
                    call.conference().myself().mute(muted);
                }
                break;
            case VIDEO:
                // Enabling asks for confirmation inside setCameraEnabled. Disabling stops
                // immediately.
                setCameraEnabled(!call.video().isSending());
                break;
            case VIDEO_SOURCE:
                toggleCameraSource();
                break;
            case AUDIO_SOURCE:
                final AudioModule audio = call.audio();
                // Cycles to the next audio route as given by route().next().
                audio.route(audio.route().next());
                break;
            case VIDEO_PAUSE_RESUME:
                final VideoModule videoModule = call.video();
                // Only a sending producer that implements PausableProducer can be held. Anything
                // else leaves the state unchanged.
                if (videoModule.isSending()) {
                    final VideoProducer currentProducer = videoModule.producer();

                    final PausableProducer pauseable = (currentProducer instanceof PausableProducer) ? (PausableProducer) currentProducer : null;
                    if (pauseable == null) {
                        break;
                    }

                    setHoldState(!pauseable.isPaused());
                }
                break;
            case SHARE_MEDIA:
                // One button, three outcomes: stop a shared picture or screenshare, unload a
                // playing video, or open the media picker when nothing is shared.
                if (call.screenshare().isSending() || ProgressivexImageView.isRunning()) {
                    stopPicture();
                }
                else {
                    final VideoProducer bs = call.video().producer();
                    if (bs instanceof MyVideoProducerPlayerView) {
                        unloadVideoPlayer();
                    } else {
                        showMediaPicker();
                    }
                }
                break;
            case SHARE_STOP:
                // A running progressive image is stopped locally, the remote side is told with
                // STOP_SNAPSHOT, and video is restarted. Any other share goes through stopShare.
                if (ProgressivexImageView.isRunning()) {
                    DataChannelAction.STOP_SNAPSHOT.send();
                    progressivexImageView.stop();
                    callParameters.screenshareContentUri = null;
                    restartVideo();
                } else {
                    stopShare();
                }
                break;
            case SNAPSHOT:
                requestSnapshot2();
                break;
            case SHARE_PHOTO:
                onCameraPictureSelected();
                break;
            case FLASH:
                final VideoModule activeCall = call.video();
                if (activeCall.isSending()) {
                    final VideoProducer videoProducer = activeCall.producer();
                    if (videoProducer instanceof MyVideoProducerCameraView) {
                        final MyVideoProducerCameraView producer = (MyVideoProducerCameraView) videoProducer;
                        // Without a flash the method returns at once. onCallButtonClick still
                        // refreshes the buttons afterwards.
                        if (!producer.isFlashAvailable()) {
                            return;
                        }
                        setFlashEnabled(!producer.isFlashEnabled());
                    }
                }
                break;
            case ERASE:
                // Delete all media annotations
                advancedAnnotations.processDeleteAll();
                break;
            case RECORDING_PAUSE_RESUME:
                final ConferenceModule conference = call.conference();
                final RecordingModule  recorder = conference.recording();
                // A recording that is paused or not yet started is resumed. Only a running one is
                // paused.
                if (recorder.isPaused() || !recorder.isStarted()) {
                    recorder.resume();
                } else {
                    recorder.pause();
                }
                break;
            case HANGUP:
                // Hangup is only prompted here; the confirmation decides whether the call ends.
                com.lanmezo.universal.util.Utils.promptHangup(this);
                break;
        }
    }

    /**
     * Performs a remote-bar button by sending a command to the other side based on the last known
     * remoteState. Local effects are limited to orientation locking on hold, snapshot bookkeeping,
     * the GPS popup, erasing and saving.
     */
    private void handleButtonAction(final CallButtonImageView view, CallButton button) {
        // remoteState is always set in onCreate, so this only guards against a later reset.
        if (remoteState == null) {
            return;
        }

        switch (button) {
            case GEOLOCATION:
                // Opens a popup anchored to the clicked button with the session's location data.
                GpsPopupWindow.show(this, session, view);
                break;
            case MICRO:
                // Each toggle sends the opposite of the remote side's current state. Example: a
                // muted remote gets STOP_MUTE.
                if (remoteState.isMuted()) {
                    DataChannelAction.STOP_MUTE.send();
                } else {
                    DataChannelAction.START_MUTE.send();
                }
                break;
            case VIDEO:
                if (remoteState.isVideoSending()) {
                    DataChannelAction.STOP_CAMERA.send();
                } else {
                    DataChannelAction.START_CAMERA.send();
                }
                break;
            case VIDEO_SOURCE:
                if (remoteState.isVideoSending()) {
                    // Flips the remote camera only while it is sending. A remote FRONT source gets
                    // SET_CAMERA_REAR, any other source gets SET_CAMERA_FRONT.
                    if (remoteState.cameraSource() == VideoModule.CameraSource.FRONT) {
                        DataChannelAction.SET_CAMERA_REAR.send();
                    }
                    else {
                        DataChannelAction.SET_CAMERA_FRONT.send();
                    }
                }
                break;
            case VIDEO_PAUSE_RESUME:
                // Locks this screen's orientation while the remote side is on hold, and unlocks it
                // when the hold ends.
                if (remoteState.isOnHold()) {
                    DataChannelAction.STOP_HOLD.send();
                    unlockOrientation();
                } else {
                    DataChannelAction.START_HOLD.send();
                    lockOrientation();
                }
                break;
            case SHARE_MEDIA:
                // While a shared picture arrives, a progressive JPEG is answered with START_CAMERA
                // and any other picture with STOP_PICTURE. Otherwise a playing remote video is
                // stopped, or the remote side is asked to share a picture.
                if (call.screenshare().isReceiving() || ProgressivexImageView.isReceiving()) {
                    if (ProgressivexImageView.isRunning() && progressivexImageView.getSource() == ProgressivexEvent.SOURCE_JPEG) {
                        DataChannelAction.START_CAMERA.send();
                    }
                    else {
                        DataChannelAction.STOP_PICTURE.send();
                    }
                } else {
                    if (remoteState.isPlayingVideo()) {
                        DataChannelAction.STOP_PLAYER.send();
                    } else {
                        DataChannelAction.START_PICTURE.send();
                    }
                }
                break;
            case SHARE_STOP:
                // Sends both stop commands, because the remote side may be sharing either kind of
                // picture.
                DataChannelAction.STOP_PICTURE.send();
                DataChannelAction.STOP_SNAPSHOT.send();
                if (ProgressivexImageView.isRunning() && progressivexImageView.getSource() == ProgressivexEvent.SOURCE_JPEG) {
                    DataChannelAction.START_CAMERA.send();
                }
                break;
            case SNAPSHOT:
                // A snapshot request while a picture is already shared only stops that picture.
                // Otherwise the request is recorded in remoteState.
                if (call.screenshare().isReceiving() || ProgressivexImageView.isReceiving()) {
                    DataChannelAction.STOP_PICTURE.send();
                } else {
                    DataChannelAction.SNAPSHOT.send();
                    // Marks the pending snapshot in remoteState so the button can reflect it.
                    remoteState.onSnapshotRequested();
                }
                break;
            case SHARE_PHOTO:
                if (call.screenshare().isReceiving() || ProgressivexImageView.isReceiving()) {
                    DataChannelAction.STOP_PICTURE.send();
                } else {
                    DataChannelAction.SELECT_PHOTO.send();
                }
                break;
            case SHARE_PICTURE:
                if (call.screenshare().isReceiving() || ProgressivexImageView.isReceiving()) {
                    DataChannelAction.STOP_PICTURE.send();
                } else {
                    DataChannelAction.SELECT_PICTURE.send();
                }
                break;
            case SCREENCAST:
                // Stops only when a screenshare is arriving and remoteState says it is a
                // screencast. Every other case asks the remote side to start one.
                if (call.screenshare().isReceiving() && remoteState.isScreencasting()) {
                    DataChannelAction.STOP_SCREENCAST.send();
                } else {
                    DataChannelAction.START_SCREENCAST.send();
                }
                break;
            case FLASH:
                if (remoteState.isLightOn()) {
                    DataChannelAction.STOP_LIGHT.send();
                } else {
                    DataChannelAction.START_LIGHT.send();
                }
                break;
            case ERASE:
                // Delete all media annotations
                advancedAnnotations.processDeleteAll();
                break;
            case SAVE_MEDIA:
                // Save the media currently in the foreground
                saveMedia2();
                break;
        }
    }

    /**
     * Public because ActivityDelegate and many callbacks call it. It updates both bars from the
     * call, and for a HOST it also locks or unlocks the orientation to follow the remote hold
     * state.
     */
    public void updateButtons() {
        localButtonBar.update(call);
        remoteButtonBar.update(call);

        // This runs on every button update. The orientationLocked flag keeps the repeated calls
        // cheap.
        if (session.config.role() == Session.Role.HOST) {
            if (remoteState.isOnHold()) {
                lockOrientation();
            } else {
                unlockOrientation();
            }
        }
    }

    /**
     * Pins the current physical orientation. Later calls do nothing until unlockOrientation clears
     * the flag.
     */
    private void lockOrientation() {
        if (orientationLocked) {
            return;
        }
        orientationLocked = true;

        final WindowManager offset = (WindowManager) getSystemService(WINDOW_SERVICE);
        // The rotation comes from the window manager held in offset.
        final int rotation = offset.getDefaultDisplay().getRotation();

        int orientation;
        // Maps rotation to a fixed orientation. Example: ROTATION_270 gives reverse landscape, and
        // ROTATION_0 falls to the default, portrait.
        switch (rotation) {
            case Surface.ROTATION_90:
                orientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
                break;
            case Surface.ROTATION_270:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
                break;
            case Surface.ROTATION_180:
                orientation = ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
                break;
            default:
                orientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
                break;
        }

        // The request stays in force until unlockOrientation sets UNSPECIFIED.
        setRequestedOrientation(orientation);
    }

    /**
     * Does nothing unless lockOrientation set the flag, so it never overrides an orientation
     * requested elsewhere through UiUtils.
     */
    private void unlockOrientation() {
        if (orientationLocked) {
            orientationLocked = false;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
        }
    }

    /**
     * Asks the camera view for a snapshot only while video is sending from the camera. Other
     * producers are ignored.
     */
    private void requestSnapshot2() {
        final VideoModule videoModule = call.video();
        if (!videoModule.isSending()) {
            return;
        }

        final VideoProducer videoProducer = videoModule.producer();
        if (videoProducer instanceof MyVideoProducerCameraView) {
            ((MyVideoProducerCameraView) videoProducer).requestSnapshot();
        }
    }

    /**
     * Starts video again only for an ACTIVE call that is not already sending. refreshUi runs in
     * every case.
     */
    private void restartVideo() {
        final VideoModule videoModule = call.video();
        // The status check prevents restarting video on a call that is connecting or has ended.
        if ((call.status() == Call.Status.ACTIVE) && !videoModule.isSending()) {
            Universal.logger().d("Restarting video");
            videoModule.start();
        }
        refreshUi();
    }

    /**
     * Handles UHD_SAVE. It takes a full-resolution camera picture, saves it with UHD metadata in
     * the current batch, registers it in pendingUhdMetadata and replies UHD_SAVED with its id.
     */
    private void saveUhdPicture() {
        final Usecase.SavePicture      savePicture = session.usecase.savePicture();
        if (savePicture == null) {
            logger.w("Unable to saveMedia(): [savePicture] is null");
            return;
        }
        // The batch id is created before the caseReportId check, so an early return can still
        // leave a new batch id behind.
        if (CallActivity.uhdBatchId == null) {
            CallActivity.uhdBatchId = UUID.randomUUID().toString();
        }

        final String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            logger.w("Unable to saveMedia(): [caseReportId] is null");
            return;
        }

        final Usecase              usecase      = session.usecase;
        final Usecase.Guest        guest        = usecase.guest();
        // The pixel budget for the picture comes from the guest usecase setting.
        final int                  maxPixels    = guest.uhdMaxMpixels;
        final VideoModule          videoModule  = call.video();
        final VideoProducer        videoProducer= videoModule.producer();
        final boolean              isCamera     = videoProducer instanceof MyVideoProducerCameraView;
        final VideoModule.CameraSource cameraSource = isCamera ? ((MyVideoProducerCameraView) videoProducer).getSource() : null;
        // The video player counts as a back-facing source, the same as the back camera.
        final boolean              cameraBack   = (videoProducer instanceof MyVideoProducerPlayerView) || (isCamera && (cameraSource != null) && cameraSource.isBack());

        // Example: sending and receiving at once with the front camera gives false, so nothing is
        // captured and no reply is sent.
        final boolean              videoSending = videoModule.isSending() && (!videoModule.isReceiving() || cameraBack);

        final Context appContext = getApplicationContext();

        Universal.settings().apiInterceptor().set(Boolean.TRUE);

        // Only the camera view can take a UHD picture. Any other sending producer is just logged.
        if (videoSending) {
            if (isCamera) {
                ((MyVideoProducerCameraView) videoProducer).picture(maxPixels, new PictureCallback() {
                    @Override
                    public void onPictureTaken(final Bitmap bitmap, final Bitmap thumbnail, String pictureId) {
                        // Without a last known location, latitude and longitude are both 0.0.
                        Location location = session.parameters.lastLocation;

                        double latitude  = location != null ? location.getLatitude()  : 0.0;
                        double longitude = location != null ? location.getLongitude() : 0.0;

                        final Metadata metadata = Metadata.createUhd(
                            call,
                            pictureId,
                            session,
                            caseReportId,
                            Metadata.Origin.UHD,
                            usecase,
                            savePicture,
                            session.config.environment().name().toLowerCase(),
                            uhdBatchId,
                            latitude,
                            longitude
                        );

                        // Saving runs in UhdSaveTask. Everything that depends on the saved file
                        // waits for its callback.
                        new UhdSaveTask(appContext, bitmap, metadata, new UhdSaveTask.MediaSaveCallback() {
                            @Override
                            public void onMediaSaved(Media result) {
                                // A null result is answered with UHD_FAILED and a fixed error
                                // payload.
                                if (result == null) {
                                    logger.e("Unable to save uhd");
                                    DataChannelAction.UHD_FAILED.send("{\"error\":\"001\"}");
                                    return;
                                }

                                // The filename is the id the remote side receives. Later
                                // UHD_ASSIGN messages must refer to it.
                                pendingUhdMetadata.put(metadata.filename(), metadata);
                                final String output = "{\"id\":\"" + metadata.filename() + "\"}";

                                DataChannelAction.UHD_SAVED.send(output);
                                // Recycled only after a successful save. The separate thumbnail is
                                // still used for the toast below.
                                bitmap.recycle();

                                final View layout = getLayoutInflater().inflate(R.layout.universal_toast_picture_saved, (ViewGroup) findViewById(R.id.container));
                                final ImageView imageView = (ImageView) layout.findViewById(R.id.image);
                                imageView.setImageBitmap(thumbnail);

                                // Schedules the uploader so saved pictures are sent in the
                                // background.
                                UploaderService.setupAlarm(appContext);

                                final Toast toast = new Toast(getApplicationContext());
                                toast.setGravity(Gravity.CENTER, 0, 0);
                                toast.setDuration(Toast.LENGTH_SHORT);
                                toast.setView(layout);
                                toast.show();
                            }
                        }).execute();
                    }

                    @Override
                    public void onPictureError() {
                        logger.e("Unable to take uhd");
                        DataChannelAction.UHD_FAILED.send("{\"error\":\"003\"}");
                    }
                });
            } else {
                logger.w("Unsupported Video producer for saveHighResPicture: " + videoProducer);
            }
        }
    }

    /**
     * Handles SAVE_MEDIA, for a HOST only. It takes one frame from whatever is in the foreground,
     * tags its origin and location, plays the shutter sound, shows a toast and saves it with
     * ScreenshotSaveTask.
     */
    private void saveMedia2() {
        if (session.config.role() != Session.Role.HOST) {
            return;
        }
        final Usecase.SavePicture savePicture = session.usecase.savePicture();
        if (savePicture == null) {
            logger.w("Unable to saveMedia(): [SavePicture] is null");
            return;
        }

        // Without a case report id the picture cannot be filed, so nothing is captured.
        final String caseReportId = session.caseReportId();
        if (TextUtils.isEmpty(caseReportId)) {
            logger.w("Unable to saveMedia(): [caseReportId] is null");
            return;
        }

        final Usecase                      usecase         = session.usecase;
        Metadata.Origin                    origin          = Metadata.Origin.UNKNOWN;
        final ScreenshareModule            screenshareModule  = call.screenshare();
        final ScreenshareProducer          screenshareProducer= screenshareModule.producer();
        final VideoModule                  videoModule     = call.video();
        final VideoProducer                videoProducer   = videoModule.producer();
        final boolean                      isCamera        = videoProducer instanceof MyVideoProducerCameraView;
        final VideoModule.CameraSource         cameraSource    = isCamera ? ((MyVideoProducerCameraView) videoProducer).getSource() : null;
        final boolean                      cameraBack      = (videoProducer instanceof MyVideoProducerPlayerView) || (isCamera && (cameraSource != null) && cameraSource.isBack());

        // These two flags decide which side of a two-way video is saved. Example: sending and
        // receiving with the back camera makes the sending flag true and the receiving flag false.
        // With the front camera it is the other way round, and the remote video is saved.
        final boolean                      videoOnlySending  = videoModule.isSending()   && (!videoModule.isReceiving() || cameraBack);
        final boolean                      videoOnlyReceiving= videoModule.isReceiving() && (!videoModule.isSending() || !cameraBack);

        // fromSelf decides whose location goes into the metadata: this device's last fix or the
        // remote GPS.
        Bitmap  bitmap          = null;
        boolean fromSelf        = true;

        // Extract [Bitmap] based on the foreground media type
        if (ProgressivexImageView.isSending()) {
            // Sources are tried in priority order: progressive sent, progressive received,
            // screenshare sent, screenshare received, then plain video sent or received. The first
            // match provides the bitmap.
            fromSelf = true;
            bitmap   = progressivexImageView.snapshot();

            // A null share mode becomes INVALID and so falls into the default branch.
            final ShareType shareType = callParameters.screenshareProducerMode != null ? callParameters.screenshareProducerMode : ShareType.INVALID;
            // Camera and snapshot images are tagged PHOTO. Screen, web, gallery and any other mode
            // are tagged PICTURE.
            switch (shareType) {
                case SCREEN:
                case WEB:
                case IMAGE_GALLERY:
                default:
                    origin = Metadata.Origin.PICTURE;
                    break;
                case IMAGE_SNAPSHOT:
                case IMAGE_CAMERA:
                    origin = Metadata.Origin.PHOTO;
                    break;
            }
        }
        else if (ProgressivexImageView.isReceiving()) {
            // A received image counts as a picture only when remoteState says so. Everything else
            // is tagged PHOTO.
            fromSelf = false;
            bitmap   = progressivexImageView.snapshot();

            if (remoteState.isSharingPicture()) {
                origin = Metadata.Origin.PICTURE;
            }
            else if (remoteState.isSharingPhoto()){
                origin = Metadata.Origin.PHOTO;
            }
            else {
                origin = Metadata.Origin.PHOTO;
            }
        }
        else if (screenshareModule.isSending()) {
            // Of the local screenshare producers, only the web view can give a snapshot. Any other
            // producer aborts the save.
            fromSelf = true;
            if (screenshareProducer instanceof MyScreenshareProducerWebView) {
                bitmap   = ((MyScreenshareProducerWebView) screenshareProducer).snapshot();
                origin   = Metadata.Origin.URL;
            }
            else {
                logger.w("Unsupported Screenshare producer for saveMedia: " + screenshareProducer);
                return;
            }
        }
        else if (screenshareModule.isReceiving()) {
            // The remote share type is read from remoteState: web gives URL, picture gives
            // PICTURE, and everything else gives PHOTO.
            fromSelf = false;
            bitmap   = screenshareConsumerView.snapshot();

            if (remoteState.isSharingWeb()) {
                origin = Metadata.Origin.URL;
            }
            else if (remoteState.isSharingPicture()){
                origin = Metadata.Origin.PICTURE;
            }
            else if (remoteState.isSharingPhoto()){
                origin = Metadata.Origin.PHOTO;
            }
            else {
                origin = Metadata.Origin.PHOTO;
            }
        }
        else if (videoOnlySending) {
            fromSelf = true;
            if (videoProducer instanceof MyVideoProducerPlayerView) {
                bitmap   = ((MyVideoProducerPlayerView) videoProducer).snapshot();
                origin   = Metadata.Origin.VIDEO;
            }
            else if (isCamera) {
                bitmap = ((MyVideoProducerCameraView) videoProducer).snapshot();
                origin = Metadata.Origin.CAMERA;
            }
            else {
                logger.w("Unsupported Video producer for saveMedia: " + videoProducer);
                return;
            }
        }
        else if (videoOnlyReceiving) {
            // Remote video is tagged VIDEO while the remote side plays a file, and CAMERA
            // otherwise.
            fromSelf = false;
            bitmap   = videoConsumerView.snapshot();

            if (remoteState.isPlayingVideo()) {
                origin = Metadata.Origin.VIDEO;
            }
            else {
                origin = Metadata.Origin.CAMERA;
            }
        }

        // No branch matched, or the bitmap is recycled or empty, so nothing is saved and no toast
        // appears.
        if ((bitmap != null) && !bitmap.isRecycled()) {
            final int width  = bitmap.getWidth();
            final int height = bitmap.getHeight();

            if ((width != 0) && (height != 0)) {
                Location location = null;
                if (fromSelf) {
                    location = session.parameters.lastLocation;
                }
                else {
                    location = session.remoteState.getGpsRequest().location();
                }
                double latitude  = location != null ? location.getLatitude()  : 0.0;
                double longitude = location != null ? location.getLongitude() : 0.0;

                final Metadata metadata = Metadata.create(
                    call,
                    session,
                    caseReportId,
                    origin,
                    usecase,
                    savePicture,
                    latitude,
                    longitude
                );

                // MediaActionSound exists only from Jelly Bean on, hence the version check.
                if (Utils.hasJellyBean()) {
                    playShutterSound();
                }
                // The toast is built before the task starts, because the task recycles the bitmap
                // when it finishes.
                showSavedToast(bitmap);

                // Note: Will recycle/release the bitmap in onPostExecute
                new ScreenshotSaveTask(getApplicationContext(), bitmap, metadata).execute();
            }
        }
    }

    /**
     * Result of CameraSourceDialogFragment. The source changes only when the user granted it.
     */
    @Override
    public void onCameraSourceChanged(VideoModule.CameraSource cameraSource, boolean granted) {
        if (granted) {
            selectCameraSource(cameraSource);
        }
    }

    /**
     * A null or front source switches to BACK, and anything else to FRONT. Nothing happens unless
     * the camera view is the producer.
     */
    private void toggleCameraSource() {
        final VideoModule videoModule = call.video();
        final VideoProducer videoProducer = videoModule.producer();
        if (videoProducer instanceof MyVideoProducerCameraView) {
            final MyVideoProducerCameraView myVideoProducerCameraView = (MyVideoProducerCameraView) videoProducer;
            final VideoModule.CameraSource currentCameraSource = myVideoProducerCameraView.getSource();
            if ((currentCameraSource == null) || currentCameraSource.isFront()) {
                selectCameraSource(VideoModule.CameraSource.BACK);
            } else {
                selectCameraSource(VideoModule.CameraSource.FRONT);
            }
        }
    }

    /**
     * Answers START_HOLD and STOP_HOLD. When the producer is already in the requested state, it
     * only reports STARTED_HOLD or STOPPED_HOLD, so the remote side still gets an answer.
     * Otherwise it pauses or resumes the producer. Without video or a pausable producer nothing is
     * sent.
     */
    private void setHoldState(final boolean hold) {
        final VideoModule videoModule = call.video();
        if (!videoModule.isSending()) {
            return;
        }

        final VideoProducer videoProducer = videoModule.producer();
        final PausableProducer producer = (videoProducer instanceof PausableProducer) ? (PausableProducer) videoProducer : null;
        if (producer == null) {
            return;
        }

        final boolean isPaused = producer.isPaused();
        if (hold) {
            if (!isPaused) {
                producer.pause();
            } else {
                DataChannelAction.STARTED_HOLD.send(dataChannel);
            }
        } else {
            if (isPaused) {
                producer.resume();
            } else {
                DataChannelAction.STOPPED_HOLD.send(dataChannel);
            }
        }
    }

    /**
     * Reports the new light state only when the camera view is the sending producer. In every
     * other case no reply is sent.
     */
    private void setFlashEnabled(final boolean enable) {
        final VideoModule activeCall = call.video();
        if (activeCall.isSending()) {
            final VideoProducer videoProducer = activeCall.producer();
            if (videoProducer instanceof MyVideoProducerCameraView) {
                ((MyVideoProducerCameraView) videoProducer).setFlashEnabled(enable);

                final DataChannelAction dca = enable ? DataChannelAction.STARTED_LIGHT : DataChannelAction.STOPPED_LIGHT;
                dca.send(dataChannel);
            }
        }
    }

    /**
     * Shows or hides the wrapper's overlay, but only while the camera view is sending.
     */
    private void setCollimatorEnabled(final boolean enable) {
        final VideoModule activeCall = call.video();
        final VideoProducer videoProducer = activeCall.producer();
        if (activeCall.isSending() && videoProducer instanceof MyVideoProducerCameraView) {
            videoProducerWrapper.setOverlayEnabled(enable);
        }
    }

    /**
     * Enabling a stopped camera waits for a confirmation dialog. Enabling a running one only
     * reports STARTED_CAMERA. Disabling resets zoom before stopping; disabling an already stopped
     * camera only reports STOPPED_CAMERA.
     */
    private void setCameraEnabled(final boolean enable) {
        final VideoModule videoModule = call.video();
        final boolean isVideoSending = videoModule.isSending();
        if (enable) {
            if (!isVideoSending) {
                // Ask for confirmation before starting the camera
                ConfirmDialogFragment.show(
                    getSupportFragmentManager(),
                    1,
                    new ConfirmDialogFragment.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            videoModule.start();
                        }

                        @Override
                        public void onCancel() {
                        }
                    }
                );
            }
            else {
                DataChannelAction.STARTED_CAMERA.send(dataChannel);
            }
        } else if (isVideoSending) {
            // Zoom is reset on both camera producer types before video stops, so a restart begins
            // unzoomed.
            final VideoProducer videoProducer = videoModule.producer();
            if (videoProducer instanceof MyVideoProducerCameraView) {
                ((MyVideoProducerCameraView) videoProducer).resetZoom();
            } else if (videoProducer instanceof CameraVideoProducer) {
                ((CameraVideoProducer) videoProducer).resetZoom();
            }
            videoModule.stop();
        }
        else {
            DataChannelAction.STOPPED_CAMERA.send(dataChannel);
        }
    }

    /**
     * Handles SET_CAMERA_FRONT and SET_CAMERA_REAR from the remote side. An already matching
     * facing is only reported back. Otherwise the user is asked through
     * CameraSourceDialogFragment, which answers in onCameraSourceChanged.
     */
    private void onCameraSourceSelected(final VideoModule.CameraSource cameraSource) {
        if (cameraSource == null) {
            return;
        }

        final VideoProducer videoProducer = call.video().producer();
        if (!(videoProducer instanceof MyVideoProducerCameraView)) {
            // Camera is not currently used, do nothing
            return;
        }

        final MyVideoProducerCameraView myVideoProducerCameraView = (MyVideoProducerCameraView) videoProducer;
        final VideoModule.CameraSource currentCameraSource = myVideoProducerCameraView.getSource();
        // Unlike selectCameraSource, a null current source leads to the dialog instead of a direct
        // change.
        if ((currentCameraSource != null) && currentCameraSource.isFront() == cameraSource.isFront()) {
            if (cameraSource.isFront()) {
                DataChannelAction.SETTED_CAMERA_FRONT.send(dataChannel);
            } else {
                DataChannelAction.SETTED_CAMERA_REAR.send(dataChannel);
            }
        } else {
            CameraSourceDialogFragment.show(getSupportFragmentManager(), cameraSource);
        }
    }

    /**
     * Zooms only a sending, unpaused camera view that supports zoom. All other cases are ignored
     * without a reply.
     */
    private void setCameraZoom(final float percentage) {
        final VideoModule videoModule = call.video();
        if (!videoModule.isSending()) {
            return;
        }

        final VideoProducer currentProducer = currentProducer();
        if (currentProducer instanceof MyVideoProducerCameraView) {
            final MyVideoProducerCameraView producer = (MyVideoProducerCameraView) currentProducer;
            if (producer.isPaused() || !producer.isZoomAvailable()) {
                return;
            }

            producer.setZoom(percentage);
        }
    }

    /**
     * Live QR scanning is started and stopped only on the camera view. With another producer the
     * request is dropped.
     */
    private void startLiveQr() {
        final MyVideoProducerCameraView myVideoProducerCameraView = currentCameraView();
        if (myVideoProducerCameraView == null) {
            return;
        }

        myVideoProducerCameraView.startLiveQr();
    }

    /**
     * Handles OCR. The payload is a JSON object whose "agent" field holds a number as text; for
     * example {"agent":"3"} calls requestOcr(3). A missing camera, a paused camera or invalid JSON
     * is answered with OCR_ERROR.
     */
    private void requestOcr2(final String content) {
        final VideoModule videoModule = call.video();
        final VideoProducer videoProducer = videoModule.producer();
        if (!videoModule.isSending() || !(videoProducer instanceof MyVideoProducerCameraView) || ((MyVideoProducerCameraView) videoProducer).isPaused()) {
            DataChannelAction.OCR_ERROR.send(dataChannel);
            return;
        }

        try {
            final JSONObject jsonObject = new JSONObject(content);
            final String agentStr = jsonObject.getString("agent");
            final int agent = Integer.parseInt(agentStr);
            ((MyVideoProducerCameraView) videoProducer).requestOcr(agent);
        } catch (JSONException e) {
            DataChannelAction.OCR_ERROR.send(dataChannel);
        }
    }

    @Override
    public void onCameraPictureSelected() {
        final VideoModule  videoModule   = call.video();
        final VideoProducer videoProducer = videoModule.producer();
        // While the camera view is the sending producer, it is released and its wrapper hidden.
        // The method then runs again after 500 ms; by then the producer is no longer the camera
        // view, so the capture intent is launched.
        if (videoModule.isSending() && (videoProducer instanceof MyVideoProducerCameraView)) {
            // Release the camera producer first, then retry after a short delay
            videoProducerWrapper.setVisibility(View.GONE);
            videoModule.releaseProducer();

            cameraView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    onCameraPictureSelected();
                }
            }, 500);
            return;
        }

        // A null intent means no capture activity is available, and nothing is reported.
        final Intent intent = CallUtils.createCameraIntent(this);
        if (intent == null) {
            return;
        }

        // The output Uri comes from the intent's EXTRA_OUTPUT. Read and write access is granted
        // here and revoked in onPhotoResult.
        final Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        UniversalFileProvider.grantReadWritePermission(this, intent, output);

        DataChannelAction.SELECTING_PHOTO.send(dataChannel);
        // The Uri is stored so onPhotoResult can find the captured file after the capture activity
        // returns.
        callParameters.screenshareContentUri = output;
        callParameters.isShareViewFinderDisplayed = true;
        // Request code 201 is routed to onPhotoResult.
        startActivityForResult(intent, 201);
    }

    /**
     * Launches the image picker with request code 202, which onActivityResult routes to
     * onPictureResult. The displayed flag is cleared there.
     */
    @Override
    public void onGalleryPictureSelected() {
        final Intent intent = CallUtils.createImagePickIntent(this);
        if (intent == null) {
            return;
        }

        DataChannelAction.SELECTING_PICTURE.send(dataChannel);
        callParameters.isSharePictureGalleryDisplayed = true;
        startActivityForResult(intent, 202);
    }

    /**
     * Result of the video picker. The outcome is always reported and the gallery flag cleared;
     * only an OK result carrying a Uri loads the player.
     */
    private void onVideoPicked(final int resultCode, Intent data) {
        final DataChannelAction action = (resultCode == Activity.RESULT_OK) ? DataChannelAction.SELECTED_VIDEO : DataChannelAction.CANCELLED_VIDEO;
        action.send(dataChannel);

        callParameters.isShareVideoGalleryDisplayed = false;
        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        final Uri uri = data.getData();
        if (uri == null) {
            return;
        }

        // A fresh VideoPlayer holding only the Uri replaces any saved position. That Uri is what
        // makes updateVideoProducers attach the player.
        final CallParameters.VideoPlayer videoPlayer = new CallParameters.VideoPlayer();
        videoPlayer.uri = uri;
        callParameters.videoPlayer = videoPlayer;
        playerView.resetState();
        playerView.loadUri(uri);

        // With video stopped, the producer is released and video started. Otherwise refreshUi
        // swaps the player in for the current producer.
        final VideoModule videoModule = call.video();
        if (!videoModule.isSending()) {
            videoModule.releaseProducer();
            videoModule.start();
        } else {
            refreshUi();
        }
    }

    /**
     * Answer of the location permission dialog. On accept, requestLocation walks through Play
     * services, permission and settings.
     */
    @Override
    public void onResult(final boolean accepted) {
        if (accepted) {
            DataChannelAction.LOCATION_POPUP_ACCEPT.send(dataChannel);
            requestLocation();
        } else {
            DataChannelAction.LOCATION_POPUP_DENY.send(dataChannel);
        }
    }

    /**
     * Answer of the overlay permission dialog. On accept, the system overlay settings open for
     * this package with request code 400, and onScreencastPermissionResult checks again
     * afterwards.
     */
    @Override
    public void onResult2(boolean accepted) {
        if (accepted) {
            final String packageName = getPackageName();
            final Intent intent = new Intent(
                android.provider.Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.parse("package:" + packageName)
            );
            startActivityForResult(intent, 400);
        } else {
            // overlay permission denied
            DataChannelAction.SCREENCAST_DENY.send(dataChannel);
        }
    }

    /**
     * Locks the orientation while a proposition is shown. onPropositionDismissed restores sensor
     * orientation.
     */
    @Override
    public void onPropositionShown() {
        logger.d("onPropositionDialogShown()");
        UiUtils.lockOrientation(this);
    }

    /**
     * Result of the camera capture. The outcome is always reported. On cancel, the running picture
     * or screenshare is stopped and the stored Uri cleared. On OK, the stored output Uri is
     * shared.
     */
    private void onPhotoResult(final int resultCode) {
        final DataChannelAction dca = (resultCode == Activity.RESULT_OK) ? DataChannelAction.SELECTED_PHOTO : DataChannelAction.CANCELLED_PHOTO;
        dca.send(dataChannel);

        callParameters.isShareViewFinderDisplayed = false;

        // A cancelled capture leaves no file, so the Uri stored in onCameraPictureSelected is
        // discarded.
        if (resultCode != Activity.RESULT_OK) {
            if (ProgressivexImageView.isRunning()) {
                progressivexImageView.stop();
                callParameters.screenshareContentUri = null;
            }
            else {
                callParameters.screenshareContentUri = null;
                stopScreenshare();
            }
            return;
        }

        // Permission is revoked only after onUriSelected has started loading the file.
        final Uri output = callParameters.screenshareContentUri;
        onUriSelected(output);
        UniversalFileProvider.revokeReadWritePermission(this, output);
    }

    /**
     * Common sink for a captured photo, a gallery picture and a camera snapshot file. A null Uri
     * is ignored.
     */
    private void onUriSelected(final Uri uri) {
        if (uri == null) {
            return;
        }

        progressivexImageView.loadUri(uri, true);
        callParameters.screenshareContentUri = uri;

        // A full refresh when CallUtils stopped video for the picture, otherwise only the buttons.
        if (CallUtils.stopVideoForPicture(session, call, progressivexImageView)) {
            refreshUi();
        } else {
            updateButtons();
        }
    }

    /**
     * Result of the gallery picker. A missing Uri in the data is ignored by onUriSelected.
     */
    private void onPictureResult(final int resultCode, Intent data) {
        final DataChannelAction action = (resultCode == Activity.RESULT_OK) ? DataChannelAction.SELECTED_PICTURE : DataChannelAction.CANCELLED_PICTURE;
        action.send(dataChannel);

        callParameters.isSharePictureGalleryDisplayed = false;

        if (resultCode != Activity.RESULT_OK) {
            return;
        }

        final Uri uri = data.getData();
        onUriSelected(uri);
    }

    /**
     * Re-checks the overlay permission after returning from system settings. The screencast
     * request is retried or reported as denied.
     */
    private void onScreencastPermissionResult() {
        if (UiUtils.canDrawOverlays(this)) {
            requestScreencast();
        } else {
            DataChannelAction.SCREENCAST_DENY.send(dataChannel);
        }
    }

    /**
     * Handles START_SHARE with a URL payload. Empty, non-web URLs are ignored, and so is
     * everything while a screenshare is being received.
     */
    private void onScreencastUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Only http and https are accepted; other schemes are dropped with a warning.
        if (!isWebUrl(url)) {
            logger.w("Ignoring share request with unsupported url scheme");
            return;
        }

        final ScreenshareModule screenshareModule = call.screenshare();
        if (screenshareModule.isReceiving()) {
            return;
        }

        screenshareWebView.loadUrl(url);

        // The mode is set to WEB before switching, so updateWebView attaches the web view as the
        // producer during refreshUi.
        callParameters.screenshareProducerMode = ShareType.WEB;
        callParameters.screenshareWebUrl = url;

        // STARTED_SHARE is sent, and the views refreshed, only when CallUtils reports the switch.
        final boolean stopped = CallUtils.switchScreenshareForPicture(session, call);
        if (stopped) {
            DataChannelAction.STARTED_SHARE.send(dataChannel);
            refreshUi();
        }
    }

    /**
     * The scheme is compared case-insensitively after trimming. A string starting with " HTTPS:"
     * passes, one starting with "file:" does not.
     */
    private static boolean isWebUrl(final String url) {
        final String scheme = Uri.parse(url.trim()).getScheme();
        return "http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme);
    }

    /**
     * Only OK and CANCELED are reported. Any other result code is ignored.
     */
    private void onScreencastResult(int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            DataChannelAction.SCREENCAST_ACCEPT.send(dataChannel);
            startScreencast(resultCode, data);
        } else if (resultCode == Activity.RESULT_CANCELED) {
            DataChannelAction.SCREENCAST_DENY.send(dataChannel);
        }
    }

    /**
     * Result of the location-settings resolution that requestLocation started with code 100.
     */
    private void onLocationSettingsResult(final int resultCode) {
        switch(resultCode) {
            case Activity.RESULT_OK:
                DataChannelAction.LOCATION_SERVICES_ACCEPT.send(dataChannel);
                requestLocation();
                break;
            case Activity.RESULT_CANCELED:
                DataChannelAction.LOCATION_SERVICES_DENY.send(dataChannel);
                break;
        }
    }

    /**
     * Lets each video view recompute its layout after a bar visibility change.
     */
    private void refreshVisibility() {
        videoConsumerView.onVisibilityChange();
        videoConsumerThumbnails.refreshLayout();
        videoProducerWrapper.layoutOverlay();
    }

    /**
     * Pause and resume act only on a sending video player. Other producers are ignored without a
     * reply.
     */
    private void pausePlayer() {
        if (!call.video().isSending()) {
            return;
        }

        final VideoProducer videoProducer = currentProducer();
        if (!(videoProducer instanceof MyVideoProducerPlayerView)) {
            return;
        }

        ((MyVideoProducerPlayerView) videoProducer).pause();
    }

    private void resumePlayer() {
        if (!call.video().isSending()) {
            return;
        }

        final VideoProducer videoProducer = currentProducer();
        if (!(videoProducer instanceof MyVideoProducerPlayerView)) {
            return;
        }

        ((MyVideoProducerPlayerView) videoProducer).resume();
    }

    /**
     * Shorthand for the video module's producer. Callers check its type before casting.
     */
    private VideoProducer currentProducer() {
        return call.video().producer();
    }

    /**
     * Returns null unless the camera view is the current producer.
     */
    private MyVideoProducerCameraView currentCameraView() {
        final VideoProducer videoProducer = call.video().producer();
        if (!(videoProducer instanceof MyVideoProducerCameraView)) {
            return null;
        }

        return (MyVideoProducerCameraView) videoProducer;
    }

    /**
     * Clears the saved player state so later refreshes stop choosing the player. refreshUi then
     * falls back to a USB or built-in camera.
     */
    private void unloadVideoPlayer() {
        if (!call.video().isSending()) {
            return;
        }

        final VideoProducer bs = currentProducer();
        if (!(bs instanceof MyVideoProducerPlayerView)) {
            return;
        }

        callParameters.videoPlayer = null;
        ((MyVideoProducerPlayerView) bs).unloadUri();
        refreshUi();
    }

    /**
     * Focuses only a started, unpaused camera view.
     */
    private void requestCameraFocus() {

        final VideoProducer videoProducer = call.video().producer();
        if (videoProducer instanceof MyVideoProducerCameraView) {
            MyVideoProducerCameraView camera = (MyVideoProducerCameraView) videoProducer;
            if (camera.isStarted() && !camera.isPaused()) {
                camera.onRequestFocus();
            }
        }

    }

    /**
     * Starts the screencast flow unless a screenshare is arriving. Without overlay permission the
     * permission dialog is shown; otherwise the screen-capture consent is requested with code 300.
     */
    private void requestScreencast() {
        final ScreenshareModule screenshareModule = call.screenshare();
        if (screenshareModule.isReceiving()) {
            return;
        }

        // SCREENCAST_ENTER goes out before the permission check, so the remote side is notified
        // for both paths.
        DataChannelAction.SCREENCAST_ENTER.send(dataChannel);

        if (UiUtils.canDrawOverlays(this)) {
            final MediaProjectionManager mediaProjectionManager = (MediaProjectionManager) getSystemService(Context.MEDIA_PROJECTION_SERVICE);
            startActivityForResult(mediaProjectionManager.createScreenCaptureIntent(), 300);
        } else {
            OverlayPermissionDialogFragment.show(getSupportFragmentManager());
        }
    }

    /**
     * Tries each stage in turn and reports failures: Play services availability, runtime
     * permission with code 101, then location settings, whose resolution dialog uses code 100.
     */
    private void requestLocation() {
        if (!LocationService.isPlayServicesAvailable(this)) {
            LocationService.showPlayServicesError(this, 500);
            DataChannelAction.LOCATION_SERVICES_DENY.send();
        } else if (!LocationService.hasLocationPermission(this)) {
            DataChannelAction.LOCATION_SERVICES_ENTER.send(dataChannel);
            LocationService.requestLocationPermission(this, 101);
        } else {
            // On success the location service starts directly. On failure a resolvable error opens
            // the settings dialog; everything else is reported as denied.
            LocationService.checkLocationSettings2(
                /* activity */ this
                ,/* onSuccessListener = */ new OnSuccessListener<LocationSettingsResponse>() {
                    @Override
                    public void onSuccess(final LocationSettingsResponse response) {
                        LocationService.startLocationService(CallActivity.this);
                    }
                }
                ,/* onFailureListener = */ new OnFailureListener() {
                    @Override
                    public void onFailure(final @NonNull Exception e) {
                        logger.e(e);

                        final ApiException exception = (ApiException) e;
                        final int statusCode = exception.getStatusCode();

                        switch (statusCode) {
                            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                                try {
                                    // Show the dialog by calling startResolutionForResult(),
                                    // and check the result in onActivityResult().
                                    final ResolvableApiException resolvable = (ResolvableApiException) exception;
                                    // After a successful startResolutionForResult, the method
                                    // returns before the deny below. The outcome is reported later
                                    // in onLocationSettingsResult.
                                    resolvable.startResolutionForResult(CallActivity.this, 100);
                                    DataChannelAction.LOCATION_SERVICES_ENTER.send(dataChannel);
                                    return;
                                } catch (IntentSender.SendIntentException ignored) {
                                    // Ignore the error.
                                }
                                break;
                            case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                                // Location settings are not satisfied and cannot be fixed here.
                                logger.e("Location settings are inadequate and cannot be fixed here (status=" + statusCode + ")");
                                break;
                        }

                        // Reached by a failed resolution attempt, an unfixable settings state or
                        // any other status code.
                        DataChannelAction.LOCATION_SERVICES_DENY.send(dataChannel);
                    }
                }
            );
        }
    }

    /**
     * Sets the mode to SCREEN before switching the share, so the UI logic sees a screencast. It
     * then starts the overlay producer with the capture consent and refreshes.
     */
    private void startScreencast(int resultCode, Intent data) {
        final ScreenshareModule screenshareModule = call.screenshare();
        if (screenshareModule.isReceiving()) {
            return;
        }

        callParameters.screenshareProducerMode = ShareType.SCREEN;

        CallUtils.switchScreenshareForPicture(session, call);
        OverlayScreenshareProducer.start(this, resultCode, data, screenshareModule);

        refreshUi();
    }

    /**
     * Stops whatever this device shares. A playing video is unloaded first. Without a sending
     * screenshare the views are only refreshed. Otherwise type-specific cleanup runs before
     * stopScreenshare.
     */
    private void stopShare() {
        final VideoModule  videoModule    = call.video();
        final VideoProducer currentProducer = videoModule.producer();
        if (videoModule.isSending() && (currentProducer instanceof MyVideoProducerPlayerView)) {
            unloadVideoPlayer();
            return;
        }

        final ScreenshareModule screenshareModule = call.screenshare();
        if (!screenshareModule.isSending()) {
            refreshUi();
            return;
        }

        // With no known mode nothing is stopped and no refresh happens.
        if (callParameters.screenshareProducerMode == null || callParameters.screenshareProducerMode == ShareType.INVALID) {
            return;
        }

        final ShareType shareType = callParameters.screenshareProducerMode;
        // The mode is cleared before cleanup, so refreshes triggered on the way do not rebind the
        // old producer.
        callParameters.screenshareProducerMode = null;

        switch (shareType) {
            case WEB:
                screenshareWebView.unloadUrl();
                callParameters.screenshareWebUrl = null;
                break;
            case SCREEN:
                OverlayScreenshareProducer.clearProjection(this);
                break;
            case IMAGE_GALLERY:
            case IMAGE_CAMERA:
            case IMAGE_SNAPSHOT:
                callParameters.screenshareContentUri = null;
                break;
            case INVALID:
                break;
        }

        stopScreenshare();
    }

    private void stopLiveQr() {
        final MyVideoProducerCameraView myVideoProducerCameraView = currentCameraView();
        if (myVideoProducerCameraView == null) {
            return;
        }

        myVideoProducerCameraView.stopLiveQr();
    }

    /**
     * Stops a running progressive image and restarts video. With no image running it only reports
     * STOPPED_PICTURE.
     */
    private void stopPicture() {
        if (ProgressivexImageView.isRunning()) {
            progressivexImageView.stop();
            callParameters.screenshareContentUri = null;

            restartVideo();
        } else {
            DataChannelAction.STOPPED_PICTURE.send(dataChannel);
        }
    }

    /**
     * Ends a local screenshare. While a web URL is still stored, the mode returns to WEB and the
     * share keeps running on the page. Otherwise the progressive image or the screenshare producer
     * is stopped.
     */
    private void stopScreenshare() {
        final ScreenshareModule screenshareModule = call.screenshare();

        if (!TextUtils.isEmpty(callParameters.screenshareWebUrl)) {
            callParameters.screenshareProducerMode = ShareType.WEB;
        } else {
            callParameters.screenshareProducerMode = null;

            // The restart flag is consumed once. If video is not sending, a
            // DelayedStopShareRestartListener is registered on the bus with the call.
            if (callParameters.restartVideoAfterPicture) {
                callParameters.restartVideoAfterPicture = false;
                if (!call.video().isSending()) {
                    Rtcc.instance().bus().register(new DelayedStopShareRestartListener(call));
                }
            }

            if (ProgressivexImageView.isRunning()) {
                progressivexImageView.stop();
            }
            else {
                screenshareModule.releaseProducer();
                screenshareModule.stop();
            }
        }

        refreshUi();
    }

    /**
     * Handles STOP_SHARE. A sending web share is unloaded and stopped. Any other state only
     * reports STOPPED_SHARE.
     */
    private void stopWebShare() {
        final ScreenshareModule  screenshareModule = call.screenshare();
        final ScreenshareProducer screenshareProducer = screenshareModule.producer();
        final boolean                    sending = screenshareModule.isSending();
        final ShareType               shareType = callParameters.screenshareProducerMode;

        if (sending && (screenshareProducer instanceof MyScreenshareProducerWebView) && (shareType == ShareType.WEB)) {
            ((MyScreenshareProducerWebView) screenshareProducer).unloadUrl();
            callParameters.screenshareWebUrl = null;
            callParameters.screenshareProducerMode = null;
            stopScreenshare();
        } else {
            DataChannelAction.STOPPED_SHARE.send(dataChannel);
        }
    }

    /**
     * Handles STOP_SCREENCAST and the local toggle. Only a sending overlay producer in SCREEN mode
     * is stopped; otherwise STOPPED_SCREENCAST is reported as is.
     */
    private void stopScreencast() {
        final ScreenshareModule  screenshareModule = call.screenshare();
        final ScreenshareProducer screenshareProducer = screenshareModule.producer();
        final boolean                    sending = screenshareModule.isSending();
        final ShareType               shareType = callParameters.screenshareProducerMode;

        if (sending && (screenshareProducer instanceof OverlayScreenshareProducer) && (shareType == ShareType.SCREEN)) {
            OverlayScreenshareProducer.clearProjection(this);
            callParameters.screenshareProducerMode = null;

            stopScreenshare();
        } else {
            DataChannelAction.STOPPED_SCREENCAST.send(dataChannel);
        }
    }

    /**
     * Handles SEEK_PLAYER with a decimal percentage. Example: "50" calls seekToRelative(50) and
     * shows the player bar. Non-numeric text is logged and ignored.
     */
    private void seekPlayer(@Nullable String value) {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        final int percentage;
        try {
            percentage = Integer.parseInt(value);
        } catch (NumberFormatException e) {
            logger.e(e);
            return;
        }

        final VideoModule videoModule = call.video();
        if (videoModule.isSending()) {
            final VideoProducer vs = currentProducer();
            if (!(vs instanceof MyVideoProducerPlayerView)) {
                return;
            }

            final MyVideoProducerPlayerView mvpw = (MyVideoProducerPlayerView) vs;
            mvpw.seekToRelative(percentage);
            mvpw.showBar();
        }
    }

    /**
     * Only a proposition still in CREATED is shown. Null or later states are ignored.
     */
    private void showProposition(final Proposition proposition) {
        if ((proposition == null) || !proposition.is(Proposition.State.CREATED)) {
            return;
        }

        PropositionDialogFragment.show(getSupportFragmentManager(), proposition);
    }

    /**
     * Central handler for actions from the remote side, reached through ActivityDelegate. Most
     * cases fall through to updateButtons at the end; the SWITCH_* cases and SEEK_PLAYER return
     * early without it.
     */
    public void onDataChannelAction(DataChannelAction action, String value) {
        switch (action) {
            case STOPPED_PICTURE:
                restartVideo();
                break;
            case START_SCREENCAST:
                requestScreencast();
                break;
            case STOP_SCREENCAST:
                stopScreencast();
                break;
            case START_MUTE:
                // Already muted gives only the STARTED_MUTE report. Otherwise muting happens,
                // including the conference participant.
                if (call.audio().isRecorderMuted()) {
                    DataChannelAction.STARTED_MUTE.send(dataChannel);
                } else {
                    call.audio().muteRecorder(true);
                    if (call.isConference()) {
                        call.conference().myself().mute(true);
                    }
                }
                break;
            case SWITCH_REQUEST:
                // Only an ATTENDEE whose local uid matches the uid in the request is asked to
                // confirm. Every other role or target ignores it.
                if ((call.rtcc().user() != null) && (session.config.role() == Session.Role.ATTENDEE) && call.rtcc().user().uidLocal().equals(SwitchRequestHandler.extractUid(value))) {
                    // Switch request confirmation
                    ConfirmDialogFragment.show(getSupportFragmentManager(),
                                               3,
                                               new ConfirmDialogFragment.ConfirmListener() {
                                                   @Override
                                                   public void onConfirm() {
                                                       // On confirm, SwitchRequestHandler handles the
                                                       // request with this device's uid. On cancel, the
                                                       // request is cancelled.
                                                       SwitchRequestHandler.getInstance().handleSwitchRequest(call.rtcc().user().uidLocal(), value);
                                                   }

                                                   @Override
                                                   public void onCancel() {
                                                       SwitchRequestHandler.getInstance().cancelSwitchRequest(value);
                                                   }
                                               }
                    );
                }
                return;
            case SWITCH_CANCEL:
                // Clears the pending request only if value refers to it.
                if (SwitchRequestHandler.getInstance().isPendingRequest(value)) {
                    SwitchRequestHandler.getInstance().clearPendingRequest();
                }
                return;
            case SWITCH_ACK:
                // The acknowledgement swaps roles. A GUEST becomes ATTENDEE and sets the static
                // Scenario filter flag. An ATTENDEE with a matching pending request goes back to
                // GUEST and clears it. applyUserSettings then applies the new role's mute, buttons
                // and camera.
                if (session.config.role() == Session.Role.GUEST) {
                    session.config.role(Session.Role.ATTENDEE);
                    Scenario.ignoreAndFilterInbandDatachannel = true;
                    applyUserSettings();
                } else if (session.config.role() == Session.Role.ATTENDEE && SwitchRequestHandler.getInstance().isPendingRequest(value)) {
                    SwitchRequestHandler.getInstance().clearPendingRequest();
                    session.config.role(Session.Role.GUEST);
                    Scenario.ignoreAndFilterInbandDatachannel = false;
                    applyUserSettings();
                }
                return;
            case STOP_MUTE:
                // An ATTENDEE is unmuted only if value names its participant id or "*", and only
                // after confirmation. Other roles react only to an empty value, confirming when
                // muted and otherwise reporting STOPPED_MUTE.
                if ((session.config.role() == Session.Role.ATTENDEE) && call.audio().isRecorderMuted()) {
                    String targetParticipantID = "";
                    if (value != null) {
                        try {
                            JSONObject jsonObject = new JSONObject(value);
                            targetParticipantID = jsonObject.getString("pid");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    // Read outside the dialog so the confirm callback unmutes the same participant
                    // object that was checked.
                    final Participant myself = call.conference().myself();

                    if (targetParticipantID.equals("" + myself.id()) || targetParticipantID.equals("*")) {
                        // Unmute confirmation
                        ConfirmDialogFragment.show(getSupportFragmentManager(),
                                                   2,
                                                   new ConfirmDialogFragment.ConfirmListener() {
                                                       @Override
                                                       public void onConfirm() {
                                                           call.audio().muteRecorder(false);
                                                           myself.mute(false);
                                                       }

                                                       @Override
                                                       public void onCancel() {

                                                       }
                                                   }
                        );
                    }
                } else if ((session.config.role() != Session.Role.ATTENDEE) && TextUtils.isEmpty(value)) {
                    // Asks before unmuting, so the remote side cannot open the microphone without
                    // the user's consent.
                    if (call.audio().isRecorderMuted()) {
                        // Unmute confirmation
                        ConfirmDialogFragment.show(getSupportFragmentManager(),
                                                   2,
                                                   new ConfirmDialogFragment.ConfirmListener() {
                                                       @Override
                                                       public void onConfirm() {
                                                           call.audio().muteRecorder(false);
                                                           if (call.isConference()) {
                                                               call.conference().myself().mute(false);
                                                           }
                                                       }

                                                       @Override
                                                       public void onCancel() {

                                                       }
                                                   }
                        );
                    } else {
                        DataChannelAction.STOPPED_MUTE.send(dataChannel);
                    }
                }
                break;
            // START_HOLD and STOP_HOLD act on this device's producer. STARTED_HOLD and
            // STOPPED_HOLD only update how the remote video is shown.
            case START_HOLD:
                setHoldState(true);
                break;
            case STARTED_HOLD:
                // The remote video froze or resumed, so annotations on it are cleared and the
                // consumer view updated.
                deleteAllMedia();
                videoConsumerView.paused();
                break;
            case STOP_HOLD:
                setHoldState(false);
                break;
            case STOPPED_HOLD:
                deleteAllMedia();
                videoConsumerView.resumed();
                break;
            case START_SHARE:
                onScreencastUrl(value);
                break;
            // Only replies STARTED_SNAPSHOT; no capture is taken here.
            case START_SNAPSHOT:
                DataChannelAction.STARTED_SNAPSHOT.send(dataChannel);
                break;
            case SNAPSHOT:
                requestSnapshot2();
                break;
            case STOP_SHARE:
                stopWebShare();
                break;
            case STOP_SNAPSHOT:
                stopPicture();
                break;
            case START_PICTURE:
                // Opens the same media picker the local SHARE_MEDIA button uses.
                showMediaPicker();
                break;
            case STOP_PICTURE:
                stopPicture();
                break;
            case STOP_PLAYER:
                unloadVideoPlayer();
                break;
            case PAUSE_PLAYER:
                pausePlayer();
                break;
            case PAUSED_PLAYER:
                deleteAllMedia();
                break;
            case RESUME_PLAYER:
                resumePlayer();
                break;
            case RESUMED_PLAYER:
                deleteAllMedia();
                break;
            case SEEK_PLAYER:
                seekPlayer(value);
                return;
            // Enabling USB refreshes first, then requests the camera, as onDeviceAttached does.
            case USB_CAMERA_ENABLE:
                refreshUi();
                CallUtils.requestUsbCamera(this, call, callParameters);
                break;
            case USB_CAMERA_DISABLE:
                refreshUi();
                break;
            case START_CAMERA:
                setCameraEnabled(true);
                break;
            case OCR:
                requestOcr2(value);
                break;
            case START_LOCATION:
                callParameters.isPendingLocationRequest = false;
                LocationPermissionDialog.show(getSupportFragmentManager());
                break;
            case START_LIGHT:
                setFlashEnabled(true);
                break;
            case STOP_LIGHT:
                setFlashEnabled(false);
                break;
            case STOP_CAMERA:
                setCameraEnabled(false);
                break;
            // Collimator actions switch between the default and the GA capability sets before
            // toggling the overlay.
            case START_COLLIMATOR:
                CapabilityManager.getInstance().applyDefaultCapabilities();
                setCollimatorEnabled(true);
                break;
            case STOP_COLLIMATOR:
                CapabilityManager.getInstance().applyGaCapabilities();
                setCollimatorEnabled(false);
                break;
            case SELECT_PHOTO:
                onCameraPictureSelected();
                break;
            case SELECT_VIDEO:
                onGalleryVideoSelected();
                break;
            case SELECT_PICTURE:
                onGalleryPictureSelected();
                break;
            // Front and rear requests go through onCameraSourceSelected, which may ask the user
            // first.
            case SET_CAMERA_FRONT:
                onCameraSourceSelected(VideoModule.CameraSource.FRONT);
                break;
            case SET_CAMERA_REAR:
                onCameraSourceSelected(VideoModule.CameraSource.BACK);
                break;

            case ZOOMED_CAMERA:
                updateCameraZoomIfReceiving();
                break;
            case ZOOM_CAMERA:
                applyZoom(value);
                break;
            case FOCUS:
                requestCameraFocus();
                break;
            case AR_START:
                // Starts the AR activity from this one.
                Universal.ar().startActivity(this);
                break;
            // The UHD actions save, assign and delete pictures tracked in pendingUhdMetadata and
            // uhdBatchId.
            case UHD_SAVE:
                saveUhdPicture();
                break;
            case UHD_ASSIGN:
                assignUhdMedia(value);
                break;
            case UHD_DELETE:
                deleteUhdPictures(value);
                break;
            case LIVE_QR_START:
                startLiveQr();
                break;
            case LIVE_QR_STOP:
                stopLiveQr();
                break;
            default:
                break;
        }

        // Runs after every action that breaks out of the switch, including unknown ones.
        updateButtons();
    }

    /**
     * Handles UHD_DELETE with a JSON array of ids. DeleteUploadPicturesTask removes them, and the
     * ids it returns are sent back as a JSON string array in UHD_DELETED. Malformed input is only
     * printed.
     */
    private void deleteUhdPictures(final String value) {
        try {
            final JSONArray jsonArray = new JSONArray(value);
            final List<String> ids = new ArrayList<>();
            for (int i = 0; i < jsonArray.length(); i++) {
                ids.add(jsonArray.getString(i));
            }

            new DeleteUploadPicturesTask(getApplicationContext(), ids, new DeleteUploadPicturesTask.Callback() {
                @Override
                public void postDelete(List<String> ids) {
                    final StringBuilder builder = new StringBuilder();
                    builder.append("[");
                    // Example: a callback list of "a" and "b" gives ["a","b"]; an empty list gives
                    // [].
                    for (int i = 0; i < ids.size(); i++) {
                        builder.append("\"").append(ids.get(i)).append("\"");
                        if (i != ids.size() - 1) {
                            builder.append(",");
                        }
                    }
                    builder.append("]");

                    DataChannelAction.UHD_DELETED.send(builder.toString());
                }
            }).execute();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // Zoom value is a 4-digit hexadecimal percentage
    private void applyZoom(@Nullable String value) {
        // Anything other than exactly four characters, including null, is ignored.
        if (value == null || value.length() != 4) {
            return;
        }

        // Parsed as base 16. Example: "0032" gives 50, which ViewUtils converts before it reaches
        // setCameraZoom.
        final int percentage = Integer.valueOf(value, 16);
        setCameraZoom(com.lanmezo.universal.internal.view.ViewUtils.intPercentToFloatPercent(percentage));
    }

    /**
     * Shows the bars and schedules an automatic hide after the resource timeout. When isCallIdle
     * says no media is flowing, no hide is scheduled, so the bars stay until the user toggles
     * them.
     */
    private void showCallButtons() {
        if (systemUiHelper == null) {
            return;
        }

        systemUiHelper.show();

        // Example: an active call where nothing is sent or received is idle, so the bars stay
        // visible.
        if (!isCallIdle(call, session)) {
            final int millis = getResources().getInteger(R.integer.universal_call_button_bar_timeout_millis);
            systemUiHelper.delayHide(millis);
        }
    }

    /**
     * Used for taps on the video area. Hides when showing; otherwise shows through
     * showCallButtons, which restarts the hide timer.
     */
    private void toggleControls() {
        if (systemUiHelper == null) {
            return;
        }

        if (systemUiHelper.isShowing()) {
            systemUiHelper.hide();
        } else {
            showCallButtons();
        }
    }

    /**
     * Reports SELECTING_MEDIA before the prompt opens. The prompt answers through
     * onGalleryVideoSelected, onGalleryPictureSelected, onCameraPictureSelected or
     * onPromptCancelled.
     */
    private void showMediaPicker() {
        DataChannelAction.SELECTING_MEDIA.send(dataChannel);
        ShareMediaPromptDialog.show(getSupportFragmentManager());
    }

    /**
     * Rebinds all views to the current call state: positions, progressive image, video producers,
     * participants, screenshare consumer, web view, status icons and buttons, in that order.
     */
    private void refreshUi() {
        // Skipped while the activity is going down. onResume, and onStart from Nougat on, refresh
        // again after setting ASCENDING.
        if (lifecycleState == LifecycleState.DESCENDING) {
            return;
        }

        // Positions are computed first, so the visibility updates below work on views that are
        // already placed.
        ThumbnailOrder.reorderThumbnails(
                session,
                call,
                rootLayout,
                videoConsumerView,
                videoConsumerThumbnails,
                videoProducerWrapper,
                advancedAnnotationsContainer
        );

        updateProgressivexVisibility();
        updateVideoProducers();
        updateParticipants();
        updateScreenshareConsumer();
        updateWebView();
        updateStatusIcons();
        updateButtons();
    }

    /**
     * The screencast icon is shown when only the overlay screen producer is sending, with no video
     * and no received screenshare. The no-media icon is shown when nothing flows at all. Both are
     * shown only while the call is ACTIVE.
     */
    private void updateStatusIcons() {
        final boolean active = call.status() == Call.Status.ACTIVE;

        final VideoModule videoModule = call.video();
        final ScreenshareModule screenshareModule = call.screenshare();
        final boolean screenProducer = screenshareModule.producer() instanceof OverlayScreenshareProducer;
        final boolean screenCast = !videoModule.isSending() && !videoModule.isReceiving()
            && !screenshareModule.isReceiving() && screenshareModule.isSending() &&
            screenProducer && (session.parameters.screenshareProducerMode == ShareType.SCREEN);

        final boolean noMedia = !videoModule.isSending() && !videoModule.isReceiving() && !screenshareModule.isReceiving()
            && !screenshareModule.isSending() && !ProgressivexImageView.isRunning();

        setViewVisibility(screencastStatusIcon, active && screenCast ? View.VISIBLE : View.GONE);
        setViewVisibility(noMediaStatusIcon, active && noMedia ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows a view with a fade-in that starts after 500 ms, or hides it at once, starting or
     * stopping an animated drawable to match. It returns early when the visibility is unchanged,
     * so repeated refreshes do not restart the fade.
     */
    private static void setViewVisibility(ImageView view, int visibility) {
        if (view.getVisibility() == visibility) {
            return;
        }

        Drawable d = view.getDrawable();
        final Animatable animatable = (d instanceof Animatable) ? (Animatable) d : null;

        if (visibility == View.VISIBLE) {
            // Alpha is reset to 0 first, so the fade always starts from invisible.
            view.setAlpha(0);
            view.setVisibility(View.VISIBLE);
            view.animate().alpha(1).setStartDelay(500).start();
            if (animatable != null && !animatable.isRunning()) {
                animatable.start();
            }
        } else {
            view.setVisibility(View.GONE);
            if (animatable != null && animatable.isRunning()) {
                animatable.stop();
            }
        }
    }

    /**
     * Visibility follows the static running state of the progressive image.
     */
    private void updateProgressivexVisibility() {
        final boolean visible = ProgressivexImageView.isRunning();

        progressivexImageView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Chooses exactly one local producer: the player when a video Uri is saved, else a USB camera
     * when a device is present and allowed, else the built-in camera. It then attaches that
     * producer to the video module and wrapper and shows only its view.
     */
    private void updateVideoProducers() {
        // A pending stop makes the code act as if video were not sending, so the producer is
        // released and all producer views hidden.
        final boolean stopVideo = callParameters.videoStopPending;

        final VideoModule videoModule = call.video();
        final boolean isVideoSending = videoModule.isSending() && !stopVideo;

        final CallParameters.VideoPlayer videoPlayer = callParameters.videoPlayer;
        final Uri uri = videoPlayer != null ? videoPlayer.uri : null;
        final Device device = DeviceManager.instance(this).getDevice();
        boolean cameraVisible = false;
        boolean playerVisible = false;
        boolean uvcVisible = false;

        if (uri != null) {
            playerVisible = true;
        } else if ((device != null) && callParameters.allowUsbCamera) {
            // With a device present but no permission, no producer view is visible and none is
            // attached. Example: an allowed USB device without permission leaves the wrapper empty
            // while video sends.
            uvcVisible = device.hasPermission();
        } else {
            cameraVisible = true;
        }

        // Releasing when not sending detaches the previous producer before the views are hidden.
        if (!isVideoSending) {
            videoModule.releaseProducer();
        }

        cameraView.setVisibility(isVideoSending && cameraVisible ? View.VISIBLE : View.GONE);
        if (cameraVisible && isVideoSending) {
            videoProducerWrapper.setActiveProducer(cameraView);
            videoModule.producer(cameraView);
        }

        uvcPreview.setVisibility(isVideoSending && uvcVisible ? View.VISIBLE : View.GONE);
        if (uvcVisible && isVideoSending) {
            // The USB producer comes from the current CallStep. It is attached, made active and
            // previewed only while that step is a CallStep.
            final Step currentStep = currentStep();
            if (currentStep instanceof CallStep) {
                final CameraVideoProducer videoProducer = ((CallStep) currentStep).getUvcProducer();
                if (videoProducer != null) {
                    uvcPreview.restore2(videoProducer);
                    videoProducer.attach(this);
                }
                videoProducerWrapper.setActiveProducer(videoProducer);
                videoModule.producer(videoProducer);
                uvcPreview.startPreview();
            }
        }

        playerView.setVisibility(isVideoSending && playerVisible ? View.VISIBLE : View.GONE);
        if (playerVisible && isVideoSending) {
            videoProducerWrapper.setActiveProducer(playerView);
            videoModule.producer(playerView);
        }

        // The wrapper and its thumbnail layout follow the sending state, whatever the chosen
        // producer.
        videoProducerWrapper.setVisibility(isVideoSending ? View.VISIBLE : View.GONE);
        videoProducerWrapper.updateThumbnailLayout();
    }

    /**
     * Handles ZOOMED_CAMERA. The consumer view updates its zoom only while remote video arrives.
     */
    private void updateCameraZoomIfReceiving() {
        if (call.video().isReceiving()) {
            videoConsumerView.updateCameraZoom();
        }
    }

    /**
     * The screenshare consumer is attached only while a share arrives. Release happens in
     * releaseMediaModules.
     */
    private void updateScreenshareConsumer() {
        final boolean visible = call.screenshare().isReceiving();

        screenshareConsumerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            call.screenshare().consumer(screenshareConsumerView);
        }
    }

    /**
     * The web view is visible only while a web share is being sent. Annotations are cleared
     * whenever the mode is web, even before sending starts.
     */
    private void updateWebView() {
        final ScreenshareModule  screenshareModule = call.screenshare();
        final boolean                    screenshareSending = screenshareModule.isSending();
        final boolean                    isScreenshareWeb = ShareType.isWeb(callParameters.screenshareProducerMode);

        screenshareWebView.setVisibility(screenshareSending && isScreenshareWeb ? View.VISIBLE : View.GONE);
        // The web view becomes the producer only while the screenshare module is sending.
        if (isScreenshareWeb) {
            deleteAllMedia();
            if (screenshareSending) {
                screenshareModule.producer(screenshareWebView);
            }
        }
    }

    /**
     * Splits received video between the main consumer view and the conference thumbnails.
     */
    private void updateParticipants() {
        final ConferenceModule conferenceModule = call.conference();
        final boolean isConference = call.isConference();
        final boolean isVideoReceiving = call.video().isReceiving();

        final Participant[] participants = conferenceModule.participants();
        final int count = participants.length;
        // When CallUtils reports conference video hidden, the main view is hidden and every
        // participant goes to the thumbnails. Otherwise participant 0 takes the main view and the
        // rest are thumbnails.
        final boolean showAll = CallUtils.isConferenceVideoHidden(session, call);
        int consumerCount = showAll ? count : count - 1;

        // Example: 3 participants with showAll false shows participant 0 in the main view and 2
        // thumbnails. With showAll true, the main view is hidden and there are 3 thumbnails. With
        // 0 participants, consumerCount is -1 and the thumbnails are hidden too.
        final boolean visible = isVideoReceiving && (!isConference || (!showAll && count > 0));
        videoConsumerView.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (visible) {
            if (isConference) {
                if (participants.length > 0) {
                    participants[0].videoConsumer(videoConsumerView);
                }
            } else {
                final Participant participant = call.participant();
                if (participant != null) {
                    participant.videoConsumer(videoConsumerView);
                }
            }
            videoConsumerView.updatePosition();
        }

        if (isConference) {
            // There is some videos to display and we are receiving
            final boolean thumbVisible = (consumerCount > 0) && call.video().isReceiving();
            // Thumbnails show only when at least one consumer remains and video is being received.
            videoConsumerThumbnails.setVisibility(thumbVisible ? View.VISIBLE : View.GONE);
            videoConsumerThumbnails.updateThumbnails(participants, showAll);
            videoConsumerThumbnails.showLayout();
        }
    }

    /**
     * Idle means an ACTIVE call with a session where no video flows, no screenshare arrives, and
     * nothing is shared except possibly an overlay screencast in SCREEN mode. A missing or
     * inactive call counts as not idle, so showCallButtons still schedules the auto-hide.
     */
    private static boolean isCallIdle(final Call call, final Session session) {
        if ((call == null) || (call.status() != net.midanex.sdk.Call.Status.ACTIVE) || (session == null)) {
            return false;
        }

        final VideoModule       videoModule       = call.video();
        final ScreenshareModule screenshareModule = call.screenshare();
        if (videoModule.isSending() || videoModule.isReceiving()) {
            return false;
        } else if (screenshareModule.isReceiving()) {
            return false;
        } else if (screenshareModule.isSending()) {
            return screenshareModule.producer() instanceof OverlayScreenshareProducer && session.parameters.screenshareProducerMode == ShareType.SCREEN;
        }

        return true;
    }

    /**
     * A call is stale when there is no scenario, when the step is not a CallStep or has no
     * session, when Rtcc is IDLE or DISCONNECTING, or when the call is missing or ENDED. Used by
     * onCreate and finishIfStale.
     */
    private static boolean isCallStale(final Call call) {
        final Scenario scenario = Universal.scenario().get();
        if (scenario == null) {
            return true;
        }

        final Step currentStep = scenario.step();
        if (currentStep == null) {
            return true; // scenario step is stale
        } else if (!(currentStep instanceof CallStep)) {
            return true; // scenario step is not a CallStep
        }

        final Session session = ((CallStep) currentStep).session();
        if (session == null) {
            return true; // session is stale
        }

        final Rtcc.Status status = Rtcc.instance().status();
        if (status == Rtcc.Status.DISCONNECTING || status == Rtcc.Status.IDLE) {
            return true; // rtcc status is stale
        } else if (call == null || call.status() == net.midanex.sdk.Call.Status.ENDED) {
            return true; // call is missing or ended
        }

        return false;
    }

    /**
     * Returns the session of the current CallStep, or null when there is no scenario or the step
     * is another kind.
     */
    private static Session currentSession() {
        final Scenario scenario = Universal.scenario().get();
        if (scenario == null) {
            return null;
        }

        final Step step = scenario.step();
        if (step == null) {
            return null;
        } else if (!(step instanceof CallStep)) {
            return null;
        }

        return ((CallStep) step).session();
    }

    private static MediaActionSound shutterSound = null;

    /**
     * A single MediaActionSound is created on the first shutter click and reused afterwards.
     */
    private static void playShutterSound() {
        if (shutterSound == null) {
            shutterSound = new MediaActionSound();
        }
        shutterSound.play(MediaActionSound.SHUTTER_CLICK);
    }

    /**
     * Shows a toast with a thumbnail whose longer side equals the configured size and whose aspect
     * ratio matches the source. A source with a zero width or height shows nothing.
     */
    private void showSavedToast(final Bitmap bitmap) {
        final int size    = getResources().getDimensionPixelSize(R.dimen.universal_toast_thumbnail_size);
        final int srcW    = bitmap.getWidth();
        final int srcH    = bitmap.getHeight();
        if ((srcH != 0) && (srcW != 0)) {
            // ratio is height over width. Example: size 96 and a 1920x1080 frame give a ratio of
            // 0.5625, so the thumbnail is 96x54. A 1080x1920 frame gives 54x96, and a square frame
            // gives 96x96.
            final float ratio = (float) srcH / srcW;

            final int dstW;
            final int dstH;
            if (srcW == srcH) {
                dstW = size;
                dstH = size;
            } else if (srcW > srcH) {
                dstW = size;
                dstH = Math.round(size * ratio);
            } else {
                dstH = size;
                dstW = Math.round(size / ratio);
            }

            // The thumbnail is made before ScreenshotSaveTask runs, because that task recycles the
            // source bitmap when it finishes.
            final Bitmap thumbnail = Bitmap.createScaledBitmap(bitmap, dstW, dstH, false);

            final View layout = getLayoutInflater().inflate(R.layout.universal_toast_picture_saved, (ViewGroup)findViewById(R.id.container));
            final ImageView imageView = (ImageView) layout.findViewById(R.id.image);
            imageView.setImageBitmap(thumbnail);

            final Toast toast = new Toast(getApplicationContext());
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.setView(layout);
            toast.show();
        }
    }

    /**
     * Shows the bars first so their timer starts, then refreshes every view.
     */
    private void resetControlsAndRefresh() {
        showCallButtons();
        refreshUi();
    }

    /**
     * Tapping an overlay message clears the overlay and opens the full message dialog.
     */
    @Override
    public void onItemClick(Message.Incoming message, OverlayMessageAdapter.ItemViewHolder itemViewHolder) {
        messagesAdapter.clearMessages();
        MessagesDialogFragment.show(getSupportFragmentManager());
    }

    /**
     * A long press copies the message text to the clipboard and confirms with a toast. Returning
     * true consumes the long press.
     */
    @Override
    public boolean onItemLongClick(final Message.Incoming message, final OverlayMessageAdapter.ItemViewHolder itemViewHolder) {
        final Context appContext = getApplicationContext();
        com.lanmezo.universal.util.Utils.copyToClipboard(appContext, message.getContent());
        Toast.makeText(appContext, R.string.universal_messages_copied_to_clipboard, Toast.LENGTH_SHORT).show();
        return true;
    }
}
