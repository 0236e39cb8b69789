/*
 * Requests one rewarded video ad for the play screen and reports how it ends back to PlayFragment.
 * showAd builds a new RewardVideoAd with the placement id read from the settings at construction,
 * then loads it. The listener shows the ad itself once the video has cached and reports ready. A
 * verified reward calls rewardToMember; a cache failure, skip or close calls rewardClose; and a
 * request failure calls rewardFail.
 */
package com.renrozo.words.ad.bd

import android.app.Activity
import com.baidu.mobads.sdk.api.RewardVideoAd
import com.baidu.mobads.sdk.api.RewardVideoAd.RewardVideoAdListener
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.play.PlayFragment

class BdVideo {
    var activity: Activity
    var adRet: SettingData
    var playFragment: PlayFragment
    var mRewardVideoAd: RewardVideoAd? = null // 声明激励视频对象
    /**
     * Copied once from adRet.videoAdId in the constructor, so assigning a different adRet later
     * does not change the placement used by loadNextVideo.
     */
    private val AD_PLACE_ID: String?

    constructor(adRet: SettingData, activity: Activity, playFragment: PlayFragment) {
        this.adRet = adRet
        this.activity = activity
        this.playFragment = playFragment
        AD_PLACE_ID = adRet.videoAdId
    }

    fun showAd() {
        loadNextVideo() // 加载视频
    }

    // 加载激励视频广告
    private fun loadNextVideo() {
        HelperLog().print("BD 正在请求广告..." + AD_PLACE_ID)
        // Each call replaces mRewardVideoAd, and the listener reads this field instead of a
        // captured local, so a download callback acts on whichever ad was stored last.
        mRewardVideoAd =
            RewardVideoAd(activity, AD_PLACE_ID, object : RewardVideoAdListener {
                override fun onVideoDownloadSuccess() {
                    HelperLog().print("BD 视频缓存成功，可以进行展示")
                    // This guard only logs and returns, so PlayFragment gets no callback here.
                    if (mRewardVideoAd == null) {
                        HelperLog().print("BD 请在加载成功后进行广告展示！")
                        return
                    }
                    // A cached ad that is not ready is dropped with only a log line, so neither
                    // rewardClose nor rewardFail runs on this path.
                    if (!mRewardVideoAd!!.isReady) {
                        HelperLog().print("BD 视频广告未缓存/已展示/已过期")
                        return
                    }
                    mRewardVideoAd!!.show() // 展示广告
                }

                override fun onVideoDownloadFailed() {
                    HelperLog().print("BD 视频缓存失败，请重新加载")
                    playFragment.rewardClose()
                }

                override fun playCompletion() {
                    HelperLog().print("BD playCompletion")
                }

                override fun onRewardVerify(rewardVerify: Boolean) {
                    HelperLog().print("BD onRewardVerify: $rewardVerify")
                    // A false verification is only logged, so the user is not upgraded.
                    if (rewardVerify) {
                        playFragment.rewardToMember()
                    }
                }

                // 视频播放时，用户关闭视频
                override fun onAdSkip(playScale: Float) {
                    HelperLog().print("BD onSkip: $playScale")
                    // A skip is treated the same as a close, and both hand control back through
                    // rewardClose.
                    playFragment.rewardClose()
                }

                override fun onAdLoaded() {
                    HelperLog().print("BD onAdLoaded")
                    HelperLog().print("BD 广告请求成功，等待物料缓存")
                }

                override fun onAdShow() {
                    HelperLog().print("BD onAdShow")
                }

                override fun onAdClick() {
                    HelperLog().print("BD onAdClick")
                }

                // 视频缓存成功后，用户关闭视频
                override fun onAdClose(playScale: Float) {
                    HelperLog().print("BD 用户已关闭广告，请重新加载")
                    playFragment.rewardClose()
                }

                override fun onAdFailed(s: String) {
                    HelperLog().print("BD 广告失败：$s，请重新加载")
                    // Only a request failure reaches rewardFail; a caching failure goes to
                    // rewardClose instead.
                    playFragment.rewardFail()
                }
            })
        // Both calls come right after construction, so the listener is already attached when
        // loading starts.
        mRewardVideoAd!!.setBidFloor(1)
        mRewardVideoAd!!.load()
    }
}
