/*
 * Shows a multi-level tree of motorcades and their vehicles in a RecyclerView, with
 * TreeRecyclerAdapter supplying each visible Node and its expand, leaf and checked flags. Every
 * row shares one layout and one holder. onBindViewHolder reads the node's bean to draw either a
 * group row with online and total counts or a vehicle row with a select indicator and car icon.
 * Vehicle highlighting follows the public selectNode field, which is read at bind time, so a
 * change to it shows only on rows that are bound again. Status-icon taps go to the registered
 * OnItemClickListener.
 */
package com.teldatro.server.ui.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.multilevel.treelist.Node
import com.multilevel.treelist.TreeRecyclerAdapter
import com.teldatro.server.HT
import com.teldatro.server.R
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.utils.CarIconConversion

class CarTreeAdapter : TreeRecyclerAdapter {

    /**
     * The vehicle to draw as selected, compared by name only. A null value highlights no vehicle,
     * and every vehicle node sharing that name is highlighted.
     */
    var selectNode: Node<*, *>? = null


    /**
     * Null until set, and while null, taps on the status icon are ignored.
     */
    private var listener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        this.listener = listener
    }

    constructor(
        mTree: RecyclerView?,
        context: Context?,
        datas: List<Node<*, *>>?
        , defaultExpandLevel: Int, iconExpand: Int, iconNoExpand: Int
    ) : super(mTree, context, datas, defaultExpandLevel, iconExpand, iconNoExpand)

    constructor(mTree: RecyclerView?, context: Context?, datas: List<Node<*, *>>?, defaultExpandLevel: Int) : super(
        mTree,
        context,
        datas,
        defaultExpandLevel
    )

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view = View.inflate(mContext, R.layout.item_device_group_two, null)
        return MyHolder(view)
    }

    override fun onBindViewHolder(
        node: Node<*, *>,
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val myHolder = holder as MyHolder
        var groupBean: VehicleListBean.MotorcadesBean? = null;
        var vehiclesBean: VehicleListBean.MotorcadesBean.VehiclesBean? = null
        // Only these two bean types are recognised. For any other bean both locals stay null, and
        // the name, status and icon views are not written.
        if (node.bean is VehicleListBean.MotorcadesBean) {
            groupBean = node.bean as VehicleListBean.MotorcadesBean
        } else if (node.bean is VehicleListBean.MotorcadesBean.VehiclesBean) {
            vehiclesBean = node.bean as VehicleListBean.MotorcadesBean.VehiclesBean
        }
        // A new listener is set on each bind, so a recycled holder reports the node and position
        // it was last bound with.
        myHolder.ivStatus.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                listener?.onItemClick(node, position)
            }
        })
        if (node.isExpand) {
            myHolder.ivExpansion.setImageResource(R.drawable.ic_arrow_down)
        } else {
            myHolder.ivExpansion.setImageResource(R.drawable.ic_arrow_right)
        }
        if (node.isLeaf) {
            myHolder.ivExpansion.visibility = View.GONE
        } else {
            myHolder.ivExpansion.visibility = View.VISIBLE
        }
        // The group label appends counts: a node named Fleet with onlineCount 3 and count 10 reads
        // Fleet(3/10). The status icon is hidden, so group rows cannot reach the listener.
        if (groupBean != null) {
            myHolder.name.setTextColor(HT.get().application.getColor(R.color.color_device_item))
            myHolder.name.text =
                node.name + "(" + groupBean.onlineCount + "/" + groupBean.count + ")"
            myHolder.ivStatus.visibility = View.GONE
            // An isCompany value of 1 selects the parent-group icon and any other value the
            // sub-group one. The checked flag selects the highlighted variant of either.
            if (groupBean.isCompany == 1) {
                myHolder.ivIcon.setImageResource(if (node.isChecked) R.drawable.ic_parent_group_y else R.drawable.ic_parent_group)
            } else {
                myHolder.ivIcon.setImageResource(if (node.isChecked) R.drawable.ic_sub_group_y else R.drawable.ic_sub_group)
            }
        } else if (vehiclesBean != null) {
            if (selectNode?.name == node.name) {
                myHolder.ivStatus.setImageResource(R.drawable.btn_list_select_y)
                myHolder.name.setTextColor(HT.get().application.getColor(R.color.colorPrimary))
            } else {
                myHolder.ivStatus.setImageResource(R.drawable.btn_list_select_n)
                myHolder.name.setTextColor(HT.get().application.getColor(R.color.color_device_item))
            }
            myHolder.name.text = node.name
            // Set back to visible because the same holder may earlier have been bound to a group
            // row, which hides it.
            myHolder.ivStatus.visibility = View.VISIBLE
            myHolder.ivIcon.setImageBitmap(CarIconConversion.getIconBitmap(false, vehiclesBean))
        }
    }

    inner class MyHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var name: TextView = itemView.findViewById(R.id.item_group_name)
        var ivStatus: ImageView = itemView.findViewById(R.id.item_group_status)
        var ivIcon: ImageView = itemView.findViewById(R.id.item_group_icon)
        var ivExpansion: ImageView = itemView.findViewById(R.id.item_group_expansion)
    }


    interface OnItemClickListener {
        fun onItemClick(node: Node<*, *>, position: Int)
    }
}
