/*
 * Spaces a three-column RecyclerView grid by giving each cell horizontal offsets according to its
 * column.
 */
package fkg.client.side.utils;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.scwang.smartrefresh.layout.util.DensityUtil;

/**
 * 类似商品类型选择之间的距离设置
 */
public class ItemDecoration extends RecyclerView.ItemDecoration {
    public ItemDecoration() {

    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Column comes from position % 3: column 0 gets 5dp on the right, column 1 on both sides,
        // column 2 on the left; e.g. position 7 is column 1. Bottom is 1 raw pixel.
        if (position % 3 == 0) {
            outRect.set(DensityUtil.dp2px(0), 0, DensityUtil.dp2px(5), 1);
        } else if (position % 3 == 1) {
            outRect.set(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(5), 1);
        } else {
            outRect.set(DensityUtil.dp2px(5), 0, DensityUtil.dp2px(0), 1);
        }
    }
}
