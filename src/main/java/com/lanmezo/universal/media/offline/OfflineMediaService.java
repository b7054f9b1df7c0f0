/*
 * Runs a foreground service that uploads a list of Uris one at a time to an offline media session.
 * The static start helpers send the Uris as strings to onStartCommand, which also receives pause,
 * resume and cancel flags from notification buttons via OfflineNotificationActionReceiver. A new
 * job first creates the session and keeps its id and upload URL. It then walks an iterator:
 * prepareNextFile builds the multipart parts, sendFile posts them, and uploadCallback advances or
 * retries. Failed requests are retried after a random delay on the handler, and terminateService
 * ends the job when the iterator is exhausted or no agent is available.
 */
package com.lanmezo.universal.media.offline;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.internal.ui.NotificationChannelType;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import net.midanex.sdk.Rtcc;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OfflineMediaService extends Service {

    private static final String EXTRA_OBJECT_ID = "string_object_id";
    private static final String EXTRA_USECASE = "string_usecase";
    private static final String EXTRA_REFERENCE = "string_reference";
    private static final String EXTRA_URI_LIST = "string_uri_list";
    /**
     * Pause, resume and cancel are boolean flags checked in that order, so an intent carrying
     * several triggers only the first.
     */
    private static final String EXTRA_SERVICE_PAUSED = "service_is_paused";
    private static final String EXTRA_SERVICE_RESUME = "service_is_resumed";
    private static final String EXTRA_SERVICE_CANCEL = "service_is_cancelled";

    private final IBinder binder = new OfflineMediaBinder();
    private List<Uri> uriList;
    /**
     * Parts of the current file, kept so sendFile can resend the same upload on retry or resume.
     */
    MultipartBody.Part bodyFile;
    MultipartBody.Part bodyName;
    /**
     * Upload URL and session id from the session response; the id is sent as the Bearer credential
     * for uploads.
     */
    private String url;
    private Handler handler;
    private String id;
    private String usecase;
    private String reference;
    private String objectId;
    private Iterator<Uri> iterator;
    /**
     * Counts files started so far, 1-based once the first is prepared; getProgress reports it.
     */
    private int fileNumber;
    private Call<ResponseBody> call;
    /**
     * Checked only in sendFile, so pausing never interrupts a request already in progress; it only
     * stops the next one from being sent.
     */
    private boolean isPaused = false;
    private boolean sendSkipped = false;

    @Override
    public boolean onUnbind(Intent intent) {
        // Returning true makes the system call onRebind rather than onBind when clients bind
        // again.
        return true;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        super.onStartCommand(intent, flags, startId);
        if (intent == null) {
            stopSelf();
            return START_NOT_STICKY;
        }
        boolean paused = intent.getBooleanExtra(EXTRA_SERVICE_PAUSED, false);
        boolean resume = intent.getBooleanExtra(EXTRA_SERVICE_RESUME, false);
        boolean cancel = intent.getBooleanExtra(EXTRA_SERVICE_CANCEL, false);

        // An intent with none of the flags starts a new job and replaces uriList, the handler and
        // the request fields.
        if (paused) {
            pauseUpload();
        } else if (resume) {
            resumeUpload();
        } else if (cancel) {
            cancelUpload();
        } else {
            // The channel must exist before the notification is posted. Starting via
            // startForegroundService requires the startForeground promotion that follows.
            NotificationChannelType.OFFLINE_MEDIA_UPLOADER.createChannel(this);
            Notification notification = setupNotification(this);
            fireNotification(this, notification);
            startForeground(NotificationChannelType.OFFLINE_MEDIA_UPLOADER.getChannelIdRes(), notification);

            // Created on the thread running onStartCommand. All retry delays are posted to it, and
            // terminateService clears it.
            handler = new Handler();
            usecase = intent.getStringExtra(EXTRA_USECASE);
            reference = intent.getStringExtra(EXTRA_REFERENCE);
            objectId = intent.getStringExtra(EXTRA_OBJECT_ID);
            uriList = parseStringToUri(intent.getStringArrayListExtra(EXTRA_URI_LIST));
            createOfflineMediaSession();
        }

        return START_STICKY;
    }

    @Override
    public void onRebind(Intent intent) {
        super.onRebind(intent);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }

    private void pauseUpload() {
        // Only the flag and the notification change here. The running request completes, and its
        // follow-up sendFile then shows the paused notification instead of sending.
        isPaused = true;
        Notification notification = setupPausingNotification(this);
        fireNotification(this, notification);
    }

    private void resumeUpload() {
        // Resending bodyName and bodyFile resumes with the file whose send was skipped while
        // paused.
        isPaused = false;
        Notification notification = setupNotification(this);
        if (sendSkipped) {
            sendSkipped = false;
            sendFile();
        }
        fireNotification(this, notification);
    }

    private void cancelUpload() {
        if (call != null) {
            call.cancel();
        }
        terminateService();
    }

    private static OfflineMediaApi get(Environment environment) {
        return Apis.get(OfflineMediaApi.class, environment);
    }

    /**
     * Posts the current parts with the session id as a Bearer token. While paused, it only shows
     * the paused notification and leaves the parts for resumeUpload. With no agent, the job ends.
     */
    private void sendFile() {
        if (!isPaused) {
            Agent agent = Universal.agent().get();
            if (agent == null) {
                terminateService();
                return;
            }

            call = get(agent.environment()).uploadFile(url, "Bearer " + id, bodyName, bodyFile);
            call.enqueue(uploadCallback);
        } else {
            sendSkipped = true;
            fireNotification(this, setupPausedNotification(this));
        }
    }

    /**
     * Posts the file count, usecase, reference and object id with the agent token. On success it
     * stores the session id and upload URL and begins the first file. With no agent the job
     * ends.
     */
    private void createOfflineMediaSession() {
        Agent agent = Universal.agent().get();
        if (agent == null) {
            terminateService();
            return;
        }

        get(agent.environment())
                .createOfflineMediaSession(
                        "Token " + Universal.agent().get().token(),
                        new OfflineMediaSession.Request(uriList.size(), usecase, reference, objectId)).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.body() != null) {
                    JSONObject obj;
                    try {
                        // Expects data.id and data.attributes.uploadUrl in the body; a missing key
                        // or an unreadable body is logged and ends the job.
                        obj = new JSONObject(response.body().string());
                        id = obj.getJSONObject("data").getString("id");
                        url = obj.getJSONObject("data").getJSONObject("attributes").getString("uploadUrl");

                        // The iterator and counter are reset only here, so each successful session
                        // starts from the first Uri.
                        iterator = uriList.iterator();

                        fileNumber = 0;

                        prepareNextFile();
                    } catch (JSONException e) {
                        Universal.logger().e(e);
                        terminateService();
                    } catch (IOException e) {
                        Universal.logger().e(e);
                        terminateService();
                    }
                } else {
                    // nextInt(10000) + 1 gives a delay of 1 to 10000 ms; a draw of 2499, for
                    // example, waits 2500 ms before the session request is repeated.
                    int random = new Random().nextInt(10000) + 1;

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            createOfflineMediaSession();
                        }
                    }, random);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                int random;
                random = new Random().nextInt(10000) + 1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        createOfflineMediaSession();
                    }
                }, random);
            }
        });
    }

    private void prepareNextFile() {
        // Ends the job when no Uris remain. Otherwise fileNumber is bumped before the notification
        // and event are built, so the third file of five shows 3/5 while it uploads.
        if (!iterator.hasNext()) {
            terminateService();
            return;
        }

        fileNumber++;
        Notification notification = setupNotification(this);
        fireNotification(this, notification);
        // Progress event with true while uploading; terminateService posts the same event type
        // with false.
        Rtcc.instance().bus().post(new OfflineMediaEvent(true, uriList.size(), fileNumber));
        Uri uri = iterator.next();
        // FileUtils resolves the Uri to a File, whose mime type labels the request body.
        File file = FileUtils.getFile(this, uri);
        if (file == null) {
            prepareNextFile();
            return;
        }

        RequestBody reqFile = RequestBody.create(MediaType.parse(FileUtils.getMimeType(file)), file);
        // The name field holds the file's ordinal as text, for example "2" for the second file.
        bodyName = MultipartBody.Part.createFormData("name", Integer.toString(fileNumber));
        bodyFile = MultipartBody.Part.createFormData("file", file.getName(), reqFile);

        sendFile();
    }

    /**
     * Shared by every upload: success moves on to the next Uri, while an error status or a network
     * failure resends the same parts after 1 to 10000 ms.
     */
    private final Callback<ResponseBody> uploadCallback = new Callback<ResponseBody>() {
        @Override
        public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
            if (response.isSuccessful()) {
                prepareNextFile();
            } else {
                int random;
                random = new Random().nextInt(10000) + 1;
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        sendFile();
                    }
                }, random);
            }
        }

        @Override
        public void onFailure(Call<ResponseBody> call, Throwable t) {
            if (call.isCanceled()) {
                return;
            }
            int random;
            random = new Random().nextInt(10000) + 1;
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    sendFile();
                }
            }, random);
        }
    };

    /**
     * Builds the ongoing upload notification, titled with fileNumber/total (or the bare title
     * before uriList is set). Its pause and cancel buttons broadcast to
     * OfflineNotificationActionReceiver.
     */
    private Notification setupNotification(Context context) {
        Intent pauseIntent = new Intent(this, OfflineNotificationActionReceiver.class);
        pauseIntent.setAction(OfflineMediaService.OfflineNotificationActionReceiver.OFFLINE_UPLOAD_PAUSE);
        // Pause and cancel intents differ in action, so their PendingIntents stay distinct despite
        // sharing request code 0.
        PendingIntent pausePendingIntent = PendingIntent.getBroadcast(this, 0, pauseIntent, 0);

        Intent cancelIntent = new Intent(this, OfflineNotificationActionReceiver.class);
        cancelIntent.setAction(OfflineMediaService.OfflineNotificationActionReceiver.OFFLINE_UPLOAD_CANCEL);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, 0, cancelIntent, 0);

        String notificationTitle = "";
        if (uriList != null) {
            notificationTitle += context.getText(R.string.universal_offline_media_uploader_notification_uploading_title);
            notificationTitle += " ";
            notificationTitle += fileNumber;
            notificationTitle += "/";
            notificationTitle += uriList.size();
        } else {
            notificationTitle += context.getText(R.string.universal_offline_media_uploader_notification_uploading_title);
        }

        return new NotificationCompat.Builder(context, NotificationChannelType.OFFLINE_MEDIA_UPLOADER.getChannelId(context))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_PROGRESS)
                .setContentTitle(notificationTitle)
                .setSmallIcon(android.R.drawable.stat_sys_upload)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .addAction(R.drawable.universal_baseline_pause_24, getString(R.string.universal_offline_media_pause_action), pausePendingIntent)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.universal_offline_media_cancel_action), cancelPendingIntent)
                .build();
    }

    /**
     * Shown while paused: not ongoing, with resume and cancel buttons.
     */
    private Notification setupPausedNotification(Context context) {
        Intent resumeIntent = new Intent(this, OfflineNotificationActionReceiver.class);
        resumeIntent.setAction(OfflineMediaService.OfflineNotificationActionReceiver.OFFLINE_UPLOAD_RESUME);
        PendingIntent resumePendingIntent = PendingIntent.getBroadcast(this, 0, resumeIntent, 0);

        Intent cancelIntent = new Intent(this, OfflineNotificationActionReceiver.class);
        cancelIntent.setAction(OfflineMediaService.OfflineNotificationActionReceiver.OFFLINE_UPLOAD_CANCEL);
        PendingIntent cancelPendingIntent = PendingIntent.getBroadcast(this, 0, cancelIntent, 0);

        return new NotificationCompat.Builder(context, NotificationChannelType.OFFLINE_MEDIA_UPLOADER.getChannelId(context))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_PROGRESS)
                .setContentTitle(context.getText(R.string.universal_offline_media_uploader_notification_paused_title))
                .setSmallIcon(android.R.drawable.ic_media_pause)
                .setOngoing(false)
                .setOnlyAlertOnce(true)
                .addAction(R.drawable.universal_baseline_pause_24, getString(R.string.universal_offline_media_resume_action), resumePendingIntent)
                .addAction(android.R.drawable.ic_menu_close_clear_cancel, getString(R.string.universal_offline_media_cancel_action), cancelPendingIntent)
                .build();
    }

    /**
     * Interim notification shown as soon as pause is requested, without buttons. It stays until
     * the in-flight request finishes and sendFile swaps in the paused one.
     */
    private Notification setupPausingNotification(Context context) {
        return new NotificationCompat.Builder(context, NotificationChannelType.OFFLINE_MEDIA_UPLOADER.getChannelId(context))
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .setCategory(Notification.CATEGORY_PROGRESS)
                .setContentTitle(context.getText(R.string.universal_offline_media_uploader_notification_pausing_title))
                .setSmallIcon(android.R.drawable.ic_media_pause)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .build();
    }

    /**
     * Posts the final event with the current count. It then drops every pending retry from the
     * handler so none fires after stopping, removes the foreground notification and stops.
     */
    private void terminateService() {
        Rtcc.instance().bus().post(new OfflineMediaEvent(false, uriList.size(), fileNumber));
        handler.removeCallbacksAndMessages(null);
        stopForeground(true);
        stopSelf();
    }

    /**
     * The channel id resource serves as the notification id, the same one passed to
     * startForeground, so each call replaces the foreground notification in place.
     */
    private void fireNotification(Context context, Notification notification) {
        NotificationManager notificationManager = ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE));
        if (notificationManager != null) {
            notificationManager.notify(NotificationChannelType.OFFLINE_MEDIA_UPLOADER.getChannelIdRes(), notification);
        }
    }

    /**
     * Exposed through OfflineMediaBinder for bound clients.
     */
    public int getProgress() {
        return fileNumber;
    }

    public int getNumberOfFiles() {
        return uriList.size();
    }

    /**
     * The list travels through the intent as strings and is rebuilt by parseStringToUri in
     * onStartCommand.
     */
    private static ArrayList<String> parseUriToString(List<Uri> uriList) {
        ArrayList<String> stringArrayList = new ArrayList<>();
        for (Uri uri : uriList) {
            stringArrayList.add(uri.toString());
        }

        return stringArrayList;
    }

    private static List<Uri> parseStringToUri(List<String> stringList) {
        List<Uri> uriList = new LinkedList<>();
        for (String item : stringList) {
            uriList.add(Uri.parse(item));
        }

        return uriList;
    }

    /**
     * Starts a new job; onStartCommand reaches startForeground before any network work.
     */
    public static void start(Context context, String usecase, String reference, String objectId, List<Uri> uriList) {
        Intent intent = new Intent(context, com.lanmezo.universal.media.offline.OfflineMediaService.class);
        intent.putExtra(EXTRA_USECASE, usecase);
        intent.putExtra(EXTRA_REFERENCE, reference);
        intent.putExtra(EXTRA_OBJECT_ID, objectId);
        intent.putStringArrayListExtra(EXTRA_URI_LIST, parseUriToString(uriList));
        context.startForegroundService(intent);
    }

    public static void pauseServiceUpload(Context context) {
        Intent serviceIntent = new Intent(context, com.lanmezo.universal.media.offline.OfflineMediaService.class);
        serviceIntent.putExtra(EXTRA_SERVICE_PAUSED, true);
        context.startForegroundService(serviceIntent);
    }

    public static void resumeServiceUpload(Context context) {
        Intent serviceIntent = new Intent(context, com.lanmezo.universal.media.offline.OfflineMediaService.class);
        serviceIntent.putExtra(EXTRA_SERVICE_RESUME, true);
        context.startForegroundService(serviceIntent);
    }

    public static void cancelServiceUpload(Context context) {
        Intent serviceIntent = new Intent(context, com.lanmezo.universal.media.offline.OfflineMediaService.class);
        serviceIntent.putExtra(EXTRA_SERVICE_CANCEL, true);
        context.startForegroundService(serviceIntent);
    }

    /**
     * Target of the notification buttons. Each action maps to the matching static helper, which
     * re-enters the service through onStartCommand; null or unknown actions are ignored.
     */
    public static class OfflineNotificationActionReceiver extends BroadcastReceiver {

        public static final String OFFLINE_UPLOAD_PAUSE = "OFFLINE_UPLOAD_PAUSE";
        public static final String OFFLINE_UPLOAD_RESUME = "OFFLINE_UPLOAD_RESUME";
        public static final String OFFLINE_UPLOAD_CANCEL = "OFFLINE_UPLOAD_CANCEL";

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction() == null) return;

            String action = intent.getAction();
            switch (action) {
                case OFFLINE_UPLOAD_PAUSE:
                    OfflineMediaService.pauseServiceUpload(context);
                    break;
                case OFFLINE_UPLOAD_RESUME:
                    OfflineMediaService.resumeServiceUpload(context);
                    break;
                case OFFLINE_UPLOAD_CANCEL:
                    OfflineMediaService.cancelServiceUpload(context);
                    break;
                default:
                    break;
            }
        }
    }

    public class OfflineMediaBinder extends Binder {
        OfflineMediaService getService() {
            return OfflineMediaService.this;
        }
    }

    private class Request {
        MultipartBody.Part name;
        MultipartBody.Part file;
    }
}
