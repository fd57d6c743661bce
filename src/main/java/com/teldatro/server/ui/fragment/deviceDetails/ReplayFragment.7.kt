package com.teldatro.server.ui.fragment.deviceDetails

import android.content.pm.ActivityInfo
import android.os.Handler
import android.view.View
import androidx.core.content.ContextCompat
import com.amap.api.maps.AMap
import com.amap.api.maps.utils.overlay.SmoothMoveMarker
import com.bigkoo.pickerview.view.TimePickerView
import com.google.android.gms.maps.GoogleMap
import com.teldatro.server.R
import com.teldatro.server.databinding.FragmentReplayBinding
import com.teldatro.server.mvp.contract.ReplayContact
import com.teldatro.server.mvp.model.TrackBean
import com.teldatro.server.mvp.model.request.QueryTrackInfoReq
import com.teldatro.server.mvp.model.request.ReplayListReq
import com.teldatro.server.mvp.model.request.ReplayUrlReq
import com.teldatro.server.mvp.presenter.ReplayPresenter
import com.teldatro.server.ui.activity.deviceDetails.DeviceDetailsActivity
import com.teldatro.server.ui.adapter.ReplayAdapter
import com.teldatro.server.ui.fragment.base.BaseFragment
import com.teldatro.server.utils.DateUtils
import com.teldatro.server.utils.DensityUtils
import com.teldatro.server.utils.SpUtils
import com.teldatro.server.utils.T

// This file shows part of the ReplayFragment class. This part holds the click handling
// for the replay screen: date and time pickers, the channel tabs, track and play controls,
// zoom and capture. It uses these members declared in the rest of the class:
//   private lateinit var runnableGoogle: Runnable
//   private lateinit var runnable: Runnable
//   private fun showDoalog(type: Int)
//   private fun capture()
//   private fun showFileList()
//   private fun clearSelectTab()
class ReplayFragment : BaseFragment(), ReplayContact.View, View.OnClickListener {
    internal lateinit var binding: FragmentReplayBinding
    private val presenter: ReplayPresenter = ReplayPresenter(this)
    private var pvTime: TimePickerView? = null
    private var pvTime2: TimePickerView? = null
    /**
     * The playback speed multiplier. It is only changed by the speed button, which keeps it at 1,
     * 2, 4 or 8.
     */
    private var doubleSpeed = 1
    private var isOpenTrack = false
    private var pvTime3: TimePickerView? = null
    private var replayListReq = ReplayListReq()
    private var replayListAdapter: ReplayAdapter? = null
    private var mapType: String? = null
    /**
     * One flag shared by video playback and track replay.
     */
    private var isPlay = false
    /**
     * The index into the replay adapter's data for the clip the play button acts on.
     */
    private var playPosition = 0
    /**
     * The selected channel tab, from 1 to 16, set only by the tab handlers here.
     */
    private var selectChannel = 1
    internal var aMap: AMap? = null
    private var activity: DeviceDetailsActivity? = null
    private var mMapGoogle: GoogleMap? = null
    internal var smoothMarker: SmoothMoveMarker? = null
    /**
     * Track points from the history query. An empty list blocks track playback and leaves the
     * interval unchanged.
     */
    internal val trackBeans: MutableList<TrackBean> = ArrayList()
    /**
     * The delay between track steps, in milliseconds. 1000 applies until the speed button
     * recalculates it with a track loaded.
     */
    private var interval = 1000L
    internal val handler = Handler()

    override fun getLayoutResource(): Int {
        return R.layout.fragment_replay
    }

    /**
     * One handler for every clickable view on the replay screen, dispatched by view id. An unknown
     * or null view does nothing.
     */
    override fun onClick(v: View?) {
        when (v?.id) {
            // Cancel hides the search menu and its map mask together. The search-time button shows
            // the same pair.
            R.id.tv_replay_cancel -> {
                binding.layoutReplayMenu.visibility = View.GONE
                binding.viewMapReplayMask.visibility = View.GONE
            }
            R.id.tv_replay_confirm -> {
                val startDate = binding.tvReplayStartDate.text.toString().trim { it <= ' ' }
                val startTime = binding.tvReplayStartTime.text.toString().trim { it <= ' ' }
                val endTime = binding.tvReplayEndTime.text.toString().trim { it <= ' ' }
                // Each empty field stops the query with its own message. The fields are checked in
                // the order date, start time, end time.
                if (startDate == "") {
                    toast(getString(R.string.str_please_select_data))
                    return
                }
                if (startTime == "") {
                    toast(getString(R.string.str_please_enter_an_start_time))
                    return
                }
                if (endTime == "") {
                    toast(getString(R.string.str_please_enter_an_end_time))
                    return
                }

                // Both times are joined to the start date, so the range is within one day. The
                // list query runs only when timeCompare returns 3 or more.
                val m = DateUtils.timeCompare(
                    "${startDate} ${startTime}",
                    "$startDate ${endTime}"
                )
                if (m < 3) {
                    toast(getString(R.string.str_end_time_must_be_greater_than_start_time))
                    return
                }
                // The picker texts are only validated here. The request sent is the replayListReq
                // field.
                presenter.queryReplayList(replayListReq)
            }
            // The pickers are nullable. A tap before they are created does nothing.
            R.id.tv_replay_start_date -> pvTime?.show(binding.tvReplayStartDate)
            R.id.tv_replay_start_time -> pvTime2?.show(binding.tvReplayStartTime)
            R.id.tv_replay_end_time -> pvTime3?.show(binding.tvReplayEndTime)
            // The dialog type numbers are 0 for the video channel, 1 for resource type, 2 for
            // stream type and 3 for storage location.
            R.id.tv_replay_video_channel -> showDoalog(0)
            R.id.tv_stream_type -> showDoalog(2)
            R.id.tv_storage_location -> showDoalog(3)
            R.id.tv_resource_type -> showDoalog(1)
            R.id.iv_player_play -> {
                // closeControl runs on every tap, before the play/pause branch, using the clip at
                // playPosition.
                replayListAdapter?.data?.apply {
                    presenter.closeControl(
                        this[playPosition].channelNum,
                        DeviceDetailsActivity.deviceItem.deviceNum, 2, 0
                    )
                }
                if (isPlay) {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    binding.videoReplay.pause()
                } else {
                    replayListAdapter?.data?.apply {
                        // playPosition must index an existing clip. Otherwise the user is told
                        // there is no video, and no URL request is made.
                        if (this.size > playPosition) {
                            this[playPosition].apply {
                                presenter.queryReplayUrl(
                                    ReplayUrlReq(
                                        channelNum = this.channelNum,
                                        startTime = this.startTime,
                                        endTime = this.endTime,
                                        resourceType = this.resourceType,
                                        simNum = this.simNum,
                                        storageType = this.storageType,
                                        streamType = this.streamType
                                    )
                                )
                                // The loading view is shown only when a URL request was actually
                                // sent.
                                binding.loadingView.visibility = View.VISIBLE
                            }
                        } else {
                            T.s(getString(R.string.str_no_video_data))
                        }
                    }
                }
                // The flag flips on every tap, after the branch above has used its old value.
                isPlay = !isPlay
            }
            R.id.iv_zoom -> {
                // Landscape hides the track button, track info and file list, and hides the
                // activity title. Portrait brings the title back and restores one of the two
                // panels.
                if (requireActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
                    binding.ivTrack.visibility = View.GONE
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.GONE
                    activity?.hideTitle()
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                } else {
                    binding.ivTrack.visibility = View.VISIBLE
                    // On return to portrait, whichever panel was open before the zoom comes back.
                    // The other stays hidden.
                    if (isOpenTrack) {
                        binding.layoutTrackInfo.visibility = View.VISIBLE
                        binding.layoutFileList.visibility = View.GONE
                    } else {
                        binding.layoutTrackInfo.visibility = View.GONE
                        binding.layoutFileList.visibility = View.VISIBLE
                    }
                    activity?.showTitle()
                    requireActivity().requestedOrientation =
                        ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            }
            R.id.iv_capture -> capture()
            R.id.iv_track -> {
                // The track panel's visibility is the open/closed state here. isOpenTrack mirrors
                // it for the zoom handler.
                if (binding.layoutTrackInfo.visibility == View.GONE) {
                    binding.ivTrack.setImageResource(R.drawable.ic_repaly_track_open)
                    binding.layoutTrackInfo.visibility = View.VISIBLE
                    binding.layoutFileList.visibility = View.GONE
                    binding.seekBar.progress = 0
                    // Both maps and both runnables are reset whichever map type is active, so
                    // nothing from a previous replay keeps drawing. The seek bar and play icon go
                    // back to their start state too.
                    aMap?.clear()
                    smoothMarker?.stopMove()
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                    handler.removeCallbacks(runnable)

                    mMapGoogle?.clear()
                    handler.removeCallbacks(runnableGoogle)

                    // Both ends use the start date, so the track query covers one day from the
                    // start time to the end time.
                    val startTime =
                        "${binding.tvReplayStartDate.text.toString().trim { it <= ' ' }} ${binding.tvReplayStartTime.text.toString().trim { it <= ' ' }}"
                    val endTime =
                        "${binding.tvReplayStartDate.text.toString().trim { it <= ' ' }} ${binding.tvReplayEndTime.text.toString().trim { it <= ' ' }}"
                    val vehi = DeviceDetailsActivity.deviceItem.vehicleId
                    presenter.queryHistoryTrackInfo(
                        QueryTrackInfoReq(
                            1,
                            1,
                            1,
                            startTime,
                            endTime,
                            vehi
                        )
                    )
                    // This is read by the zoom handler when returning to portrait, to choose
                    // between the track panel and the file list.
                    isOpenTrack = true
                } else {
                    binding.ivTrack.setImageResource(R.drawable.ic_replay_track)
                    binding.layoutTrackInfo.visibility = View.GONE
                    binding.layoutFileList.visibility = View.VISIBLE
                    isOpenTrack = false
                }
            }
            R.id.iv_track_play -> {
                // isPlay is the same flag that the video play button toggles.
                if (isPlay) {
                    isPlay = false
                    if (mapType == SpUtils.MAP_GAUD) {
                        smoothMarker?.stopMove()
                        handler.removeCallbacks(runnable)
                    } else {
                        handler.removeCallbacks(runnableGoogle)
                    }
                    binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_play)
                } else {
                    // Starting is refused while no track has been loaded. isPlay stays false, so
                    // the next tap tries to start again.
                    if (trackBeans.size > 0) {
                        isPlay = true
                        // Only the Gaode path has a SmoothMoveMarker. The Google path is driven by
                        // runnableGoogle alone.
                        if (mapType == SpUtils.MAP_GAUD) {
                            // Remove any pending run before posting. A second start would
                            // otherwise leave two copies of the runnable ticking on the same
                            // handler.
                            handler.removeCallbacks(runnable)
                            handler.post(runnable)
                            smoothMarker?.startSmoothMove()

                        } else {
                            // Same reason as the Gaode branch: drop any pending runnableGoogle
                            // before posting so only one copy runs.
                            handler.removeCallbacks(runnableGoogle)
                            handler.post(runnableGoogle)
                        }
                        binding.ivTrackPlay.setImageResource(R.drawable.btn_equip_trace_pause)
                    } else {
                        T.s(getString(R.string.str_trajectory_data_not_queried))
                    }
                }
            }
            R.id.tv_double_speed -> {
                // The speed cycles 1, 2, 4, 8, then back to 1. Doubling past 8 resets it, so
                // doubleSpeed only ever holds those four values.
                doubleSpeed = doubleSpeed * 2
                if (doubleSpeed > 8) {
                    doubleSpeed = 1
                }
                // No track loaded yet: keep the current interval
                if (trackBeans.size > 0) {
                    // Integer arithmetic. For 10 points at x2: 10 / 2 = 5, 5 * 1000 = 5000, 5000 /
                    // 10 = 500 ms. For 5 points at x2: 5 / 2 = 2, 2 * 1000 = 2000, 2000 / 5 = 400
                    // ms, not 500.
                    interval = (trackBeans.size / doubleSpeed * 1000 / trackBeans.size).toLong()
                }
                binding.tvDoubleSpeed.text = ("x${doubleSpeed}")
                // The Gaode marker's total duration is points / speed, also in integer division.
                // For example, 40 points at x4 gives 10. This matches the 1000 ms interval at x1,
                // where each point gets one second.
                smoothMarker?.setTotalDuration(trackBeans.size / doubleSpeed)

            }
            R.id.iv_search_time -> {
                binding.layoutReplayMenu.visibility = View.VISIBLE
                binding.viewMapReplayMask.visibility = View.VISIBLE
            }
            R.id.layout_ch1 -> {
                // Every channel tab clears all tabs first, then colours its own label and shows
                // its underline. This keeps exactly one tab marked.
                clearSelectTab()
                binding.tvCh1.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh1.visibility = View.VISIBLE
                // Channels 1 to 3 scroll the tab strip to 0. From channel 4 the offset rises 65 dp
                // per tab: 70, 135, 200 and so on up to 850 for channel 16. dp2px converts the
                // offset to pixels for the screen density.
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                // selectChannel is set before showFileList, which runs next.
                selectChannel = 1
                showFileList()
            }
            R.id.layout_ch2 -> {
                clearSelectTab()
                binding.tvCh2.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh2.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                selectChannel = 2
                showFileList()
            }
            R.id.layout_ch3 -> {
                clearSelectTab()
                binding.tvCh3.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh3.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 0f).toInt(),
                    0
                )
                selectChannel = 3
                showFileList()
            }
            R.id.layout_ch4 -> {
                clearSelectTab()
                binding.tvCh4.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh4.visibility = View.VISIBLE
                // Channel 4 is the first tab that scrolls the strip: 70 dp, converted to pixels.
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 70f).toInt(),
                    0
                )
                selectChannel = 4
                showFileList()
            }
            R.id.layout_ch5 -> {
                clearSelectTab()
                binding.tvCh5.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh5.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 135f).toInt(),
                    0
                )
                selectChannel = 5
                showFileList()
            }
            R.id.layout_ch6 -> {
                clearSelectTab()
                binding.tvCh6.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh6.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 200f).toInt(),
                    0
                )
                selectChannel = 6
                showFileList()
            }
            R.id.layout_ch7 -> {
                clearSelectTab()
                binding.tvCh7.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh7.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 265f).toInt(),
                    0
                )
                selectChannel = 7
                showFileList()

            }
            R.id.layout_ch8 -> {
                clearSelectTab()
                binding.tvCh8.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh8.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 330f).toInt(),
                    0
                )
                selectChannel = 8
                showFileList()
            }
            R.id.layout_ch9 -> {
                clearSelectTab()
                binding.tvCh9.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh9.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 395f).toInt(),
                    0
                )
                selectChannel = 9
                showFileList()
            }
            R.id.layout_ch10 -> {
                clearSelectTab()
                binding.tvCh10.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh10.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 460f).toInt(),
                    0
                )
                selectChannel = 10
                showFileList()
            }
            R.id.layout_ch11 -> {
                clearSelectTab()
                binding.tvCh11.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh11.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 525f).toInt(),
                    0
                )
                selectChannel = 11
                showFileList()
            }
            R.id.layout_ch12 -> {
                clearSelectTab()
                binding.tvCh12.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh12.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 590f).toInt(),
                    0
                )
                selectChannel = 12
                showFileList()
            }
            R.id.layout_ch13 -> {
                clearSelectTab()
                binding.tvCh13.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh13.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 655f).toInt(),
                    0
                )
                selectChannel = 13
                showFileList()
            }
            R.id.layout_ch14 -> {
                clearSelectTab()
                binding.tvCh14.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh14.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 720f).toInt(),
                    0
                )
                selectChannel = 14
                showFileList()
            }
            R.id.layout_ch15 -> {
                clearSelectTab()
                binding.tvCh15.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh15.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 785f).toInt(),
                    0
                )
                selectChannel = 15
                showFileList()
            }
            R.id.layout_ch16 -> {
                clearSelectTab()
                binding.tvCh16.setTextColor(
                    ContextCompat.getColor(
                        requireActivity(),
                        R.color.colorPrimary
                    )
                )
                binding.viewCh16.visibility = View.VISIBLE
                binding.layoutHorizontal.smoothScrollTo(
                    DensityUtils.dp2px(this.requireActivity(), 850f).toInt(),
                    0
                )
                selectChannel = 16
                showFileList()
            }
        }
    }
}
