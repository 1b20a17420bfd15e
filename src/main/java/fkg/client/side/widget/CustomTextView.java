/*
 * A text view that, when its flag is on, shifts the canvas before the normal text drawing so that
 * glyphs start at the font's ascent line instead of its top line. The font metrics are read from
 * the paint on the first draw and then kept.
 */
package fkg.client.side.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class CustomTextView extends AppCompatTextView {

    private boolean adjustTopForAscent = true;
    private Paint.FontMetricsInt fontMetricsInt;

    public CustomTextView(Context context) {
        super(context);
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (adjustTopForAscent) {   // 调整文字偏移
            if (null == fontMetricsInt) {
                fontMetricsInt = new Paint.FontMetricsInt();
                getPaint().getFontMetricsInt(fontMetricsInt);
            }
            // Top lies at or above ascent, so the offset is zero or negative: with top -30 and
            // ascent -26 the text moves up 4 px. The shift must come before super.onDraw so that
            // the text is drawn in the moved canvas.
            canvas.translate(0, fontMetricsInt.top - fontMetricsInt.ascent);
        }
        super.onDraw(canvas);
    }
}
