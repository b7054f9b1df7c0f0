/*
 * Registers the device as an agent, using a temporary token and the Firebase Cloud Messaging
 * token. run() requests the Firebase instance id asynchronously. On success, the step switches the
 * app-wide default environment to the config's environment, builds a Registration and passes it to
 * the agent with this as callback. Registration success or failure shows a toast and finishes the
 * step, and a token failure also fails it. onBind saves the current default environment and
 * onUnbind restores it, so the override lasts only while the step is bound. Every callback is
 * dropped unless the step is still ACTIVE.
 */
package com.lanmezo.universal.scenario.steps;

import android.content.Context;
import android.widget.Toast;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.iid.InstanceIdResult;
import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.RegisterCallback;
import com.lanmezo.universal.agent.Registration;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;
import com.lanmezo.universal.util.Lazy;

import net.midanex.sdk.util.Logger;

/**
 * Register an agent to the configured {@link Environment} using a given {@code temporaryToken}
 *
 */
public class AgentRegistrationStep extends Step implements OnSuccessListener<InstanceIdResult>, RegisterCallback, OnFailureListener {

    private static final Logger logger = Logger.get("AgentRegistrationStep");

    private final Context context = Universal.context();
    private final String temporaryToken;
    private final Config config;
    /**
     * A Lazy handle on the global default environment. onSuccess overwrites it and onUnbind writes
     * the saved value back.
     */
    private final Lazy<Environment> defaultEnvironment;
    /**
     * Captured at bind time, before onSuccess can overwrite the default.
     */
    private Environment environmentToRestore;

    public static AgentRegistrationStep with(String temporaryToken) {
        return with(temporaryToken, new Config());
    }

    public static AgentRegistrationStep with(String temporaryToken, Config config) {
        return new AgentRegistrationStep(temporaryToken, config);
    }

    private AgentRegistrationStep(String temporaryToken, Config config) {
        this.config = config;
        this.temporaryToken = temporaryToken;
        this.defaultEnvironment = Universal.settings().defaultEnvironment();
    }

    /**
     * Only delegates, so interrupting does not itself restore the environment; that happens in
     * onUnbind.
     */
    @Override
    protected void interrupt() {
        super.interrupt();
    }

    @Override
    protected void onBind(Scenario scenario) {
        Universal.register(this);
        environmentToRestore = defaultEnvironment.get();
    }

    @Override
    public void onFailure(Exception e) {
        // Late callbacks that arrive after the step was interrupted or finished must not call
        // failure() or success() a second time.
        if (!is(State.ACTIVE)) {
            return;
        }
        Toast.makeText(context, R.string.universal_agent_fcm_token_error, Toast.LENGTH_LONG).show();
        failure();
    }

    @Override
    public void onRegisterError(RegisterCallback.Error error) {
        if (!is(State.ACTIVE)) {
            return;
        }
        Toast.makeText(context, R.string.universal_agent_registration_error, Toast.LENGTH_LONG).show();
        failure();
    }

    @Override
    public void onRegisterSuccess(RegisterCallback.Success success) {
        if (!is(State.ACTIVE)) {
            return;
        }
        Toast.makeText(context, R.string.universal_agent_registration_success, Toast.LENGTH_LONG).show();
        success();
    }

    @Override
    protected void onUnbind() {
        Universal.unregister(this);
        // Restores the default even after a successful registration, so config.environment()
        // applies only while this step is bound.
        defaultEnvironment.set(environmentToRestore);
    }

    @Override
    protected void run() {
        // Both listeners are this object, and the result arrives later through onSuccess or
        // onFailure.
        FirebaseInstanceId.getInstance().getInstanceId()
                .addOnSuccessListener(this)
                .addOnFailureListener(this);
    }

    @Override
    public void onSuccess(InstanceIdResult result) {
        if (!is(State.ACTIVE)) {
            return;
        }
        logger.i("Override default environment to [%s]", config.environment());
        // The override is applied before register() is called and stays in place until onUnbind.
        defaultEnvironment.set(config.environment());
        final Registration registration =
                new Registration.Builder(context)
                        .temporaryToken(temporaryToken)
                        .fcmToken(result.getToken())     // firebase.
                        .build();
        Universal.agent().register(registration, this);
    }
}
