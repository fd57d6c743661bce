/*
 * Shows the motorcades and their vehicles as an expandable tree, filters it by name and lets the
 * user pick one vehicle. The tree is flattened into Node objects on a pool thread and then handed
 * to CarTreeAdapter on the UI thread. Typing in the search box swaps the adapter between the full
 * list and a filtered list. Tapping a vehicle leaf stores it as the adapter's selection. Confirm
 * then either opens DeviceDetailsActivity or returns the vehicle to the caller, depending on the
 * isVideo extra.
 */
package com.teldatro.server.ui.activity.select

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.multilevel.treelist.Node
import com.multilevel.treelist.OnTreeNodeClickListener
import com.teldatro.server.R
import com.teldatro.server.ThreadPoolHelper
import com.teldatro.server.databinding.ActivitySelectCarBinding
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.CarTreeAdapter
import com.teldatro.server.ui.adapter.SimpleTreeRecyclerAdapter
import com.teldatro.server.utils.L
import com.teldatro.server.utils.T
import java.io.Serializable

class SelectCarActivity : BaseActivity(), TextWatcher, View.OnClickListener,
    OnTreeNodeClickListener,
    SimpleTreeRecyclerAdapter.OnItemClickListener, CarTreeAdapter.OnItemClickListener {
    private lateinit var binding: ActivitySelectCarBinding

    /**
     * Read from the launching intent's "isVideo" extra; it decides whether confirm opens a details
     * screen or finishes with a result.
     */
    private var isVideo: Boolean = false

    private var deviceGroupAdapters: CarTreeAdapter? = null
    /**
     * Full flattened tree in the order the nodes were built, with each motorcade placed before its
     * vehicles and sub-motorcades; it is only replaced on the UI thread.
     */
    private val mlist: MutableList<Node<*, *>> = mutableListOf()
    /**
     * Filtered nodes for the current search text, rebuilt on every text change.
     */
    private val searchList: MutableList<Node<*, *>> = mutableListOf()
    /**
     * Filled by the background thread so that mlist is never touched off the UI thread while it is
     * being built.
     */
    private val pendingList: MutableList<Node<*, *>> = mutableListOf()

    /**
     * Holds the last confirmed vehicle, so it is not cleared if a later confirm finds no vehicle
     * selected.
     */
    private var deviceItem: VehicleListBean.MotorcadesBean.VehiclesBean? = null

    private var onlineNum = 0

    private var total = 0
    private var pId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySelectCarBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        initView()
    }


    fun initView() {
        val extras = intent.extras
        extras?.let {
            isVideo = it.getBoolean("isVideo", false)
        }
        deviceGroupAdapters = CarTreeAdapter(binding.rv,
            this,
            mlist,
            0,
            R.drawable.btn_list_arrow_right,
            R.drawable.icon_index_arrow_down)
        binding.rv.adapter = deviceGroupAdapters
        deviceGroupAdapters?.setOnTreeNodeClickListener(this)
        deviceGroupAdapters?.setOnItemClickListener(this)


        binding.etSearch.addTextChangedListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivBack.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        // The tree is built off the main thread; only publishing the list and the adapter update in
        // getData are posted back to the UI thread.
        ThreadPoolHelper.execute {
            getData()
        }
    }

    /**
     * Motorcade nodes use motorcadeId as their id and parentId as their parent id, and vehicle
     * nodes use deviceNum with their motorcade's id as parent, so the adapter can link them into a
     * tree. total and onlineNum add up only the top-level motorcades' counts; nested ones are not
     * summed.
     */
    fun getData() {
        total = 0
        onlineNum = 0
        pId = -1
        pendingList.clear()
        for (bean in MainActivity.vehicleListBean.motorcades) {
            val parentId: Int = bean.parentId
            val motorcadeId: Int = bean.motorcadeId
            val motorcadeName: String = bean.motorcadeName
            if (pId == -1) {
                pId = parentId
            }
            total += bean.count
            onlineNum += bean.onlineCount
            pendingList.add(Node(bean.motorcadeId.toString(),
                bean.parentId.toString(),
                motorcadeName,
                bean))
            for (item in bean.vehicles) {
                pendingList.add(Node(item.deviceNum.toString(),
                    bean.motorcadeId.toString(),
                    item.licenseNum,
                    item))
            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
        runOnUiThread {
            mlist.clear()
            mlist.addAll(pendingList)
            deviceGroupAdapters?.addDataAll(mlist, 0)
        }
    }

    /**
     * Same node building as getData for nested motorcades, recursing until a motorcade has no
     * sub-motorcades.
     */
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        for (bean in motorcades) {
            val parentId: Int = bean.parentId
            val motorcadeId: Int = bean.motorcadeId
            val motorcadeName: String = bean.motorcadeName

            pendingList.add(Node(bean.motorcadeId.toString(),
                bean.parentId.toString(),
                motorcadeName,
                bean))
            for (item in bean.vehicles) {
                pendingList.add(Node(item.deviceNum.toString(),
                    bean.motorcadeId.toString(),
                    item.licenseNum,
                    item))
            }
            if (bean.motorcades.size > 0) {
                addVehicleListBean(bean.motorcades)
            }
        }
    }

    /**
     * Adds every descendant depth-first, so a matched motorcade brings its whole subtree into the
     * results.
     */
    private fun addSubNode(node: Node<*, *>) {
        for (n in node.children) {
            searchList.add(n)
            addSubNode(n)
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("beforeTextChanged=$s")
    }

    /**
     * Matching is a case-sensitive substring test on the node name. Because parents come before
     * children in mlist, the contains check skips a node already added as a descendant. For
     * example, if motorcade "A1" matches "A", its vehicle "A12" is added through addSubNode and is
     * not added a second time. The filtered list is passed with 10 as the adapter argument, while
     * the full list uses 0.
     */
    override fun afterTextChanged(s: Editable?) {
        var searchStr = binding.etSearch.text.toString()
        searchStr = searchStr.trim()
        searchList.clear()
        if (searchStr.isNotEmpty()) {
            binding.ivClear.visibility = View.VISIBLE
            for (node in mlist) {
                val name = node.name
                if (name.contains(searchStr) && !searchList.contains(node)) {
                    searchList.add(node)
                    addSubNode(node)
                }
            }
            deviceGroupAdapters?.addDataAll(searchList, 10)
        } else {
            binding.ivClear.visibility = View.GONE
            deviceGroupAdapters?.addDataAll(mlist, 0)
        }
        L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")
    }

    /**
     * Only leaf nodes that hold a vehicle become the selection; motorcade taps are ignored here.
     * notifyDataSetChanged redraws the rows so the selection can be shown.
     */
    override fun onItemClick(node: Node<*, *>, position: Int) {
        node?.let {
            if (it.isLeaf) {
                if (it.bean is VehicleListBean.MotorcadesBean.VehiclesBean) {
                    deviceGroupAdapters?.selectNode = it
                    deviceGroupAdapters?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onClick(node: Node<*, *>, position: Int) {
        if (node.isLeaf) {
            if (node.bean is VehicleListBean.MotorcadesBean.VehiclesBean) {
                deviceGroupAdapters?.selectNode = node
                deviceGroupAdapters?.notifyDataSetChanged()
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_back -> {
                finish()
            }
            R.id.iv_clear -> {
                // Clearing the text triggers afterTextChanged, which restores the full list and
                // hides this button.
                binding.etSearch.setText("")
            }
            // If nothing valid is selected and no earlier vehicle is held, the lambda after the
            // elvis operator is invoked and shows a toast asking the user to choose a car.
            R.id.iv_confirm -> {
                val item = deviceGroupAdapters?.selectNode?.bean
                if (item is VehicleListBean.MotorcadesBean.VehiclesBean) {
                    deviceItem = item
                }
                deviceItem?.let {
                    val bundle: Bundle = Bundle()
                    // The vehicle is cast to Serializable and sent under "device", together with
                    // the "type" and "isShowTitle" extras.
                    bundle.putSerializable("device", it as Serializable)
                    bundle.putString("type", "监控")
                    bundle.putBoolean("isShowTitle", true)
                    if (isVideo) {
                        openActivity(DeviceDetailsActivity::class.java, bundle)
                    } else {
                        setResult(RESULT_OK, Intent().putExtras(bundle))
                        finish()
                    }
                }
                    ?: {
                        T.s(getString(R.string.str_please_select_car))
                    }.invoke()

            }
        }
    }

    /**
     * Supplies the layout id to BaseActivity; onCreate still sets the content from the view
     * binding.
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_select_car
    }
}
