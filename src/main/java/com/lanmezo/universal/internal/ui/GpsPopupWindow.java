/*
 * Shows a popup anchored to a view that displays the remote side's last reported GPS fix, lets the
 * user ask for a fresh one, and opens a tapped fix in a map. show builds the popup around the
 * session's GpsRequest, inflates and binds the layout, places the popup below and centred on the
 * anchor, then registers it on the Rtcc event bus. Each GpsRequest.Event re-reads the shared
 * request through refresh and re-applies the window with update, and dismissal unregisters the
 * popup. Tapping the coordinates tries the Maps app, then a web URL, then the clipboard.
 */
package com.lanmezo.universal.internal.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.location.Location;
import android.net.Uri;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.lanmezo.universal.R;
import com.lanmezo.universal.internal.model.DataChannelAction;
import com.lanmezo.universal.internal.model.GpsRequest;
import com.lanmezo.universal.model.Session;
import com.lanmezo.universal.ui.IndeterminateImageView;
import com.lanmezo.universal.util.Truss;
import com.lanmezo.universal.util.Utils;

import java.util.Locale;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;

public class GpsPopupWindow extends AnchoredPopupWindow implements PopupWindow.OnDismissListener {

    private TextView coordinatesView;
    private TimeAgoTextView timestampView;
    private TextView accuracyView;
    private Button requestButton;
    private IndeterminateImageView progressView;
    private String coordinatesLabel;
    private String accuracyLabel;
    private String unknownValue;
    private String mapsMarkerLabel;
    private String accuracyFormat;

    /**
     * Shared with the session's remote state; the popup only reads it, except for the request
     * button, which marks it requested.
     */
    private final GpsRequest request;

    /**
     * Order matters: the content view must be set before bindViews looks up views in it, and bus
     * registration comes last, so any event that arrives already finds bound views.
     */
    static void show(final Activity activity, final Session session, final View anchor) {
        final GpsRequest request = session.remoteState.getGpsRequest();
        GpsPopupWindow popup = new GpsPopupWindow(request);
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        final LayoutInflater inflater = LayoutInflater.from(activity);
        final View contentView = inflater.inflate(R.layout.universal_popup_window_gps, null);
        popup.setContentView(contentView);
        popup.bindViews();
        // AFTER vertically and CENTER horizontally put the popup below the anchor and horizontally
        // centred on it; true selects drop-down placement.
        popup.showAnchored(anchor, AFTER, CENTER, true);
        Rtcc.instance().bus().register(popup);
    }

    private GpsPopupWindow(final GpsRequest request) {
        super(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.request = request;
        // The popup is its own dismiss listener, so every dismissal takes it off the event bus.
        setOnDismissListener(this);
    }

    /**
     * Caches the views and strings that refresh uses; refresh dereferences these fields, so it
     * must not run before this method has found a content view.
     */
    private void bindViews() {
        View root = getContentView();
        if (root == null) {
            return;
        }
        requestButton = root.findViewById(R.id.universal_gps_request);
        coordinatesView = root.findViewById(R.id.universal_gps_coordinates);
        accuracyView = root.findViewById(R.id.universal_gps_accuracy);
        timestampView = root.findViewById(R.id.universal_gps_timestamp);
        progressView = root.findViewById(R.id.universal_gps_progress);

        final Resources resources = root.getContext().getResources();
        coordinatesLabel = resources.getString(R.string.universal_location_popup_coordinates);
        accuracyLabel = resources.getString(R.string.universal_location_popup_accuracy);
        accuracyFormat = resources.getString(R.string.universal_location_popup_accuracy_format);
        unknownValue = resources.getString(R.string.universal_location_popup_unknown_value);
        mapsMarkerLabel = resources.getString(R.string.universal_location_maps_marker);

        requestButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A pending request is stopped before the new START is sent, so the new request
                // replaces the old one instead of a second START going out on top of it.
                if (request.isPending()) {
                    DataChannelAction.STOP_LOCATION.send();
                }
                DataChannelAction.START_LOCATION.send();
                request.markRequested();
            }
        });

        // Without LinkMovementMethod, taps would not reach the ClickableSpan that
        // buildCoordinatesText wraps around the coordinates.
        coordinatesView.setMovementMethod(LinkMovementMethod.getInstance());
        timestampView.setDefaultText(resources.getString(R.string.universal_location_popup_timestamp));
        refresh();
    }

    /**
     * Rebuilds the whole display from the request's current state, once at bind time and again on
     * every GpsRequest.Event. The button is always re-enabled, and only its label depends on
     * whether this would be the first request.
     */
    private void refresh() {
        boolean loading = request.isPending();
        Location location = request.location();
        requestButton.setEnabled(true);
        requestButton.setText(request.isFirstRequest() ?
                R.string.universal_location_popup_request_initial :
                R.string.universal_location_popup_request_following);
        if (loading) {
            progressView.show();
        } else {
            progressView.hide(false);
        }
        // With no location, the coordinate and accuracy views show their plain labels and the
        // timestamp view receives 0.
        coordinatesView.setText(buildCoordinatesText(location));
        accuracyView.setText(formatAccuracy(location));
        timestampView.setTimestamp(location != null ? location.getTime() : 0L);
        // These overrides run after the normal text is set: an accuracy of 0 or less, or a fix
        // time of 0 or less, shows the unknown value instead.
        if (location != null) {
            if (location.getAccuracy() <= 0L) {
                accuracyView.setText(unknownValue);
            }
            if (location.getTime() <= 0L) {
                timestampView.setText(unknownValue);
            }
        }
    }

    /**
     * Returns the plain label when there is no fix. Otherwise the formatted coordinates sit inside
     * a clickable span, and a tap on them opens this fix in a map.
     */
    private CharSequence buildCoordinatesText(final Location location) {
        if (location == null) {
            return coordinatesLabel;
        }
        return new Truss().pushSpan(new ClickableSpan() {
            @Override
            public void onClick(View view) {
                openInMaps(view.getContext(), location);
            }
        }).append(formatCoordinates(location)).popSpan().build();
    }

    private String formatAccuracy(final Location location) {
        if (location == null) {
            return accuracyLabel;
        }
        // Rounding happens before the check, so an accuracy of 0.4 metres rounds to 0 and shows
        // the unknown value, while 0.6 shows as 1.
        int roundedAccuracy = Math.round(location.getAccuracy());
        if (roundedAccuracy > 0) {
            return String.format(Locale.getDefault(), accuracyFormat, roundedAccuracy);
        } else {
            return unknownValue;
        }
    }

    @Override
    public void onDismiss() {
        Rtcc.instance().bus().unregister(this);
    }

    /**
     * Delivered through the Rtcc bus while the popup is registered; after refresh changes the
     * content, update asks PopupWindow to re-apply its state to the shown window.
     */
    @Event
    public void onRemoteStateGpsEvent(GpsRequest.Event event) {
        refresh();
        update();
    }

    /**
     * Three options in order: a geo URI limited to the Google Maps package, then an HTTPS Maps URL
     * for any app that can view it, then the clipboard. resolveActivity guards each start, so
     * startActivity is only called when a handler exists.
     */
    private void openInMaps(final Context context, final Location location) {
        final PackageManager packageManager = context.getPackageManager();
        Uri geoUri = Uri.parse(buildGeoUri(location, mapsMarkerLabel));
        Intent geoIntent = new Intent(Intent.ACTION_VIEW, geoUri);
        geoIntent.setPackage("com.google.android.apps.maps");
        if (geoIntent.resolveActivity(packageManager) != null) {
            context.startActivity(geoIntent);
            return;
        }
        Uri webUri = Uri.parse(buildWebUrl(location, mapsMarkerLabel));
        final Intent webIntent = new Intent(Intent.ACTION_VIEW, webUri);
        if (webIntent.resolveActivity(packageManager) != null) {
            context.startActivity(webIntent);
            return;
        }
        // No maps application available: fall back to copying the coordinates
        Utils.copyToClipboard(context.getApplicationContext(), location.getLatitude() + "," + location.getLongitude());
        Toast.makeText(context, R.string.universal_messages_copied_to_clipboard, Toast.LENGTH_SHORT).show();
    }

    /**
     * Produces geo:0,0?q=lat,lng followed by the URI-encoded marker label in parentheses; the
     * label part is dropped when the label is null or empty.
     */
    private static String buildGeoUri(final Location location, final String label) {
        return new StringBuilder()
                .append("geo:0,0?q=")
                .append(location.getLatitude())
                .append(",")
                .append(location.getLongitude())
                .append(TextUtils.isEmpty(label) ? "" : "(" + Uri.encode(label) + ")")
                .toString();
    }

    /**
     * Uses the same query shape as buildGeoUri on the maps.google.com web host, so the browser
     * fallback shows the same point and label.
     */
    private static String buildWebUrl(final Location location, final String label) {
        return new StringBuilder()
                .append("https://maps.google.com/?q=")
                .append(location.getLatitude())
                .append(",")
                .append(location.getLongitude())
                .append(TextUtils.isEmpty(label) ? "" : "(" + Uri.encode(label) + ")")
                .toString();
    }

    /**
     * Formats the fix as degrees, minutes and seconds with hemisphere letters, working in whole
     * arc-seconds. Example: latitude -33.8568 gives -121884 seconds; integer division yields -33
     * degrees with remainder -3084, whose absolute value splits into 51 minutes and 24 seconds,
     * printed as 33°51'24"S.
     */
    private static String formatCoordinates(final Location location) {
        double lat = location.getLatitude();
        double lng = location.getLongitude();
        try {
            int d1 = (int) Math.round(lat * 3600d);
            int absDegrees = d1 / 3600;
            int absMinutes = Math.abs(d1 % 3600) / 60;
            int absSeconds = Math.abs(d1 % 3600) % 60;
            int d2 = (int) Math.round(lng * 3600d);
            int absDegrees2 = d2 / 3600;
            int absMinutes2 = Math.abs(d2 % 3600) / 60;
            int absSeconds2 = Math.abs(d2 % 3600) % 60;

            // Locale.US keeps the digits ASCII whatever the device locale is.
            return String.format(Locale.US, "%d°%d'%d\"%s  %d°%d'%d\"%s",
                    Math.abs(absDegrees),
                    absMinutes,
                    absSeconds,
                    d1 >= 0 ? "N" : "S",
                    Math.abs(absDegrees2),
                    absMinutes2,
                    absSeconds2,
                    d2 >= 0 ? "E" : "W");
        } catch (Exception e) {
            // If formatting throws, the result falls back to signed decimal degrees with five
            // decimal places.
            return String.format(Locale.US, "%8.5f %8.5f", lat, lng);
        }
    }

}
