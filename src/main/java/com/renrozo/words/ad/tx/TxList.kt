/*
 * Loads one native express ad and inserts it into a list fragment's items so that it appears among
 * the content rows. init must run first to build the NativeExpressAD; showAd then stores the
 * caller's list and requests a single ad. When the ad loads, its view is appended to that list and
 * the owning fragment, chosen by fragmentType, is told to refresh. Closing the ad removes it and
 * refreshes the same way. The list is shared by reference, so the caller sees these changes.
 */
package com.renrozo.words.ad.tx

import android.app.Activity
import android.content.Context
import android.view.View
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment
import com.qq.e.ads.nativ.ADSize
import com.qq.e.ads.nativ.NativeExpressAD
import com.qq.e.ads.nativ.NativeExpressADView
import com.qq.e.comm.util.AdError

/**
 * listFragment is typed Any and cast according to fragmentType, so the two must match: "gushi"
 * with GushiFragment, "wyw" with WywFragment, "word" with WordFragment.
 */
class TxList(
    var adRet: SettingData,
    var activity: Activity,
    var context: Context,
    var bindingRoot: View,
    var listFragment: Any,
    var fragmentType: String,
) {

    private var msgAdId = adRet.msgAdId
    private var mADManager: NativeExpressAD? = null
    private val AD_COUNT = 1
    private var itemList: MutableList<Any> = mutableListOf<Any>()

    /**
     * Throws NullPointerException if init has not run, because mADManager is assigned only there.
     * The load callback appends to whichever list is stored when it fires, so calling showAd again
     * before then redirects the insert.
     */
    fun showAd(itemListOrg: MutableList<Any>) {
        itemList = itemListOrg
        HelperLog().print("123123")
        mADManager!!.loadAD(AD_COUNT)
    }

    fun init() {
        // FULL_WIDTH and AUTO_HEIGHT let the SDK size the view to the available width and to the
        // height of its content.
        val adSize = ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT)

        mADManager = NativeExpressAD(
            activity,
            adSize,
            msgAdId,
            object : NativeExpressAD.NativeExpressADListener {
                override fun onNoAD(adError: AdError?) {
                    HelperLog().print("TX onNoAD ${adError}")
                }

                override fun onADLoaded(adList: List<NativeExpressADView>?) {
                    HelperLog().print("TX onADLoaded")
                    // Only the first view is used, in line with AD_COUNT of one, and it goes at
                    // the end of the list. A null or empty result changes nothing.
                    if (adList != null && adList.size > 0) {
                        itemList.add(adList[0])
                        updateRecyclerView(itemList)
                    }
                }

                override fun onRenderFail(adView: NativeExpressADView?) {
                    HelperLog().print("TX onRenderFail")
                }

                override fun onRenderSuccess(adView: NativeExpressADView?) {
                    HelperLog().print("TX onRenderSuccess")
                }

                override fun onADExposure(adView: NativeExpressADView?) {
                    HelperLog().print("TX onADExposure")
                }

                override fun onADClicked(adView: NativeExpressADView?) {
                    HelperLog().print("TX onADClicked")
                }

                // Without this removal, a closed ad view would stay in the list and keep being
                // passed to the fragment.
                override fun onADClosed(adView: NativeExpressADView?) {
                    HelperLog().print("TX onADClosed")
                    if (adView != null)
                        removeAd(itemList, adView)
                }

                override fun onADLeftApplication(adView: NativeExpressADView?) {
                    HelperLog().print("TX onADLeftApplication")
                }

            })

            mADManager!!.setMinVideoDuration(1) //广告最小时长
            mADManager!!.setMaxVideoDuration(10) //广告最大时长
    }

    /**
     * A fragmentType other than the three known strings refreshes nothing, and a mismatched
     * listFragment makes the cast throw ClassCastException.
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

    /**
     * remove compares with equals and drops only the first match. If the view is not in the list,
     * nothing is removed, but the fragment is still refreshed.
     */
    fun removeAd(itemList: MutableList<Any>, removeItem: NativeExpressADView) {
        itemList.remove(removeItem)
        updateRecyclerView(itemList)
    }

}
