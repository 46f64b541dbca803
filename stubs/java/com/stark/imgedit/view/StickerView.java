// Stand-in for the maker's image-edit library: a layer of movable picture stickers.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/** Draws the stickers in the order added; a drag moves the one under the finger. */
public class StickerView extends View {

    public static class Sticker {
        final Bitmap bitmap;
        final RectF bounds;

        Sticker(Bitmap bitmap, RectF bounds) {
            this.bitmap = bitmap;
            this.bounds = bounds;
        }
    }

    /** The stickers by the number they were added under. */
    public LinkedHashMap<Integer, Sticker> stickerMap = new LinkedHashMap<>();
    private final Paint framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Sticker selected;
    private boolean showHelp = true;
    private float lastX, lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StickerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
        framePaint.setColor(Color.WHITE);
    }

    /** Adds the bitmap at its own size in the middle and selects it. */
    public void addSticker(Bitmap bitmap) {
        float left = (getWidth() - bitmap.getWidth()) / 2f, top = (getHeight() - bitmap.getHeight()) / 2f;
        selected = new Sticker(bitmap, new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight()));
        stickerMap.put(stickerMap.size(), selected);
        invalidate();
    }

    /** Whether the frame around the selected sticker is drawn. */
    public void setShowHelpToolFlag(boolean show) {
        showHelp = show;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        for (Sticker sticker : stickerMap.values()) {
            canvas.drawBitmap(sticker.bitmap, null, sticker.bounds, null);
        }
        if (showHelp && selected != null) canvas.drawRect(selected.bounds, framePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX(), y = event.getY();
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            List<Sticker> stickers = new ArrayList<>(stickerMap.values());
            Sticker hit = null;
            for (int i = stickers.size() - 1; i >= 0 && hit == null; i--) {
                if (stickers.get(i).bounds.contains(x, y)) hit = stickers.get(i);
            }
            if (hit == null) return false;
            selected = hit;
        } else if (event.getActionMasked() == MotionEvent.ACTION_MOVE && selected != null) {
            selected.bounds.offset(x - lastX, y - lastY);
        }
        lastX = x;
        lastY = y;
        invalidate();
        return true;
    }
}
