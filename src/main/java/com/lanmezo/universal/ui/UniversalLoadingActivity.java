/*
 * Shows a waiting screen while a Universal scenario sets up a call. It displays the ACD queue
 * position or an estimated wait time, asks for consent and a display name, and closes itself once
 * a call is active or ended, or once nothing is loading. Events reach the methods marked @Event
 * between Universal.register in onStart and Universal.unregister in onStop, and each one either
 * refreshes the views or decides whether to finish. A 60-second timer started in onCreate gives up
 * if no call object exists by then: it interrupts the scenario, finishes, and may open a
 * configured URL. Finishes the activity makes itself set finishAndIgnoreRtcc, so onStop does not
 * interrupt the scenario a second time.
 */
package com.lanmezo.universal.ui;

import android.app.KeyguardManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityOptionsCompat;

import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.consent.Consent;
import com.lanmezo.universal.consent.ConsentRequestEvent;
import com.lanmezo.universal.displayname.DisplayName;
import com.lanmezo.universal.displayname.DisplayNameRequestEvent;
import com.lanmezo.universal.event.CallReportEvent;
import com.lanmezo.universal.guest.HttpAcdRequest;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;
import com.lanmezo.universal.scenario.steps.AcdHttpCallStep;
import com.lanmezo.universal.util.Feature;
import com.lanmezo.universal.util.UiUtils;
import com.lanmezo.universal.util.Utils;

import net.midanex.sdk.AcdModule;
import net.midanex.sdk.Call;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.acd.AcdQueueEvent;
import net.midanex.sdk.event.acd.AcdReadyEvent;
import net.midanex.sdk.event.call.StatusEvent;

import java.util.List;

public class UniversalLoadingActivity extends AppCompatActivity {
    private View progress;
    private TextView title;
    private TextView message;
    private LinearLayout load;
    /**
     * Set only by finishAndIgnoreRtcc(). Once true, onStop returns before its scenario-interrupt
     * logic.
     */
    private boolean finishAndIgnoreRtcc;
    /**
     * At most one consent dialog is held at a time. It is nulled when dismissed, and
     * showConsentDialog dismisses any previous dialog before building a new one.
     */
    private AlertDialog consentDialog;
    private KeyguardManager keyguardManager;
    private UniversalDisplayName universalDisplayName;

    /**
     * Started in onCreate and cancelled when a call turns ACTIVE, in finish() and in onDestroy.
     */
    CountDownTimer timeOutCountdownTimer = null;

    /**
     * Shows the dialog only when a session exists, its guest consent is pending and config does
     * not ignore consent. In every other case any open dialog is dismissed, so each call from
     * onStart brings the dialog in line with the session.
     */
    private void checkForConsent() {
        final Session session = Session.get();
        if (session == null) {
            dismissConsentDialog();
            return;
        }

        final Consent consent = session.usecase.guest().consent;

        boolean ignoreConsent = session.config.ignoreConsent();
        if (consent == null || !consent.isPending() || ignoreConsent) {
            dismissConsentDialog();
            return;
        }
        showConsentDialog(consent);
    }

    private void dismissConsentDialog() {
        if (consentDialog != null) {
            consentDialog.dismiss();
            consentDialog = null;
        }
    }

    /**
     * The flag must be set before finish(), because onStop runs during the finish and reads it to
     * skip interrupting the scenario.
     */
    private void finishAndIgnoreRtcc() {
        finishAndIgnoreRtcc = true;
        dismissConsentDialog();
        finish();
    }

    /**
     * With no scenario, finish stays true. For ACTIVE or IDLE it finishes only when an Rtcc call
     * exists and is ACTIVE. ENDED keeps true, and every other status keeps the screen open. The
     * return value lets callers stop their own work early.
     */
    private boolean finishIfUniversalIsNotLoading() {
        boolean finish = true;
        Scenario scenario = Universal.scenario().get();
        if (scenario != null) {
            switch (scenario.status()) {
                case ACTIVE:
                case IDLE: {
                    Call call = Rtcc.instance().call().get();
                    finish = call != null && call.status() == Call.Status.ACTIVE;
                    break;
                }
                case ENDED: {
                    break;
                }
                default:
                    finish = false;
                    break;
            }
        }
        if (finish)
            finishAndIgnoreRtcc();
        return finish;
    }

    /**
     * Reads the activity class from the metadata key, so an app can supply its own loading screen;
     * the method returns null when no class is found. NEW_TASK allows starting from a non-activity
     * context, and SINGLE_TOP reuses an instance already on top.
     */
    public static Intent intent(Context context) {
        Class<?> clazz = Utils.extractActivityClassFromMetaData(context, "com.lanmezo.universal.LoadingActivity");
        if (clazz != null) {
            Intent intent = new Intent(context, clazz);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            return intent;
        }
        return null;
    }

    @SuppressWarnings("deprecation")
    private boolean isKeyguardLocked() {
        // The deprecated inKeyguardRestrictedInputMode is only used below Jelly Bean.
        // keyguardManager is assigned in onCreate, after the early-finish checks.
        if (net.midanex.sdk.util.Utils.hasJellyBean()) {
            return keyguardManager.isKeyguardLocked();
        } else {
            return keyguardManager.inKeyguardRestrictedInputMode();
        }
    }

    /**
     * Returns null instead of throwing when the lookup fails, so the result can go straight to
     * setText and blank the view.
     */
    private CharSequence safeGetString(int resId) {
        try {
            return getText(resId);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Formats resId with formatArgs. A failed lookup yields null, which clears the view.
     */
    private void setText(TextView textView, int resId, Object... formatArgs) {
        setText(textView, safeGetString(resId, formatArgs));
    }

    /**
     * Skips null views, such as those left unassigned when onCreate returned before
     * setContentView.
     */
    private static void setVisibility(View view, int visibility) {
        if (view != null)
            view.setVisibility(visibility);
    }

    /**
     * The dialog is non-cancelable, so the user must press a button. Positive and negative forward
     * to accept() and refuse(). The neutral button gets an empty listener here, and its real View
     * listener is set after show(), since AlertDialog only creates its buttons on show. That
     * listener replaces the default click handling that would dismiss the dialog, so the dialog
     * stays open while the terms are viewed.
     */
    private void showConsentDialog(final Consent consent) {
        dismissConsentDialog();
        consentDialog = new AlertDialog.Builder(this)
                .setIcon(UiUtils.universalDrawableIcon(this))
                .setTitle(consent.title())
                .setMessage(consent.message())
                .setPositiveButton(consent.positiveButton(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        consent.accept();
                    }
                })
                .setNegativeButton(consent.negativeButton(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        consent.refuse();
                    }
                })
                .setNeutralButton(consent.termsLabel(), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })
                .setCancelable(false)
                .create();
        consentDialog.show();
        // getButton is guarded against returning null before the listener is attached.
        final Button textButton = consentDialog.getButton(DialogInterface.BUTTON_NEUTRAL);
        if (textButton != null)
            textButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final String termsUrl = consent.termsUrl();
                    final Uri data = termsUrl != null ? Uri.parse(termsUrl) : null;
                    if (data != null) {
                        final Intent toBrowser = new Intent(Intent.ACTION_VIEW, data);
                        // The terms URL is opened only if some activity can handle it, avoiding
                        // ActivityNotFoundException. A null termsUrl does nothing.
                        final List<ResolveInfo> resolveInfos = getPackageManager().queryIntentActivities(toBrowser, PackageManager.MATCH_DEFAULT_ONLY);
                        if (resolveInfos.size() > 0)
                            startActivityForResult(toBrowser, 0);
                    }
                }
            });
    }


    /**
     * Does nothing when the LOADING_ACTIVITY feature is off or the class does not resolve to an
     * installed activity. The built-in class fades in and out, while a custom class is started
     * without options.
     */
    public static void start(Context context) {
        if (!Feature.LOADING_ACTIVITY.isEnabled(context))
            return;
        Intent intent = intent(context);
        ComponentName cpn = intent != null ? intent.resolveActivity(context.getPackageManager()) : null;
        // Check if we should start an extended Loading Activity, or simply use the generic class
        if (intent != null && cpn != null) {
            // If this is the provided UniversalLoadingActivity, we do a simple fade-in
            if (intent.getComponent().getClassName().equals(UniversalLoadingActivity.class.getName())) {
                context.startActivity(intent, ActivityOptionsCompat.makeCustomAnimation(context, android.R.anim.fade_in, android.R.anim.fade_out).toBundle());
            }
            // In case the app has provided its own Loading Activity, let them do whatever animation they want
            else {
                context.startActivity(intent);
            }
        }
    }


    /**
     * Chooses one of three views by priority. An SDK ACD request comes first. Next is an
     * AcdHttpCallStep current step that has an agent request. Otherwise only the spinner is shown.
     */
    private void updateUi() {
        final AcdModule.Request acdRequest = Rtcc.instance().acd().get();
        if (acdRequest != null) {
            updateUiAsIndexedAcd(acdRequest);
        } else {
            Scenario scenario = Universal.scenario().get();
            final Step currentStep = scenario != null ? scenario.step() : null;
            final HttpAcdRequest acdHttpRequest = (currentStep instanceof AcdHttpCallStep) ? ((AcdHttpCallStep) currentStep).agentRequest() : null;
            if (acdHttpRequest != null) {
                updateUiAsEstimatedAcd(acdHttpRequest);
            } else {
                updateUiAsUndefined();
            }
        }
    }

    private void updateUiAsEstimatedAcd(HttpAcdRequest acdHttpRequest) {
        setText(title, R.string.universal_acd_title);
        // Only ATTENDEE_REQUEST and WAITING_TIME show a wait time, formatted by
        // DateUtils.formatElapsedTime from seconds (for example, 125 becomes "02:05"). Unavailable
        // or closed states hide the spinner and clear the text, and any other status keeps the
        // spinner with no text.
        switch (acdHttpRequest.status()) {
            case ATTENDEE_REQUEST:
            case WAITING_TIME: {
                setText(message, safeGetString(R.string.universal_acd_message_estimated_wait_time, DateUtils.formatElapsedTime(acdHttpRequest.estimatedTime())));
                setVisibility(progress, View.VISIBLE);
                break;
            }
            case AGENT_UNAVAILABLE:
            case SERVICE_CLOSED:
            case SERVICE_UNAVAILABLE: {
                setVisibility(progress, View.GONE);
                setText(message, null);
                break;
            }
            default: {
                setText(message, null);
                setVisibility(progress, View.VISIBLE);
                break;
            }
        }
        // Title and message end up visible in every branch, even when the message was cleared.
        setVisibility(title, View.VISIBLE);
        setVisibility(message, View.VISIBLE);
    }

    /**
     * A cancelled request hides the title and message but keeps the spinner. A ready request shows
     * the ready string. Otherwise index() and length() fill the queue string, so index 3 and
     * length 7 are passed as its two format arguments.
     */
    private void updateUiAsIndexedAcd(AcdModule.Request acdRequest) {
        setVisibility(progress, View.VISIBLE);
        boolean cancelled = acdRequest.isCancelled();
        setText(title, R.string.universal_acd_title);
        setVisibility(title, cancelled ? View.GONE : View.VISIBLE);
        setText(message, cancelled ? null : (acdRequest.isReady() ? safeGetString(R.string.universal_acd_message_ready) : safeGetString(R.string.universal_acd_message_queue, acdRequest.index(), acdRequest.length())));
        setVisibility(message, cancelled ? View.GONE : View.VISIBLE);
    }

    /**
     * Keeps only the spinner and blanks both texts, so no stale ACD text remains when a request
     * disappears.
     */
    private void updateUiAsUndefined() {
        setVisibility(progress, View.VISIBLE);
        setText(title, null);
        setVisibility(title, View.GONE);
        setText(message, null);
        setVisibility(message, View.GONE);
    }

    /**
     * Swaps the loading layout for the name view. The callback stores only a non-empty name, so an
     * empty answer keeps the configured one. It then restores the loading layout and calls
     * accept() on the request.
     */
    public void askDisplayName(final DisplayName displayName) {
        load.setVisibility(View.GONE);
        universalDisplayName.setVisibility(View.VISIBLE);
        universalDisplayName.setup(Session.get().config.displayNameMode(), new UniversalDisplayName.DisplayNameCallbadck() {
            @Override
            public void onResult(String name) {
                if (!TextUtils.isEmpty(name)) {
                    Session.get().config.displayName(name);
                }
                universalDisplayName.setVisibility(View.GONE);
                load.setVisibility(View.VISIBLE);
                displayName.accept();
            }
        });
    }

    /**
     * super.finish() is guarded, so repeated calls from several events finish only once. The timer
     * is still cancelled and the fade applied on every call.
     */
    @Override
    public void finish() {
        if (!isFinishing()) {
            super.finish();
        }
        if (timeOutCountdownTimer != null)
            timeOutCountdownTimer.cancel();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Event
    public void onAcdQueueEvent(AcdQueueEvent acdQueue) {
        // Queue and ready events both route to the indexed ACD display, which reads the request's
        // own state.
        updateUiAsIndexedAcd(acdQueue.request());
    }

    @Event
    public void onAcdReadyEvent(AcdReadyEvent acdReady) {
        updateUiAsIndexedAcd(acdReady.request());
    }

    @Event
    public void onCallReportEvent(CallReportEvent callReport) {
        // Any call report closes the screen through finishAndIgnoreRtcc, so onStop leaves the
        // scenario alone.
        finishAndIgnoreRtcc();
    }

    @Event
    public void onCallStatusEvent(StatusEvent callStatus) {
        // ACTIVE stops the timeout, so it can no longer end the attempt. ENDED closes the screen,
        // and other statuses are ignored.
        switch (callStatus.status()) {
            case ACTIVE: {
                if (timeOutCountdownTimer != null)
                    timeOutCountdownTimer.cancel();
                break;
            }
            case ENDED: {
                finishAndIgnoreRtcc();
                break;
            }
            default:
                break;
        }
    }

    @Event
    public void onConsentRequestEvent(ConsentRequestEvent consentRequest) {
        // Shows this consent directly, without the pending and ignoreConsent checks that
        // checkForConsent applies.
        Consent consent = consentRequest.consent();
        showConsentDialog(consent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //noinspection ConstantConditions
        Universal.logger().d("UniversalLoadingActivity.onCreate() Scenario status is " + Universal.scenario().status());
        // Touching outside the window does not finish the activity.
        setFinishOnTouchOutside(false);

        // A launch from recents and a state where nothing is loading both return before
        // setContentView, so the views and keyguardManager stay null.
        if (Utils.isLaunchedFromRecents(this)) {
            finishAndIgnoreRtcc();
            return;
        }
        if (finishIfUniversalIsNotLoading())
            return;
        setContentView(R.layout.universal_activity_loading);

        keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);

        title = (TextView) findViewById(R.id.universal_loading_title);
        message = (TextView) findViewById(R.id.universal_loading_message);
        progress = findViewById(R.id.universal_loading_progress);
        universalDisplayName = (UniversalDisplayName) findViewById(R.id.display);
        universalDisplayName.setVisibility(View.GONE);
        load = (LinearLayout) findViewById(R.id.load);
        updateUi();
        if (timeOutCountdownTimer == null)
            timeOutCountdownTimer = new CountDownTimer(60000, 10000) {
                public void onTick(long millisUntilFinished) {
                }

                public void onFinish() {
                    Call call = Rtcc.instance().call().get();
                    // Acts only if no call object exists yet. A call that exists but is not yet
                    // active lets the screen keep waiting.
                    if (call == null) {
                        Toast.makeText(UniversalLoadingActivity.this, "Call request time out. Please try again later.", Toast.LENGTH_LONG).show();

                        // Interrupts the scenario explicitly, then finishes via
                        // finishAndIgnoreRtcc so onStop does not interrupt it again.
                        Universal.scenario().interrupt();
                        finishAndIgnoreRtcc();

                        if (Session.get() != null && Session.get().config.callNotStartedUrl() != null) {
                            String callNotStartedUrl = Session.get().config.callNotStartedUrl();

                            Uri uri = Uri.parse(callNotStartedUrl);
                            // A URL with no query gets "?reason=missed" appended. One that already
                            // has a query, such as "?id=4", gets "&reason=missed".
                            if (uri.getQueryParameterNames().isEmpty()) {
                                callNotStartedUrl = callNotStartedUrl + "?reason=missed";
                            } else {
                                callNotStartedUrl = callNotStartedUrl + "&reason=missed";
                            }

                            // Opening the URL is best effort: with no handler, the exception is
                            // printed and ignored.
                            try {
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(callNotStartedUrl));
                                startActivity(intent);
                            } catch (ActivityNotFoundException e) {
                                e.printStackTrace();
                            }
                        }

                    }
                }
            }.start();

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels the timer so its onFinish cannot run against a destroyed activity.
        if (timeOutCountdownTimer != null)
            timeOutCountdownTimer.cancel();
        dismissConsentDialog();
    }


    @Event
    public void onDisplayNameRequestEvent(DisplayNameRequestEvent displayName) {
        // Hands the request's DisplayName to askDisplayName, which calls accept() once the user
        // answers.
        askDisplayName(displayName.displayName());
    }

    @Event
    public void onExternalAcdRequest(HttpAcdRequest acdRequest) {
        // An HTTP ACD update goes straight to the estimated-wait display, bypassing the priority
        // order in updateUi.
        updateUiAsEstimatedAcd(acdRequest);
    }

    @Event
    public void onScenarioStatusEvent(Scenario.StatusEvent event) {
        // Re-runs the finish decision on every scenario status change.
        finishIfUniversalIsNotLoading();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registers for @Event callbacks while started. The state is rechecked because it may have
        // changed while stopped, and only then are the views and consent dialog refreshed.
        Universal.register(this);
        if (finishIfUniversalIsNotLoading())
            return;
        updateUi();
        checkForConsent();
    }

    @Override
    protected void onStop() {
        // Unregisters before anything else, so no event reaches a stopped activity.
        Universal.unregister(this);
        super.onStop();
        // Self-initiated finishes and configuration changes return here. Only other finishes, such
        // as a back press, reach the interrupt logic.
        if (finishAndIgnoreRtcc || isChangingConfigurations())
            return;
        if (isFinishing()) {
            dismissConsentDialog();
            Scenario scenario = Universal.scenario().get();
            Call call = Rtcc.instance().call().get();
                /* Interrupt current scenario only, if not call is set or if current call is not active.
                 * This will prevent user from interrupting a scenario if ever a call is active. */
            if (scenario != null && scenario.status() == Scenario.Status.ACTIVE && (call == null || call.status() != Call.Status.ACTIVE)) {
                // With the keyguard locked, the interrupt is skipped and only logged, leaving the
                // scenario running.
                if (isKeyguardLocked()) {
                    Universal.logger().d("Keyguard is active, wait for user action");
                } else {
                    //noinspection ConstantConditions
                    scenario.interrupt();
                }
            }
        }
    }

    /**
     * Same null-on-failure contract as the single-argument version, with formatArgs passed to
     * getString.
     */
    private String safeGetString(int resId, Object... formatArgs) {
        try {
            return getString(resId, formatArgs);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Unformatted variant: a failed lookup clears the view.
     */
    private void setText(TextView textView, int resId) {
        setText(textView, safeGetString(resId));
    }

    /**
     * Static and null-tolerant, so it is a no-op before the views are bound.
     */
    private static void setText(TextView textView, final CharSequence text) {
        if (textView != null)
            textView.setText(text);
    }
}
