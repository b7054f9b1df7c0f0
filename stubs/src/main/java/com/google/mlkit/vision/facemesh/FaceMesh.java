// Stand-in for ML Kit's FaceMesh (com.google.mlkit:face-mesh-detection, not served): a face box and its lip contours.
package com.google.mlkit.vision.facemesh;

import android.graphics.Rect;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FaceMesh {
    /** Contour types in ML Kit's order; the stand-in fills the two lip edges only. */
    public static final int FACE_OVAL = 1;
    public static final int LEFT_EYEBROW_TOP = 2;
    public static final int LEFT_EYEBROW_BOTTOM = 3;
    public static final int RIGHT_EYEBROW_TOP = 4;
    public static final int RIGHT_EYEBROW_BOTTOM = 5;
    public static final int LEFT_EYE = 6;
    public static final int RIGHT_EYE = 7;
    public static final int UPPER_LIP_TOP = 8;
    public static final int UPPER_LIP_BOTTOM = 9;
    public static final int LOWER_LIP_TOP = 10;
    public static final int LOWER_LIP_BOTTOM = 11;
    public static final int NOSE_BRIDGE = 12;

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
