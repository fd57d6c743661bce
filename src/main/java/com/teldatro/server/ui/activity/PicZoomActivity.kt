/*
 * Shows one image in a zoomable view, loading it from the path passed in the launching intent's
 * "filePath" extra, under an archive title with a back button.
 */
package com.teldatro.server.ui.activity

import android.os.Bundle
import android.view.View
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityPicZoomBinding
import com.teldatro.server.ui.activity.base.BaseActivity

/**
 * 图片缩放
 */
class PicZoomActivity:BaseActivity() {
    private lateinit var binding: ActivityPicZoomBinding
    private var path:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityPicZoomBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    override fun getLayoutResource(): Int {
        return R.layout.activity_pic_zoom
    }

    /**
     * 初始化
     */
    private fun initView() {
        binding.includeTitle.titleLeft2.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                // The title's back button behaves exactly like the system back key.
                onBackPressed()
            }
        })
        binding.includeTitle.titleLeft2.visibility= View.VISIBLE
        binding.includeTitle.titleContext2.text=getString(R.string.str_archive)
        val intent=getIntent()
        val extras=intent.getExtras()
        // With no extras the image view is left empty and path stays null.
        if (extras!=null){
            path = extras.getString("filePath")
            binding.ivPic.setImage(path);
        }
    }
}
