// Stand-in for ML Kit's PointF3D (com.google.mlkit:vision-common, not served).
package com.google.mlkit.vision.common;

public class PointF3D {
    private final float x;
    private final float y;
    private final float z;

    private PointF3D(float x, float y, float z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public static PointF3D from(float x, float y, float z) {
        return new PointF3D(x, y, z);
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public float getZ() {
        return z;
    }
}
