/*
 * Draws a tree of alarm types on top of the tree list library's TreeRecyclerAdapter, which passes
 * each visible Node to onBindViewHolder. Each node carries an AlarmTypeBean whose type code picks
 * the row icon. Taps on the check icon go to an optional listener set with setOnItemClickListener;
 * the listener decides what checking means, and the row redraws from node.isChecked() on its next
 * bind.
 */
package com.teldatro.server.ui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.multilevel.treelist.Node;
import com.multilevel.treelist.TreeRecyclerAdapter;
import com.teldatro.server.R;
import com.teldatro.server.mvp.model.response.AlarmTypeBean;
import com.teldatro.server.utils.AlarmTypeConversion;

import java.util.List;

/**
 * @description: 报警类型列表Adapter
 */
public class AlarmTypeAdapter extends TreeRecyclerAdapter {
    /**
     * Receiver for check-icon taps; while it is null, taps do nothing.
     */
    private OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(Node node, int position);
    }

    public AlarmTypeAdapter(RecyclerView mTree, Context context, List<Node> datas, int
            defaultExpandLevel, int collapseIcon, int expandIcon) {
        super(mTree, context, datas, defaultExpandLevel, collapseIcon, expandIcon);
    }

    public AlarmTypeAdapter(RecyclerView mTree, Context context, List<Node> datas, int
            defaultExpandLevel) {
        super(mTree, context, datas, defaultExpandLevel);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with no parent means the RecyclerView does not apply the layout params of the
        // item layout's root.
        return new MyHoder(View.inflate(mContext, R.layout.item_alarm_type, null));
    }

    @Override
    public void onBindViewHolder(Node node, RecyclerView.ViewHolder viewHolder, int i) {
        MyHoder hoder = (MyHoder) viewHolder;
        // Every node's bean must be an AlarmTypeBean, or this cast throws ClassCastException.
        AlarmTypeBean aTB = (AlarmTypeBean) node.bean;
        // The lambda captures the position given to this bind, and each bind replaces the previous
        // click listener.
        hoder.ivStatus.setOnClickListener(v -> {
            if (listener != null)
                listener.onItemClick(node, i);
        });

        if (node.isChecked()) {
            hoder.ivStatus.setImageResource(R.drawable.btn_list_select_y);
        } else {
            hoder.ivStatus.setImageResource(R.drawable.btn_list_select_n);
        }
        hoder.ivIcon.setImageResource(AlarmTypeConversion.INSTANCE.getAlarmType(aTB.getTypeCode()));


        if (node.isExpand()) {
            hoder.ivExpansion.setImageResource(R.drawable.ic_arrow_down_alarm);
        } else {
            hoder.ivExpansion.setImageResource(R.drawable.ic_arrow_right_alarm);
        }

        hoder.name.setText(node.getName());

        // Leaves show the type icon and no arrow, and branches show the arrow with no icon. The
        // view line is INVISIBLE rather than GONE for leaves and collapsed branches, so it still
        // takes up space. view2 is shown only for branches.
        if (node.isLeaf()) {
            hoder.ivExpansion.setVisibility(View.GONE);
            hoder.ivIcon.setVisibility(View.VISIBLE);
            hoder.view.setVisibility(View.INVISIBLE);
            hoder.view2.setVisibility(View.GONE);
        } else {
            hoder.ivExpansion.setVisibility(View.VISIBLE);
            hoder.ivIcon.setVisibility(View.GONE);
            if (node.isExpand()) {
                hoder.view.setVisibility(View.VISIBLE);
            } else {
                hoder.view.setVisibility(View.INVISIBLE);
            }
            hoder.view2.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Looks up the row's subviews once per inflated row, so binds don't repeat findViewById.
     */
    class MyHoder extends RecyclerView.ViewHolder {
        public TextView name;
        public ImageView ivStatus, ivIcon, ivExpansion;
        public View view, view2;

        public MyHoder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.item_group_name);
            ivStatus = (ImageView) itemView.findViewById(R.id.item_group_status);
            ivIcon = (ImageView) itemView.findViewById(R.id.item_group_icon);
            ivExpansion = (ImageView) itemView.findViewById(R.id.item_group_expansion);
            view = itemView.findViewById(R.id.view);
            view2 = itemView.findViewById(R.id.view_2);
        }
    }
}
