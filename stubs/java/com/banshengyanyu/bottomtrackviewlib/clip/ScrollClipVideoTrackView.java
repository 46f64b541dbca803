// Stand-in for the track view library: a bar over a video's length with two clip handles.
package com.banshengyanyu.bottomtrackviewlib.clip;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;

import cliptrack.ClipVideoListener;

/**
 * Dragging the left or right handle reports the range it now spans, in ms, through
 * clipLeftSliderChange / clipRightSliderChange (startTime is the track's start, 0).
 */
public class ScrollClipVideoTrackView extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float handle = 12 * getResources().getDisplayMetrics().density;
    private long total, start, end;
    /** -1 none, 0 left, 1 right. */
    private int dragging = -1;
    private ClipVideoListener listener;

    public ScrollClipVideoTrackView(Context context) {
        this(context, null);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ScrollClipVideoTrackView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Only the clip mode exists here. */
    public void setClipVideoMode(TrackModel.ClipVideoMode mode) {
    }

    /** Only the clip mode exists here. */
    public void setMode(TrackModel.ClipMode mode) {
    }

    /** Shows a video of duration ms with start..end (ms) selected. */
    public void a(String path, long duration, boolean b, long start, long end, float f) {
        total = duration;
        this.start = start;
        this.end = end;
        invalidate();
    }

    public void setClipVideoListener(ClipVideoListener listener) {
        this.listener = listener;
    }

    private float toX(long time) {
        return handle + (total > 0 ? (getWidth() - 2 * handle) * time / total : 0);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), left = toX(start), right = toX(end);
        paint.setColor(Color.LTGRAY);
        canvas.drawRect(handle, 0, getWidth() - handle, h, paint);
        paint.setColor(0x66FF9800);
        canvas.drawRect(left, 0, right, h, paint);
        paint.setColor(0xFFFF9800);
        canvas.drawRect(left - handle, 0, left, h, paint);
        canvas.drawRect(right, 0, right + handle, h, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                float toLeft = Math.abs(x - toX(start) + handle / 2), toRight = Math.abs(x - toX(end) - handle / 2);
                dragging = Math.min(toLeft, toRight) > 2 * handle || total <= 0 ? -1 : toLeft <= toRight ? 0 : 1;
                return dragging >= 0;
            case MotionEvent.ACTION_MOVE:
                if (dragging < 0) return false;
                long time = (long) ((x - handle) * total / Math.max(1, getWidth() - 2 * handle));
                if (dragging == 0) start = Math.max(0, Math.min(time, end));
                else end = Math.min(total, Math.max(time, start));
                invalidate();
                if (listener == null) return true;
                if (dragging == 0) listener.clipLeftSliderChange(0, start, end, end - start, total);
                else listener.clipRightSliderChange(0, start, end, end - start, total);
                return true;
            default:
                dragging = -1;
                return true;
        }
    }
}
