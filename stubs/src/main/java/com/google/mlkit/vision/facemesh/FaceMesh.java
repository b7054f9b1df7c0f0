// Stand-in for ML Kit's FaceMesh (com.google.mlkit:face-mesh-detection, not served): a face box and its lip contours.
package com.google.mlkit.vision.facemesh;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FaceMesh {
    /** The two lip contours the app reads, with ML Kit's contour type values. */
    public static final int UPPER_LIP_TOP = 8;
    public static final int LOWER_LIP_BOTTOM = 11;

    private final Rect boundingBox;
    private final Map<Integer, List<FaceMeshPoint>> contours;

    FaceMesh(Rect boundingBox, Map<Integer, List<FaceMeshPoint>> contours) {
        this.boundingBox = boundingBox;
        this.contours = contours;
    }

    public Rect getBoundingBox() {
        return boundingBox;
    }

    public List<FaceMeshPoint> getPoints(int contourType) {
        List<FaceMeshPoint> points = contours.get(contourType);
        return points == null ? Collections.emptyList() : points;
    }
}
