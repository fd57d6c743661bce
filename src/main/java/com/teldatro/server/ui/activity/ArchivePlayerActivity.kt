/*
 * Plays one video file into a SurfaceView, with a play/pause button, a progress bar and an
 * elapsed-time label. The file path and total-time text come from the launching intent's extras.
 * The MediaPlayer is created up front, but its data source is set only once the surface exists,
 * and playback starts by itself when asynchronous preparation finishes. A self-reposting runnable
 * on the main-thread handler refreshes the progress every second. It is scheduled when preparation
 * finishes and on resume, and removed on pause, completion and destroy.
 */
package com.teldatro.server.ui.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.SurfaceHolder
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityArchivePlayerBinding
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.DateUtils
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

class ArchivePlayerActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityArchivePlayerBinding

    private var mMediaPlayer: MediaPlayer? = null
    private var mSurfaceHolder: SurfaceHolder? = null

    private var filePath: String = ""    // 视频路径
    private var time: String = "00:00:00"  // 时间文本

    private var duration: Long = 0 //媒体总时长

    /**
     * surfaceCreated can fire again whenever the surface is recreated, and calling setDataSource
     * outside the idle state throws, so this flag limits that call to the first surface.
     */
    private var dataSourceSet = false // 数据源只设置一次

    var handler: Handler = Handler()

    /**
     * Reposts itself every 1000 ms only while the position is at or below the duration; once a run
     * skips the repost, updates stop until something posts the runnable again. For example, at
     * 65000 ms the bar's progress becomes 65000 and the label shows DateUtils.timeToHms(65000).
     */
    var runnable: Runnable = object : Runnable {
        override fun run() {
            if (mMediaPlayer != null) {
                val i = mMediaPlayer?.currentPosition
                if (i != null && i <= duration) {
                    binding.progressBarPlayer.progress = mMediaPlayer!!.currentPosition
                    val dateFormat = SimpleDateFormat("HH:mm:ss", Locale.CHINA)
                    //设置时区
                    dateFormat.timeZone = TimeZone.getTimeZone("GMT+00:00")
                    // Overwrites the total-time text read from the intent, so after playback
                    // begins this field holds the elapsed time instead.
                    time = DateUtils.timeToHms(i)
                    binding.tvPlayerCurrentTime.text = time
                    handler.postDelayed(this, 1000)
                }
            }
        }
    }


    override fun getLayoutResource(): Int {
        return R.layout.activity_archive_player
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityArchivePlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mMediaPlayer != null) {
            if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                mMediaPlayer?.stop()
            }
            mMediaPlayer?.release()
            mMediaPlayer = null
        }
        // The player is released and nulled before the callbacks are removed, and run() checks for
        // null first, so a pending run does nothing.
        handler.removeCallbacks(runnable)
    }

    private fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            // Without extras, the path stays empty and the total-time label shows "00:00:00".
            filePath = bundle.getString("filePath", "")
            time = bundle.getString("time", "00:00:00")
        }

        binding.tvPlayerTotalTime.text = time

        //初始化MediaPlayer
        mMediaPlayer = MediaPlayer()
        //回调
        mSurfaceHolder = binding.surfaceView.holder
        mSurfaceHolder?.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                //赋值播放
                mMediaPlayer!!.setDisplay(holder)
                if (!dataSourceSet) {
                    dataSourceSet = true
                    setPlayVideo(filePath)
                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {
                //横竖屏切换的时候会触发
                Log.e("surfaceView", "surfaceChanged触发: width=" + width + "height" + height)
            }

            // Nothing detaches the player here, so it keeps the old holder until surfaceCreated
            // sets a new one.
            override fun surfaceDestroyed(holder: SurfaceHolder) {}
        })

        binding.ivPlayerBreak.setOnClickListener(this)
        binding.ivPlayerPlay.setOnClickListener(this)
        binding.ivArchivePlayerSound.setOnClickListener(this)
        binding.ivArchivePlayerCamera.setOnClickListener(this)
    }

    /**
     * An IOException from setDataSource is only printed, so no prepared listener ever runs and the
     * progress runnable is never scheduled.
     */
    private fun setPlayVideo(path: String) {
        try {
            //设置数据源
            mMediaPlayer?.setDataSource(path)
            //设置播放比例
            mMediaPlayer?.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            //设置循环播放
            mMediaPlayer?.isLooping = false
            //准备操作
            mMediaPlayer?.prepareAsync()
            //监听回调
            mMediaPlayer?.setOnPreparedListener(object : MediaPlayer.OnPreparedListener {
                override fun onPrepared(mp: MediaPlayer) {
                    //一旦一切准备就绪,开始播放
                    mp.start()
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
                    //获取媒体总时长
                    duration = mp.duration.toLong()
                    // The bar's max and the positions fed to it are both in milliseconds, so a
                    // 90000 ms video gives a max of 90000 and progress moves in step with
                    // currentPosition.
                    binding.progressBarPlayer.max = duration.toInt()
                    binding.progressBarPlayer.progress = 0
                    binding.tvPlayerCurrentTime.text = "00:00:00"
                    handler.postDelayed(runnable, 1000)
                }
            })

            mMediaPlayer?.setOnCompletionListener(object : MediaPlayer.OnCompletionListener {
                override fun onCompletion(mp: MediaPlayer) {
                    binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                    // Stops the refresh loop at the end of playback; the label keeps whatever
                    // position the last tick showed.
                    handler.removeCallbacks(runnable)
                }

            })
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_player_break -> {   //退出
                this.finish()
            }
            // Chooses the branch from isPlaying: pausing removes the pending tick, and resuming
            // posts a fresh one after 1000 ms, so the elapsed time continues from the resumed
            // position.
            R.id.iv_player_play -> {    //播放暂停
                if (mMediaPlayer != null) {
                    if (mMediaPlayer != null && mMediaPlayer!!.isPlaying) {
                        // 视频暂停播放
                        mMediaPlayer?.pause()
                        binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_play)
                        handler.removeCallbacks(runnable)
                    } else {
                        // 视频开始播放
                        mMediaPlayer?.start()
                        binding.ivPlayerPlay.setImageResource(R.drawable.icon_equip_playback_pause)
                        handler.postDelayed(runnable, 1000)
                    }
                }
            }
            R.id.iv_archive_player_sound -> {   //收听
            }
            R.id.iv_archive_player_camera -> {  //拍照

            }
        }
    }
}
