/*
 * Shows the app version and lets the user check for, download and install an update. Tapping the
 * detect-new-version view runs checkInstall, which asks InstallUtils whether installing APKs from
 * unknown sources is allowed and otherwise offers a route to the system setting. Only after
 * permission is granted does getVersionDetection request Api.URL_VERSION. A server versionCode
 * newer than the installed one opens downloadApkDialog, whose confirm button starts downloadApk,
 * and a finished download goes straight to installApk. The download dialog and the download
 * callbacks share the proDownload progress bar.
 */
package com.teldatro.server.ui.activity.me

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.maning.updatelibrary.InstallUtils
import com.teldatro.server.R
import com.teldatro.server.databinding.ActivityAboutUsBinding
import com.teldatro.server.http.Api
import com.teldatro.server.http.HttpRequestUtils
import com.teldatro.server.http.iResponseProcessor
import com.teldatro.server.mvp.model.response.VersionInfo
import com.teldatro.server.ui.activity.base.BaseActivity
import com.teldatro.server.utils.JSON
import com.teldatro.server.utils.T
import com.teldatro.server.utils.Utils

class AboutUsActivity : BaseActivity() {

    private lateinit var binding: ActivityAboutUsBinding

    override fun getLayoutResource(): Int {
        return R.layout.activity_about_us
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAboutUsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initView()
    }

    private fun initView() {
        binding.includeTitle.titleLeft2.visibility = View.VISIBLE
        binding.includeTitle.titleContext2.text = getString(R.string.str_about_us)
        // These are the installed app's values, and versionCode is the baseline that
        // getVersionDetection compares the server's version against.
        versionCode = Utils.getAppVersionCode(this);
        versionName = Utils.getAppVersionName(this);
        binding.tvVersion.text = "v$versionName"
        binding.includeTitle.titleLeft2.setOnClickListener {
            onBackPressed()
        }
        binding.tvDetectNewVersion.setOnClickListener {
            checkInstall()
        }
    }

    /**
     * The defaults hold only until initView overwrites them; while versionCode is 0, any positive
     * server version would count as newer.
     */
    private var versionCode: Int = 0
    private var versionName: String = ""

    private fun checkInstall() {
        //这里进行判断是否有安装未知来源apk的权限
        InstallUtils.checkInstallPermission(this, object : InstallUtils.InstallPermissionCallBack {
            override fun onGranted() {
                //执行正常更新
                getVersionDetection()
            }

            // In the denied branch, the negative button only closes the dialog. The positive
            // button opens the install-permission settings screen, whose own callback either
            // continues to the version check or shows a message.
            override fun onDenied() {
                //弹出弹框提醒用户
                val alertDialog = androidx.appcompat.app.AlertDialog.Builder(this@AboutUsActivity)
                    .setTitle(getString(R.string.str_detect_new_version))
                    .setMessage(getString(R.string.str_install_tip))
                    .setNegativeButton(getString(R.string.str_cancel), null)
                    .setPositiveButton(getString(R.string.str_go_to_settings)) { _, _ ->
                        //打开设置页面进行设置
                        InstallUtils.openInstallPermissionSetting(this@AboutUsActivity, object : InstallUtils.InstallPermissionCallBack {
                            override fun onGranted() {
                                //执行正常更新
                                getVersionDetection()
                            }

                            override fun onDenied() {
                                //还是不给权限
                                T.s(getString(R.string.str_please_authorize_the_installation_of_the_apk_in_the_settings))
                            }
                        })
                    }
                    .create()
                alertDialog.show()
            }
        })
    }

    /**
     * Assigned each time downloadApkDialog inflates its view and read by the download callbacks.
     * Safe-call access means those callbacks do nothing to the bar while it is still null.
     */
    var proDownload: ProgressBar? = null

    fun downloadApkDialog(versionInfo: VersionInfo) {
        val builder = AlertDialog.Builder(this);
        val view = LayoutInflater.from(this).inflate(R.layout.dialog_download_apk, null)
        val alertDialog = builder
            .setView(view)
            .create()
        proDownload = view.findViewById(R.id.pro_download)
        val tvContent = view.findViewById<TextView>(R.id.dialog_content)
        val tvConfirm = view.findViewById<TextView>(R.id.dialog_confirm)
        val tvCancel = view.findViewById<TextView>(R.id.dialog_cancel)
        // For example, versionName "2.1.0" produces str_new_version_found followed by " v2.1.0".
        tvContent.text = getString(R.string.str_new_version_found) + " " + "v" + versionInfo.versionName
        tvCancel.setOnClickListener {
            alertDialog.dismiss()
            //如果是在下载中，就取消下载
            if (InstallUtils.isDownloading()) {
                InstallUtils.cancleDownload()
            }
        }
        tvConfirm.setOnClickListener {
            // Hiding confirm after the first tap stops the same dialog from starting a second
            // download.
            tvConfirm.visibility = View.GONE
            downloadApk(Api.URL_ALARM_PREFIX + versionInfo.link)
        }
        // Because the dialog is not cancelable, only the cancel view closes it, and that path also
        // stops any download in progress.
        alertDialog.setCancelable(false)
        alertDialog.show()
    }

    /**
     * The path arrives as Api.URL_ALARM_PREFIX joined with the link field from the server's
     * version data.
     */
    private fun downloadApk(path: String) {
        InstallUtils.with(this)
            //必须-下载地址
            .setApkUrl(path)
            //非必须-下载回调
            .setCallBack(object : InstallUtils.DownloadCallBack {
                override fun onStart() {
                    proDownload?.progress = 0
                    proDownload?.visibility = View.VISIBLE
                }

                override fun onComplete(path: String) {
                    //下载完成之后自动进行安装
                    installApk(path)
                }

                override fun onLoading(total: Long, current: Long) {
                    // Max is reset to total on every call, so the bar shows current/total; for
                    // example, total 2000000 and current 500000 fills a quarter of the bar.
                    proDownload?.max = total.toInt()
                    proDownload?.progress = current.toInt()
                }

                override fun onFail(e: Exception) {
                    T.s(getString(R.string.str_download_failed))
                }

                override fun cancle() {
                    T.s(getString(R.string.str_download_canceled))
                }
            })
            //立即开启下载
            .startDownload()
    }

    private fun installApk(path: String) {
        InstallUtils.installAPK(
            this, path,
            object : InstallUtils.InstallCallBack {
                override fun onFail(e: Exception) {
                    T.s(getString(R.string.str_installation_failed))
                }

                override fun onSuccess() {

                }

            })
    }

    fun getVersionDetection() {
        // The progress dialog opened here is dismissed on the UI thread in both doFailure and
        // doSuccess.
        showProgressDialog(getString(R.string.str_please_waiting))
        HttpRequestUtils.get(Api.URL_VERSION, object : iResponseProcessor {
            override fun doFailure(error: String) {
                // Every failure shows the same IP-check message, whatever the error text.
                runOnUiThread {
                    dismissProgressDialog()
                    T.s(getString(R.string.str_please_check_if_the_ip_is_correct))
                }
            }

            override fun doSuccess(decoded: String) {
                runOnUiThread {
                    dismissProgressDialog()
                    // The body is read as a JSON object with an int "code". A code of 200 means
                    // "data" holds the VersionInfo, and any other code shows the response's
                    // "message" string instead.
                    val jsonTree: JsonObject = JsonParser.parseString(decoded).asJsonObject
                    val code = jsonTree["code"].asInt
                    if (code == 200) {
                        val dataObject: JsonObject = jsonTree.getAsJsonObject("data")
                        val dataJson = dataObject.toString()
                        val versionInfo = JSON.parseObject(dataJson, VersionInfo::class.java)
                        // The comparison is strictly greater, so with installed version 12 a
                        // server version of 13 opens the download dialog, while 12 reports already
                        // latest.
                        if (versionInfo.versionCode > versionCode) {
                            downloadApkDialog(versionInfo)
                        } else {
                            T.s(getString(R.string.str_already_the_latest_version))
                        }
                    } else {
                        T.s(jsonTree["message"].asString)
                    }
                }
            }
        })
    }
}
