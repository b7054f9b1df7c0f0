// Stand-in for ML Kit's PointF3D (com.google.mlkit:vision-common, not served).
package com.google.mlkit.vision.common;

public class PointF3D {
    private final float x;
    private final float y;

    private PointF3D(float x, float y) {
        this.x = x;
        this.y = y;
    }

    /** The depth is not kept: the app reads x and y only. */
    public static PointF3D from(float x, float y, float z) {
        return new PointF3D(x, y);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
