// Stand-in for ML Kit's FaceMeshPoint (com.google.mlkit:face-mesh-detection, not served).
package com.google.mlkit.vision.facemesh;

import com.google.mlkit.vision.common.PointF3D;

public class FaceMeshPoint {
    private final int index;
    private final PointF3D position;

    FaceMeshPoint(int index, PointF3D position) {
        this.index = index;
        this.position = position;
    }

    public int getIndex() {
        return index;
    }

    public PointF3D getPosition() {
        return position;
    }
}
