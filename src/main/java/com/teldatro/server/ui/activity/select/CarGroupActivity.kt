/*
 * Lets the user pick vehicles by checking groups in a tree of vehicle groups, then sends the
 * chosen vehicles out through EventBus. The group data is read from MainActivity.vehicleListBean
 * on a worker thread and flattened, parents before their children, into a list that feeds
 * SimpleTreeRecyclerAdapter. Typing in the search box swaps the adapter's data for a filtered
 * list, and clearing it restores the full list. Every check or uncheck rebuilds deviceItems from
 * the checked nodes, which sets the confirm icon and is what confirming posts.
 */
package com.teldatro.server.ui.activity.select

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.multilevel.treelist.Node
import com.multilevel.treelist.OnTreeNodeClickListener
import com.teldatro.server.R
import com.teldatro.server.ThreadPoolHelper
import com.teldatro.server.databinding.ActivityCarGroupBinding
import com.teldatro.server.event.UpDataCarListEvent
import com.teldatro.server.mvp.model.response.VehicleListBean
import com.teldatro.server.ui.activity.MainActivity
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.SimpleTreeRecyclerAdapter
import com.teldatro.server.utils.L
import org.greenrobot.eventbus.EventBus

class CarGroupActivity : BaseActivity(), TextWatcher,
    View.OnClickListener, OnTreeNodeClickListener, SimpleTreeRecyclerAdapter.OnItemClickListener {
    private lateinit var binding: ActivityCarGroupBinding
    private var isSelectAll = false
    private var deviceGroupAdapters: SimpleTreeRecyclerAdapter? = null
    /**
     * Full flattened node list shown when no search is active; it is only changed on the UI
     * thread.
     */
    private val mlist: MutableList<Node<*, *>> = ArrayList()
    /**
     * Rebuilt from scratch by addVehicle after each selection change, so it only reflects the
     * current checks.
     */
    private var deviceItems: MutableList<VehicleListBean.MotorcadesBean.VehiclesBean> = ArrayList()
    /**
     * Holds the nodes shown while a search string is present.
     */
    private val searchList: MutableList<Node<*, *>> = ArrayList()
    /**
     * Staging list filled off the UI thread, then copied into mlist inside runOnUiThread.
     */
    private val loadList: MutableList<Node<*, *>> = ArrayList()
    private var onlineNum = 0
    private var total = 0
    private var pId = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCarGroupBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    fun initView() {
        binding.ivConfirm.setImageResource(R.drawable.btn_back)
        mlist.clear()
        deviceGroupAdapters = SimpleTreeRecyclerAdapter(
            binding.rv,
            this,
            mlist,
            0,
            R.drawable.btn_list_arrow_right,
            R.drawable.icon_index_arrow_down
        )
        binding.rv.adapter = deviceGroupAdapters
        deviceGroupAdapters?.setOnTreeNodeClickListener(this)
        deviceGroupAdapters?.setOnItemClickListener(this)
        binding.etSearch.addTextChangedListener(this)
        binding.ivClear.setOnClickListener(this)
        binding.ivSelectAll.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        ThreadPoolHelper.execute { getData() }
    }


    /**
     * Runs on the thread pool, so any UI work must be posted back with runOnUiThread. Resets the
     * counters and pId first so that reloading does not add to old totals.
     */
    fun getData() {
        total = 0
        onlineNum = 0
        pId = -1
        loadList.clear()
        for (bean in MainActivity.vehicleListBean.motorcades) {
            val parentId = bean.parentId
            val motorcadeId = bean.motorcadeId
            val motorcadeName = bean.motorcadeName
            // pId takes the parentId of the first top-level group only.
            if (pId == -1) {
                pId = parentId
            }
            // Only top-level groups add to total and onlineNum; nested groups are not counted
            // here.
            total += bean.count
            onlineNum += bean.onlineCount
            val node = Node<String, VehicleListBean.MotorcadesBean>(
                motorcadeId.toString(),
                parentId.toString(), motorcadeName, bean
            )
            node.isChecked = false
            loadList.add(node)
            // Nested groups are added right after their parent, giving depth-first order with
            // parents before children.
            if (bean.motorcades.size > 0) {
                val motorcades = bean.motorcades
                addVehicleListBean(motorcades)
            }
        }
        runOnUiThread {
            mlist.clear()
            mlist.addAll(loadList)
            deviceGroupAdapters?.addDataAll(
                mlist,
                0
            )
        }
    }

    /**
     * Recursive helper for getData that appends each nested group and its descendants to loadList
     * in depth-first order.
     */
    private fun addVehicleListBean(motorcades: List<VehicleListBean.MotorcadesBean>) {
        for (bean in motorcades) {
            val parentId = bean.parentId
            val motorcadeId = bean.motorcadeId
            val motorcadeName = bean.motorcadeName
            val node = Node<String, VehicleListBean.MotorcadesBean>(
                motorcadeId.toString(),
                parentId.toString(), motorcadeName, bean
            )
            node.isChecked = false
            loadList.add(node)
            if (bean.motorcades.size > 0) {
                val motorcades = bean.motorcades
                addVehicleListBean(motorcades)
            }
        }
    }

    /**
     * Appends every descendant of the node to searchList, depth-first, so that a matching group is
     * shown with its whole subtree.
     */
    private fun addSubNode(node: Node<*, *>) {
        for (node1 in node.children) {
            searchList.add(node1)
            addSubNode(node1)
        }
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("beforeTextChanged=$s")
    }

    /**
     * Reads the trimmed box text rather than s, so a query of only spaces counts as empty and
     * shows the full list.
     */
    override fun afterTextChanged(s: Editable?) {
        var searchStr = binding.etSearch.text.toString().trim()
        searchList.clear()
        if (searchStr.isNotEmpty()) {
            binding.ivClear.visibility = View.VISIBLE
            for (node in mlist) {
                val motorcade = node.bean as VehicleListBean.MotorcadesBean
                // The match is a case-sensitive substring test. The contains check skips nodes
                // that were already added as descendants of an earlier match: for a query of "A",
                // group "A1" adds its child "A2", and "A2" is then skipped when the loop reaches
                // it in mlist.
                if (motorcade.motorcadeName.contains(searchStr) && !searchList.contains(node)) {
                    searchList.add(node)
                    addSubNode(node)
                }
            }
            deviceGroupAdapters?.addDataAll(
                searchList,
                10
            )
        } else {
            binding.ivClear.visibility = View.GONE
            deviceGroupAdapters?.addDataAll(mlist, 0)
        }
        L.i("beforeTextChanged=" + binding.etSearch.text.toString().trim())
    }

    /**
     * 添加选择车辆
     */
    fun addVehicle() {
        deviceItems.clear()
        for (node in mlist) {
            val checked = node.isChecked
            if (checked) {
                val bean = node.bean
                if (bean is VehicleListBean.MotorcadesBean) {
                    deviceItems.addAll(bean.vehicles)
                    addSubVehicle(bean.motorcades)
                } else if (bean is VehicleListBean.MotorcadesBean.VehiclesBean) {
                    deviceItems.add(bean)
                }
            }
        }
        // Checking a group checks its nested groups too, so their vehicles were added twice.
        deviceItems = deviceItems.distinct().toMutableList()
    }

    /**
     * Recursively adds the vehicles of every nested group, at any depth, to deviceItems.
     */
    private fun addSubVehicle(motorcades: List<VehicleListBean.MotorcadesBean>) {
        for (bean in motorcades) {
            deviceItems.addAll(bean.vehicles)
            addSubVehicle(bean.motorcades)
        }
    }

    /**
     * Calls setChildChecked with the node's inverted state, then rebuilds the selection so the
     * confirm icon shows ic_confirm only while at least one vehicle is chosen.
     */
    override fun onItemClick(node: Node<*, *>, position: Int) {
        if (node != null) {
            L.i("item=onItemClick")
            deviceGroupAdapters?.setChildChecked(node, !node.isChecked)
            deviceGroupAdapters?.notifyDataSetChanged()
            addVehicle()
            if (deviceItems.size > 0) {
                binding.ivConfirm.setImageResource(R.drawable.ic_confirm)
            } else {
                binding.ivConfirm.setImageResource(R.drawable.btn_back)
            }
        }
    }

    override fun onClick(node: Node<*, *>, position: Int) {
        // Acts only on nodes with no children; clicks on groups that contain children are left to
        // the adapter.
        if (node.children.size == 0 && node.isLeaf) {
            L.i("item=onClick")
            node.isChecked = !node.isChecked
            deviceGroupAdapters?.notifyDataSetChanged()
            addVehicle()
            if (deviceItems.size > 0) {
                binding.ivConfirm.setImageResource(R.drawable.ic_confirm)
            } else {
                binding.ivConfirm.setImageResource(R.drawable.btn_back)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_select_all -> {
                //全选
                isSelectAll = !isSelectAll
                // Sets the flag on every node in mlist, including nodes hidden by an active
                // search.
                for (node in mlist) {
                    node.isChecked = isSelectAll
                }
                deviceGroupAdapters?.notifyDataSetChanged()
                binding.ivSelectAll.setImageResource(if (isSelectAll) R.drawable.ic_select_all_y else R.drawable.ic_select_all)
                addVehicle()
                if (deviceItems.size > 0) {
                    binding.ivConfirm.setImageResource(R.drawable.ic_confirm)
                } else {
                    binding.ivConfirm.setImageResource(R.drawable.btn_back)
                }
                L.i("\u9009\u4e2d\u8f66\u8f86\u6570\u91cf=" + deviceItems.size)
            }
            R.id.iv_clear -> {
                // Clearing the text fires afterTextChanged, which hides this button and restores
                // the full list.
                binding.etSearch.setText("")
            }
            R.id.iv_confirm -> {
                //确定
                if (deviceItems.size > 0) {
                    val event = UpDataCarListEvent()
                    // The event holds the same list object as deviceItems, not a copy.
                    event.deviceItems = deviceItems
                    EventBus.getDefault()
                        .post(event)
                    finish()
                } else {
                    finish()
                }
                L.i("\u9009\u4e2d\u8f66\u8f86\u6570\u91cf=" + deviceItems.size)
            }
        }
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_car_group
    }
}
