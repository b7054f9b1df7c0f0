/*
 * The guest side of the REST API: the reference of a session (from its hash: the service's
 * usecase and how to reach the agent) and invitations. Answers come back on the main thread.
 */
package com.lanmezo.universal.guest;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.api.Apis;
import com.lanmezo.universal.api.Headers;
import com.lanmezo.universal.model.Config;
import com.lanmezo.universal.model.Moshi;
import com.lanmezo.universal.model.Session;
import com.squareup.moshi.Json;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Path;

/**
 * Fetches a guest session's reference and invitations from the REST API, signing each request with
 * the session hash as a token reference. fetchReference reads the answer as raw text and parses it
 * with Moshi. It then copies the server's ids and URLs into the Config and builds a Session around
 * the prepared usecase. fetchInvitation loads the invitation whose id the config holds. Results
 * reach the callbacks through the UI handler of Universal, and failures carry no cause.
 */
public class UniversalGuest {

  public interface FetchReferenceCallback {
    void onFetchReferenceSuccess(Session session);

    void onFetchReferenceFailure();
  }

  public interface InvitationCallback {
    void onInvitationSuccess(Invitation invitation);

    void onInvitationFailure();
  }

  interface GuestApi {
    /**
     * The hash is sent twice: in the header as the token reference and in the path.
     */
    @GET("v1.7/external/references/{hash}")
    Call<String> reference(@Header("X-Authorization") Headers.Authorization.TokenReference token, @Path("hash") String hash);

    @GET("v1.7/external/invitations/{id}")
    Call<Invitation> invitation(@Header("X-Authorization") Headers.Authorization.TokenReference token, @Path("id") int id);
  }

  /** The answer of the reference request. */
  static class Reference {
    @Json(name = "app_id") String appId;
    @Json(name = "hap") String hap;
    @Json(name = "uid") String uid;
    @Json(name = "reference") String reference;
    @Json(name = "case_report_id") String caseReportId;
    @Json(name = "annotations_url") String annotationsUrl;
    @Json(name = "usecase") Usecase usecase;
  }

  /** Starts the fetch; the returned call can be cancelled. */
  public Call<String> fetchReference(final Config config, final FetchReferenceCallback callback) {
    // The result type is String, which the String converter in Apis returns unparsed, so the JSON
    // is parsed in onResponse below.
    Call<String> call = Apis.get(GuestApi.class, config.environment())
        .reference(Headers.Authorization.TokenReference.with(config.hash()), config.hash());
    call.enqueue(new Callback<String>() {
      @Override
      public void onResponse(Call<String> call, Response<String> response) {
        // A non-2xx answer counts the same as an unreadable body. A reference without a usecase
        // also fails, because the Session is built around it.
        final Reference reference = response.isSuccessful() ? Moshi.fromJson(Reference.class, response.body()) : null;
        if (reference == null || reference.usecase == null) {
          Universal.logger().e("Reference %s not fetched: %d", config.hash(), response.code());
          post(new Runnable() {
            @Override
            public void run() {
              callback.onFetchReferenceFailure();
            }
          });
          return;
        }
        if (reference.appId != null) config.appId(reference.appId);
        if (reference.hap != null) config.hap(reference.hap);
        // uid and caseReportId only fill empty config values, so values set before the fetch win.
        // appId, hap, reference and the annotations URL from the server replace existing values.
        if (reference.uid != null && config.uid() == null) config.uid(reference.uid);
        if (reference.reference != null) config.reference(reference.reference);
        if (reference.caseReportId != null && config.caseReportId() == null) config.caseReportId(reference.caseReportId);
        if (reference.annotationsUrl != null) config.urlAnnotation(reference.annotationsUrl);
        final Session session = new Session(config, reference.usecase.prepared());
        post(new Runnable() {
          @Override
          public void run() {
            callback.onFetchReferenceSuccess(session);
          }
        });
      }

      @Override
      public void onFailure(Call<String> call, Throwable t) {
        // A cancelled call reports nothing, so a caller that cancels the returned call gets
        // neither callback.
        if (call.isCanceled()) return;
        Universal.logger().e("Reference %s not fetched: %s", config.hash(), t);
        post(new Runnable() {
          @Override
          public void run() {
            callback.onFetchReferenceFailure();
          }
        });
      }
    });
    // Returned after enqueue so the caller can cancel the request.
    return call;
  }

  public void fetchInvitation(Session session, final InvitationCallback callback) {
    // Uses the session's environment and the invitation id from its config. An error status, an
    // empty body and a network failure all end in onInvitationFailure.
    Apis.get(GuestApi.class, session.environment())
        .invitation(Headers.Authorization.TokenReference.with(session.config.hash()), session.config.invitation())
        .enqueue(new Callback<Invitation>() {
          @Override
          public void onResponse(Call<Invitation> call, final Response<Invitation> response) {
            post(new Runnable() {
              @Override
              public void run() {
                if (response.isSuccessful() && response.body() != null) callback.onInvitationSuccess(response.body());
                else callback.onInvitationFailure();
              }
            });
          }

          @Override
          public void onFailure(Call<Invitation> call, Throwable t) {
            post(new Runnable() {
              @Override
              public void run() {
                callback.onInvitationFailure();
              }
            });
          }
        });
  }

  private static void post(Runnable runnable) {
    Universal.uiHandler().post(runnable);
  }
}
