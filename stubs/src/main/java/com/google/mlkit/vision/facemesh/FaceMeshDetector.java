// Stand-in for ML Kit's face mesh detector (not served): finds the face and lips by marker colour instead of a model.
package com.google.mlkit.vision.facemesh;

import android.graphics.Bitmap;
import android.graphics.Rect;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;
import com.google.mlkit.vision.common.PointF3D;

import java.io.Closeable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import stubs.vision.ColorRegions;

public class FaceMeshDetector implements Closeable {
    /** Marker colours of a test face: skin and lips (the same as the face and mouth model files). */
    static final int FACE_COLOUR = 0xFFF0C8A0;
    static final int LIPS_COLOUR = 0xFF802020;
    static final int TOLERANCE = 24;

    FaceMeshDetector() {
    }

    public Task<List<FaceMesh>> process(InputImage image) {
        return Tasks.forResult(detect(image.getBitmapInternal()));
    }

    static List<FaceMesh> detect(Bitmap bitmap) {
        List<ColorRegions.Region> faces = ColorRegions.find(bitmap, FACE_COLOUR, TOLERANCE, 64);
        if (faces.isEmpty()) return Collections.emptyList();
        Rect face = faces.get(0).bounds;
        Map<Integer, List<FaceMeshPoint>> contours = new HashMap<>();
        for (ColorRegions.Region lips : ColorRegions.find(bitmap, LIPS_COLOUR, TOLERANCE, 16)) {
            if (!Rect.intersects(face, lips.bounds)) continue;
            List<FaceMeshPoint> top = new ArrayList<>();
            List<FaceMeshPoint> bottom = new ArrayList<>();
            Rect b = lips.bounds;
            for (int x = b.left; x < b.right; x++) {
                for (int y = b.top; y < b.bottom; y++) {
                    if (lips.contains(x, y)) { top.add(new FaceMeshPoint(PointF3D.from(x, y, 0))); break; }
                }
                for (int y = b.bottom - 1; y >= b.top; y--) {
                    if (lips.contains(x, y)) { bottom.add(new FaceMeshPoint(PointF3D.from(x, y + 1, 0))); break; }
                }
            }
            contours.put(FaceMesh.UPPER_LIP_TOP, top);
            contours.put(FaceMesh.LOWER_LIP_BOTTOM, bottom);
            break;
        }
        // A mesh always has its lips: a face region without them is not taken for a face.
        if (contours.isEmpty()) return Collections.emptyList();
        return Collections.singletonList(new FaceMesh(face, contours));
    }

    @Override
    public void close() {
    }
}
