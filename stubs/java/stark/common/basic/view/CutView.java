// Stand-in for the maker's library (stark.common): the crop frame drawn over the video.
package stark.common.basic.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * The whole view is the picture; the cut is a rectangle inside it whose edges the user drags.
 */
public class CutView extends View {
    private final RectF rect = new RectF();
    private final Paint dimPaint = new Paint();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float touchSize;
    private final float minSize;
    private final float[] margin = new float[4];
    private boolean dragLeft, dragTop, dragRight, dragBottom;
    private float lastX, lastY;

    public CutView(Context context) {
        this(context, null);
    }

    public CutView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        touchSize = 24 * density;
        minSize = 48 * density;
        dimPaint.setColor(0x99000000);
        borderPaint.setColor(0xFFFFFFFF);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(2 * density);
    }

    /** Places the cut inset by these px from the view's edges (kept when the view is sized). */
    public void setMargin(float left, float top, float right, float bottom) {
        margin[0] = left;
        margin[1] = top;
        margin[2] = right;
        margin[3] = bottom;
        applyMargin();
    }

    private void applyMargin() {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0) return;
        rect.set(margin[0], margin[1], w - margin[2], h - margin[3]);
        // keep inside the view and at least the minimum size
        float mw = Math.min(minSize, w), mh = Math.min(minSize, h);
        rect.left = clamp(rect.left, 0, w - mw);
        rect.top = clamp(rect.top, 0, h - mh);
        rect.right = clamp(rect.right, rect.left + mw, w);
        rect.bottom = clamp(rect.bottom, rect.top + mh, h);
        invalidate();
    }

    private static float clamp(float v, float min, float max) {
        return Math.max(min, Math.min(max, v));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        applyMargin();
    }

    /** {left, top, right, bottom} of the cut in view px. */
    public float[] getCutArr() {
        return new float[]{rect.left, rect.top, rect.right, rect.bottom};
    }

    public int getRectWidth() {
        return getWidth();
    }

    public int getRectHeight() {
        return getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        canvas.drawRect(0, 0, w, rect.top, dimPaint);
        canvas.drawRect(0, rect.bottom, w, h, dimPaint);
        canvas.drawRect(0, rect.top, rect.left, rect.bottom, dimPaint);
        canvas.drawRect(rect.right, rect.top, w, rect.bottom, dimPaint);
        canvas.drawRect(rect, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                boolean inY = y > rect.top - touchSize && y < rect.bottom + touchSize;
                boolean inX = x > rect.left - touchSize && x < rect.right + touchSize;
                dragLeft = inY && Math.abs(x - rect.left) < touchSize;
                dragRight = inY && !dragLeft && Math.abs(x - rect.right) < touchSize;
                dragTop = inX && Math.abs(y - rect.top) < touchSize;
                dragBottom = inX && !dragTop && Math.abs(y - rect.bottom) < touchSize;
                lastX = x;
                lastY = y;
                return dragLeft || dragRight || dragTop || dragBottom;
            case MotionEvent.ACTION_MOVE:
                float dx = x - lastX, dy = y - lastY;
                lastX = x;
                lastY = y;
                if (dragLeft) rect.left = clamp(rect.left + dx, 0, rect.right - minSize);
                if (dragRight) rect.right = clamp(rect.right + dx, rect.left + minSize, getWidth());
                if (dragTop) rect.top = clamp(rect.top + dy, 0, rect.bottom - minSize);
                if (dragBottom) rect.bottom = clamp(rect.bottom + dy, rect.top + minSize, getHeight());
                invalidate();
                return true;
            default:
                return true;
        }
    }
}
