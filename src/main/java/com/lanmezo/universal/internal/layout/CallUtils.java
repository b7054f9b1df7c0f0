/*
 * Static helpers used around a video call. Some decide, from the call's video and screenshare
 * state, whether a local preview playback or a video producer is needed. Others classify the
 * network and screen, build intents that pick or capture images and videos, read files, join paths
 * and scale bitmaps. switchScreenshareForPicture and stopVideoForPicture prepare the call for
 * taking a picture. When a use case forbids sending video during a picture, they set
 * session.parameters.restartVideoAfterPicture and videoStopPending before stopping video, and code
 * elsewhere reads these flags back.
 */
package com.lanmezo.universal.internal.layout;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.lanmezo.libraries.pratik.InstantAppWrapper;
import com.lanmezo.universal.R;
import com.lanmezo.universal.internal.UniversalFileProvider;
import com.lanmezo.universal.internal.ui.ShareType;
import com.lanmezo.universal.internal.view.MyVideoProducerPlayerView;
import com.lanmezo.universal.internal.view.ProgressivexImageView;
import com.lanmezo.universal.model.CallParameters;
import com.lanmezo.universal.model.Session;
import com.lanmezo.uvc.Device;
import com.lanmezo.uvc.DeviceManager;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.ScreenshareModule;
import net.midanex.sdk.VideoModule;
import net.midanex.sdk.event.call.StatusEvent;
import net.midanex.sdk.util.Utils;

import okio.BufferedSource;
import okio.Okio;

public class CallUtils
{
    /**
     * One shared instance names the captured image files with second precision. The US locale
     * keeps the digits ASCII whatever the device language.
     */
    public static final SimpleDateFormat timestampFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);

    /**
     * Changes permission bits only below Nougat. From Nougat on, createCameraIntent hands the file
     * out through a FileProvider content URI with grant flags instead.
     */
    private static void makeWritableIfNeeded(@NonNull final File file)
    {
        if (!Utils.hasNougat())
        {
            // before Android 7.0, make the file world writable
            file.setWritable(true, false);
        }
    }

    @NonNull
    private static File createImageFile(@NonNull Context context)
    {
        // The directory lives under the app's private files dir. The mkdirs result is ignored
        // because it is also false when the directory already exists.
        File cacheDir = new File(context.getFilesDir(), "universal/tmp/");
        cacheDir.mkdirs();
        // Only a path is built; no file is created here. Two calls within the same second return
        // the same path.
        File file = new File(cacheDir, timestampFormat.format(new Date()) + ".jpg");
        makeWritableIfNeeded(file);
        return file;
    }

    /**
     * Returns false for a null call, active screenshare or a running ProgressivexImageView.
     * Receiving without sending, or having no camera source, gives true. Otherwise sending from
     * the back camera gives false, and any other case gives true unless the producer is already a
     * MyVideoProducerPlayerView. Example: sending from the front camera with some other producer
     * gives true.
     */
    @CheckResult
    public static boolean needsVideoPlayback(@NonNull Session session, @Nullable Call call)
    {
        if (call == null)
            return false;
        if (isScreenshareActive(session, call, call.screenshare()))
            return false;
        if (ProgressivexImageView.isRunning())
            return false;
        final VideoModule videoModule = call.video();
        if (videoModule.isReceiving() && !videoModule.isSending())
            return true;
        final VideoModule.CameraSource cameraSource = call.parameters().cameraSource();
        if (cameraSource == null)
            return true;
        boolean needsPlayback;
        if (videoModule.isSending() && cameraSource.isBack())
            needsPlayback = false;
        else
        {
            needsPlayback = !(call.video().producer() instanceof MyVideoProducerPlayerView);
        }
        return needsPlayback;
    }

    /**
     * In the send-and-receive case it returns the opposite of needsVideoPlayback. A null camera
     * source gives false here and true there. A back camera gives true here and false there. A
     * front camera depends on the producer type: true here only when it is a
     * MyVideoProducerPlayerView.
     */
    @CheckResult
    public static boolean needsVideoProducer(@NonNull Session session, @Nullable Call call)
    {
        if (call == null)
            return false;
        if (isScreenshareActive(session, call, call.screenshare()))
            return false;
        boolean needs;
        final VideoModule videoModule = call.video();
        if (videoModule.isSending() && !videoModule.isReceiving())
            needs = true;
        else if (call.video().isSending())
        {
            final VideoModule.CameraSource cameraSource = call.parameters().cameraSource();
            if (cameraSource == null)
                needs = false;
            else if (cameraSource.isBack())
                needs = true;
            else
            {
                needs = call.video().producer() instanceof MyVideoProducerPlayerView;
            }
        }
        else
            needs = true;
        return needs;
    }

    @Nullable
    public static String getCarrierName(@NonNull Context context)
    {
        final TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager.getNetworkOperatorName();
    }

    /**
     * The label passed to each constant is never stored, so the constants carry no readable label.
     */
    public enum NetworkType
    {
        UNKNOWN(""), MOBILE_2G("2G"), MOBILE_3G("3G"), MOBILE_4G("4G"), MOBILE_5G("5G"), WIFI("wifi");

        private NetworkType(String label)
        {
            // no op
        }
    }

    /**
     * Returns UNKNOWN without the ACCESS_NETWORK_STATE permission or without a connected active
     * network. A mobile connection is mapped to its generation from the telephony network type.
     * WiFi, WiMAX and Ethernet all report WIFI.
     */
    @NonNull
    public static NetworkType getNetworkType2(@NonNull Context context)
    {
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE) != PackageManager.PERMISSION_GRANTED)
            return NetworkType.UNKNOWN;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        if (activeNetwork == null || !activeNetwork.isConnected())
            return NetworkType.UNKNOWN;
        final int type = activeNetwork.getType();
        switch (type)
        {
            case ConnectivityManager.TYPE_MOBILE:
                TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                int networkType = manager.getNetworkType();
                switch (networkType)
                {
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_GSM:
                        return NetworkType.MOBILE_2G;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_TD_SCDMA:
                        return NetworkType.MOBILE_3G;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                    case 19: // LTE carrier aggregation, hidden in TelephonyManager
                        return NetworkType.MOBILE_4G;
                    case TelephonyManager.NETWORK_TYPE_NR:
                        return NetworkType.MOBILE_5G;
                    default:
                        return NetworkType.UNKNOWN;
                }
            // Every branch of the mobile switch returns, so control never falls through into these
            // cases.
            case ConnectivityManager.TYPE_WIFI:
            case ConnectivityManager.TYPE_WIMAX:
            case ConnectivityManager.TYPE_ETHERNET:
                return NetworkType.WIFI;
            default:
                return NetworkType.UNKNOWN;
        }
    }

    @NonNull
    public static Intent createImagePickIntent(Context context)
    {
        // The type is the wildcard while EXTRA_MIME_TYPES narrows the choice to images;
        // ACTION_OPEN_DOCUMENT uses the extra to filter.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"image/*"});
        return intent;
    }

    private static boolean isScreenshareActive(@NonNull Session session, @NonNull Call call, @NonNull ScreenshareModule module)
    {
        // && binds tighter than ||, so this reads as: receiving, or sending while the producer
        // mode is not ShareType.SCREEN.
        return module.isReceiving() || module.isSending() && !isScreenProducerActive(session, call);
    }

    /**
     * @param call the call
     * @param session the session
     * @return true for a conference call that needs no video playback
     */
    @CheckResult
    public static boolean isConferenceVideoHidden(@NonNull Session session, @Nullable Call call)
    {
        // A null or non-conference call always yields false.
        if (call != null && call.isConference())
        {
            return !needsVideoPlayback(session, call);
        }
        else
            return false;
    }

    /**
     * When true, isScreenshareActive ignores the outgoing share. The playback and producer checks
     * then go on to evaluate the camera.
     */
    private static boolean isScreenProducerActive(@NonNull Session session, @NonNull Call call)
    {
        return call.screenshare().isSending() && session.parameters.screenshareProducerMode == ShareType.SCREEN;
    }

    @Nullable
    public static byte[] readFileBytes(@NonNull File file)
    {
        // source stays null if opening the file throws, and the finally block still runs.
        BufferedSource source = null;
        try
        {
            source = Okio.buffer(Okio.source(file));
            // Loads the whole file into memory. Any exception, such as a missing file or a read
            // error, ends with null.
            return source.readByteArray();
        }
        catch (Exception ex)
        {
            // no op
        }
        finally
        {
            Utils.closeSilently(source);
        }
        return null;
    }

    @NonNull
    public static Intent createCameraIntent(@NonNull Context context)
    {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The image path is built from the application context, while the URI authority comes from
        // the passed context.
        File file = createImageFile(context.getApplicationContext());
        Uri uri = FileProvider.getUriForFile(context, UniversalFileProvider.getAuthority(context), file);
        // The read and write grants let the camera app write the photo into the content URI given
        // as EXTRA_OUTPUT.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        return com.lanmezo.universal.util.Utils.validateIntent(context, intent);
    }

    @Nullable
    public static String readFileText(@NonNull File file)
    {
        BufferedSource source = null;
        try
        {
            source = Okio.buffer(Okio.source(file));
            // Decodes the whole file as UTF-8 and returns null on any failure, the same way
            // readFileBytes does.
            return source.readUtf8();
        }
        catch (Exception ex)
        {
            // no op
        }
        finally
        {
            Utils.closeSilently(source);
        }
        return null;
    }

    @NonNull
    public static Intent createVideoPickIntent(Context context)
    {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[] {"video/*"});
        return intent;
    }

    /**
     * Converts the real display size, which includes system bars, to dp by dividing by density. A
     * smallest side of at least 600 dp counts as a tablet. Example: 1080x2340 at density 2.75
     * gives about 393x851 dp, so a phone; 1600x2560 at density 2.0 gives a smallest side of 800
     * dp, so a tablet.
     */
    @NonNull
    public static String getScreenSizeClass(Context context)
    {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getRealMetrics(metrics);
        int realWidth = metrics.widthPixels;
        int realHeight = metrics.heightPixels;
        float xDpi = metrics.density;
        float yDpi = metrics.density;
        float widthDp = realWidth / xDpi;
        float heightDp = realHeight / yDpi;
        float smallestSizeDp = Math.min(widthDp, heightDp);
        if (smallestSizeDp >= 720)
        {
            return "tablet";
        }
        else if (smallestSizeDp >= 600)
        {
            return "tablet";
        }
        else
        {
            return "phone";
        }
    }

    /**
     * Returns true only when screenshare was already being sent and video did not have to stop, so
     * the picture can go ahead at once. If screenshare is being received, nothing changes and it
     * returns false. The screenshare producer is released first in every other case.
     */
    public static boolean switchScreenshareForPicture(@NonNull Session session, @NonNull Call call)
    {
        final ScreenshareModule screenshareModule = call.screenshare();
        if (screenshareModule.isReceiving())
            return false;
        screenshareModule.releaseProducer();
        final VideoModule videoModule = call.video();
        final boolean isProtectedCall = !session.usecase.videoOutWhilePicture(session.config);
        final boolean isVideoOut = videoModule.isSending();
        final boolean isScreenSending = screenshareModule.isSending();
        if (isProtectedCall && isVideoOut)
        {
            if (!isScreenSending)
            {
                // The listener is registered only when no screenshare is being sent. It receives
                // the call whose video is stopped next.
                Rtcc.instance().bus().register(new DelayedStopVideoRestartListener(call));
            }
            // Both flags are set before stop() so they are already in place when the stop takes
            // effect.
            session.parameters.restartVideoAfterPicture = true;
            videoModule.releaseProducer();
            session.parameters.videoStopPending = true;
            videoModule.stop();
            return false;
        }
        else if (!isScreenSending)
        {
            // Starting the share means the picture is not ready yet, hence false.
            screenshareModule.start();
            return false;
        }
        return true;
    }


    /**
     * Returns silently for an instant app, a null call, a call not sending video, or parameters
     * that disallow USB cameras. Null parameters allow it. It only asks for permission on an
     * attached device that lacks it and does not switch the camera itself.
     */
    public static void requestUsbCamera(@NonNull Context context, @Nullable Call call, @Nullable CallParameters parameters)
    {
        Log.d("USBCamera", "requestUsbCameraIfNeeded() called with: context = [" + context + "]");
        if (InstantAppWrapper.isInstantApp(context))
            return;
        if (call == null)
            return;
        if (!call.video().isSending())
            return;
        if (parameters != null && !parameters.allowUsbCamera)
            return;
        Device device = DeviceManager.instance(context).getDevice();
        if (device == null)
            return;
        if (!device.hasPermission())
        {
            Log.d("USBCamera", "requestUsbCameraIfNeeded: requestPermission");
            device.requestPermission();
        }
    }

    public static void showCallEndedToast(@NonNull StatusEvent event, @NonNull Context context)
    {
        final Call call = event.call();
        final Call.EndReason reason = call.endReason();
        // A missing end reason or a call that was never active both show the generic error toast.
        if (reason == null || call.activeDuration() == 0L)
        {
            com.lanmezo.universal.util.Utils.safeToast(context, Toast.LENGTH_LONG, R.string.universal_call_report_error);
            return;
        }
        // End reasons other than the three listed show no toast.
        switch (reason)
        {
            case REMOTE:
                com.lanmezo.universal.util.Utils.safeToast(context, Toast.LENGTH_LONG, R.string.universal_call_report_remotely_ended);
                break;
            case LOCAL:
                com.lanmezo.universal.util.Utils.safeToast(context, Toast.LENGTH_LONG, R.string.universal_call_report_locally_ended);
                break;
            case UNEXPECTED:
                com.lanmezo.universal.util.Utils.safeToast(context, Toast.LENGTH_LONG, R.string.universal_call_report_ended_unexpected);
                break;
        }
    }

    /**
     * Examples: ("a","b") gives "/a/b"; (null,"/b") first gives "//b" and then "/b"; two empty
     * values give null. Only leading slashes are collapsed, so ("a/","b") gives "/a//b".
     */
    @CheckResult
    @Nullable
    public static String joinPaths(@Nullable String path1, @Nullable String path2)
    {
        final boolean isPath1Empty = TextUtils.isEmpty(path1);
        final boolean isPath2Empty = TextUtils.isEmpty(path2);
        if (isPath1Empty && isPath2Empty)
            return null;
        String composedPath;
        if (isPath1Empty)
            composedPath = "/" + path2;
        else if (isPath2Empty)
            composedPath = "/" + path1;
        else
            composedPath = "/" + path1 + "/" + path2;
        return composedPath.replaceAll("^/+", "/");
    }

    /**
     * Uses the same stop sequence as switchScreenshareForPicture but touches no screenshare and
     * registers no listener. It returns true when video can stay on during the picture.
     */
    public static boolean stopVideoForPicture(@NonNull Session session, @NonNull Call call, ProgressivexImageView progress)
    {
        final VideoModule videoModule = call.video();
        final boolean isProtectedCall = !session.usecase.videoOutWhilePicture(session.config);
        final boolean isVideoOut = videoModule.isSending();
        if (isProtectedCall && isVideoOut)
        {
            session.parameters.restartVideoAfterPicture = true;
            videoModule.releaseProducer();
            session.parameters.videoStopPending = true;
            videoModule.stop();
            return false;
        }
        else
            return true;
    }

    /**
     * The longer side becomes maxSize and the aspect ratio is kept; a square image goes to the
     * else branch. Example: 4000x3000 with maxSize 1024 gives 1024x768, and 3000x4000 gives
     * 768x1024. Smaller images are scaled up.
     */
    @NonNull
    public static Bitmap scaleBitmap(@NonNull Bitmap bitmap, int maxSize)
    {
        float xFactor = (float) bitmap.getWidth() / (float) bitmap.getHeight();
        int width;
        int height;
        if (xFactor > 1)
        {
            width = maxSize;
            // The cast truncates, so the short side can come out one pixel under the exact ratio.
            height = (int) (((float) width) / xFactor);
        }
        else
        {
            height = maxSize;
            width = (int) (((float) height) * xFactor);
        }
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }
}
