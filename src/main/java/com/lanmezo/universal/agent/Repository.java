/*
 * Persists agent state as JSON strings in one private preferences file, with one key per kind of
 * data. Every load method reads its key, returns null when the value is absent or empty, and
 * otherwise parses it with a Moshi adapter. If parsing throws, the raw text is moved to the same
 * key prefixed with an underscore, the original key is removed and null is returned, so a bad
 * value fails only once. Every save method removes its key when given null, and otherwise
 * serializes the value and writes it. There is no order of calls to keep; each key is read and
 * written independently.
 */
package com.lanmezo.universal.agent;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lanmezo.universal.Universal;
import com.lanmezo.universal.util.Lazy;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.lang.reflect.ParameterizedType;
import java.util.List;

/**
 * Wraps a single preferences file whose values are JSON produced and read by the same adapters, so
 * a type written by a save method can be read back by the matching load method.
 */
class Repository {

    /**
     * The name of the shared preferences file that contains the agent data.
     */
    private final static String SHARED_PREFERENCES_NAME = "universal_agent_2";
    /**
     * The shared preference key used to map the agent data stored to {@link Agent}.
     */
    private static final String KEY_AGENT = "identity";
    /**
     * The shared preference key used to map the code data stored to {@link Code}.
     */
    private static final String KEY_CODE = "code";
    /**
     * The shared preferences key used to map custom provider parameters stored to list of {@link ProviderCustomization}.
     */
    private static final String KEY_PROVIDER_CUSTOMIZATIONS = "provider_customizations";
    /**
     * The shared preferences key used to map current user consent.
     */
    private static final String KEY_CONSENT = "consent";
    /**
     * The shared preferences key used to map ar_overlay_models.
     */
    private static final String KEY_AR_OVERLAY_MODELS = "ar_overlay_models";
    /**
     * The shared preferences key used to map ocr_short_model.
     */
    private static final String KEY_OCR_SHORT_MODEL = "ocr_short_model";
    /**
     * The shared preference key used to map the usecase data stored to list of {@link Usecase}.
     */
    private static final String KEY_USECASES = "usecases";
    /**
     * The shared preference key used to map the usecase for the OFFLINE_MEDIA feature data stored to list of {@link com.lanmezo.universal.agent.OfflineMediaUsecase}.
     */
    private static final String KEY_OFFLINE_MEDIA_USECASES = "offline-media-usecases";
    /**
     * The shared preference key used to map theintegration specific overlay scope data stored to list of {@link IntegrationScope}.
     */
    private static final String KEY_INTEGRATION_SCOPES = "integration_scopes";

    /**
     * Opened once in the constructor and shared by every load and save method; each write opens
     * its own editor and applies it on its own.
     */
    private final SharedPreferences sp;
    /**
     * Only resolved inside a parse or serialize step, so loads that find nothing never call
     * moshi.get().
     */
    private final Lazy<Moshi> moshi;

    Repository(Context context, Lazy<Moshi> moshi) {
        // Taking the application context means this object keeps no reference to the caller's
        // Activity; MODE_PRIVATE limits the file to this app.
        sp = context.getApplicationContext().getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE);
        this.moshi = moshi;
    }

    /**
     * Returns the currently {@link Agent} stored if found. Returns {@code null} otherwise.
     *
     * @return the currently {@link Agent} stored if found. Returns {@code null} otherwise.
     */
    @Nullable
    Agent loadAgent() {
        String json = sp.getString(KEY_AGENT, null);
        // TextUtils.isEmpty covers both a missing key, which yields the null default, and an empty
        // string, so neither one reaches the parser.
        if (TextUtils.isEmpty(json)) return null;
        try {
            return moshi.get().adapter(Agent.class).fromJson(json);
        } catch (Exception e) {
            // Moves the unreadable text aside before anything else can overwrite it. For example,
            // if "identity" holds text that is not Agent JSON, it ends up under "_identity",
            // "identity" is removed, and the next call returns null from the empty check without
            // parsing.
            sp.edit().putString("_" + KEY_AGENT, json).remove(KEY_AGENT).apply();
            Universal.logger().e(e);
            return null;
        }
    }

    @Nullable
    List<ArOverlayModel> loadArOverlayModels() {
        String json = sp.getString(KEY_AR_OVERLAY_MODELS, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            // The parameterized List type is needed because List<ArOverlayModel>.class cannot be
            // expressed. Without it Moshi would not know the element type and could not build
            // ArOverlayModel objects.
            ParameterizedType type = Types.newParameterizedType(List.class, ArOverlayModel.class);
            return moshi.get().<List<ArOverlayModel>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            // The backup key is overwritten on every failure, so only the most recent unreadable
            // value is kept.
            sp.edit().putString("_" + KEY_AR_OVERLAY_MODELS, json).remove(KEY_AR_OVERLAY_MODELS).apply();
            return null;
        }
    }

    /**
     * Returns the currently stored {@link Code} if found. Returns {@code null} otherwise.
     *
     * @return the currently stored {@link Code} if found. Returns {@code null} otherwise.
     */
    @Nullable
    Code loadCode() {
        String json = sp.getString(KEY_CODE, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return moshi.get().adapter(Code.class).fromJson(json);
        } catch (Exception e) {
            // Same recovery as the other loads: the text moves to "_code" and "code" is removed,
            // so later calls stop failing on the same value.
            sp.edit().putString("_" + KEY_CODE, json).remove(KEY_CODE).apply();
            Universal.logger().e(e);
            return null;
        }
    }

    /**
     * Returns the currently user {@link com.lanmezo.universal.agent.Consent} if found. Returns {@code null} otherwise.
     *
     * @return the currently user {@link com.lanmezo.universal.agent.Consent} if found. Returns {@code null} otherwise.
     */
    @Nullable
    Consent loadConsent() {
        String json = sp.getString(KEY_CONSENT, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            return moshi.get().adapter(Consent.class).fromJson(json);
        } catch (Exception e) {
            // A consent value that cannot be parsed is treated as no consent stored. Callers
            // therefore see null both before any consent is saved and after a parse failure.
            sp.edit().putString("_" + KEY_CONSENT, json).remove(KEY_CONSENT).apply();
            Universal.logger().e(e);
            return null;
        }
    }

    @Nullable
    List<IntegrationScope> loadIntegrationScope() {
        String json = sp.getString(KEY_INTEGRATION_SCOPES, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, IntegrationScope.class);
            return moshi.get().<List<IntegrationScope>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            //backup
            sp.edit().putString("_" + KEY_INTEGRATION_SCOPES, json).remove(KEY_INTEGRATION_SCOPES).apply();
            return null;
        }
    }

    @Nullable
    List<OcrShortModel> loadOcrShortModel() {
        String json = sp.getString(KEY_OCR_SHORT_MODEL, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, OcrShortModel.class);
            return moshi.get().<List<OcrShortModel>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            //backup
            sp.edit().putString("_" + KEY_OCR_SHORT_MODEL, json).remove(KEY_OCR_SHORT_MODEL).apply();
            return null;
        }
    }

    /**
     * Returns the {@link Usecase}s) stored.
     *
     * @return the {@link Usecase}s) stored.
     */
    @Nullable
    List<Usecase> loadUsecases() {
        String json = sp.getString(KEY_USECASES, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, Usecase.class);
            return moshi.get().<List<Usecase>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            //backup
            sp.edit().putString("_" + KEY_USECASES, json).remove(KEY_USECASES).apply();
            return null;
        }
    }

    /**
     * Returns the {@link com.lanmezo.universal.agent.OfflineMediaUsecase}s) stored.
     *
     * @return the {@link com.lanmezo.universal.agent.OfflineMediaUsecase}s) stored.
     */
    @Nullable
    List<OfflineMediaUsecase> loadOfflineMediaUsecases() {
        String json = sp.getString(KEY_OFFLINE_MEDIA_USECASES, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, OfflineMediaUsecase.class);
            return moshi.get().<List<OfflineMediaUsecase>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            //backup
            sp.edit().putString("_" + KEY_OFFLINE_MEDIA_USECASES, json).remove(KEY_OFFLINE_MEDIA_USECASES).apply();
            return null;
        }
    }

    /**
     * Returns all custom provider parameters stored.
     *
     * @return all custom provider parameters stored.
     */
    @Nullable
    List<ProviderCustomization> loadProviderCustomizations() {
        String json = sp.getString(KEY_PROVIDER_CUSTOMIZATIONS, null);
        if (TextUtils.isEmpty(json)) return null;
        try {
            ParameterizedType type = Types.newParameterizedType(List.class, ProviderCustomization.class);
            return this.moshi.get().<List<ProviderCustomization>>adapter(type).fromJson(json);
        } catch (Exception e) {
            Universal.logger().e(e);
            //backup
            sp.edit().putString("_" + KEY_PROVIDER_CUSTOMIZATIONS, json).remove(KEY_PROVIDER_CUSTOMIZATIONS).apply();
            return null;
        }
    }

    /**
     * Saves the passed {@link Agent} data if any.
     *
     * @param agent the {@link Agent} to save.
     * @return the saved data.
     */
    Agent saveAgent(@Nullable Agent agent) {
        if (agent == null) {
            // Passing null clears the key rather than storing a JSON null. This keeps loadAgent on
            // its empty-check path instead of parsing.
            sp.edit().remove(KEY_AGENT).apply();
            return null;
        }
        String json = moshi.get().adapter(Agent.class).toJson(agent);
        sp.edit().putString(KEY_AGENT, json).apply();
        return agent;
    }

    /**
     * Same null-clears contract as saveAgent. A non-null empty list is written as "[]", which
     * loadArOverlayModels returns as an empty list rather than null.
     */
    List<ArOverlayModel> saveArOverlayModels(@Nullable List<ArOverlayModel> models) {
        if (models == null) {
            sp.edit().remove(KEY_AR_OVERLAY_MODELS).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, ArOverlayModel.class);
        // Must use the same parameterized type as loadArOverlayModels so the element types
        // round-trip.
        String json = moshi.get().<List<ArOverlayModel>>adapter(type).toJson(models);
        sp.edit().putString(KEY_AR_OVERLAY_MODELS, json).apply();
        return models;
    }

    /**
     * Saves the passed {@link Code} data if any.
     *
     * @param code the {@link Code} to save.
     * @return the saved data.
     */
    Code saveCode(@Nullable Code code) {
        if (code == null) {
            sp.edit().remove(KEY_CODE).apply();
            return null;
        }
        String json = moshi.get().adapter(Code.class).toJson(code);
        sp.edit().putString(KEY_CODE, json).apply();
        return code;
    }

    /**
     * Saves the passed user {@link Consent}.
     *
     * @param consent the {@link Consent} to save.
     * @return the saved data.
     */
    Consent saveConsent(@Nullable Consent consent) {
        if (consent == null) {
            sp.edit().remove(KEY_CONSENT).apply();
            return null;
        }
        String json = moshi.get().adapter(Consent.class).toJson(consent);
        sp.edit().putString(KEY_CONSENT, json).apply();
        return consent;
    }

    /**
     * Writes the whole list under one key, replacing any previous list rather than merging with
     * it.
     */
    List<IntegrationScope> saveIntegrationScope(@Nullable List<IntegrationScope> integrationScopes) {
        if (integrationScopes == null) {
            sp.edit().remove(KEY_INTEGRATION_SCOPES).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, IntegrationScope.class);
        String json = moshi.get().<List<IntegrationScope>>adapter(type).toJson(integrationScopes);
        sp.edit().putString(KEY_INTEGRATION_SCOPES, json).apply();
        return integrationScopes;
    }

    /**
     * Stores the list under "ocr_short_model"; null deletes it.
     */
    List<OcrShortModel> saveOcrShortModel(@Nullable List<OcrShortModel> models) {
        if (models == null) {
            sp.edit().remove(KEY_OCR_SHORT_MODEL).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, OcrShortModel.class);
        String json = moshi.get().<List<OcrShortModel>>adapter(type).toJson(models);
        sp.edit().putString(KEY_OCR_SHORT_MODEL, json).apply();
        return models;
    }

    /**
     * Saves the passed {@link Usecase}s if any.
     *
     * @param usecases the {@link Usecase}s) to store, possibly {@code null} to clear the data.
     */
    List<Usecase> saveUsecases(@Nullable List<Usecase> usecases) {
        if (usecases == null) {
            sp.edit().remove(KEY_USECASES).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, Usecase.class);
        String json = moshi.get().<List<Usecase>>adapter(type).toJson(usecases);
        sp.edit().putString(KEY_USECASES, json).apply();
        return usecases;
    }

    /**
     * Saves the passed {@link com.lanmezo.universal.agent.OfflineMediaUsecase}s if any.
     *
     * @param offlineMediaUsecases the {@link com.lanmezo.universal.agent.OfflineMediaUsecase}s) to store, possibly {@code null} to clear the data.
     */
    List<OfflineMediaUsecase> saveOfflineMediaUsecases(@Nullable List<OfflineMediaUsecase> offlineMediaUsecases) {
        if (offlineMediaUsecases == null) {
            sp.edit().remove(KEY_OFFLINE_MEDIA_USECASES).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, OfflineMediaUsecase.class);
        String json = moshi.get().<List<OfflineMediaUsecase>>adapter(type).toJson(offlineMediaUsecases);
        sp.edit().putString(KEY_OFFLINE_MEDIA_USECASES, json).apply();
        return offlineMediaUsecases;
    }

    /**
     * Saves the custom provider parameters stored.
     *
     * @param customizations the custom provider parameters stored to save, {@code null} to clear all custom provider parameters saved.
     * @return the custom provider parameters stored.
     */
    List<ProviderCustomization> saveProviderCustomizations(@Nullable List<ProviderCustomization> customizations) {
        if (customizations == null) {
            sp.edit().remove(KEY_PROVIDER_CUSTOMIZATIONS).apply();
            return null;
        }
        ParameterizedType type = Types.newParameterizedType(List.class, ProviderCustomization.class);
        String json = this.moshi.get().<List<ProviderCustomization>>adapter(type).toJson(customizations);
        sp.edit().putString(KEY_PROVIDER_CUSTOMIZATIONS, json).apply();
        return customizations;
    }

}
