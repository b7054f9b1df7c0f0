// Stand-in helper shared by the vision stand-ins (ML Kit face mesh, TFLite task detector): finds regions of a marker colour in a bitmap.
package stubs.vision;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.List;

/**
 * Finds 4-connected blobs of pixels within a per-channel tolerance of a colour by a breadth-first
 * flood fill over a label array, started from each unlabelled matching pixel; each blob that is
 * kept records its bounding box, pixel count and a full-size mask, and the list comes back largest
 * first.
 */
public final class ColorRegions {

    /** One connected region of pixels near the marker colour. */
    public static final class Region {
        public final Rect bounds;
        public final int pixels;
        final boolean[] mask;
        final int width;

        Region(Rect bounds, int pixels, boolean[] mask, int width) {
            this.bounds = bounds;
            this.pixels = pixels;
            this.mask = mask;
            this.width = width;
        }

        /** Share of the bounding box covered by the region: 1 for a filled rectangle. */
        public float fill() {
            return pixels / (float) (bounds.width() * bounds.height());
        }

        public boolean contains(int x, int y) {
            return mask[y * width + x];
        }
    }

    private ColorRegions() {
    }

    public static boolean near(int pixel, int colour, int tolerance) {
        return Math.abs(Color.red(pixel) - Color.red(colour)) <= tolerance
                && Math.abs(Color.green(pixel) - Color.green(colour)) <= tolerance
                && Math.abs(Color.blue(pixel) - Color.blue(colour)) <= tolerance;
    }

    /** 4-connected regions of the colour, largest first; regions under minPixels are dropped. */
    public static List<Region> find(Bitmap bitmap, int colour, int tolerance, int minPixels) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        int[] label = new int[w * h];
        int[] queue = new int[w * h];
        List<Region> regions = new ArrayList<>();
        int next = 0;
        for (int start = 0; start < px.length; start++) {
            if (label[start] != 0 || !near(px[start], colour, tolerance)) continue;
            next++;
            int head = 0;
            int tail = 0;
            queue[tail++] = start;
            label[start] = next;
            int left = w, top = h, right = -1, bottom = -1;
            while (head < tail) {
                int i = queue[head++];
                int x = i % w;
                int y = i / w;
                left = Math.min(left, x);
                right = Math.max(right, x);
                top = Math.min(top, y);
                bottom = Math.max(bottom, y);
                int[] around = {x > 0 ? i - 1 : -1, x < w - 1 ? i + 1 : -1, y > 0 ? i - w : -1, y < h - 1 ? i + w : -1};
                for (int j : around) {
                    if (j >= 0 && label[j] == 0 && near(px[j], colour, tolerance)) {
                        label[j] = next;
                        queue[tail++] = j;
                    }
                }
            }
            if (tail < minPixels) continue;
            boolean[] mask = new boolean[w * h];
            for (int k = 0; k < tail; k++) mask[queue[k]] = true;
            regions.add(new Region(new Rect(left, top, right + 1, bottom + 1), tail, mask, w));
        }
        regions.sort((a, b) -> Integer.compare(b.pixels, a.pixels));
        return regions;
    }
}
