/*
 * Fills the rows of a bottom menu, each with a label and a value area. When the value type is
 * "text", the value is shown as text; otherwise it is shown as a hint. A right-side image appears
 * only when isShowPic is true.
 */
package com.teldatro.server.ui.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.ReplayBottomMenuBean;

import java.util.ArrayList;

public class ReplayBottomDialogAdapter extends BaseQuickAdapter<ReplayBottomMenuBean,BaseViewHolder> {

    public ReplayBottomDialogAdapter(){
        super(R.layout.item_replay_bottom_menu,new ArrayList<ReplayBottomMenuBean>());
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplayBottomMenuBean item) {
        helper.setText(R.id.tv_left,item.getName());
        TextView view = (TextView) helper.getView(R.id.tv_context);
        // getValueType must not be null, because equals is called on it directly.
        if (item.getValueType().equals("text")){
            view.setText(item.getValue());
        }else {
            // The text is cleared before the hint is set, so a recycled row that once showed a
            // text value does not cover the hint.
            view.setText(null);
            view.setHint(item.getValue());
        }
        // Visibility is set in both branches, so a recycled row never keeps the icon state of the
        // row it showed before.
        if (item.isShowPic()){
            helper.getView(R.id.iv_right).setVisibility(View.VISIBLE);
        }else {
            helper.getView(R.id.iv_right).setVisibility(View.GONE);
        }
    }
}
