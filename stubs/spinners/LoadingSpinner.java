// Stand-in for a SpinKit spinner: a white arc turning once a second.
package spinners;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import sprites.SpinnerSprite;

public class LoadingSpinner extends SpinnerSprite {
    public LoadingSpinner() {
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(8f);
    }

    @Override
    public void draw(Canvas canvas) {
        RectF oval = new RectF(getBounds());
        oval.inset(4f, 4f);
        canvas.drawArc(oval, 360f * progress, 270f, false, paint);
    }
}
