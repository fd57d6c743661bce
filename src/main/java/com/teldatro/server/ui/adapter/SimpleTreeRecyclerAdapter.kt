/*
 * Shows a multi-level tree of motorcades and vehicles as a checkable list over
 * TreeRecyclerAdapter, which supplies each visible Node. Binding first reads the node's bean to
 * pick the group icon or note the vehicle. It then styles the status image and name colour from
 * the node's own checked flag, and finally fills the label: group rows add online and total
 * counts, vehicle rows add the car icon. Taps on the status icon are forwarded to the registered
 * OnItemClickListener with the node and its bind-time position.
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
import com.teldatro.server.utils.L

class SimpleTreeRecyclerAdapter : TreeRecyclerAdapter {

    /**
     * Null until set, and while null, status-icon taps do nothing.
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
        // One layout serves every view type, and rows differ only in how binding fills it.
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
        if (node.bean is VehicleListBean.MotorcadesBean) {
            groupBean = node.bean as VehicleListBean.MotorcadesBean
            // The group icon is chosen as soon as the bean type is known. An isCompany value of 1
            // gives the parent-group icon and any other value the sub-group one, each in a
            // highlighted form when the node is checked.
            if (groupBean.isCompany==1) {
                myHolder.ivIcon.setImageResource(if (node.isChecked) R.drawable.ic_parent_group_y else R.drawable.ic_parent_group)
            } else {
                myHolder.ivIcon.setImageResource(if (node.isChecked) R.drawable.ic_sub_group_y else R.drawable.ic_sub_group)
            }
        } else if (node.bean is VehicleListBean.MotorcadesBean.VehiclesBean) {
            vehiclesBean = node.bean as VehicleListBean.MotorcadesBean.VehiclesBean
        }
        // Replaced on each bind, so a recycled holder reports the node and position it currently
        // shows.
        myHolder.ivStatus.setOnClickListener(object :
            View.OnClickListener {
            override fun onClick(v: View?) {
                if (listener != null) {
                    listener!!.onItemClick(node, position)
                }
            }
        })
        // Runs for every node whatever its bean, so a checked vehicle gets the selected status
        // image and the primary-coloured name.
        if (node.isChecked) {
            myHolder.ivStatus.setImageResource(R.drawable.btn_list_select_y)
            myHolder.name.setTextColor(HT.get().application.getColor(R.color.colorPrimary))
        } else {
            myHolder.ivStatus.setImageResource(R.drawable.btn_list_select_n)
            myHolder.name.setTextColor(HT.get().application.getColor(R.color.color_device_item))
        }
        L.i("isChecked=" + node.isChecked);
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
        // For example, a group named Depot with onlineCount 2 and count 5 reads Depot(2/5).
        if (groupBean != null) {
            myHolder.name!!.text =
                node.name + "(" + groupBean.onlineCount + "/" + groupBean.count + ")"
        } else if (vehiclesBean != null) {
            myHolder.name!!.text = node.name
            // Made visible for vehicle rows, since this holder may come from any earlier bind.
            myHolder.ivStatus.visibility = View.VISIBLE
            myHolder.ivIcon.setImageBitmap(CarIconConversion.getIconBitmap(false,vehiclesBean))
        } else {
            myHolder.name!!.text = node.name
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
