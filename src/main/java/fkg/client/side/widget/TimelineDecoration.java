package fkg.client.side.widget;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 时间轴分割线（物流信息）
 * <p>
 * Reserves a strip left of every item and draws a vertical line through it with a dot per item.
 * The line starts at the first item's dot and ends at the last item's dot. All sizes are px.
 */
public class TimelineDecoration extends RecyclerView.ItemDecoration {

    private final int timelineLeft;   //时间轴到列表左边的距离，左侧留白为它的两倍
    private final int dotSize;        //圆点大小
    private final Drawable dot;       //圆点
    private final int dotTop;         //圆点中心到条目顶部的距离
    private final Paint linePaint;

    public TimelineDecoration(int timelineLeft, int dotSize, Drawable dot, int dotTop, int lineWidth) {
        this.timelineLeft = timelineLeft;
        this.dotSize = dotSize;
        this.dot = dot;
        this.dotTop = dotTop;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(lineWidth);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(timelineLeft * 2, 0, 0, 0);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        float x = parent.getPaddingLeft() + timelineLeft;
        int last = state.getItemCount() - 1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            int dotCenter = child.getTop() + dotTop;
            float lineTop = position == 0 ? dotCenter : child.getTop();
            float lineBottom = position == last ? dotCenter : child.getBottom();
            if (lineBottom > lineTop) {
                c.drawLine(x, lineTop, x, lineBottom, linePaint);
            }
            int left = (int) x - dotSize / 2;
            int top = dotCenter - dotSize / 2;
            dot.setBounds(left, top, left + dotSize, top + dotSize);
            dot.draw(c);
        }
    }
}
