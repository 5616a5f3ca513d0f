// Stand-in for the runtime library (stubs/): a canvas that draws on a view, through a bitmap that
// becomes the view's background (the old background drawn first); also the rectangle and bitmap wrappers.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;

public class CanvasWrapper {
    private View target;
    private Canvas canvas;

    public void Initialize(View view) {
        int width = Math.max(1, view.getLayoutParams().width), height = Math.max(1, view.getLayoutParams().height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        canvas = new Canvas(bitmap);
        Drawable old = view.getBackground();
        if (old != null) {
            old.setBounds(0, 0, width, height);
            old.draw(canvas);
        }
        view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
        target = view;
    }

    public void DrawRect(Rect rect, int color, boolean filled, float strokeWidth) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        canvas.drawRect(rect, paint);
        // This stub repaints the target after each rectangle, while B4A's Canvas leaves that to
        // the caller: its drawings show only once the target view is invalidated.
        target.invalidate();
    }

    public static class RectWrapper {
        private Rect rect;

        public void Initialize(int left, int top, int right, int bottom) {
            rect = new Rect(left, top, right, bottom);
        }

        public Rect getObject() {
            return rect;
        }
    }

    public static class BitmapWrapper {
        private final Bitmap bitmap;

        public BitmapWrapper(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        public Bitmap getObject() {
            return bitmap;
        }
    }
}
