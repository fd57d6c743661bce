/*
 * Shows chosen feedback pictures as bitmaps in a layout supplied by the caller, which must contain
 * an ImageView with id iv. Taps on that image are reported through the base adapter's child click
 * listener.
 */
package com.teldatro.server.ui.adapter;

import android.graphics.Bitmap;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;

import java.util.List;

public class ChooseFeedbackImageAdapter extends BaseQuickAdapter<Bitmap, BaseViewHolder> {

    public ChooseFeedbackImageAdapter(int layoutResId, List<Bitmap> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Bitmap item) {
        ((ImageView) helper.getView(R.id.iv)).setImageBitmap(item);
        helper.addOnClickListener(R.id.iv);
    }

}
