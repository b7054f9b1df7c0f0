package com.lanmezo.universal.scenario.steps;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Agent;
import com.lanmezo.universal.agent.CreateRecordingCallback;
import com.lanmezo.universal.agent.Recording;
import com.lanmezo.universal.agent.StartRecordingCallback;
import com.lanmezo.universal.agent.StopRecordingCallback;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.Step;

import net.midanex.sdk.Call;
import net.midanex.sdk.RecordingModule;
import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.RecordingEvent;
import net.midanex.sdk.event.call.StatusEvent;

abstract class CallRecordingPlugin {

    /**
     * All four conditions must hold. For example, a GUEST session with recording configured and a
     * recording-enabled agent still gets the no-op plugin.
     */
    public static CallRecordingPlugin create(CallStep step) {
        final Agent agent = Universal.agent().get();
        final boolean canRecord = agent != null && agent.recording();
        final Session session = step.session();
        final Config config = session.config();
        // A null config yields a null role, which also selects the no-op plugin.
        final Session.Role role = config != null ? config.role() : null;
        final Usecase.Recording recording = session.usecase.recording();
        final Usecase.Recording.Media media = recording != null ? recording.media() : null;
        if (recording != null && role == Session.Role.HOST && media != null && canRecord) {
            return new RealCallRecordingPlugin(step, media, recording.autoStart());
        }
        return new NoopCallRecordingPlugin();
    }

    public abstract void onBind(Scenario scenario);

    public abstract void onUnbind();

    static class RealCallRecordingPlugin extends CallRecordingPlugin implements CreateRecordingCallback, StopRecordingCallback, StartRecordingCallback {

        private final CallStep step;
        private final Usecase.Recording.Media media;
        private final boolean autoStart;
        /**
         * Set only in onCreateRecordingSuccess. While it is null, neither startRecording nor
         * stopRecording is ever sent.
         */
        private Recording recording;

        @Override
        public void onBind(Scenario scenario) {
            Universal.register(this);
        }

        @Event
        public void onCallStatusEvent(StatusEvent event) {
            // Only conference calls are recorded, so status changes of one-to-one calls are
            // ignored.
            if (!event.call().isConference()) {
                return;
            }
            switch (event.status()) {
                case ACTIVE:
                    if (autoStart) {
                        Universal.agent().createRecording(step.session(), this);
                    }
                    break;
                case ENDED:
                    if (recording != null) {
                        // If creation never succeeded, ending the call sends no stop request.
                        Universal.agent().stopRecording(recording, this);
                    }
                    break;
            }
        }

        @Override
        public void onCreateRecordingError(CreateRecordingCallback.Error error) {

        }

        @Override
        public void onCreateRecordingSuccess(CreateRecordingCallback.Success success) {
            final Call call = Rtcc.instance().call().get();
            // Creation is asynchronous, so the call and the step are checked again here. If the
            // call ended or the step left ACTIVE in the meantime, nothing is stored or started.
            if (call != null && call.status() == Call.Status.ACTIVE && step.is(Step.State.ACTIVE)) {
                recording = success.recording();
                RecordingModule.Mode mode = null;
                // AUDIO maps to AUDIO_ONLY and AUDIO_AND_VIDEO to the matching mode. The SDK
                // recording target is built from the id the agent returned.
                switch (media) {
                    case AUDIO:
                        mode = RecordingModule.Mode.AUDIO_ONLY;
                        break;
                    case AUDIO_AND_VIDEO:
                        mode = RecordingModule.Mode.AUDIO_AND_VIDEO;
                        break;
                }
                call.conference()
                        .recording()
                        .start("file://" + success.recording().id(), mode);
            }
        }

        @Override
        public void onStartRecordingError(StartRecordingCallback.Error error) {

        }

        @Override
        public void onStartRecordingSuccess(StartRecordingCallback.Success success) {

        }

        @Override
        public void onStopRecordingError(StopRecordingCallback.Error error) {

        }

        @Override
        public void onStopRecordingSuccess(StopRecordingCallback.Success success) {

        }

        @Event
        public void onRecordingEvent(RecordingEvent event) {
            // Reports the start to the agent only once a recording exists, it is not already
            // marked started, and the SDK event says recording is active.
            if (recording != null && !recording.isStarted() && event.isRecording()) {
                Universal.agent().startRecording(recording, this);
            }
        }

        @Override
        public void onUnbind() {
            Universal.unregister(this);
        }

        private RealCallRecordingPlugin(CallStep step, Usecase.Recording.Media media, boolean autoStart) {
            this.step = step;
            this.media = media;
            this.autoStart = autoStart;
        }
    }

    /**
     * Lets callers bind and unbind any plugin without null checks when recording does not apply.
     */
    static class NoopCallRecordingPlugin extends CallRecordingPlugin {

        @Override
        public void onBind(Scenario scenario) {

        }

        @Override
        public void onUnbind() {

        }
    }
}
