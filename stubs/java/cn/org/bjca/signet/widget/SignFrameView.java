package cn.org.bjca.signet.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Stand-in for the SDK's signature viewfinder: a frame in the middle of the preview to place the
 * signature in.
 */
public class SignFrameView extends View {
    private final Paint paint = new Paint();

    public SignFrameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4);
        paint.setColor(0xFF008CE6);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        canvas.drawRect(w * 0.1f, h * 0.3f, w * 0.9f, h * 0.7f, paint);
    }
}
