// Stand-in for the TFLite task ObjectDetector on Play services (not served): its "model" file names labels with marker colours, and it detects the regions of those colours.
package org.tensorflow.lite.task.gms.vision.detector;

import android.content.Context;
import android.graphics.Color;
import android.graphics.RectF;

import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.label.Category;
import org.tensorflow.lite.task.core.BaseOptions;
import org.tensorflow.lite.task.gms.vision.TfLiteVision;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.vision.ColorRegions;

public class ObjectDetector {
    private final Map<String, Integer> classes;
    private final int tolerance;
    private final int minPixels;
    private final ObjectDetectorOptions options;

    private ObjectDetector(Map<String, Integer> classes, int tolerance, int minPixels, ObjectDetectorOptions options) {
        this.classes = classes;
        this.tolerance = tolerance;
        this.minPixels = minPixels;
        this.options = options;
    }

    /** Reads the model asset: lines "class LABEL #RRGGBB", "tolerance N", "min_pixels N"; '#' starts a comment line. */
    public static ObjectDetector createFromFileAndOptions(Context context, String modelPath, ObjectDetectorOptions options)
            throws IOException {
        if (!TfLiteVision.isInitialized()) {
            throw new IllegalStateException("TfLiteVision is not initialized yet");
        }
        Map<String, Integer> classes = new LinkedHashMap<>();
        int tolerance = 24;
        int minPixels = 16;
        // The model path is read as a plain text asset instead of a TFLite model file. A later
        // class line with the same label replaces the earlier colour and keeps its first position.
        try (BufferedReader reader = new BufferedReader(
                new InputStreamReader(context.getAssets().open(modelPath), StandardCharsets.UTF_8))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String[] parts = line.trim().split("\\s+");
                if (parts.length < 2 || parts[0].startsWith("#")) continue;
                switch (parts[0]) {
                    case "class": classes.put(parts[1], Color.parseColor(parts[2])); break;
                    case "tolerance": tolerance = Integer.parseInt(parts[1]); break;
                    case "min_pixels": minPixels = Integer.parseInt(parts[1]); break;
                    default: break;
                }
            }
        }
        if (classes.isEmpty()) {
            throw new IllegalStateException("Model " + modelPath + " names no class");
        }
        return new ObjectDetector(classes, tolerance, minPixels, options);
    }

    /** One detection per region of a class's marker colour, scored by how much of its box it fills; best first. */
    public List<Detection> detect(TensorImage image) {
        List<Detection> detections = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : classes.entrySet()) {
            if (options.labelDenyList.contains(entry.getKey())) continue;
            for (ColorRegions.Region region : ColorRegions.find(image.getBitmap(), entry.getValue(), tolerance, minPixels)) {
                float score = region.fill();
                if (score < options.scoreThreshold) continue;
                detections.add(new Detection(new RectF(region.bounds),
                        Collections.singletonList(new Category(entry.getKey(), score))));
            }
        }
        detections.sort((a, b) -> Float.compare(b.getCategories().get(0).getScore(), a.getCategories().get(0).getScore()));
        if (options.maxResults > 0 && detections.size() > options.maxResults) {
            return new ArrayList<>(detections.subList(0, options.maxResults));
        }
        return detections;
    }

    /**
     * This releases nothing, unlike the library's close, which frees the native detector.
     */
    public void close() {
    }

    public static class ObjectDetectorOptions {
        final float scoreThreshold;
        final int maxResults;
        final List<String> labelDenyList;

        private ObjectDetectorOptions(Builder builder) {
            scoreThreshold = builder.scoreThreshold;
            maxResults = builder.maxResults;
            labelDenyList = builder.labelDenyList;
        }

        public static Builder builder() {
            return new Builder();
        }

        public static class Builder {
            private float scoreThreshold;
            private int maxResults = -1;
            private List<String> labelDenyList = Collections.emptyList();

            public Builder setScoreThreshold(float scoreThreshold) {
                this.scoreThreshold = scoreThreshold;
                return this;
            }

            public Builder setMaxResults(int maxResults) {
                this.maxResults = maxResults;
                return this;
            }

            public Builder setLabelDenyList(List<String> labelDenyList) {
                this.labelDenyList = new ArrayList<>(labelDenyList);
                return this;
            }

            /**
             * The base options are dropped, so any delegate or thread settings in them have no
             * effect here, unlike in the library.
             */
            public Builder setBaseOptions(BaseOptions baseOptions) {
                return this;
            }

            public ObjectDetectorOptions build() {
                return new ObjectDetectorOptions(this);
            }
        }
    }
}
