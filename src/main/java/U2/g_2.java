package U2;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

/**
 * A shape drawable that knows its elevation: l is its state (b the elevation overlay, l the summed
 * elevation of the view's parents); j sets the elevation, n() redraws after a change. With the
 * overlay on, the fill darkens as the total elevation grows.
 */
public class g_2 extends Drawable {
    public final State l = new State();
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public static final class State {
        public L2.a_2 b;
        public float l;
        public float elevation;
        public int color = 0xFFFFFFFF;
    }

    public void j(float elevation) {
        if (l.elevation != elevation) {
            l.elevation = elevation;
            n();
        }
    }

    public void n() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        int color = l.color;
        if (l.b != null && l.b.a) {
            // Each dp of total elevation darkens the fill a little, up to a half.
            float total = l.elevation + l.l;
            float shade = Math.min(0.5f, total / 48f);
            int r = (int) (((color >> 16) & 0xFF) * (1 - shade));
            int g = (int) (((color >> 8) & 0xFF) * (1 - shade));
            int b = (int) ((color & 0xFF) * (1 - shade));
            color = (color & 0xFF000000) | (r << 16) | (g << 8) | b;
        }
        paint.setColor(color);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
