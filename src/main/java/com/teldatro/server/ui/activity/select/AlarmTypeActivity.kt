/*
 * Shows a tree of alarm types and lets the user check some of them, then returns the checked codes
 * to the calling screen. initView reads the alarm type and any preselected codes from the extras,
 * sets up the adapter and listeners, and asks the presenter to load data. showAlarmTypeList turns
 * the result into nodes in mlist. Clicks, search, select-all and confirm all read or change the
 * isChecked flags on those shared nodes. Confirm collects the checked child codes into the result
 * Intent.
 */
package com.teldatro.server.ui.activity.select

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import com.multilevel.treelist.Node
import com.multilevel.treelist.OnTreeNodeClickListener
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmTypeBinding
import com.teldatro.server.mvp.contract.AlarmTypeContact
import com.teldatro.server.mvp.model.response.AlarmTypeBean
import com.teldatro.server.mvp.presenter.AlarmTypePresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.AlarmTypeAdapter
import com.teldatro.server.utils.L
import com.teldatro.server.utils.T
import java.util.concurrent.atomic.AtomicInteger

/**
 * 报警类型列表页
 */
class AlarmTypeActivity : BaseActivity(), AlarmTypeContact.View, TextWatcher, View.OnClickListener,
    OnTreeNodeClickListener, AlarmTypeAdapter.OnItemClickListener {


    private var pId = 0

    private var total = 0

    private var onlineNum = 0

    private lateinit var binding: ActivityAlarmTypeBinding

    private var presenter = AlarmTypePresenter(this)

    /**
     * Full node list built by showAlarmTypeList; the adapter, the search filter and the confirm
     * handler all work on these same Node objects, so a check made in a filtered view stays on the
     * node.
     */
    private val mlist: MutableList<Node<*, *>> = ArrayList()
    private var alarmTypeAdapter: AlarmTypeAdapter? = null

    private var alarmType = 0 //报警类型

    private var isSelectAll: Boolean = false //是否全选

    /**
     * Holds the codes the caller passed in, which are used to pre-check nodes. It is cleared and
     * refilled on confirm, so it later holds the outgoing result.
     */
    private var alarmTypeCode = arrayListOf<String>() //接收外层页面传递来的选中报警类型编码

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmTypeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    //初始化页面
    fun initView() {
        var intent = getIntent()
        var bundle = intent.getExtras()
        if (bundle != null) {
            alarmType = bundle.getInt("alarmType", 0)
            alarmTypeCode = bundle.getStringArrayList("alarmTypeIdList")!!
        }

        alarmTypeAdapter = AlarmTypeAdapter(
            binding.rv,
            this,
            mlist,
            0,
            R.drawable.btn_list_arrow_right,
            R.drawable.icon_index_arrow_down
        )
        // This must run before queryAlarmTypeList below, because showAlarmTypeList pushes its
        // nodes into alarmTypeAdapter.
        binding.rv.adapter = alarmTypeAdapter
        alarmTypeAdapter?.setOnTreeNodeClickListener(this)
        alarmTypeAdapter?.setOnItemClickListener(this)
        binding.etSearch.addTextChangedListener(this)
        //点击事件
        binding.ivClear.setOnClickListener(this)
        binding.ivSelectAll.setOnClickListener(this)
        binding.ivConfirm.setOnClickListener(this)
        //初始化调用接口
        presenter.queryAlarmTypeList()
    }

    /**
     * 设置页面布局
     */
    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_type
    }


    /**
     * The before-change and on-change callbacks only log; all filtering is done in
     * afterTextChanged.
     */
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        L.i("beforeTextChanged=$s")
    }

    override fun afterTextChanged(s: Editable?) {
        // Reads the trimmed text from the field itself, so a query of only spaces counts as empty
        // and shows the full list again.
        val searchText = binding.etSearch.text.toString().trim()
        searchList.clear()
        if (!TextUtils.isEmpty(searchText)) {
            binding.ivClear.visibility=View.VISIBLE
            //有搜索文字
            mlist.forEach {
                var bean = it.bean as AlarmTypeBean
                // Matching is a case-sensitive substring test on typeName. Each match also brings
                // its parent, so the tree keeps the group row. For example, if a child under
                // parent id 3 matches, the child and then node 3 are added, unless a node with id
                // 3 is already in searchList.
                if (bean.typeName.contains(searchText)) {
                    searchList.add(it)
                    var node = it.parent
                    var is_parent = false
                    searchList.forEach {
                        if ("${it.id}" == "${node?.id}") {
                            is_parent = true
                        }
                    }
                    if (!is_parent && node != null) {
                        searchList.add(it.parent)
                    }
                }
            }
            alarmTypeAdapter?.addDataAll(searchList, 5)
        } else {
            binding.ivClear.visibility=View.GONE
            alarmTypeAdapter?.addDataAll(mlist, 0)
        }
        L.i("beforeTextChanged=${binding.etSearch.text.toString().trim()}")
    }

    /**
     * Reused for each search and cleared at the start of afterTextChanged; it is filled before it
     * is handed to addDataAll.
     */
    private val searchList = mutableListOf<Node<*, *>>()

    ///////////////////////////////////////////////////////////////////////////
    // RecyclerView item 点击事件
    ///////////////////////////////////////////////////////////////////////////
    override fun onItemClick(node: Node<*, *>, position: Int) {
        // Passes the opposite of the node's current state to the adapter's setChildChecked, then
        // redraws the whole list.
        alarmTypeAdapter?.setChildChecked(node, node.isChecked.not())
        alarmTypeAdapter?.notifyDataSetChanged()
    }

    override fun onClick(node: Node<*, *>, position: Int) {
        // Only leaf nodes toggle here; clicks on group rows are left to the adapter.
        if (node.children.size == 0) {
            node.isChecked = !node.isChecked
            alarmTypeAdapter?.notifyDataSetChanged()
        }
    }


    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_clear -> {
                // Setting empty text fires afterTextChanged, which hides this button and restores
                // the full list.
                binding.etSearch.setText("")
            }
            R.id.iv_confirm -> { //确定
                // Clearing first means the result holds only the nodes checked now, not the codes
                // that came in.
                alarmTypeCode.clear()
                //原子类Int
                var alarmTypeRootNum: AtomicInteger = AtomicInteger()
                mlist.forEach {
                    if (it?.isChecked == true) {
                        if (!it.isRoot) {
                            var bean = ((it as Node<*, *>).bean as AlarmTypeBean)
                            alarmTypeCode.add(bean.typeCode)
                        } else {
                            alarmTypeRootNum.incrementAndGet()
                        }
                    } else {
                        if (it.isRoot) {
                            alarmTypeRootNum.incrementAndGet()
                        }
                    }
                }
                // If no child is checked, the screen stays open and shows a prompt instead of
                // returning an empty selection.
                if (alarmTypeCode.size > 0) {
                    var bundle = Bundle()
                    bundle.putStringArrayList("alarmTypeIdList", alarmTypeCode)
                    bundle.putString("selectNum", "${alarmTypeCode.size}/${mlist.size - alarmTypeRootNum.get()}")
                    setResult(Activity.RESULT_OK, Intent().putExtras(bundle))
                    finish()
                } else {
                    T.s(getString(R.string.str_please_select_alarm_type))
                }
                L.i("选中报警类型数量=${alarmTypeCode.size}")
            }
            R.id.iv_select_all -> {
                // Every tap flips between checking and unchecking every node, roots included. The
                // icon shows the new state.
                isSelectAll = !isSelectAll
                alarmTypeCode.clear()
                mlist.forEach {
                    it.isChecked = isSelectAll
                }
                alarmTypeAdapter?.notifyDataSetChanged()
                binding.ivSelectAll.setImageResource(if (isSelectAll) R.drawable.ic_select_all_y else R.drawable.ic_select_all)

            }

        }
    }


    /**
     * [AlarmTypeContact.View] 接口方法
     */
    override fun showAlarmTypeList(logInfoList: MutableList<AlarmTypeBean>?) {
        // A null list leaves mlist as it was, but the adapter is still refreshed below.
        logInfoList?.let {
            //遍历组装数据
            total = 0
            onlineNum = 0
            mlist.clear()
            logInfoList.forEach {
                // Skips the "conventional" code and any type whose alarmType differs from the one
                // passed in.
                if (it.typeCode != "conventional") {
                    if (it.alarmType == alarmType) {
                        // The typeId and parentId are turned into strings to become the node id
                        // and parent id; the bean is kept for the search and confirm steps.
                        var node = Node<String, AlarmTypeBean>(
                            "${it.typeId}",
                            "${it.parentId}",
                            it.typeName,
                            it
                        )
                        alarmTypeCode.forEach { code ->
                            if (code == it.typeCode) {
                                node.isChecked = true
                            }
                        }
                        mlist.add(node)
                    }
                }
            }
        }
        // Wrapped in runOnUiThread, like showMessage, so the adapter is only touched on the main
        // thread whatever thread the presenter calls from.
        runOnUiThread {
            // Uses the same second argument, 5, as a non-empty search whenever codes were
            // preselected, and 0 otherwise.
            alarmTypeAdapter?.addDataAll(mlist, if (alarmTypeCode.size > 0) 5 else 0)
        }
    }

    override fun onProgress() {
        showProgressDialog(getString(R.string.str_loading))
    }

    override fun showMessage(msg: String) {
        runOnUiThread {
            dismissProgressDialog()
            T.s(msg)
        }
    }

    override fun onComplete() {
        dismissProgressDialog()
    }


}
