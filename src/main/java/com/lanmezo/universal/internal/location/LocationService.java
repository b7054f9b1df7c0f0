/*
 * A started service that gathers the device location during a call. It first checks Play services,
 * fine-location permission and the device location settings. It then sends the last known fix and
 * high-accuracy updates every ten seconds over the data channel, keeping the most accurate fix. It
 * stops itself after one minute, when the call ends, on an SDK error or when the task is removed.
 * onDestroy undoes the bus registration, updates and timeout, then reports the best fix. If Play
 * services or permission are missing, onCreate returns and the service waits idle for one of those
 * stop triggers or stopLocationService.
 */
package com.lanmezo.universal.internal.location;

import android.Manifest;
import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.DateFormats;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Session;

import java.util.Date;
import java.util.concurrent.TimeUnit;

import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;

public class LocationService extends Service
{
    /**
     * This value is not a compile-time constant, so it must stay declared above settingsRequest.
     * Otherwise createLocationRequest would read 0 during static initialization.
     */
    private static final long locationTimeoutMs = TimeUnit.MINUTES.toMillis(1);
    /**
     * Built once from the same request used for updates. setAlwaysShow asks for the settings
     * dialog to be shown whenever a resolution is needed.
     */
    private static final LocationSettingsRequest settingsRequest = new LocationSettingsRequest.Builder()
            .addLocationRequest(createLocationRequest())
            .setAlwaysShow(true)
            .build();
    private static final GoogleApiAvailability playServicesApi = GoogleApiAvailability.getInstance();

    /**
     * Posts to the main looper so the timeout calls stopSelf on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable timeoutRunnable = new Runnable()
    {
        @Override
        public void run()
        {
            Universal.logger().i("LocationServices timeout reached");
            stopSelf();
        }
    };
    private Session session;
    private FusedLocationProviderClient locationClient;
    private Location lastLocation;
    private boolean destroyed;
    /**
     * Every fix is forwarded immediately, but only the most accurate one is kept for the final
     * report.
     */
    private final LocationCallback locationCallback = new LocationCallback()
    {
        @Override
        public void onLocationResult(LocationResult locationResult)
        {
            super.onLocationResult(locationResult);
            sendLocation(locationResult.getLastLocation());
            updateBestLocation(locationResult.getLastLocation());
        }
    };

    @Override
    public IBinder onBind(Intent intent)
    {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Called through the Rtcc bus registration made in onCreate.
     */
    @Event
    public void onCallStatusEvent(StatusEvent event)
    {
        if (event.status() == Call.Status.ENDED)
        {
            stopSelf();
        }
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        Rtcc.instance().bus().register(this);
        session = Session.get();
        if (!isPlayServicesAvailable(this))
            return;
        else if (!hasLocationPermission(this))
            return;
        // The settings check is asynchronous, so locationClient stays null until it succeeds.
        // onDestroy relies on that null check.
        checkLocationSettings2(this, new OnSuccessListener<LocationSettingsResponse>()
        {
            @Override
            public void onSuccess(LocationSettingsResponse locationSettingsResponse)
            {
                if (destroyed)
                    return;
                locationClient = LocationServices.getFusedLocationProviderClient(LocationService.this);
                locationClient.getLastLocation()
                        .addOnSuccessListener(new OnSuccessListener<Location>()
                        {
                            @Override
                            public void onSuccess(Location location)
                            {
                                Universal.logger().d("Last location");
                                sendLocation(location);
                            }
                        });
                // Looper.myLooper() is the thread running this success listener, which by default
                // is the main thread.
                locationClient.requestLocationUpdates(createLocationRequest(), locationCallback, Looper.myLooper());
                // The timeout is posted only once updates have started.
                handler.postDelayed(timeoutRunnable, locationTimeoutMs);
            }
        }, new OnFailureListener()
        {
            @Override
            public void onFailure(@NonNull Exception e)
            {
                stopSelf();
            }
        });

    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        destroyed = true;
        Rtcc.instance().bus().unregister(this);
        if (locationClient != null)
        {
            // Skipped when the settings check never succeeded and no client was created.
            locationClient.removeLocationUpdates(locationCallback);
        }
        handler.removeCallbacks(timeoutRunnable);
        // Runs last, so the report uses the final best fix.
        reportLastLocation();
    }

    @Event
    public void onRtccError(Rtcc.Error error)
    {
        stopSelf();
    }

    @Override
    public void onTaskRemoved(Intent rootIntent)
    {
        super.onTaskRemoved(rootIntent);
        stopSelf();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId)
    {
        // The service is not recreated if the system kills it.
        return START_NOT_STICKY;
    }

    public static void stopLocationService(@NonNull Context context)
    {
        Intent intent = new Intent(context, LocationService.class);
        context.stopService(intent);
    }

    private void reportLastLocation()
    {
        // Session.get() may have returned null in onCreate, so it is tried again before reporting.
        if (session == null)
        {
            session = Session.get();
        }
        if (session != null && lastLocation != null)
        {
            CaseReportClient.reportLocation(session, lastLocation);
        }
    }

    private static LocationRequest createLocationRequest()
    {
        // Equal interval and fastest interval of 10,000 ms allow about six updates before the
        // one-minute expiry.
        return LocationRequest.create()
                .setExpirationDuration(locationTimeoutMs) // stop updates after one minute
                .setInterval(10000)
                .setFastestInterval(10000)
                .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    public static boolean hasLocationPermission(@NonNull Context context)
    {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED;
    }

    public static void startLocationService(@NonNull Activity activity)
    {
        Intent intent = new Intent(activity, LocationService.class);
        activity.startService(intent);
    }

    public static void requestLocationPermission(final Activity activity, int requestId)
    {
        ActivityCompat.requestPermissions(activity,
                new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                requestId);
    }

    public static boolean isPlayServicesAvailable(Context context)
    {
        int result = playServicesApi.isGooglePlayServicesAvailable(context);
        return result == ConnectionResult.SUCCESS;
    }

    private void sendLocation(Location location)
    {
        if (location == null)
        {
            return;
        }
        // The timestamp is the fix's own time, not the send time.
        String timestamp = DateFormats.dateTimeFormat.format(new Date(location.getTime()));
        double latitude = location.getLatitude();
        double longitude = location.getLongitude();
        // Accuracy is truncated to whole meters, so 12.8 becomes 12.
        int accuracy = (int) location.getAccuracy();
        DataChannelAction.LOCATION.send(latitude, longitude, timestamp, accuracy);
        if (session != null)
            session.parameters.lastLocation = location;
    }

    public static void showPlayServicesError(Activity activity, int requestCode)
    {
        final GoogleApiAvailability availability = playServicesApi;
        int result = availability.isGooglePlayServicesAvailable(activity);
        if (result != ConnectionResult.SUCCESS)
        {
            // A resolvable error shows the Play services dialog tied to requestCode. Any other
            // error shows a toast and logs its text.
            if (availability.isUserResolvableError(result))
            {
                availability.showErrorDialogFragment(activity, result, requestCode);
            } else
            {
                String errorString = GoogleApiAvailability.getInstance().getErrorString(result);
                Toast.makeText(activity, errorString, Toast.LENGTH_LONG).show();
                Universal.logger().e("LocationService: " + errorString);
            }
        }
    }

    public static void checkLocationSettings2(@NonNull Context context, @NonNull OnSuccessListener<LocationSettingsResponse> listener, @NonNull OnFailureListener failureListener)
    {
        LocationServices.getSettingsClient(context)
                .checkLocationSettings(settingsRequest)
                .addOnSuccessListener(listener)
                .addOnFailureListener(failureListener);
    }

    /**
     * Keeps the fix with the smallest accuracy radius, and a newer fix wins a tie. A fix without
     * accuracy only replaces a missing one or one that also has no accuracy. Example: a current 20
     * m fix is replaced by a 15 m fix, and a new fix with no accuracy is ignored.
     */
    private void updateBestLocation(Location location)
    {
        if (location == null)
            return;
        if (lastLocation == null || !lastLocation.hasAccuracy())
        {
            lastLocation = location;
        }
        else if (location.hasAccuracy() && (location.getAccuracy() <= lastLocation.getAccuracy()))
        {
            lastLocation = location;
        }
    }
}
