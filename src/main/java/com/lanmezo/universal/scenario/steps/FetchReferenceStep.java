/*
 * First step of a guest scenario: it resolves the config's hash into a Session, then hands off to
 * ConsentStep.nextStep. run checks the network and binds the service, and onServiceConnected
 * starts the fetch, whose answers come back through the FetchReferenceCallback methods. On
 * success, a pending case-start report is awaited first. Then an invitation, if the config has
 * one, is fetched and copied into the session config before the step succeeds. Each asynchronous
 * callback checks for the ACTIVE state, so answers that arrive after interruption or failure are
 * dropped.
 */
package com.lanmezo.universal.scenario.steps;

import android.text.TextUtils;
import android.util.Log;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.guest.Invitation;
import com.lanmezo.universal.guest.UniversalGuest;
import com.lanmezo.universal.internal.report.CaseReportClient;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.scenario.ScenarioService;
import com.lanmezo.universal.scenario.Step;

import retrofit2.Call;

public class FetchReferenceStep extends Step implements UniversalGuest.FetchReferenceCallback {

  private static final String TAG = "FetchReferenceStep";

  /**
   * Returns null instead of a step when the hash is null or empty, so callers must check the
   * result.
   */
  public static Step next(Config config) {
    String hash = config.hash();
    if(TextUtils.isEmpty(hash)) {
      Universal.logger().e("[hash] must not be null");
      return null;
    } else {
      return new FetchReferenceStep(config);
    }
  }

  private final Config config;

  /**
   * In-flight request, kept so interrupt can cancel it. Both fetch callbacks clear it.
   */
  private Call<String> fetchReference;

  private FetchReferenceStep(Config config) {
    this.config = config;
  }

  private void onReferenceFetched(final Session session) {
    if(session.config.invitation() != null) {
      UniversalGuest guest = Universal.guest();
      guest.fetchInvitation(session, new UniversalGuest.InvitationCallback() {
        @Override
        public void onInvitationFailure() {
          if(!is(State.ACTIVE))return;

          unbindService();
          failure();
        }

        @Override
        public void onInvitationSuccess(Invitation invitation) {
          // A late answer after the step left ACTIVE must not overwrite the session config or
          // advance the scenario.
          if(!is(State.ACTIVE))return;

          session.config.mpi(invitation.mpi());
          session.config.uid(invitation.uid());
          session.config.suffix(invitation.suffix());
          session.config.caseReportId(invitation.caseReportId());

          // With a null listener the start report is sent without waiting for its answer.
          CaseReportClient.reportCaseStart(session, null);

          onReferenceReady(session);
        }
      });
    } else {
      onReferenceReady(session);
    }
  }

  private void onReferenceReady(Session session) {
    success(ConsentStep.nextStep(session));
  }

  public static Step with(Usecase usecase) {
    // Unlike next, this path does not check whether the usecase hash is empty.
    Config config = new Config().hash(usecase.hash());
    return new FetchReferenceStep(config);
  }

  @Override
  protected void interrupt() {
    // Copied into a local so the null check and the cancel act on the same reference.
    Call<String> fetchReference = this.fetchReference;
    if(fetchReference != null && !fetchReference.isCanceled())
      fetchReference.cancel();
    super.interrupt();
  }

  @Override
  protected void onBind(Scenario scenario) {
    Universal.register(this);
  }

  @Override
  public void onFetchReferenceFailure() {
    fetchReference = null;
    if(!is(State.ACTIVE))return;

    unbindService();
    failure();
  }

  @Override
  public void onFetchReferenceSuccess(final Session session) {
    fetchReference = null;
    if(!is(State.ACTIVE))return;

    // When a case report is pending, the reference is processed once the report answers
    boolean oldHostReportPending = CaseReportClient.reportCaseStart(session, new CaseReportClient.CaseReportListener() {
      @Override
      public void onCaseReportError() {
        if(!is(State.ACTIVE))return;

        Log.e(TAG, "onCaseReportError: ");

        unbindService();
        failure();
      }

      @Override
      public void onCaseReportSuccess(String id) {
        if(!is(State.ACTIVE))return;

        Log.d(TAG, "onCaseReportSuccess() called with: id = [" + id + "]");

        session.config.caseReportId(id);

        onReferenceFetched(session);
      }
    });
    // If no report is pending, the reference is processed at once. Otherwise onCaseReportSuccess
    // does it after storing the returned caseReportId.
    if(!oldHostReportPending) {
      onReferenceFetched(session);
    }
  }

  @Override
  public void onServiceConnected(ScenarioService service) {
    super.onServiceConnected(service);
    Log.d(TAG, "onServiceConnected() called with: service = [" + service + "]");

    // The fetch starts only after the service is connected, so run must bind first.
    fetchReference = Universal.guest().fetchReference(config, this);
  }

  @Override
  protected void onUnbind() {
    Universal.unregister(this);
  }

  @Override
  protected void run() {
    // Without an expected network the step fails at once and never binds, so no fetch is started.
    if(!networkExpected()) {
      failure();
    } else {
      bindService();
    }
  }

  @Override
  public String toString() {
    return "FetchReferenceStep{" +
        "hash='" + config.hash() + '\'' +
        '}';
  }
}
