/*
 * The agent registered on this device (none for guests): registration through the REST API,
 * recordings of its calls, and its answer to a guest who is ready. Answers come on the main thread.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Environment;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.fcm.messages.GuestReady;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Session;

import java.util.Collections;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds the agent returned by registration and runs the agent's REST calls with it. register
 * stores the agent, and later calls read its environment and bearer token from it. createRecording
 * opens a recording for a session's case report, and startRecording and stopRecording move that
 * recording to "started" or "stopped" through update. Each Retrofit answer becomes a success or an
 * error of the given callback, posted to the UI handler. Until a registration succeeds, the
 * recording calls fail with "no agent" and the two guest-ready methods do nothing.
 */
public class UniversalAgent {

  /**
   * Null until a registration succeeds. It is volatile so that a value set in the response
   * callback is seen by readers on other threads.
   */
  private volatile Agent agent;

  public Agent get() {
    return agent;
  }

  public List<ProviderCustomization> providerCustomizations() {
    // The field is read once so that the null check and the call use the same agent. With no
    // agent, an empty list comes back rather than null.
    Agent agent = this.agent;
    return agent != null ? agent.providerCustomizations() : Collections.<ProviderCustomization>emptyList();
  }

  private static AgentApi api(Environment environment) {
    // Apis caches one service per class and base URL, so calling this for every request reuses the
    // same instance.
    return Apis.get(AgentApi.class, environment);
  }

  public void register(Registration registration, final RegisterCallback callback) {
    // The request goes to the default environment from settings. The stored agent keeps the
    // environment named in the account, or this default when the account names none.
    final Environment environment = Universal.settings().defaultEnvironment().get();
    api(environment).register(registration).enqueue(new Callback<AgentApi.Account>() {
      @Override
      public void onResponse(Call<AgentApi.Account> call, Response<AgentApi.Account> response) {
        final AgentApi.Account account = response.body();
        // A refused status, an empty body and an account without a token all count as failure,
        // because every later call needs the token for its bearer header. The error carries the
        // HTTP code, for example "registration refused: 401".
        if (!response.isSuccessful() || account == null || account.token == null) {
          post(new Runnable() {
            @Override
            public void run() {
              callback.onRegisterError(new RegisterCallback.Error(new IllegalStateException("registration refused: " + response.code())));
            }
          });
          return;
        }
        final Agent registered = new Agent(account.login, account.name, account.token, account.appId, account.hap,
            account.environment != null ? Environment.with(account.environment) : environment, account.recording,
            account.chatTranscript, account.deadPartyTimeout, account.annotationsUrl, account.providerCustomizations);
        // The agent is stored before the success callback is posted, so code run by
        // onRegisterSuccess already sees it through get() and providerCustomizations().
        agent = registered;
        post(new Runnable() {
          @Override
          public void run() {
            callback.onRegisterSuccess(new RegisterCallback.Success(registered));
          }
        });
      }

      @Override
      public void onFailure(Call<AgentApi.Account> call, final Throwable t) {
        post(new Runnable() {
          @Override
          public void run() {
            callback.onRegisterError(new RegisterCallback.Error(t));
          }
        });
      }
    });
  }

  public void createRecording(Session session, final CreateRecordingCallback callback) {
    Agent agent = this.agent;
    if (agent == null) {
      // Without an agent, the error is delivered at once on the calling thread instead of being
      // posted like the network answers.
      callback.onCreateRecordingError(new CreateRecordingCallback.Error(new IllegalStateException("no agent")));
      return;
    }
    // Creates the recording in state "created" for the session's case report. The request is sent
    // to the agent's environment and signed with its bearer token.
    api(agent.environment()).createRecording(Headers.Authorization.Bearer.with(agent.token()), new AgentApi.RecordingRequest(session.caseReportId(), "created"))
        .enqueue(new Callback<Recording>() {
          @Override
          public void onResponse(Call<Recording> call, final Response<Recording> response) {
            post(new Runnable() {
              @Override
              public void run() {
                // Success needs both a 2xx status and a body, and that body is the Recording
                // handed to the callback.
                if (response.isSuccessful() && response.body() != null) callback.onCreateRecordingSuccess(new CreateRecordingCallback.Success(response.body()));
                else callback.onCreateRecordingError(new CreateRecordingCallback.Error(new IllegalStateException("recording refused: " + response.code())));
              }
            });
          }

          @Override
          public void onFailure(Call<Recording> call, final Throwable t) {
            post(new Runnable() {
              @Override
              public void run() {
                callback.onCreateRecordingError(new CreateRecordingCallback.Error(t));
              }
            });
          }
        });
  }

  public void startRecording(final Recording recording, final StartRecordingCallback callback) {
    update(recording, "started", new Callback<Recording>() {
      @Override
      public void onResponse(Call<Recording> call, final Response<Recording> response) {
        post(new Runnable() {
          @Override
          public void run() {
            // Only the status is checked and the body is not read. The Recording object passed in
            // is marked as started and returned.
            if (response.isSuccessful()) {
              recording.started(true);
              callback.onStartRecordingSuccess(new StartRecordingCallback.Success(recording));
            } else {
              callback.onStartRecordingError(new StartRecordingCallback.Error(new IllegalStateException("start refused: " + response.code())));
            }
          }
        });
      }

      @Override
      public void onFailure(Call<Recording> call, final Throwable t) {
        post(new Runnable() {
          @Override
          public void run() {
            callback.onStartRecordingError(new StartRecordingCallback.Error(t));
          }
        });
      }
    });
  }

  public void stopRecording(final Recording recording, final StopRecordingCallback callback) {
    update(recording, "stopped", new Callback<Recording>() {
      @Override
      public void onResponse(Call<Recording> call, final Response<Recording> response) {
        post(new Runnable() {
          @Override
          public void run() {
            // On success, the Recording passed in is marked as not started. On failure, its flag
            // stays as it was.
            if (response.isSuccessful()) {
              recording.started(false);
              callback.onStopRecordingSuccess(new StopRecordingCallback.Success(recording));
            } else {
              callback.onStopRecordingError(new StopRecordingCallback.Error(new IllegalStateException("stop refused: " + response.code())));
            }
          }
        });
      }

      @Override
      public void onFailure(Call<Recording> call, final Throwable t) {
        post(new Runnable() {
          @Override
          public void run() {
            callback.onStopRecordingError(new StopRecordingCallback.Error(t));
          }
        });
      }
    });
  }

  /**
   * Shared by start and stop: sends the new state for the recording's id, with no case report id.
   */
  private void update(Recording recording, String state, Callback<Recording> callback) {
    Agent agent = this.agent;
    if (agent == null) {
      // With no agent, onFailure is called directly with a null Call. The caller's error path then
      // posts the "no agent" error without any request being made.
      callback.onFailure(null, new IllegalStateException("no agent"));
      return;
    }
    api(agent.environment()).updateRecording(Headers.Authorization.Bearer.with(agent.token()), recording.id(), new AgentApi.RecordingRequest(null, state)).enqueue(callback);
  }

  /** The agent takes the guest who is ready: the case report is told. */
  public void onGuestReadyAccepted(GuestReady guestReady) {
    Agent agent = this.agent;
    // Ignored when no agent is registered.
    if (agent != null) CaseReportClient.reportGuestReady(agent, guestReady);
  }

  /** The agent declines the guest who is ready: the case report is told. */
  public void onGuestReadyDenied(GuestReady guestReady) {
    Agent agent = this.agent;
    // Ignored when no agent is registered.
    if (agent != null) CaseReportClient.reportHostReady(agent, guestReady);
  }

  private static void post(Runnable runnable) {
    // Every result of a network answer passes through here, so callbacks run on the handler's
    // thread, not the one Retrofit answers on.
    Universal.uiHandler().post(runnable);
  }
}
