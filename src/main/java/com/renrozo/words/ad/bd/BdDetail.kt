/*
 * Loads a Baidu express feed ad for the message ad slot from the settings data and shows it inside
 * the mBannerContainer1 view found under the binding root. showAd prepares the container, creates
 * the native manager and starts the request. The load callback keeps the first returned response,
 * attaches listeners through bindExpressListeners and asks it to render. Only the render-success
 * callback puts the ad view into the container, and closing the ad or choosing a dislike reason
 * clears it again; the other callbacks only log.
 */
package com.renrozo.words.ad.bd

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.renrozo.words.R
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog

class BdDetail (
    //广告返回结果
    val adRet:SettingData,
    //上下文
    val activity:Activity,
    //上下文
    val context: Context,
    //binding跟节点
    val bindingRoot: View
){
    /**
     * Ad slot id for the request, read once when this object is constructed.
     */
    val FEED_SMART_OPT_AD_PLACE_ID = adRet.msgAdId

    private var mBaiduNativeManager: BaiduNativeManager? = null
    private var mBannerContainer1: FrameLayout? = null
    /**
     * Holds only the first response of the most recent load.
     */
    private var mBannerAd1: ExpressResponse? = null


    //显示广告
    fun showAd(){
        // 文字背景
        mBannerContainer1 = bindingRoot.findViewById(R.id.mBannerContainer1)
        // bindingRoot must contain a view with this id, otherwise the non-null assertion throws.
        // The container is looked up before loading so the load callback can use it, and it shows
        // the background even when no ad arrives.
        mBannerContainer1!!.setBackgroundResource(R.drawable.words_background)

        // A new manager is created on every showAd call, replacing any earlier one held in the
        // field.
        mBaiduNativeManager = BaiduNativeManager(context, FEED_SMART_OPT_AD_PLACE_ID)
        // Default request parameters, with nothing customised.
        val requestParameters = RequestParameters.Builder().build()
        mBaiduNativeManager!!.loadExpressAd(requestParameters, object : BaiduNativeManager.ExpressAdListener {
            override fun onNoAd(code: Int, msg: String, expressResponse: ExpressResponse) {
                HelperLog().print("BD: onNoAd reason:${msg}")
            }
            override fun onNativeLoad(expressResponses: List<ExpressResponse>) {
                HelperLog().print("BD: onNativeLoad:${expressResponses.size}")
                // 返回list无数据
                if (expressResponses.isEmpty()) {
                    return
                }
                // Any responses after the first are ignored.
                mBannerAd1 = expressResponses[0]
                // 绑定监听
                bindExpressListeners(mBannerAd1!!, mBannerContainer1!!)
                // 渲染广告
                mBannerAd1!!.render()
            }
            override fun onNativeFail(errorCode: Int, message: String, expressResponse: ExpressResponse) {
                HelperLog().print("BD: onLoadFail reason:${message}errorCode:${errorCode}")
            }
            override fun onLpClosed() {
                HelperLog().print("BD: onLpClosed.")
            }
            override fun onVideoDownloadSuccess() {
            }
            override fun onVideoDownloadFailed() {
            }

        })
    }

    /**
     * Wires the interaction, close, download-window and dislike callbacks of one response to the
     * given container. Render success is the only place that adds a view. Closing the ad and
     * choosing a dislike reason both remove all views from the container, and the remaining
     * callbacks only log.
     */
    private fun bindExpressListeners(expressAd: ExpressResponse, mBannerContainer: FrameLayout) {
        expressAd.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
            override fun onAdExposed() {
                HelperLog().print("BD: onADExposed")
            }
            override fun onAdRenderSuccess(adView: View, width: Float, height: Float) {
                HelperLog().print("BD: onAdRenderSuccess: $width, $height")
                // 渲染成功通知
                val expressView = expressAd.expressAdView
                // 获取到渲染后view可在对应回调回显
                mBannerContainer.removeAllViews()
                mBannerContainer.addView(expressView)
            }
            override fun onAdRenderFail(adView: View, reason: String, code: Int) {
                HelperLog().print("BD: onAdRenderFail: $reason$code")
            }
            override fun onAdUnionClick() {
                HelperLog().print("BD: onAdUnionClick")
            }
            override fun onAdClick() {
                HelperLog().print("BD: onAdClick")
            }
        })
        // 关闭响应
        expressAd.setAdCloseListener { mBannerContainer.removeAllViews() }
        // 下载弹窗监听
        expressAd.setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
            override fun onADPermissionShow() {
                HelperLog().print("BD: onADPermissionShow")
            }
            override fun onADPrivacyClick() {
                HelperLog().print("BD: onADPrivacyClick")
            }
            override fun onADPermissionClose() {
                HelperLog().print("BD: onADPermissionClose")
            }
            override fun onADFunctionClick() {
                HelperLog().print("BD: onADFunctionClick")
            }
            override fun adDownloadWindowShow() {
                HelperLog().print("BD: AdDownloadWindowShow")
            }
            override fun adDownloadWindowClose() {
                HelperLog().print("BD: adDownloadWindowClose")
            }
        })
        // dislike监听
        expressAd.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
            override fun onDislikeWindowShow() {
                HelperLog().print("BD: onDislikeWindowShow")
            }
            override fun onDislikeItemClick(reason: String) {
                HelperLog().print("BD: onDislikeItemClick: $reason")
                HelperLog().print("BD: Dislike AD title: ${expressAd.adData.title}")
                // Only choosing a reason removes the ad; opening or closing the dislike window
                // leaves it in place.
                mBannerContainer.removeAllViews()
            }
            override fun onDislikeWindowClose() {
                HelperLog().print("BD: onDislikeWindowClose")
            }
        })
    }

}
