/*
 * Plays back a recorded device video: the file details passed in the intent become a request, the
 * presenter resolves a playback URL, and replayUrl hands it to the video view. The player state
 * listener and the play button share the isPlay flag, so the icon and flag are updated both from
 * clicks and from START/STOP callbacks. initPlayer runs before the URL request so the profile and
 * listener are already in place when playback begins. The player is stopped and released both on
 * back and on destroy.
 */
package com.teldatro.server.ui.activity

import android.os.Bundle
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityReplayBinding
import com.teldatro.server.mvp.contract.ReplayPlayerContact
import com.teldatro.server.mvp.model.request.ReplayUrlReq
import com.teldatro.server.mvp.model.response.ReplayListBean
import com.teldatro.server.mvp.presenter.ReplayPlayerPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.L
import com.selvalio.uvod.UMediaProfile
import com.selvalio.uvod.UPlayerStateListener
import com.teldatro.server.utils.T

/**
 * 设备回放
 */
class ReplayPlayerActivity : BaseActivity(), ReplayPlayerContact.View, View.OnClickListener {
    private lateinit var binding: ActivityReplayBinding

    private val presenter = ReplayPlayerPresenter(this)
    /**
     * Null when the intent carries no "replayBean" extra; then no URL is requested and the screen
     * keeps its layout defaults.
     */
    private var replayBean: ReplayListBean.DeviceFileDetailsBean? = null
    /**
     * Set to true as soon as a URL is requested, before playback actually starts, and cleared by
     * the STOP callback; the play button reads it to choose between pause and start.
     */
    private var isPlay = false //是否播放中

    override fun getLayoutResource(): Int = R.layout.activity_replay

    override fun onComplete() {}

    override fun onProgress() {}

    override fun onBackPressed() {
        super.onBackPressed()
        binding.videoView.stopPlayback()
        binding.videoView.release(true)
    }

    override fun onDestroy() {
        binding.videoView.stopPlayback()
        binding.videoView.release(true)
        super.onDestroy()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityReplayBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        // The cast is to a nullable type, so a missing extra yields null instead of throwing.
        replayBean = intent.extras?.getSerializable("replayBean") as ReplayListBean.DeviceFileDetailsBean?

        initPlayer()

        if (replayBean != null) {
            binding.tvReplayPlayerTitle.text = replayBean?.licenseNum
            // Replay shows only the play control; the camera button, progress bar and both time
            // labels are hidden.
            binding.layoutMediaControl.visibility = View.VISIBLE
            binding.ivPlayerPlay.visibility = View.VISIBLE
            binding.ivArchivePlayerCamera.visibility = View.GONE
            binding.progressBarPlayer.visibility = View.GONE
            binding.tvPlayerCurrentTime.visibility = View.GONE
            binding.tvPlayerTotalTime.visibility = View.GONE

            // Copies the bean's channel, time range, resource, SIM, storage and stream fields into
            // the request the presenter sends; any of them may be null.
            val replayReq = ReplayUrlReq(replayBean?.channelNum,
                    replayBean?.startTime,
                    replayBean?.endTime,
                    replayBean?.resourceType,
                    replayBean?.simNum,
                    replayBean?.storageType,
                    replayBean?.streamType)
            presenter.queryReplayUrl(replayReq)

            // The loader stays up until the player reports START or STOP, or replayUrl receives no
            // usable address.
            binding.loadingView.visibility = View.VISIBLE
            isPlay = true
        }

        binding.ivPlayerBreak.setOnClickListener(this)
        binding.ivPlayerPlay.setOnClickListener(this)
        binding.ivArchivePlayerSound.setOnClickListener(this)
        binding.ivArchivePlayerCamera.setOnClickListener(this)
    }

    private fun initPlayer() {
        val mediaProfile = UMediaProfile()
        mediaProfile.setInteger("start-on-prepared",1);
        mediaProfile.setInteger("live-streaming",0)
        mediaProfile.setInteger("mediacodec",1)
        mediaProfile.setInteger("enable-background-play",0)
        mediaProfile.setInteger("drop-frame-mode",0) //丢帧设置
        mediaProfile.setInteger("drop-frame-mode",1)
        mediaProfile.setInteger("read-frame-timeout",15000)
        mediaProfile.setInteger("max-reconnect-count",0)

        // Applied here, before any URL can arrive, so the profile is in place for the first
        // playback.
        binding.videoView.setMediaPorfile(mediaProfile)
        binding.videoView.applyAspectRatio(3)

        binding.videoView.setOnPlayerStateListener(object : UPlayerStateListener {
            override fun onPlayerStateChanged(state: UPlayerStateListener.State, i: Int, o: Any?) {
                // States are matched by enum name; START swaps the button to the pause icon and
                // STOP back to play, keeping the icon in step with isPlay.
                if (state.name == "START") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
                } else if (state.name == "STOP") {
                    binding.loadingView.visibility = View.GONE
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    isPlay = false
                }
                L.d("playState=" + state.name)
            }

            override fun onPlayerInfo(info: UPlayerStateListener.Info, i: Int, o: Any?) {
                L.d("playInfo=" + info.name)
            }

            // Errors are only logged; the loader and the button icon are left as they are.
            override fun onPlayerError(error: UPlayerStateListener.Error, i: Int, o: Any?) {
                L.d("playError=" + error.name)
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_player_break -> {
                onBackPressed()
            }
            R.id.iv_player_play -> {
                // When isPlay is true the tap pauses and shows the play icon, otherwise it starts
                // and shows the pause icon; the flag is flipped after either branch.
                if (isPlay) {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    binding.videoView.pause()
                } else {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
                    binding.videoView.start()
                }
                isPlay = !isPlay
            }
            R.id.iv_archive_player_sound -> {
            }
            R.id.iv_archive_player_camera -> {
            }
        }

    }

    override fun showMessage(msg: String) {
        // Posted to the UI thread so the toast can be shown whichever thread the presenter calls
        // from.
        runOnUiThread { T.s(msg) }
    }

    override fun replayUrl(url: String) {
        runOnUiThread {
            // Both an empty string and the literal text "null" count as no address; for example a
            // result of "null" hides the loader and shows the play icon instead of starting
            // playback.
            if ("" != url && "null" != url) {
                binding.videoView.setVideoPath(url)
                binding.videoView.start()
                L.d("httpReq=回放地址{url=$url}")
            } else {
                binding.loadingView.visibility = View.GONE
                binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
           }
        }
    }

}
