package com.renrozo.words.ad.csj

import android.app.Activity
import android.content.Context
import android.view.View
import com.renrozo.words.api.SettingData

/**
 * The detail pages' Pangle banner: the same banner as on the lists, into the mBannerContainer1
 * view found under bindingRoot.
 */
class CsjDetailBanner(
    var adRet: SettingData,
    var act: Activity,
    var context: Context,
    var bindingRoot: View
) {

    private val banner = CsjListBanner(adRet, act, context, bindingRoot)

    fun showAd() {
        banner.showAd()
    }

}
