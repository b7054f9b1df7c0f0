/*
 * Captures the app, OS and hardware description once, at construction, into nested immutable
 * objects. It serializes them with Moshi, using the @Json names as keys. The resulting shape is
 * hardware{manufacturer, brand, model}, os{name, version{code, name}} and app{name, packagename,
 * version{code, name}}.
 */
package com.lanmezo.universal.internal.layout;

import android.content.Context;
import android.os.Build;

import com.lanmezo.universal.model.Moshi;
import com.squareup.moshi.Json;

import net.midanex.sdk.util.Utils;

/**
 * Client information related to its running environment,
 * serialized as JSON.
 */
public final class DeviceInfo {

    /**
     * Fields are only read by the serializer through reflection, which is why each one is marked
     * unused.
     */
    @SuppressWarnings("unused")
    @Json(name = "hardware")
    private final HardwareInfo hardware;

    @SuppressWarnings("unused")
    @Json(name = "os")
    private final OsInfo os;

    @SuppressWarnings("unused")
    @Json(name = "app")
    private final AppInfo app;

    /**
     * Needs a Context only for the app details. The OS and hardware values come from static Build
     * fields.
     */
    public DeviceInfo(Context context) {
        this.os = new OsInfo();
        this.hardware = new HardwareInfo();
        this.app = new AppInfo(context);
    }

    public String toJson() {
        return Moshi.toJson(DeviceInfo.class, this);
    }

    private static class AppInfo {

        private static class AppVersionInfo {

            @SuppressWarnings("unused")
            @Json(name = "code")
            private final int code;

            @SuppressWarnings("unused")
            @Json(name = "name")
            private final String name;

            /**
             * Both version values come from the SDK's Utils helpers for this context's app.
             */
            private AppVersionInfo(Context context) {
                this.name = Utils.appVersionName(context);
                this.code = Utils.appVersionCode(context);
            }
        }

        @SuppressWarnings("unused")
        @Json(name = "version")
        private final AppVersionInfo version;

        @SuppressWarnings("unused")
        @Json(name = "name")
        private final String name;

        @SuppressWarnings("unused")
        @Json(name = "packagename")
        private final String packageName;

        private AppInfo(Context context) {
            this.name = Utils.appName(context);
            this.version = new AppVersionInfo(context);
            // The package name is taken directly from the context, unlike the name and version.
            this.packageName = context.getPackageName();
        }
    }

    private static class HardwareInfo {
        @SuppressWarnings("unused")
        @Json(name = "manufacturer")
        private final String manufacturer;

        @SuppressWarnings("unused")
        @Json(name = "brand")
        private final String brand;

        @SuppressWarnings("unused")
        @Json(name = "model")
        private final String model;

        HardwareInfo() {
            super();
            this.manufacturer = Build.MANUFACTURER;
            this.brand = Build.BRAND;
            this.model = Build.MODEL;
        }
    }

    private static class OsInfo {

        private static class OsVersionInfo {

            @SuppressWarnings("unused")
            @Json(name = "code")
            private final int code;

            @SuppressWarnings("unused")
            @Json(name = "name")
            private final String name;

            private OsVersionInfo() {
                this.name = Build.VERSION.RELEASE;
                // code is the numeric API level and name is the release string the platform
                // reports.
                this.code = Build.VERSION.SDK_INT;
            }
        }

        @SuppressWarnings("unused")
        @Json(name = "version")
        private final OsVersionInfo version;

        @SuppressWarnings("unused")
        @Json(name = "name")
        private final String name;

        private OsInfo() {
            super();
            // Fixed OS name reported for every device.
            this.name = "android";
            this.version = new OsVersionInfo();
        }
    }

}
