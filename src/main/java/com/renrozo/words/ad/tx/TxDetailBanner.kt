/*
 * Shows a banner ad inside the FrameLayout mBannerContainer1 of the given view tree, and hides
 * that container when no ad is available or the user closes it. showAd lazily builds one
 * UnifiedBannerView and asks it to load. The listener attaches the view to the container on
 * onADReceive, sized to the full screen width.
 */
package com.renrozo.words.ad.tx

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import com.renrozo.words.R
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.Helper
import com.renrozo.words.helper.HelperLog
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.comm.util.AdError

class TxDetailBanner(
    var adRet: SettingData,
    var act: Activity,
    var context: Context,
    var bindingRoot: View
) {

    private var appId: String = adRet.appId
    private var appName: String = this.adRet.appName
    private var bannerAdId: String = this.adRet.bannerAdId
    var bv: UnifiedBannerView? = null
    /**
     * Looked up once at construction, so bindingRoot must already be inflated and must contain a
     * FrameLayout with this id.
     */
    private var mBannerContainer1 = bindingRoot.findViewById<FrameLayout>(R.id.mBannerContainer1)


    fun showAd() {
        getBanner().loadAD()
    }

    /**
     * Builds the banner once and returns the same instance afterwards, so repeated showAd calls
     * reload into a single view.
     */
    private fun getBanner(): UnifiedBannerView {
        if (this.bv != null) {
            return this.bv!!
        }
        if (this.bv != null) {
            mBannerContainer1.removeView(this.bv)
            this.bv!!.destroy()
        }
        this.bv = UnifiedBannerView(act, bannerAdId, object : UnifiedBannerADListener {
            override fun onNoAD(adError: AdError?) {
                HelperLog().print("TX onNoAD")
                // GONE hides the container and frees its space until an ad is received again.
                mBannerContainer1.visibility = View.GONE
            }

            override fun onADReceive() {
                HelperLog().print("TX onADReceive")
                mBannerContainer1.visibility = View.VISIBLE
                // Clearing the container first keeps a reload from adding bv a second time.
                // Android rejects adding a view that already has a parent, and removeAllViews
                // detaches bv before it is added again.
                mBannerContainer1.removeAllViews()
                mBannerContainer1.addView(bv, getUnifiedBannerLayoutParams())
            }

            override fun onADExposure() {
                HelperLog().print("TX onADExposure")
            }

            override fun onADClosed() {
                HelperLog().print("TX onADClosed")
                mBannerContainer1.visibility = View.GONE
            }

            override fun onADClicked() {
                HelperLog().print("TX onADClicked")
            }

            override fun onADLeftApplication() {
                HelperLog().print("TX onADLeftApplication")
            }

        })

        return this.bv!!
    }

    /**
     * Width is the screen width in pixels, and height is that width divided by 6.4, rounded. For
     * example, 1080 px gives 1080 / 6.4 = 168.75, so the height is 169 px.
     */
    private fun getUnifiedBannerLayoutParams(): FrameLayout.LayoutParams {
        val size: DisplayMetrics = Helper().getScreenPxDimensions(act)
        return FrameLayout.LayoutParams(
            size.widthPixels,
            Math.round(size.widthPixels / 6.4f)
        )
    }

}
