/*
 * Retrofit description of the case-report HTTP calls. One POST creates a report and hands back the
 * server's CaseReport, and the PATCH calls update an existing report by its id.
 */
package com.lanmezo.universal.internal.report;

import com.lanmezo.universal.api.Headers;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CaseReportApi {
    @POST("v1.7/external/case-reports")
    Call<CaseReport> createExternalCaseReport(@Header("X-Authorization") Headers.Authorization.TokenReference id,
                                              @Body CaseReport caseReport);

    @PATCH("v1.7/external/case-reports/{id}")
    Call<Void> updateExternalCaseReport(@Header("X-Authorization") Headers.Authorization.TokenReference id,
                                        @Path("id") String caseId,
                                        @Body CaseReport caseReport);

    /**
     * Uses the same route as updateExternalCaseReport, but sends a prebuilt RequestBody as it is,
     * skipping CaseReport serialisation.
     */
    @PATCH("v1.7/external/case-reports/{id}")
    Call<Void> updateExternalCaseReportRaw(@Header("X-Authorization") Headers.Authorization.TokenReference id,
                                          @Path("id") String caseId,
                                          @Body RequestBody body);

    /**
     * Uses the user route, a different header name and a Bearer value instead of the token
     * reference.
     */
    @PATCH("v1.7/user/case-reports/{id}")
    Call<Void> updateUserCaseReport(@Header("X-Authorization-Token") Headers.Authorization.Bearer id,
                                    @Path("id") String caseId,
                                    @Body CaseReport caseReport);
}
