// Stand-in for the TFLite runtime on Play services (tensorflow-lite-task-vision-play-services, not served): this JVM has no GPU, so only the default options initialize.
package org.tensorflow.lite.task.gms.vision;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tflite.client.TfLiteInitializationOptions;

public final class TfLiteVision {
    private static volatile boolean initialized;

    private TfLiteVision() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Task<Void> initialize(Context context) {
        initialized = true;
        return Tasks.forResult(null);
    }

    public static Task<Void> initialize(Context context, TfLiteInitializationOptions options) {
        if (options.isEnableGpuDelegateSupport()) {
            return Tasks.forException(new IllegalStateException("GPU delegate is not available"));
        }
        return initialize(context);
    }
}
