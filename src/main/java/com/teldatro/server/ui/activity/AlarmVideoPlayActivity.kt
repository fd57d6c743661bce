/*
 * Plays an alarm video from the network and shows when it was created. onCreate reads an
 * AsAlarmFilesBean from the "alarmVideoBean" extra. The stream URL is Api.URL_ALARM_PREFIX
 * followed by the bean's filePath. It then attaches a MediaController and starts playback, and the
 * close icon finishes the activity.
 */
package com.teldatro.server.ui.activity

import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.MediaController
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAlarmVideoPlayBinding
import com.teldatro.server.http.Api
import com.teldatro.server.mvp.model.response.AlarmLogInfo.AsAlarmFilesBean
import com.teldatro.server.ui.activity.base.BaseActivity

class AlarmVideoPlayActivity : BaseActivity(), View.OnClickListener {
    private lateinit var binding: ActivityAlarmVideoPlayBinding

    /**
     * Replaced by the bean from the extras, and keeps this default when no extras are passed.
     */
    var bean: AsAlarmFilesBean = AsAlarmFilesBean()
    private var videoUrl = ""
    var time = ""

    override fun onCreate(
        savedInstanceState: Bundle?
    ) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlarmVideoPlayBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val mBundle = intent.extras
        if (mBundle != null) {
            // The caller must have put the bean under this key as a Serializable.
            bean = mBundle.getSerializable("alarmVideoBean") as AsAlarmFilesBean
            videoUrl = Api.URL_ALARM_PREFIX + bean.filePath
            time = bean.createTime
            binding.tvTime.text = time


            //使用MediaController作为VideoView的控制器
            val controller = MediaController(this)
            binding.videoView.setVideoURI(Uri.parse(videoUrl))
            // Controller and VideoView are linked both ways, so the controller's play, pause and
            // seek buttons act on this video.
            binding.videoView.setMediaController(controller)
            controller.setMediaPlayer(binding.videoView)
            binding.videoView.requestFocus() //获取焦点
            // VideoView begins playing once the stream is prepared.
            binding.videoView.start()
        }
        binding.ivPlayerBreak.setOnClickListener(this)
    }


    /**
     * Only the close icon registers this listener, so any click here ends the activity.
     */
    override fun onClick(v: View) {
        finish()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_alarm_video_play
    }

}
