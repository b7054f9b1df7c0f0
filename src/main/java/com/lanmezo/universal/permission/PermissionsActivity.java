/*
 * Requests runtime permissions in an activity of its own and reports the outcome to a caller's
 * ResultReceiver and the Rtcc event bus. start and startFromOffline pack the permission list and a
 * re-parceled receiver into an intent. onCreate checks those extras and issues the request once,
 * and onRequestPermissionsResult derives the rationale and never-ask-again flags, sends code 0 or
 * -1, posts a PermissionsEvent and finishes. Between onStart and onStop the activity is registered
 * with Universal, so it also finishes when the scenario ends.
 */
package com.lanmezo.universal.permission;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.ResultReceiver;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.scenario.Scenario;

import java.util.Arrays;
import java.util.List;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;

public class PermissionsActivity extends AppCompatActivity {

    private final static String EXTRA_RESULT_RECEIVER = "result_receiver";

    /**
     * onRequestPermissionsResult does not compare the request code; it accepts a result only when
     * its permission set matches the stored one.
     */
    public final static int REQUEST_CODE = 1;
    public final static String EXTRA_PERMISSIONS = "permissions";
    public final static String EXTRA_RESULTS = "results";
    public final static String EXTRA_SHOULD_SHOW_RATIONALES = "results_should_show_rationale";
    public final static String EXTRA_NEVER_ASK_AGAIN = "never_ask_again";

    /**
     * Set by startFromOffline; with or without it, onCreate requests exactly the permissions passed
     * in.
     */
    public static final String FROM = "from";

    /**
     * Subclasses implement the two callbacks. The getters return the last result's data and are
     * filled in before either callback runs, so they are usable inside them; before the first
     * result they return null, null, null and false.
     */
    public static abstract class PermissionsResultReceiver extends ResultReceiver {
        private String[] permissions;
        private int[] grantResults;
        private boolean[] shouldShowRationales;
        private boolean neverAskAgain;

        /**
         * The no-argument form delivers results on Universal.uiHandler().
         */
        protected PermissionsResultReceiver() {
            super(Universal.uiHandler());
        }

        protected PermissionsResultReceiver(Handler handler) {
            super(handler);
        }

        protected abstract void onPermissionsDenied(boolean neverAskAgain);

        protected abstract void onPermissionsGranted();

        public final int[] getGrantResults() {
            return grantResults;
        }

        public final String[] getPermissions() {
            return permissions;
        }

        public final boolean[] getShouldShowRationales() {
            return shouldShowRationales;
        }

        public final boolean isNeverAskAgain() {
            return neverAskAgain;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            this.permissions = resultData.getStringArray(EXTRA_PERMISSIONS);
            this.grantResults = resultData.getIntArray(EXTRA_RESULTS);
            this.shouldShowRationales = resultData.getBooleanArray(EXTRA_SHOULD_SHOW_RATIONALES);
            this.neverAskAgain = resultData.getBoolean(EXTRA_NEVER_ASK_AGAIN);

            // -1 means denied, 0 means granted
            switch (resultCode) {
                // The codes match what onRequestPermissionsResult sends: 0 for all granted, -1 for
                // any denied; other codes only update the stored fields.
                case -1:
                    onPermissionsDenied(this.neverAskAgain);
                    break;
                case 0:
                    onPermissionsGranted();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Order-insensitive comparison with duplicates ignored. Example: {CAMERA, RECORD_AUDIO}
     * matches {RECORD_AUDIO, CAMERA}, while an empty result array, as from a cancelled request,
     * does not match a non-empty request.
     */
    private static boolean requestCorrespondsToResult(String[] requests, String[] partialGrantPermissions) {
        List<String> requestList = Arrays.asList(requests);
        List<String> resultList = Arrays.asList(partialGrantPermissions);
        return requestList.containsAll(resultList) && resultList.containsAll(requestList);
    }

    public static void start(Context context, PermissionsResultReceiver resultReceiver, String... permissions) {
        final Intent intent = new Intent(context, PermissionsActivity.class);
        // Starting an activity from a non-Activity context requires NEW_TASK.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_RESULT_RECEIVER, wrapResultReceiver(resultReceiver));
        context.startActivity(intent);
    }

    /**
     * Differs from start only by the FROM extra; both make onCreate request the given
     * permissions.
     */
    public static void startFromOffline(Context context, PermissionsResultReceiver resultReceiver, String... permissions) {
        final Intent intent = new Intent(context, PermissionsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(FROM, FROM);
        intent.putExtra(EXTRA_PERMISSIONS, permissions);
        intent.putExtra(EXTRA_RESULT_RECEIVER, wrapResultReceiver(resultReceiver));
        context.startActivity(intent);
    }

    /**
     * A parcel round trip produces a plain ResultReceiver whose send still reaches the original
     * instance's onReceiveResult, so the intent does not carry the abstract subclass itself.
     */
    private static ResultReceiver wrapResultReceiver(PermissionsResultReceiver resultReceiver) {
        final Parcel parcel = Parcel.obtain();
        resultReceiver.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        final ResultReceiver unparceled = ResultReceiver.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return unparceled;
    }

    private ResultReceiver resultReceiver;
    private String[] permissions;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        if (intent == null || (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0) {
            // Not started when relaunched from recent tasks
            finish();
            return;
        }
        final Bundle extras = intent.getExtras();
        if (extras == null) {
            finish();
            return;
        }
        // Results are matched against this array, which is also the one requested.
        permissions = extras.getStringArray(EXTRA_PERMISSIONS);
        if (permissions == null || permissions.length == 0) {
            finish();
            return;
        }
        resultReceiver = extras.getParcelable(
                EXTRA_RESULT_RECEIVER);
        // Requests only on first creation; after a recreation the pending result is still
        // delivered to the new instance.
        if (savedInstanceState == null) {
            ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] partialGrantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, partialGrantResults);
        // On a mismatch nothing is sent or posted and the activity stays open.
        if (!requestCorrespondsToResult(this.permissions, permissions)) {
            return;
        }
        final boolean[] shouldShowRationales = new boolean[permissions.length];
        for (int ordinal = 0; ordinal < shouldShowRationales.length; ordinal += 1) {
            shouldShowRationales[ordinal] = ActivityCompat.shouldShowRequestPermissionRationale(this, permissions[ordinal]);
        }
        final boolean granted = Permissions.hasGrantedPermissions(partialGrantResults);
        // Starts true on any denial and is cleared as soon as one permission is both ungranted and
        // still eligible for a rationale. Example: CAMERA denied with a rationale available gives
        // false; every ungranted permission with no rationale gives true.
        boolean neverAskAgain = !granted;
        if (neverAskAgain) {
            for (String permission : permissions) {
                final boolean isPermissionGranted = ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED;
                final boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(this, permission);
                if (!isPermissionGranted && shouldShowRequestPermissionRationale) {
                    neverAskAgain = false;
                    break;
                }
            }
        }
        // Without a receiver, only the bus event below reports the result.
        if (resultReceiver != null) {
            final Bundle resultData = new Bundle(4);
            resultData.putStringArray(EXTRA_PERMISSIONS, permissions);
            resultData.putIntArray(EXTRA_RESULTS, partialGrantResults);
            resultData.putBooleanArray(EXTRA_SHOULD_SHOW_RATIONALES, shouldShowRationales);
            resultData.putBoolean(EXTRA_NEVER_ASK_AGAIN, neverAskAgain);
            // 0 and -1 are the codes PermissionsResultReceiver.onReceiveResult dispatches on.
            resultReceiver.send(granted ? 0 : -1, resultData);
        }
        // Posted whether or not a receiver exists, carrying the same data as the bundle.
        Rtcc.instance().bus().post(new PermissionsEvent(permissions, partialGrantResults, shouldShowRationales, neverAskAgain));
        finish();
    }

    /**
     * Delivered only while the activity is registered between onStart and onStop; an ENDED
     * scenario closes the request screen.
     */
    @Event
    public void onScenarioStatusEvent(Scenario.StatusEvent statusEvent) {
        switch (statusEvent.status()) {
            case ENDED:
                finish();
                break;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registering here and unregistering in onStop limits bus events to the started period.
        Universal.register(this);
    }

    @Override
    protected void onStop() {
        Universal.unregister(this);
        super.onStop();
    }
}
