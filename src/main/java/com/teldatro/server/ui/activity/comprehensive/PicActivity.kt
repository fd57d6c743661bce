/*
 * Shows a single image whose path arrives as the "filePath" extra, loaded into ivPic with Glide;
 * the back icon returns through onBackPressed.
 */
package com.teldatro.server.ui.activity.comprehensive

import android.os.Bundle
import android.view.View
import com.bumptech.glide.Glide
import com.teldatro.server.HT
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityPicBinding
import com.teldatro.server.ui.activity.base.BaseActivity

class PicActivity : BaseActivity() {
 private var path:String ?=null
    private lateinit var binding: ActivityPicBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding= ActivityPicBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }


    private fun initView() {
        val bundle=intent.extras
        if(bundle!=null){
            // getString without a default yields null when the key is missing.
            path=bundle.getString("filePath")
            //使用Glide加载图片
            Glide.with(HT.get().application).load(path).into(binding.ivPic)
        }
        // Routing through onBackPressed makes the icon behave like the system back button.
        binding.ivBreak.setOnClickListener(object : View.OnClickListener{
            override fun onClick(view: View?) {
                onBackPressed()
            }
        })
    }

    override fun getLayoutResource(): Int {
    return R.layout.activity_pic
    }
}
