/*
 * Collects a feedback report made of a category, a description and up to four pictures, and hands
 * it to FeedbackPresenter. Picked pictures come back through onActivityResult, where each is
 * decoded into imageList for display, its file is appended to imgFiles at the same index, and its
 * upload starts at once. The presenter reports each upload through showLoadImg, which files the
 * URL in imgUrls. Submitting joins the URLs in picking order. It goes ahead only when the
 * description is non-empty and every shown picture has a URL. submitSuccess then closes the
 * screen.
 */
package com.teldatro.server.ui.activity.me

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityFeedbackBinding
import com.teldatro.server.mvp.contract.FeedbackContact
import com.teldatro.server.mvp.presenter.FeedbackPresenter
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.ui.adapter.ChooseFeedbackImageAdapter
import com.teldatro.server.utils.GlideEngine
import com.teldatro.server.utils.T
import java.io.File
import java.util.ArrayList
import java.util.IdentityHashMap

class FeedbackActivity : BaseActivity(), View.OnClickListener, FeedbackContact.View {

    private lateinit var binding: ActivityFeedbackBinding
    /**
     * Built with this activity as its view, so upload and submit results come back through
     * showLoadImg and submitSuccess.
     */
    private val presenter = FeedbackPresenter(this)
    /**
     * initFeedbackImageList replaces this list and gives the new one to the adapter, so later adds
     * and removals here change what the adapter shows.
     */
    private var imageList: MutableList<Bitmap> = ArrayList()
    /**
     * Holds only the latest picker result; each pick overwrites it.
     */
    private var selectList: MutableList<LocalMedia> = ArrayList()
    private var adapter: ChooseFeedbackImageAdapter? = null
    /** The file uploaded for each bitmap, at the same index as the bitmap in imageList. */
    private val imgFiles: MutableList<File> = ArrayList()
    /**
     * Filled by showLoadImg as each upload returns, under the file that was uploaded, so uploads may
     * return in any order. Each pick makes its own File, so the map goes by identity.
     */
    private val imgUrls: MutableMap<File, String> = IdentityHashMap()

    /**
     * Category sent with the feedback: 1 to 4, one per tab in onClick. The default 1 matches the
     * tab that initView highlights.
     */
    private var type = 1
    private var context = ""
    private var img = ""
    private var phone = ""

    override fun getLayoutResource(): Int {
        return R.layout.activity_feedback
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFeedbackBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
        initFeedbackImageList()
    }


    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_feedback)
        // Every tab is reset first, so only the highlighted feature-suggestion tab stands out, in
        // step with type's default of 1.
        clearSelect()
        binding.tvFeatureSuggestion.setTextColor(
            ContextCompat.getColor(
                this@FeedbackActivity,
                R.color.colorPrimary
            )
        )
        binding.tvFeatureSuggestion.setBackgroundResource(R.drawable.bg_feedback)

        binding.etContext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable?) {
                // Counts the trimmed text, so "  hi " shows "2/400".
                binding.tvContextLen.text = binding.etContext.text.toString().trim().length.toString() + "/400"
            }
        })

        binding.includeTitle.titleLeft2.setOnClickListener(this)
        binding.tvFeatureSuggestion.setOnClickListener(this)
        binding.tvPerformanceIssues.setOnClickListener(this)
        binding.tvProblemsWithUse.setOnClickListener(this)
        binding.tvOther.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    private fun initFeedbackImageList() {
        imageList = ArrayList()
        adapter = ChooseFeedbackImageAdapter(R.layout.item_feedback_image, imageList)
        val footView = layoutInflater.inflate(R.layout.item_feedback_foot_view, binding.rvImage, false) as FrameLayout
        footView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                // Each pick allows one picture, so checking the count before opening the picker
                // caps the list at four.
                if (imageList.size < 4) {
                    imageSelector(1)
                } else {
                    T.s(getString(R.string.str_up_to_4_pictures_can_be_uploaded))
                }
            }
        })
        // The footer sits after the items, so an item's position equals its index in imageList and
        // imgFiles.
        adapter?.addFooterView(footView, -1, 0)
        binding.rvImage.adapter = adapter
        adapter?.setOnItemChildClickListener { adapter1: BaseQuickAdapter<Any, BaseViewHolder>, view: View, i: Int ->
            when (view.id) {
                // Removes the bitmap, its file and the file's URL, if it came back yet.
                R.id.iv -> {
                    imageList.removeAt(i)
                    // The bitmap and its file are removed at the same index, which keeps imageList
                    // and imgFiles aligned. The removed File is the key that imgUrls.remove looks
                    // up.
                    imgUrls.remove(imgFiles.removeAt(i))
                    adapter1.setNewData(imageList as List<Any>)
                }
            }
        }
    }

    //图片选择器
    private fun imageSelector(num: Int) {
        // Request code 188 is the one onActivityResult handles. The footer passes num as 1, so
        // each pick returns at most one picture.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .theme(R.style.picture_default_style)
            .isMaxSelectEnabledMask(true)
            .maxSelectNum(num)
            .minSelectNum(1)
            .imageSpanCount(4)
            .isReturnEmpty(false)
            .closeAndroidQChangeWH(true)
            .isOriginalImageControl(false)
            .selectionMode(2)
            .isZoomAnim(true)
            .isCompress(true)
            .synOrAsy(true)
            .cutOutQuality(60)
            .minimumCompressSize(100)
            .forResult(188)
    }

    /**
     * Puts all four category tabs in the unselected style. Each tab branch in onClick calls this
     * before restyling its own tab.
     */
    private fun clearSelect() {
        binding.tvFeatureSuggestion.setTextColor(
            ContextCompat.getColor(
                this@FeedbackActivity,
                R.color.color_device_item
            )
        )
        binding.tvFeatureSuggestion.setBackgroundResource(R.drawable.bg_feedback_n)
        binding.tvProblemsWithUse.setTextColor(
            ContextCompat.getColor(
                this@FeedbackActivity,
                R.color.color_device_item
            )
        )
        binding.tvProblemsWithUse.setBackgroundResource(R.drawable.bg_feedback_n)
        binding.tvPerformanceIssues.setTextColor(
            ContextCompat.getColor(
                this@FeedbackActivity,
                R.color.color_device_item
            )
        )
        binding.tvPerformanceIssues.setBackgroundResource(R.drawable.bg_feedback_n)
        binding.tvOther.setTextColor(
            ContextCompat.getColor(
                this@FeedbackActivity,
                R.color.color_device_item
            )
        )
        binding.tvOther.setBackgroundResource(R.drawable.bg_feedback_n)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.title_left2 -> {
                onBackPressed()
            }
            R.id.tv_feature_suggestion -> {
                clearSelect()
                binding.tvFeatureSuggestion.setTextColor(
                    ContextCompat.getColor(
                        this@FeedbackActivity,
                        R.color.colorPrimary
                    )
                )
                binding.tvFeatureSuggestion.setBackgroundResource(R.drawable.bg_feedback)
                type = 1
            }

            R.id.tv_problems_with_use -> {
                clearSelect()
                binding.tvProblemsWithUse.setTextColor(
                    ContextCompat.getColor(
                        this@FeedbackActivity,
                        R.color.colorPrimary
                    )
                )
                binding.tvProblemsWithUse.setBackgroundResource(R.drawable.bg_feedback)
                type = 2
            }

            R.id.tv_performance_issues -> {
                clearSelect()
                binding.tvPerformanceIssues.setTextColor(
                    ContextCompat.getColor(
                        this@FeedbackActivity,
                        R.color.colorPrimary
                    )
                )
                binding.tvPerformanceIssues.setBackgroundResource(R.drawable.bg_feedback)
                type = 3
            }

            R.id.tv_other -> {
                clearSelect()
                binding.tvOther.setTextColor(
                    ContextCompat.getColor(
                        this@FeedbackActivity,
                        R.color.colorPrimary
                    )
                )
                binding.tvOther.setBackgroundResource(R.drawable.bg_feedback)
                type = 4
            }

            R.id.tv_submit -> {
                context = binding.etContext.text.toString().trim()
                img = ""
                // URLs follow imgFiles order and skip files whose upload has not returned. With
                // files [a, b, c] and URLs only for a and c, img becomes "u1,u3".
                for (url in imgFiles.mapNotNull { imgUrls[it] }) {
                    if (img != "") {
                        img = "$img,$url"
                    } else {
                        img = url;
                    }
                }

                if (context == "") {
                    T.s(getString(R.string.str_problem_description_cannot_be_empty))
                    return
                }

                // showLoadImg stores URLs only for files still listed, so fewer URLs than bitmaps
                // means some uploads have not returned or came back null. In the example above, 2
                // < 3 stops the submit.
                if (imgUrls.size < imageList.size) {
                    T.s("图片上传中，请稍后再提交")
                    return
                }

                // phone is sent as "", since nothing shown assigns it.
                presenter.submitFeedback(type, context, img, phone)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled pick leaves the lists unchanged.
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // 图片选择结果回调
                    selectList = PictureSelector.obtainMultipleResult(data)
                    val imageList: MutableList<Bitmap> = java.util.ArrayList()
                    for (media in selectList) {
                        // The same path feeds both the bitmap and the uploaded file: the
                        // compressed copy when there is one, otherwise the original.
                        if (media.isCompressed) {
                            val bitmap = BitmapFactory.decodeFile(media.compressPath)
                            imageList.add(bitmap)
                            this.imageList.add(bitmap)

                            val file = File(media.compressPath)
                            imgFiles.add(file)
                            // One upload per picked picture starts here. Its URL arrives later
                            // through showLoadImg, keyed by this exact File object.
                            presenter.upLoadImg(file)
                        } else {
                            val bitmap = BitmapFactory.decodeFile(media.path)
                            imageList.add(bitmap)
                            this.imageList.add(bitmap)

                            val file = File(media.path)
                            imgFiles.add(file)
                            presenter.upLoadImg(file)
                        }
                    }
                    // Refreshes with the field list, which holds the earlier pictures as well as
                    // the new one.
                    adapter?.setNewData(this.imageList)
                }
            }
        }
    }

    override fun showLoadImg(file: File, url: String?) {
        // A null URL, or one for a picture removed meanwhile, adds nothing to imgUrls.
        if (url != null && imgFiles.any { it === file }) {
            imgUrls[file] = url
        }
    }

    override fun submitSuccess() {
        // runOnUiThread lets the presenter call this from any thread, while T.s and finish run on
        // the UI thread.
        runOnUiThread {
            T.s("提交成功")
            finish()
        }
    }

    /**
     * These three FeedbackContact.View callbacks are empty, so progress, completion and messages
     * from the presenter have no effect on this screen.
     */
    override fun onComplete() {

    }

    override fun onProgress() {

    }

    override fun showMessage(msg: String?) {

    }
}
