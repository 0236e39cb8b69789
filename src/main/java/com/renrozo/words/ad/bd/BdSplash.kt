/*
 * Shows a full-screen splash ad and then moves on to MainActivity. showAd reads the screen size
 * into widthPx and heightPx, initialises the ad SDK and sets its device-ID, location and storage
 * permissions. It then calls fetchSplashAD, which builds the request from those dimensions and
 * loads the ad into the adsRl container. The dismiss, failure, landing-page-close and
 * cache-failure callbacks all exit through finishAndJump, which starts MainActivity and finishes
 * the hosting activity, gated by canJumpImmediately.
 */
package com.renrozo.words.ad.bd

import android.app.Activity
import android.content.Intent
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import com.baidu.mobads.sdk.api.AdSettings
import com.baidu.mobads.sdk.api.BDAdConfig
import com.baidu.mobads.sdk.api.BDDialogParams
import com.baidu.mobads.sdk.api.MobadsPermissionSettings
import com.baidu.mobads.sdk.api.RequestParameters
import com.baidu.mobads.sdk.api.SplashAd
import com.baidu.mobads.sdk.api.SplashInteractionListener
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.Helper
import com.renrozo.words.helper.HelperLog

/**
 * App ID, app name and splash ad ID are copied from adRet once at construction; act is the
 * activity that holds the splash views and is finished on exit.
 */
class BdSplash(adRet: SettingData, act: Activity) {
    private var appId = adRet.appId
    private var appName = adRet.appName
    private var adId = adRet.splashAdId
    /**
     * Starts true, so the first exit callback leaves at once; jumpWhenCanClick turns a false value
     * back to true instead of leaving.
     */
    private var canJumpImmediately = true
    /**
     * Placeholder view hidden in onAdPresent once the ad is on screen.
     */
    private var mSplashHolder: FrameLayout? = null
    private var splashAd: SplashAd? = null
    private var activity = act
    /**
     * Zero until showAd fills them from the display, e.g. 1080 and 2340 on a 1080x2340 screen,
     * before fetchSplashAD sends them as the requested ad size.
     */
    private var widthPx = 0
    private var heightPx = 0

    fun showAd() {
        // Looked up before the ad loads; onAdPresent dereferences it with !!, so the layout must
        // contain splash_holder or that callback throws NullPointerException.
        mSplashHolder = activity.findViewById(R.id.splash_holder)

        //初始化屏幕宽高
        val displayMetrics: DisplayMetrics = Helper().getScreenPxDimensions(activity)
        widthPx = displayMetrics.widthPixels
        heightPx = displayMetrics.heightPixels

        // 获取SDK版本
        val version = AdSettings.getSDKVersion()
        HelperLog().print("BD: 广告SDK的版本号为：$version")

        //SDK初始化
        BDAdConfig.Builder()
            .setAppName(appName) //必要参数
            .setAppsid(appId) //必要参数
            .setDialogParams(
                BDDialogParams.Builder() //弹窗类型
                    .setDlDialogType(0) //弹窗进入和退出动画类型
                    .setDlDialogAnimStyle(0)
                    .build()
            )
            .setDebug(false)
            .setWXAppid("") //微信开放平台应用ID
            .setBDAdInitListener(object : BDAdConfig.BDAdInitListener {
                // The init outcome is only logged; neither branch changes what happens next.
                override fun success() {
                    HelperLog().print("BD: SDK初始化成功")
                }

                override fun fail() {
                    HelperLog().print("BD: SDK初始化失败")
                }
            })
            .build(activity).init()


        // 允许SDK读取设备ID
        MobadsPermissionSettings.setPermissionReadDeviceID(true)
        // 允许SDK读取地址位置信息
        MobadsPermissionSettings.setPermissionLocation(true)
        // 允许SDK在磁盘存储内存写入或读取数据
        MobadsPermissionSettings.setPermissionStorage(true)

        // Runs right after init() returns and after the permission flags above are set, without
        // waiting for the init listener to report success.
        fetchSplashAD()
    }

    /**
     * 拉取开屏广告
     */
    private fun fetchSplashAD() {
        // adsRl must be a RelativeLayout, otherwise this lookup throws.
        val container = activity.findViewById<RelativeLayout>(R.id.adsRl)
        val splashListener: SplashInteractionListener = object : SplashInteractionListener {
            // A normal end of the ad exits through the flag-aware path.
            override fun onAdDismissed() {
                HelperLog().print("BD: onAdDismissed")
                jumpWhenCanClick() // 跳转至您的应用主界面
            }

            // A load or display failure goes straight to the main screen through jump.
            override fun onAdFailed(arg0: String) {
                HelperLog().print("BD: onAdFailed $arg0")
                jump()
            }

            override fun onAdClick() {
                HelperLog().print("BD: onAdClick")
            }

            override fun onLpClosed() {
                HelperLog().print("BD: lp页面关闭")
                jump()
            }

            override fun onAdPresent() {
                HelperLog().print("BD: onAdPresent")
                // Hides the placeholder so the ad in adsRl is what the user sees.
                mSplashHolder!!.visibility = View.GONE
            }

            override fun onAdSkip() {
                HelperLog().print("BD: onAdSkip")
            }

            override fun onADLoaded() {
                HelperLog().print("BD: onADLoaded")
            }

            override fun onAdExposed() {
                HelperLog().print("BD: onAdExposed")
            }

            override fun onAdCacheSuccess() {
                HelperLog().print("BD: onAdCacheSuccess")
            }

            override fun onAdCacheFailed() {
                HelperLog().print("BD: onAdCacheFailed")
                // A cache failure exits the same way as onAdFailed.
                jump()
            }
        }

        //初始化开屏对象
        // Sent as the string "4200" under the "timeout" extra.
        val skipTime = 4200
        // Sent as the string true; use_dialog_frame is likewise passed as a string.
        val displayDownloadInfo = true
        val requestParameters =
            RequestParameters.Builder().addExtra("timeout", skipTime.toString())
                .addExtra("displayDownloadInfo", displayDownloadInfo.toString())
                .addExtra("use_dialog_frame", "true")
                .setWidth(widthPx)
                .setHeight(heightPx)
                .build()

        // 初始化开屏AD，代码位置
        splashAd = SplashAd(
            activity,
            adId,
            requestParameters,
            splashListener,
        )
        HelperLog().print("BD: loadAndShow")
        // splashAd is assigned just above and never reset to null in this class, so callbacks
        // fired by this load find it non-null in jump and jumpWhenCanClick.
        splashAd!!.loadAndShow(container)
    }

    // 可跳转时进入主界面，否则标记为可跳转
    private fun jumpWhenCanClick() {
        HelperLog().print("BD: jumpWhenCanClick")
        // When the flag is false this call only re-arms it, so the exit happens on the next call.
        if (canJumpImmediately) {
            HelperLog().print("BD: jumpWhenCanClick 1")
            if (splashAd != null) {
                HelperLog().print("BD: jumpWhenCanClick2")
                // 跳转至主界面并结束当前Activity
                splashAd!!.finishAndJump(Intent(activity, MainActivity::class.java)) {
                    HelperLog().print("BD: onFinishActivity")
                    activity.finish()
                }

                // 销毁开屏广告
                splashAd!!.destroy()
            }
        } else {
            HelperLog().print("BD: jumpWhenCanClick3")
            canJumpImmediately = true
        }
    }

    /**
     * Same exit as jumpWhenCanClick, except that a false flag is left false and the call does
     * nothing.
     */
    private fun jump() {
        HelperLog().print("BD: jump")
        if (canJumpImmediately) {
            HelperLog().print("BD: jump 1")
            // With splashAd null nothing happens and the splash activity stays open.
            if (splashAd != null) {
                HelperLog().print("BD: jump 2")
                // 跳转至主界面并结束当前Activity
                splashAd!!.finishAndJump(Intent(activity, MainActivity::class.java)) {
                    HelperLog().print("BD: onFinishActivity")
                    activity.finish()
                }

                // 销毁开屏广告
                splashAd!!.destroy()
            }
        }
    }
}
