// Stand-in for the UI toolkit's draw scope and renderer: draws on an android.graphics.Canvas.
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

public final class DrawArea {
    public final Canvas canvas;

    public DrawArea(Canvas canvas) {
        this.canvas = canvas;
    }

    public long size() {
        return SizeUtils.toSize((long) canvas.getWidth() << 32 | canvas.getHeight() & 0xffffffffL);
    }

    // Sizes are int pairs. The defaults mask (328) takes the default offset 0,0, fill style and
    // src-over blending, which is how drawBitmap draws.
    public static void drawImage(DrawArea area, BitmapImage image, long srcSize, long dstSize, float alpha, FilterSpec filter, int filterQuality, int defaults) {
        Paint paint = new Paint();
        paint.setAlpha(Math.round(alpha * 255));
        paint.setFilterBitmap(filterQuality != 0);
        paint.setColorFilter(filter == null ? null : filter.filter);
        area.canvas.drawBitmap(image.bitmap, new Rect(0, 0, (int) (srcSize >> 32), (int) srcSize), new Rect(0, 0, (int) (dstSize >> 32), (int) dstSize), paint);
    }
}
