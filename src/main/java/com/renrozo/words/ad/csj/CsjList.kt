package com.renrozo.words.ad.csj

import android.app.Activity
import android.content.Context
import android.view.View
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment

/**
 * Loads Pangle feed express ads for one list screen. Only ads that render successfully are added
 * to the shared item list, and every change is pushed to the fragment chosen by fragmentType.
 */
class CsjList(
    var adRet: SettingData,
    var activity: Activity,
    var context: Context,
    var bindingRoot: View,
    var listFragment: Any,
    var fragmentType: String,
) {

    private var msgAdId = adRet.msgAdId

    fun showAd(itemList: MutableList<Any>) {
        val adSlot = AdSlot.Builder()
            .setCodeId(msgAdId)
            .build()
        TTAdSdk.getAdManager().createAdNative(activity).loadNativeExpressAd(adSlot, object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                HelperLog().print("CSJ list onError $code $message")
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                HelperLog().print("CSJ list onNativeExpressAdLoad:" + ads.size)
                for (ad in ads) {
                    bindExpressListener(ad, itemList)
                    ad.render()
                }
            }
        })
    }

    private fun bindExpressListener(ad: TTNativeExpressAd, itemList: MutableList<Any>) {
        ad.setExpressInteractionListener(object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View, type: Int) {
                HelperLog().print("CSJ list onAdClicked")
            }

            override fun onAdShow(view: View, type: Int) {
                HelperLog().print("CSJ list onAdShow")
            }

            override fun onRenderFail(view: View, message: String, code: Int) {
                HelperLog().print("CSJ list onRenderFail $message $code")
            }

            // Appended at the end, and only after a successful render.
            override fun onRenderSuccess(view: View, width: Float, height: Float) {
                HelperLog().print("CSJ list onRenderSuccess")
                itemList.add(ad)
                updateRecyclerView(itemList)
            }
        })
    }

    /**
     * fragmentType must match the class of listFragment. Any other value does nothing, and a
     * mismatch throws ClassCastException.
     */
    fun updateRecyclerView(itemList: MutableList<Any>) {
        if (fragmentType == "gushi") {
            (this.listFragment as GushiFragment).updateRecyclerView(itemList)
        } else if (fragmentType == "wyw") {
            (this.listFragment as WywFragment).updateRecyclerView(itemList)
        } else if (fragmentType == "word") {
            (this.listFragment as WordFragment).updateRecyclerView(itemList)
        }
    }

}
