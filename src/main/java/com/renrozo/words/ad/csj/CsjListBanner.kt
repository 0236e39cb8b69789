package com.renrozo.words.ad.csj

import android.app.Activity
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renrozo.words.R
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog

/**
 * Loads a Pangle express banner for the bannerAdId slot into the mBannerContainer1 view found under
 * bindingRoot.
 */
class CsjListBanner(
    var adRet: SettingData,
    var act: Activity,
    var context: Context,
    var bindingRoot: View
) {

    private var bannerAdId: String = adRet.bannerAdId
    var mTTAd: TTNativeExpressAd? = null
    private var mBannerContainer1 = bindingRoot.findViewById<FrameLayout>(R.id.mBannerContainer1)

    fun showAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(bannerAdId)
            .build()
        TTAdSdk.getAdManager().createAdNative(act).loadBannerExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                HelperLog().print("CSJ banner onError $code $message")
                mBannerContainer1.visibility = View.GONE
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                HelperLog().print("CSJ banner onNativeExpressAdLoad")
                if (ads.isEmpty()) {
                    return
                }
                mTTAd = ads[0]
                mTTAd!!.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
                    override fun onAdClicked(view: View, type: Int) {
                        HelperLog().print("CSJ banner onAdClicked")
                    }

                    override fun onAdShow(view: View, type: Int) {
                        HelperLog().print("CSJ banner onAdShow")
                    }

                    override fun onRenderFail(view: View, message: String, code: Int) {
                        HelperLog().print("CSJ banner onRenderFail $message $code")
                    }

                    // Emptying the container first leaves exactly one banner in it.
                    override fun onRenderSuccess(view: View, width: Float, height: Float) {
                        HelperLog().print("CSJ banner onRenderSuccess")
                        mBannerContainer1.removeAllViews()
                        mBannerContainer1.addView(view)
                    }
                })
                mTTAd!!.render()
            }
        })
    }

}
