package com.teldatro.server.ui.fragment.deviceDetails

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.request.ReplayUrlReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.presenter.ReplayPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.adapter.SpacesItemDecoration
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import java.util.Date

class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {

    lateinit var binding: FragmentReplayBinding
    private val presenter = ReplayPresenter(this)
    private var isPlay = false
    private val replayBeans = mutableListOf<ReplayListBean.DeviceFileDetailsBean>()
    private var replayListAdapter: ReplayAdapter? = null
    private var replayListReq = ReplayListReq()
    private var terminalNo: String? = null
    private var playPosition: Int = 0

    private fun initView() {
        // DeviceDetailsActivity.deviceItem must already be set when this runs. The vehicle id,
        // terminal number, channels and device number are all read from it.
        replayListReq.vehicleId = DeviceDetailsActivity.deviceItem.vehicleId
        binding.tvReplayStartTime.text = "00:00:00"
        binding.tvReplayEndTime.text = "23:59:59"
        binding.tvReplayStartDate.text = DateUtils.dateToStr(Date())
        // Built from the view texts set above, so those must be assigned first. By default the
        // range runs from 00:00:00 to 23:59:59 on today's date, covering the whole current day.
        replayListReq.startTime =
                binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayStartTime.text.toString().trim()
        replayListReq.endTime = binding.tvReplayStartDate.text.toString().trim() + " " + binding.tvReplayEndTime.text.toString().trim()
        terminalNo = DeviceDetailsActivity.deviceItem.licenseNum

        replayBeans.clear()
        val layoutManager = LinearLayoutManager(activity)
        binding.rvReplayList.layoutManager = layoutManager
        // Each call adds another decoration, so running this more than once on the same list
        // stacks the 45 spacing.
        binding.rvReplayList.addItemDecoration(SpacesItemDecoration(45))
        replayListAdapter = ReplayAdapter()
        binding.rvReplayList.adapter = replayListAdapter
        replayListAdapter?.setOnItemClickListener { _, _, position ->
            playPosition = position
            replayListAdapter?.let {
                // The fields come from the adapter's data, not from replayBeans, so the clicked
                // position must index the list the adapter is showing.
                val request = ReplayUrlReq(it.data[position].channelNum, it.data[position].startTime, it.data[position].endTime, it.data[position].resourceType, it.data[position].simNum, it.data[position].storageType, it.data[position].streamType)
                // Sent for the clicked item's channel and device number before its replay URL is
                // requested, so the close always goes out before the new query.
                presenter.closeControl(it.data[position].channelNum, DeviceDetailsActivity.deviceItem.deviceNum, 2, 0)
                presenter.queryReplayUrl(request)
                binding.loadingView.visibility = View.VISIBLE
                // The flag is set as soon as the request is sent, before any URL comes back.
                isPlay = true
            }
        }
        // Show one channel row per device channel, up to 16
        DeviceDetailsActivity.deviceItem.deviceChannelList?.let {
            // A null or empty channel list leaves every row at its layout visibility. Channels
            // past the sixteenth get no row.
            if (it.size > 0) {
                binding.layoutCh1.visibility = View.VISIBLE
            }
            if (it.size > 1) {
                binding.layoutCh2.visibility = View.VISIBLE
            }
            if (it.size > 2) {
                binding.layoutCh3.visibility = View.VISIBLE
            }
            if (it.size > 3) {
                binding.layoutCh4.visibility = View.VISIBLE
            }
            if (it.size > 4) {
                binding.layoutCh5.visibility = View.VISIBLE
            }
            if (it.size > 5) {
                binding.layoutCh6.visibility = View.VISIBLE
            }
            if (it.size > 6) {
                binding.layoutCh7.visibility = View.VISIBLE
            }
            if (it.size > 7) {
                binding.layoutCh8.visibility = View.VISIBLE
            }
            if (it.size > 8) {
                binding.layoutCh9.visibility = View.VISIBLE
            }
            if (it.size > 9) {
                binding.layoutCh10.visibility = View.VISIBLE
            }
            if (it.size > 10) {
                binding.layoutCh11.visibility = View.VISIBLE
            }
            if (it.size > 11) {
                binding.layoutCh12.visibility = View.VISIBLE
            }
            if (it.size > 12) {
                binding.layoutCh13.visibility = View.VISIBLE
            }
            if (it.size > 13) {
                binding.layoutCh14.visibility = View.VISIBLE
            }
            if (it.size > 14) {
                binding.layoutCh15.visibility = View.VISIBLE
            }
            if (it.size > 15) {
                binding.layoutCh16.visibility = View.VISIBLE
            }
        }


        // Every control, including channel rows that stay hidden, sends its clicks to this
        // fragment's onClick.
        binding.tvReplayCancel.setOnClickListener(this)
        binding.tvReplayConfirm.setOnClickListener(this)
        binding.tvReplayStartDate.setOnClickListener(this)
        binding.tvReplayStartTime.setOnClickListener(this)
        binding.tvReplayEndTime.setOnClickListener(this)
        binding.tvReplayVideoChannel.setOnClickListener(this)
        binding.tvVideoType.setOnClickListener(this)
        binding.tvStreamType.setOnClickListener(this)
        binding.tvStorageLocation.setOnClickListener(this)
        binding.ivPlayerPlay.setOnClickListener(this)
        binding.ivZoom.setOnClickListener(this)
        binding.ivCapture.setOnClickListener(this)
        binding.ivTrack.setOnClickListener(this)
        binding.ivTrackPlay.setOnClickListener(this)
        binding.tvDoubleSpeed.setOnClickListener(this)
        binding.ivSearchTime.setOnClickListener(this)
        binding.layoutCh1.setOnClickListener(this)
        binding.layoutCh2.setOnClickListener(this)
        binding.layoutCh3.setOnClickListener(this)
        binding.layoutCh4.setOnClickListener(this)
        binding.layoutCh5.setOnClickListener(this)
        binding.layoutCh6.setOnClickListener(this)
        binding.layoutCh7.setOnClickListener(this)
        binding.layoutCh8.setOnClickListener(this)
        binding.layoutCh9.setOnClickListener(this)
        binding.layoutCh10.setOnClickListener(this)
        binding.layoutCh11.setOnClickListener(this)
        binding.layoutCh12.setOnClickListener(this)
        binding.layoutCh13.setOnClickListener(this)
        binding.layoutCh14.setOnClickListener(this)
        binding.layoutCh15.setOnClickListener(this)
        binding.layoutCh16.setOnClickListener(this)
        binding.tvResourceType.setOnClickListener(this)

    }



}
