/*
 * Loads template-style native feed ads and splices them into a fragment's list of items. showAd
 * builds a fresh BaiduNativeManager for the place ID read from adRet.msgAdId and requests ads.
 * Each returned ad gets its listeners bound before render is called. Only a render success appends
 * the ad. Every insertion and removal changes the caller's own itemList and then hands that same
 * list to the fragment picked by fragmentType. Empty results and load failures only log and leave
 * the list untouched.
 */
package com.renrozo.words.ad.bd

import android.app.Activity
import android.content.Context
import android.view.View
import com.baidu.mobads.sdk.api.BaiduNativeManager
import com.baidu.mobads.sdk.api.ExpressResponse
import com.baidu.mobads.sdk.api.RequestParameters
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment

class BdList(
    adRet: SettingData,
    activity: Activity,
    context: Context,
    bindingRoot: View,
    listFragment: Any,
    fragmentType: String
) {
    /**
     * Read once from the constructor parameter while the object is built; assigning a different
     * adRet later does not change the place ID that showAd uses.
     */
    val FEED_SMART_OPT_AD_PLACE_ID = adRet.msgAdId

    /**
     * Replaced on every showAd call, so only the most recent manager is kept.
     */
    private var mBaiduNativeManager: BaiduNativeManager? = null

    /**
     * Public copies of the constructor arguments, set in the init block below; listFragment stays
     * typed Any and is cast only inside updateRecyclerView.
     */
    public var adRet: SettingData
    public var activity: Activity
    public var context: Context
    public var bindingRoot: View
    public var listFragment: Any
    public var fragmentType: String

    init {
        this.adRet = adRet
        this.activity = activity
        this.context = context
        this.bindingRoot = bindingRoot
        this.listFragment = listFragment
        this.fragmentType = fragmentType
    }

    /**
     * Nothing is appended during this call itself; ads reach itemList only later, from
     * onAdRenderSuccess, and the fragment learns of them through updateRecyclerView.
     */
    fun showAd(itemList: MutableList<Any>) {
        mBaiduNativeManager = BaiduNativeManager(context, FEED_SMART_OPT_AD_PLACE_ID)
        val requestParameters = RequestParameters.Builder().build()
        mBaiduNativeManager!!.loadExpressAd(
            requestParameters, object : BaiduNativeManager.ExpressAdListener {
                override fun onNativeLoad(ads: List<ExpressResponse>) {
                    HelperLog().print("BD: onNativeLoad:" + ads.size)
                    // An empty result returns without touching itemList or the fragment.
                    if (ads.isEmpty()) {
                        return
                    }
                    // Listeners are bound before render() so that the render success and failure
                    // callbacks already have a receiver when they fire.
                    for (ad in ads) {
                        bindExpressListeners(ad, itemList)
                        ad.render()
                    }
                }

                // Only logs, as onNativeFail does; the list stays as it was.
                override fun onNoAd(code: Int, msg: String, expressResponse: ExpressResponse) {
                    HelperLog().print("BD: onNoAd reason:$msg")
                }

                override fun onVideoDownloadSuccess() {}

                override fun onVideoDownloadFailed() {}

                override fun onLpClosed() {
                    HelperLog().print("BD: onLpClosed.")
                }

                override fun onNativeFail(
                    errorCode: Int,
                    message: String,
                    expressResponse: ExpressResponse
                ) {
                    HelperLog().print("BD: onLoadFail reason:" + message + "errorCode:" + errorCode)
                }


            }
        )
    }

    // 绑定广告展示回调事件
    private fun bindExpressListeners(expressAd: ExpressResponse, itemList: MutableList<Any>) {
        // Ties one ad to the list: a render success appends it, and both a dislike choice and a
        // close remove it; the other callbacks only log.
        expressAd.setInteractionListener(object : ExpressResponse.ExpressInteractionListener {
            override fun onAdClick() {
                //广告点击
                HelperLog().print("BD: onAdClick")
            }

            override fun onAdRenderSuccess(view: View, width: Float, height: Float) {
                HelperLog().print("BD: onAdRenderSuccess: " + width + ", " + height)

                // The ExpressResponse object itself becomes the list item and is appended at the
                // end, so with three ads they land in the order their render-success callbacks
                // arrive.
                itemList.add(expressAd)
                updateRecyclerView(itemList)
            }

            // A failed render is never added, so the list holds only ads that rendered.
            override fun onAdRenderFail(view: View, reason: String, code: Int) {
                //模版广告渲染失败
                HelperLog().print("BD: onAdRenderFail: " + reason + code)
            }

            override fun onAdExposed() {
                //广告曝光
                HelperLog().print("BD: onADExposed")
            }

            override fun onAdUnionClick() {
                HelperLog().print("BD: onAdUnionClick")
            }
        })
        // 绑定广告隐私权限回调事件
        expressAd.setAdPrivacyListener(object : ExpressResponse.ExpressAdDownloadWindowListener {
            override fun onADPrivacyClick() {
                HelperLog().print("BD: onADPrivacyClick")
            }

            override fun onADFunctionClick() {
                HelperLog().print("BD: onADFunctionClick")
            }

            override fun onADPermissionShow() {
                HelperLog().print("BD: onADPermissionShow")
            }

            override fun onADPermissionClose() {
                HelperLog().print("BD: onADPermissionClose")
            }

            override fun adDownloadWindowShow() {
                HelperLog().print("BD: AdDownloadWindowShow")
            }

            override fun adDownloadWindowClose() {
                HelperLog().print("BD: adDownloadWindowClose")
            }
        })
        // X关闭广告绑定的广告事件
        expressAd.setAdDislikeListener(object : ExpressResponse.ExpressDislikeListener {
            override fun onDislikeWindowShow() {
                HelperLog().print("BD: onDislikeWindowShow")
            }

            override fun onDislikeItemClick(reason: String) {
                HelperLog().print("BD: onDislikeItemClick: " + reason)
                HelperLog().print("BD: Dislike AD title: " + expressAd.adData.title)
                // Same removal as the close listener below; if both fire for one ad, the second
                // remove finds nothing and only triggers another refresh.
                removeAd(itemList, expressAd)
            }

            override fun onDislikeWindowClose() {
                HelperLog().print("BD: onDislikeWindowClose")
            }
        })

        // Closing the ad drops it from the list through removeAd.
        expressAd.setAdCloseListener { _ ->
            removeAd(itemList, expressAd)

        }
    }

    /**
     * Picks the target by exact string: gushi, wyw or word. Any other fragmentType does nothing,
     * and listFragment must be an instance of the matching fragment class or the cast throws
     * ClassCastException.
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
     * Removes the first element equal to removeItem; when none is present the list is unchanged
     * but the fragment is still refreshed.
     */
    fun removeAd(itemList: MutableList<Any>, removeItem: ExpressResponse) {
        itemList.remove(removeItem)
        updateRecyclerView(itemList)
    }
}
