// Stand-in for the TFLite task detector's Detection (tensorflow-lite-task-vision-play-services, not served).
package org.tensorflow.lite.task.gms.vision.detector;

import android.graphics.RectF;

import org.tensorflow.lite.support.label.Category;

import java.util.List;

public class Detection {
    private final RectF boundingBox;
    private final List<Category> categories;

    /**
     * This constructor is package-private, so only this package's detector can make a Detection;
     * the task library offers a public static create method.
     */
    Detection(RectF boundingBox, List<Category> categories) {
        this.boundingBox = boundingBox;
        this.categories = categories;
    }

    public RectF getBoundingBox() {
        return boundingBox;
    }

    public List<Category> getCategories() {
        return categories;
    }
}
