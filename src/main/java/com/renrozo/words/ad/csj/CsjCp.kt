package com.renrozo.words.ad.csj

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.UserDao
import com.renrozo.words.helper.HelperLog

/**
 * Loads a Pangle express interstitial for the cpAdId slot and shows it as soon as it is rendered.
 */
class CsjCp(var adRet: SettingData, var activity: Activity, var context: Context) {

    private var cpAdId = adRet.cpAdId
    var mTTAd: TTNativeExpressAd? = null

    /**
     * Returns false without loading when isShowCpAd is off. True only means a load was requested,
     * not that an ad was displayed.
     */
    fun showCp(): Boolean {
        if (!UserDao(context).isShowCpAd()) return false
        val adSlot = AdSlot.Builder()
            .setCodeId(cpAdId)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadInteractionExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                HelperLog().print("CSJ cp onError $code $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                HelperLog().print("CSJ cp onNativeExpressAdLoad")
                if (ads.isEmpty()) {
                    return
                }
                mTTAd = ads[0]
                mTTAd!!.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        HelperLog().print("CSJ cp onAdClicked")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        HelperLog().print("CSJ cp onAdShow")
                    }

                    override fun onRenderFail(view: View, message: String, code: Int) {
                        HelperLog().print("CSJ cp onRenderFail $message $code")
                    }

                    // The page count starts again only once an ad is there to show.
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        HelperLog().print("CSJ cp onRenderSuccess")
                        UserDao(context).resetDetailPage()
                        mTTAd!!.showInteractionExpressAd(activity)
                    }
                })
                mTTAd!!.render()
            }
        })
        return true
    }
}
