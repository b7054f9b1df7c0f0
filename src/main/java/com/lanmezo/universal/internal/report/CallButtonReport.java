/*
 * Reports a call button click in the case report (the report is written by CaseReportClient).
 */
package com.lanmezo.universal.internal.report;

import com.lanmezo.universal.internal.model.RemoteState;
import com.lanmezo.universal.internal.view.CallButton;
import com.lanmezo.universal.model.Session;

import net.midanex.sdk.Call;

public final class CallButtonReport {

  private CallButtonReport() {}

  public static void report(Session session, CallButton button, boolean isView, Call call, RemoteState remoteState) {
    CaseReportClient.reportButtonClick(session, button, isView, call, remoteState);
  }
}
