/*
 * Lists the buttons that can appear on the call toolbar, each with an icon, an accessibility
 * content description, a primary key and optional alternative keys. parse maps a text key to a
 * button, checking every primary key before any alternative. valuesOf maps a separated list of
 * ordinal numbers to buttons through a lookup built from ordinal(). inflate creates a themed,
 * tinted CallButtonImageView that reports clicks to the CallButtonBar; VIDEO_SOURCE and HANGUP
 * override it to skip the button or drop its tint.
 */
package com.lanmezo.universal.internal.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.hardware.Camera;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.lanmezo.universal.R;

public enum CallButton {
    MICRO(R.drawable.universal_icon_call_micro, "hf_use_description|hf_commands:microphone on,microphone off", "local-sound", "remote-sound"),

    VIDEO(R.drawable.universal_icon_call_video, "hf_use_description|hf_commands:start video,stop video", "local-video", "remote-video"),

    /**
     * Switch camera
     */
    VIDEO_SOURCE(R.drawable.universal_icon_call_video_source, "hf_use_description|Switch", "toggle-camera", "local-layout", "remote-layout") {
        @Override
        CallButtonImageView inflate(final Context context, final CallButtonBar callButtonBar) {
            // For a bar that is not remote on a device with fewer than two cameras no view is
            // created, so callers of inflate must handle a null result.
            if (this == VIDEO_SOURCE && !callButtonBar.isRemote() && getNumberOfCameras() < 2) { // number of cameras is used only for local (mobile) calls.
                return null;
            }
            return super.inflate(context, callButtonBar);
        }
    },

    AUDIO_SOURCE(R.drawable.universal_icon_call_audio_source,
            "", "toggle-speaker", "local-speaker"),

    /**
     * Pause/resume video.
     */
    VIDEO_PAUSE_RESUME(R.drawable.universal_icon_call_pause_resume, "hf_use_description|pause video", "remote-pause", "local-pause"),

    SHARE_MEDIA(R.drawable.universal_icon_call_share,
            "", "remote-picker", "local-share"
    ),

    FLASH(R.drawable.universal_icon_call_flash,
            "hf_use_description|hf_commands:flashlight on,flashlight off", "remote-light", "local-light"
    ),

    ERASE(R.drawable.universal_icon_call_erase,
            "hf_use_description|erase", "local-erase", "remote-erase"
    ),

    SHARE_STOP(R.drawable.universal_icon_call_share,
            "hf_use_description|share", "local-stop-share"
    ),

    RECORDING_PAUSE_RESUME(R.drawable.universal_icon_call_recording_pause_resume,
            "", "local-record"
    ),

    SHARE_PHOTO(R.drawable.universal_icon_call_share_photo,
            "", "remote-photo"
    ),

    SHARE_PICTURE(R.drawable.universal_icon_call_share_picture,
            "", "remote-gallery-picture"
    ),

    GEOLOCATION(R.drawable.universal_icon_call_geolocation,
            "", "mobile-geoloc"
    ),

    SAVE_MEDIA(R.drawable.universal_icon_call_save_media,
            "", "remote-save"
    ),

    SNAPSHOT(R.drawable.universal_icon_call_share_photo,
            "", "remote-snapshot"
    ),

    SCREENCAST(R.drawable.universal_icon_call_screencast, "hf_use_description|Screencast", "remote-screencast"),

    MESSAGES(R.drawable.universal_icon_call_messaging,
            "", "open-chat"
    ),

    HANGUP(R.drawable.universal_icon_call_hangup, "hf_use_description|hang up", "local-hangup") {
        @Override
        CallButtonImageView inflate(final Context context, final CallButtonBar callButtonBar) {
            final CallButtonImageView result = super.inflate(context, callButtonBar);
            if (result != null) {
                // HANGUP removes the tint the base inflate applied, so its icon keeps its own
                // colors.
                result.setColorFilter((ColorStateList) null);
            }
            return result;
        }
    };

    /**
     * Used by valuesOf as the regular expression for String.split; the field is public and not
     * final, so changing it affects every later call.
     */
    public static String SEPARATOR = ",";

    private static int getNumberOfCameras() {
        try {
            // Any failure while querying the camera count is treated as zero cameras, which hides
            // VIDEO_SOURCE on bars that are not remote.
            return Camera.getNumberOfCameras();
        } catch (Exception ignored) {
            return 0;
        }
    }

    /**
     * Primary keys win over alternatives: a key that is primary for one button and an alternative
     * for another resolves to the primary owner. An unknown or null key matches nothing and
     * returns null.
     */
    public static CallButton parse(final String key) {
        for (final CallButton item : values()) {
            if (item.key.equals(key)) {
                return item;
            }
        }
        for (final CallButton item : values()) {
            final String[] alternatives = item.alternativeKeys;
            // Buttons declared with only a primary key get an empty varargs array and are skipped
            // here.
            if (alternatives == null || alternatives.length == 0) {
                continue;
            }
            for (final String alternative : alternatives) {
                if (alternative.equals(key)) {
                    return item;
                }
            }
        }
        return null;
    }

    public static CallButton[] valuesOf(final String mainToolbarButtons) {
        if (TextUtils.isEmpty(mainToolbarButtons)) {
            return new CallButton[0];
        }
        // Example: "0,2,x" splits into three entries, giving MICRO, VIDEO_SOURCE and null, because
        // "x" fails to parse and leaves its slot empty. Numbers beyond the last ordinal also give
        // null, since SparseArray.get returns null for absent keys.
        final String[] mainToolbarButtonIds = mainToolbarButtons.split(SEPARATOR);
        // Reached for input such as ",", where split drops the trailing empty strings and returns
        // no entries.
        if (mainToolbarButtonIds.length == 0) {
            return new CallButton[0];
        }
        final CallButton[] result = new CallButton[mainToolbarButtonIds.length];
        for (int i = 0; i < mainToolbarButtonIds.length; i++) {
            try {
                // Integer.valueOf does not trim, so an entry like " 2" fails to parse and leaves a
                // null slot; callers must expect nulls in the result.
                final int value = Integer.valueOf(mainToolbarButtonIds[i]);
                result[i] = REVERSE_LUT.get(value);
            } catch (final NumberFormatException ignored) {
            }
        }
        return result;
    }

    @DrawableRes
    public final int drawable;

    public final String key;

    private final String contentDescription;
    public final String[] alternativeKeys;

    CallButtonImageView inflate(final Context context, final CallButtonBar callButtonBar) {
        final ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, R.style.universal_Theme);
        // Inflated with the bar as parent only for layout parameters and not attached, so the
        // caller decides where the view is added.
        final CallButtonImageView result = (CallButtonImageView) LayoutInflater.from(contextThemeWrapper).inflate(R.layout.universal_view_call_button, callButtonBar, false);
        final ColorStateList colorStateList = ContextCompat.getColorStateList(contextThemeWrapper, R.color.universal_colorCallButtonTint);
        result.setType(this);
        // Tint comes from a color state list so the icon color can change with the view's state;
        // HANGUP later clears it.
        result.setColorFilter(colorStateList);
        result.setOnClickListener(callButtonBar);
        result.setLongClickable(false);
        result.setContentDescription(contentDescription);
        return result;
    }

    CallButton(final int drawable, final String contentDescription, final String key, final String ... alternativeKeys) {
        this.drawable = drawable;
        this.contentDescription = contentDescription;
        this.key = key;
        this.alternativeKeys = alternativeKeys;
    }


    /**
     * Keyed by ordinal, so the numbers accepted by valuesOf depend on declaration order: inserting
     * or reordering constants changes what every stored number means.
     */
    private static final SparseArray<CallButton> REVERSE_LUT = new SparseArray<CallButton>() {
        {
            for (final CallButton ct : CallButton.values()) {
                put(ct.ordinal(), ct);
            }
        }
    };


}
