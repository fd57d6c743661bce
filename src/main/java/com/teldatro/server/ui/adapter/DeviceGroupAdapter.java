/*
 * Binds a two-level list of vehicle groups: level 0 rows are parent groups that can expand and
 * collapse, and level 1 rows are child groups. Both levels show a selection icon drawn from the
 * bean's select status. The caller handles selection through child click events and rebinds to
 * show the change. Expanding and collapsing use the base adapter's expand and collapse, which show
 * or hide the parent's child rows below it.
 */
package com.teldatro.server.ui.adapter;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.GroupTreeOneBean;
import com.teldatro.server.mvp.model.GroupTreeTwoBean;

import java.util.List;

/**
 * @description: 设备分组列表Adapter
 */
public class DeviceGroupAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>  {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    public DeviceGroupAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_device_group_one);
        addItemType(TYPE_LEVEL_1, R.layout.item_device_group_two);
    }

    @Override
    protected void convert(BaseViewHolder holder, MultiItemEntity item) {
        switch (holder.getItemViewType()) {
            case 0://父级车队组
                GroupTreeOneBean oneBean = (GroupTreeOneBean) item;
                holder.setText(R.id.item_parent_group_name, oneBean.getGroupName());
                // The select icon's tap is forwarded as a child click, for the caller to toggle.
                holder.addOnClickListener(R.id.item_parent_group_select);

                if (oneBean.isSelectStatus()) {
                    holder.setImageResource(R.id.item_parent_group_select, R.drawable.btn_list_select_y);
                } else {
                    holder.setImageResource(R.id.item_parent_group_select, R.drawable.btn_list_select_n);
                }
                // The arrow points down while the group is open, right while it is closed.
                holder.setImageResource(R.id.item_parent_group_status, oneBean.isExpanded() ? R.drawable.btn_list_arrow_down : R.drawable.btn_list_arrow_right);

                // The position is read at tap time rather than bind time, because expanding or
                // collapsing groups above this row shifts it. The arrow is changed directly, so it
                // updates without waiting for a rebind.
                holder.getView(R.id.item_parent_group_name).setOnClickListener(v -> {
                    int pos = holder.getAdapterPosition();
                    if (oneBean.isExpanded()) {
                        collapse(pos);
                        holder.setImageResource(R.id.item_parent_group_status, R.drawable.btn_list_arrow_right);
                    } else {
                        expand(pos);
                        holder.setImageResource(R.id.item_parent_group_status, R.drawable.btn_list_arrow_down);
                    }
                });
                break;

            case 1://子级车队组
                GroupTreeTwoBean twoBean = (GroupTreeTwoBean) item;
                holder.setText(R.id.item_group_name, twoBean.getGroupName());

                if (twoBean.isSelectStatus()) {
                    holder.setImageResource(R.id.item_group_status, R.drawable.btn_list_select_y);
                } else {
                    holder.setImageResource(R.id.item_group_status, R.drawable.btn_list_select_n);
                }

                // For child groups, the name itself is the click target for selection.
                holder.addOnClickListener(R.id.item_group_name);
                break;
        }
    }
}
