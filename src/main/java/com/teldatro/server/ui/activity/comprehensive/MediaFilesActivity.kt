/*
 * Shows one license number's media records in a three-column grid, sorted into tabs and grouped
 * under day headers. initView reads the license number and a serialized query request from the
 * launching intent, shows the requested date range, and asks the presenter to load the files. The
 * presenter answers through showMediaFiles, or through showMessage for messages. showMediaFiles
 * keeps the full result in mediaFilesBeans and builds the shown rows in mList, and each tab click
 * rebuilds mList from that full result through upData. Tapping a row looks up the record in mList
 * by its adapter position and opens either a picture screen or a media player.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.multilevel.treelist.Node
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityMediaFilesBinding
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.contract.MediaFilesContact
import com.teldatro.server.mvp.model.request.QueryMediaFilesReq
import com.teldatro.server.mvp.model.response.MediaFilesBean
import com.teldatro.server.mvp.presenter.MediaFilesPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.AlarmTypeAdapter
import com.teldatro.server.ui.adapter.PhotoAdapter
import com.teldatro.server.utils.T

class MediaFilesActivity : BaseActivity(), View.OnClickListener, MediaFilesContact.View {
    private lateinit var binding: ActivityMediaFilesBinding
    private val presenter = MediaFilesPresenter(this)
    /**
     * Filled from the "licenseNum" extra and shown as the screen title; it stays empty when the
     * activity starts without extras.
     */
    private var licenseNum = ""
    private var mAdapter: PhotoAdapter? = null
    /**
     * Stays null when the "queryMediaFilesReq" extra is missing, and then no query is sent and the
     * grid stays empty.
     */
    private var queryMediaFilesReq: QueryMediaFilesReq? = null

    /**
     * Rows given to the adapter: header rows with itemType 1 mixed with record rows with itemType
     * 0; item click positions index into this list, so it must line up with what the adapter last
     * received.
     */
    private var mList = mutableListOf<MediaFilesBean>()
    /**
     * The unfiltered result of the last query; every tab switch filters from here, so this list
     * keeps the full set while mList holds only the current tab.
     */
    private var mediaFilesBeans = mutableListOf<MediaFilesBean>()
    /**
     * Day, as the first ten characters of createTime, of the last header added; a new header is
     * added only when a record's day differs from it.
     */
    private var time = ""
    override fun getLayoutResource() = R.layout.activity_media_files
    override fun onProgress() {}
    override fun onComplete() {}
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMediaFilesBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()

    }

    private fun initView() {

        // All tabs are cleared and the All tab is marked, because showMediaFiles builds the
        // unfiltered list that the All tab shows.
        clearAll()
        binding.tvTitleAll.isEnabled = true
        binding.viewTitleAll.visibility = View.VISIBLE
        val bundle = intent.extras
        if (bundle != null) {
            licenseNum = bundle.getString("licenseNum", "")
            queryMediaFilesReq = bundle.getSerializable("queryMediaFilesReq") as QueryMediaFilesReq?
            binding.includeTitle.titleContext2.text = licenseNum
            binding.includeTitle.titleLeft2.visibility = View.VISIBLE
            queryMediaFilesReq?.run {
                // Both times must have at least ten characters, or substring throws; the label is
                // the start day, then the str_to text, then the end day.
                val strTime = startTime.substring(0,10)+getString(R.string.str_to)+endTime.substring(0,10)
                binding.tvTime.text = strTime
                // Inside run, this is the request itself; the result arrives later through
                // showMediaFiles.
                presenter.queryMediaFiles(this)
            }

        }




        mAdapter = PhotoAdapter()
        val layoutManager = GridLayoutManager(this, 3)
        binding.rv.layoutManager = layoutManager
        binding.rv.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object :AlarmTypeAdapter.OnItemClickListener{
            override fun onItemClick(node: Node<Any, Any>?, position: Int) {
                // resourceType 4 is the type the picture tab keeps; it opens PicActivity. Every
                // other type opens MediaPlayerActivity, which also gets the record's createTime.
                // Both get the Api prefix joined to the record's relative filePath.
                if (mList[position].resourceType == 4){
                    val bundle = Bundle()
                    val filePath = Api.URL_ALARM_PREFIX + mList[position].filePath
                    bundle.putString("filePath",filePath)
                    openActivity(PicActivity::class.java,bundle)
                }else{
                    val bundle = Bundle()
                    val filePath = Api.URL_ALARM_PREFIX + mList[position].filePath
                    bundle.putString("filePath",filePath)
                    bundle.putString("time",mList[position].createTime)
                    openActivity(MediaPlayerActivity::class.java,bundle)
                }
            }
        })
        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.layoutTitleAll.setOnClickListener(this)
        binding.layoutTitlePicture.setOnClickListener(this)
        binding.layoutTitleVideo.setOnClickListener(this)
        binding.layoutTitleAudio.setOnClickListener(this)
        binding.layoutTitleOther.setOnClickListener(this)

    }

    /**
     * Disables every tab label and hides every underline; each tab click calls this first, so only
     * the tab it marks next looks selected.
     */
    private fun clearAll() {
        binding.tvTitleAll.isEnabled = false
        binding.viewTitleAll.visibility = View.INVISIBLE
        binding.tvTitlePicture.isEnabled = false
        binding.viewTitlePicture.visibility = View.INVISIBLE
        binding.tvTitleVideo.isEnabled = false
        binding.viewTitleVideo.visibility = View.INVISIBLE
        binding.tvTitleAudio.isEnabled = false
        binding.viewTitleAudio.visibility = View.INVISIBLE
        binding.tvTitleOther.isEnabled = false
        binding.viewTitleOther.visibility = View.INVISIBLE
    }

    /**
     * 0 全部
     * 1 图片
     * 2 视频
     * 3 音频
     * 4 其他
     */
    fun upData(index:Int = 0){
    // Reset so that the first record that passes the filter always gets a header, whatever tab was
    // shown before.
    time = ""
        mList.clear()
        for (e in mediaFilesBeans){
            // Records whose createTime has ten or fewer characters are left out of every tab.
            if (e.createTime.length > 10){
                val strTime = e.createTime.substring(0,10)
                // A header is added only for a record that passes the tab's filter, and time moves
                // only then. Example in the picture tab: records typed 2, 4, 4 on days A, A, B
                // give header A, record 2, header B, record 3, since record 1 is filtered out and
                // does not set time.
                if (strTime != time){
                    when(index){
                        0->{
                            time = e.createTime.substring(0,10)
                            val title = MediaFilesBean()
                            title.itemType = 1
                            title.createTime = time
                            mList.add(title)
                            e.itemType = 0
                            mList.add(e)
                        }
                        1->{
                            // The picture tab keeps only resourceType 4.
                            if (e.resourceType == 4){
                                time = e.createTime.substring(0,10)
                                val title = MediaFilesBean()
                                title.itemType = 1
                                title.createTime = time
                                mList.add(title)
                                e.itemType = 0
                                mList.add(e)
                            }

                        }
                        2->{
                            // The video tab keeps resourceType 0, 2 and 3; the audio tab below
                            // keeps only resourceType 1.
                            if (e.resourceType == 0||e.resourceType == 2||e.resourceType == 3){
                                time = e.createTime.substring(0,10)
                                val title = MediaFilesBean()
                                title.itemType = 1
                                title.createTime = time
                                mList.add(title)
                                e.itemType = 0
                                mList.add(e)
                            }
                        }
                        3->{
                            if (e.resourceType == 1){
                                time = e.createTime.substring(0,10)
                                val title = MediaFilesBean()
                                title.itemType = 1
                                title.createTime = time
                                mList.add(title)
                                e.itemType = 0
                                mList.add(e)
                            }
                        }
                    }

                }else{
                    // Same day as the last header: the record is added with no new header, under
                    // the same per-tab filter as above.
                    when(index){
                        0->{
                            e.itemType = 0
                            mList.add(e)
                        }
                        1->{
                            if (e.resourceType == 4){
                                e.itemType = 0
                                mList.add(e)
                            }
                        }
                        2->{
                            if (e.resourceType == 0||e.resourceType == 2||e.resourceType == 3){
                                e.itemType = 0
                                mList.add(e)
                            }
                        }
                        3->{
                            if (e.resourceType == 1){
                                e.itemType = 0
                                mList.add(e)
                            }
                        }
                    }

                }
            }

        }

        mAdapter?.setData(mList)
        // The no-data layout shows whenever no record passed the filter, so an empty tab shows it
        // even if other tabs have records.
        if (mList.size > 0){
            binding.includeNoData.layoutNoData.visibility = View.GONE
        }else{
            binding.includeNoData.layoutNoData.visibility = View.VISIBLE
        }
    }
    override fun onClick(p0: View?) {
        // Each tab branch clears the indicators, marks its own tab and rebuilds the rows with its
        // index for upData.
        when (p0?.id) {
            R.id.title_left2 -> {
                onBackPressed()
            }
            R.id.layout_title_all->{
                clearAll()
                binding.tvTitleAll.isEnabled = true
                binding.viewTitleAll.visibility = View.VISIBLE
                upData(0)
            }
            R.id.layout_title_picture->{
                clearAll()
                binding.tvTitlePicture.isEnabled = true
                binding.viewTitlePicture.visibility = View.VISIBLE
                upData(1)
            }
            R.id.layout_title_video->{
                clearAll()
                binding.tvTitleVideo.isEnabled = true
                binding.viewTitleVideo.visibility = View.VISIBLE
                upData(2)
            }
            R.id.layout_title_audio->{
                clearAll()
                binding.tvTitleAudio.isEnabled = true
                binding.viewTitleAudio.visibility = View.VISIBLE
                upData(3)
            }
            R.id.layout_title_other->{
                clearAll()
                binding.tvTitleOther.isEnabled = true
                binding.viewTitleOther.visibility = View.VISIBLE
                upData(4)
            }
        }
    }

    override fun showMessage(msg: String) {
        // T.s is posted to the UI thread, so the presenter may call this from any thread.
        runOnUiThread {
            T.s(msg)

        }
    }

    override fun showMediaFiles(mediaFilesBeans: MutableList<MediaFilesBean>) {
        runOnUiThread {
            // Stored in full so that later tab clicks can filter again without a new query.
            this.mediaFilesBeans = mediaFilesBeans
            mList.clear()
            // An empty result only shows the no-data layout and does not call setData on the
            // adapter.
            if (mediaFilesBeans.size > 0){
                binding.includeNoData.layoutNoData.visibility = View.GONE
                for (e in mediaFilesBeans){
                    if (e.createTime.length > 10){
                        val strTime = e.createTime.substring(0,10)
                        // Grouping depends on records of the same day being next to each other:
                        // days A, A, B give header A, record, record, header B, record, while days
                        // A, B, A would give a second header A.
                        if (strTime != time){
                            time = e.createTime.substring(0,10)
                            val title = MediaFilesBean()
                            title.itemType = 1
                            title.createTime = time
                            mList.add(title)
                            e.itemType = 0
                            mList.add(e)
                        }else{
                            e.itemType = 0
                            mList.add(e)
                        }
                    }

                }
                mAdapter?.setData(mList)
            }else{
                binding.includeNoData.layoutNoData.visibility = View.VISIBLE
            }

        }
    }
}
