/*
 * The agent side of the REST API: registration of the agent's device and call recordings.
 */
package com.lanmezo.universal.agent;

import com.lanmezo.universal.api.Headers;
import com.squareup.moshi.Json;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

/**
 * A Retrofit service interface. Each method's relative path is resolved against the base URL of
 * whatever client creates it, and each returns a Call that is run later.
 */
interface AgentApi {

  /** The account of a registered agent. */
  class Account {
    @Json(name = "login") String login;
    @Json(name = "name") String name;
    @Json(name = "token") String token;
    @Json(name = "app_id") String appId;
    @Json(name = "hap") String hap;
    @Json(name = "environment") String environment;
    @Json(name = "recording") boolean recording;
    @Json(name = "chat_transcript") boolean chatTranscript;
    @Json(name = "dead_party_timeout") int deadPartyTimeout;
    @Json(name = "annotations_url") String annotationsUrl;
    @Json(name = "provider_customizations") List<ProviderCustomization> providerCustomizations;
  }

  /**
   * The body used by both createRecording and updateRecording; only caseReportId and state are
   * sent.
   */
  class RecordingRequest {
    @Json(name = "case_report_id") final String caseReportId;
    @Json(name = "state") final String state;

    RecordingRequest(String caseReportId, String state) {
      this.caseReportId = caseReportId;
      this.state = state;
    }
  }

  /**
   * Posts the Registration as JSON and answers with the new agent's Account.
   */
  @POST("v1.7/agents/registrations")
  Call<Account> register(@Body Registration registration);

  /**
   * The token goes in the X-Authorization-Token header, not the standard Authorization header.
   */
  @POST("v1.7/user/recordings")
  Call<Recording> createRecording(@Header("X-Authorization-Token") Headers.Authorization.Bearer token, @Body RecordingRequest request);

  /**
   * The recording id fills the {id} path segment, and PATCH sends the new state.
   */
  @PATCH("v1.7/user/recordings/{id}")
  Call<Recording> updateRecording(@Header("X-Authorization-Token") Headers.Authorization.Bearer token, @Path("id") String id, @Body RecordingRequest request);
}
