/*
 * Item decoration that reserves space on the right and bottom of each item and paints those strips
 * with one colour. getItemOffsets decides per adapter position whether an item is in the last
 * column or last row, and onDraw fills the reserved area of each visible child. Instances come
 * only from the Builder, which turns dimension and colour resources into pixels and a colour. Any
 * value not set on the Builder stays zero.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws coloured lines between the rows (horizontalSpan thick) and between the columns
 * (verticalSpan thick) of a list or grid; the line under the last row only with showLastLine.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpan;
    private final int verticalSpan;
    private final boolean showLastLine;
    /**
     * One Paint is shared by every rectangle drawn, and its colour is fixed when the decoration is
     * built.
     */
    private final Paint paint = new Paint();

    /**
     * Private, so only Builder.build can create an instance.
     */
    private GridItemDecoration(int horizontalSpan, int verticalSpan, int color, boolean showLastLine) {
        this.horizontalSpan = horizontalSpan;
        this.verticalSpan = verticalSpan;
        this.showLastLine = showLastLine;
        paint.setColor(color);
    }

    private static int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        // Any layout manager other than a GridLayoutManager counts as a single column, so a plain
        // list gets rows only.
        return manager instanceof GridLayoutManager ? ((GridLayoutManager) manager).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = spanCount(parent);
        int count = state.getItemCount();
        // Items of the last row: those past the last full multiple of spanCount.
        boolean lastRow = position >= count - ((count - 1) % spanCount + 1);
        // Assumes each item takes one span. For example, with 3 columns, positions 2, 5 and 8 are
        // last in their row.
        boolean lastColumn = (position + 1) % spanCount == 0;
        // The right offset is verticalSpan except in the last column, and the bottom offset is
        // horizontalSpan except in the last row when showLastLine is false.
        outRect.set(0, 0, lastColumn ? 0 : verticalSpan, lastRow && !showLastLine ? 0 : horizontalSpan);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        RecyclerView.LayoutManager manager = parent.getLayoutManager();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // The decorated edges include the offsets set in getItemOffsets, so they mark the far
            // side of the reserved strips.
            int right = manager.getDecoratedRight(child);
            int bottom = manager.getDecoratedBottom(child);
            // Fills the strip below the child out to the decorated right edge, which also covers
            // the corner where a row line meets a column line.
            c.drawRect(child.getLeft(), child.getBottom(), right, bottom, paint);
            // Fills the strip to the right of the child, from its top to its bottom, so the corner
            // is not painted twice.
            c.drawRect(child.getRight(), child.getTop(), right, child.getBottom(), paint);
        }
    }

    public static class Builder {
        private final Context context;
        private int horizontalSpan;
        private int verticalSpan;
        private int color;
        private boolean showLastLine;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setHorizontalSpan(@DimenRes int resId) {
            // The resource is converted to whole pixels for the current screen density.
            horizontalSpan = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setVerticalSpan(@DimenRes int resId) {
            verticalSpan = context.getResources().getDimensionPixelSize(resId);
            return this;
        }

        public Builder setColorResource(@ColorRes int resId) {
            // The colour is resolved against the context's theme.
            color = ContextCompat.getColor(context, resId);
            return this;
        }

        public Builder setShowLastLine(boolean showLastLine) {
            this.showLastLine = showLastLine;
            return this;
        }

        /**
         * Unset fields stay at their defaults, so a missing colour builds a paint with colour 0
         * and a missing span reserves no space.
         */
        public GridItemDecoration build() {
            return new GridItemDecoration(horizontalSpan, verticalSpan, color, showLastLine);
        }
    }
}
