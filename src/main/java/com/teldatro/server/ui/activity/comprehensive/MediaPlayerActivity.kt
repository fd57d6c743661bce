/*
 * Plays a video file whose path comes from the launching intent, using the layout's VideoView with
 * a standard MediaController overlay for play, pause and seeking. When extras are present playback
 * starts at once from position 0; without extras the screen only wires up its buttons. The back
 * icon finishes the activity.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.SurfaceHolder
import android.view.View
import android.widget.MediaController
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityMediaPlayerBinding
import com.teldatro.server.ui.activity.base.BaseActivity

/**
 * 视频播放界面
 */
class MediaPlayerActivity : BaseActivity(), View.OnClickListener {

    private var mMediaPlayer: MediaPlayer? = null
    private var mSurfaceHolder: SurfaceHolder? = null
    private lateinit var binding: ActivityMediaPlayerBinding
    private var filePath: String=""
    /**
     * Read from the "time" extra, keeping "00:00:00" when the key is absent.
     */
    private var time: String = "00:00:00"
    private var duration: Long = 0L
    var handler=Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityMediaPlayerBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

        private fun initView() {
        val bundle = intent.extras
        if (bundle != null) {
            filePath = bundle.getString("filePath","")
            time=bundle.getString("time","00:00:00")

            // The controller gives the user playback and seek controls over the VideoView.
            val mediaController = MediaController(this as Context)
            //绑定MediaController
            binding.videoView?.setMediaController(mediaController)
            binding.videoView?.setVideoPath(filePath)
            // Seeking to 0 before start makes playback begin at the start of the file.
            binding.videoView?.seekTo(0)

            //播放时，将其放入前台
            binding.videoView?.requestFocus()

            //VideoView自动播放
            binding.videoView?.start()
        }
        binding.ivPlayerBreak?.setOnClickListener(this)
        binding.ivArchivePlayerCamera?.setOnClickListener(this)
    }


    override fun getLayoutResource(): Int {
        return R.layout.activity_media_player
    }

    /**
     * Only iv_player_break acts, by finishing the screen; this listener is registered on
     * ivPlayerBreak and ivArchivePlayerCamera alone.
     */
    override fun onClick(v: View?) {
        when(v?.id){
            R.id.iv_player_break->{
              finish()

            }
            R.id.iv_player_play->{

            }
            R.id.iv_archive_player_sound->{

            }
        }
    }

}
