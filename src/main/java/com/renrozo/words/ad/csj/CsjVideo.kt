/*
 * Loads a rewarded video ad for the slot id taken from the settings and plays it as soon as it is
 * cached, reporting the outcome to PlayFragment. showAd builds the AdSlot, gets a TTAdNative for
 * the activity, rebuilds the listeners through initListeners and starts the load. The load
 * listener stores the returned TTRewardVideoAd, and the cached callback that carries the ad calls
 * showRewardVideoAd, which attaches both interaction listeners before showing. A valid arrived
 * reward calls rewardToMember on both the first play and a replay. Load errors, video errors,
 * skips and closes call rewardClose.
 */
package com.renrozo.words.ad.csj

import android.app.Activity
import android.os.Bundle
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdNative.RewardVideoAdListener
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd.RewardAdInteractionListener
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.play.PlayFragment

class CsjVideo {
    var activity: Activity
    var adRet: SettingData
    var playFragment: PlayFragment
    /**
     * Taken from adRet.videoAdId once, in the constructor, and used as the code id of every AdSlot
     * that showAd builds.
     */
    var mMediaId: String

    public constructor(adRet: SettingData, activity: Activity, playFragment: PlayFragment) {
        this.adRet = adRet
        this.activity = activity
        this.playFragment = playFragment
        this.mMediaId = adRet.videoAdId
    }

    /**
     * These listener fields stay null until initListeners runs, and mTTRewardVideoAd is set only
     * by the load callbacks.
     */
    private var mRewardVideoListener: RewardVideoAdListener? = null
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    private var mRewardVideoAdInteractionListener: RewardAdInteractionListener? = null
    private var mRewardVideoAdPlayAgainInteractionListener: RewardAdInteractionListener? = null

    public fun showAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(mMediaId)
            .setOrientation(1)
            .build()
        val adNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        // This must run before loadRewardVideoAd, because mRewardVideoListener is null until then.
        // Each showAd call replaces all three listener objects.
        initListeners(activity)
        adNative.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    private fun showRewardVideoAd() {
        HelperLog().print("广告加载成功后，开始展示广告")
        // This guard only logs, so PlayFragment receives no callback when no ad was stored.
        if (mTTRewardVideoAd == null) {
            HelperLog().print("请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // Both interaction listeners are attached before showRewardVideoAd, so the first play and
        // a replay each report close, error, skip and reward.
        mTTRewardVideoAd!!.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        mTTRewardVideoAd!!.setRewardPlayAgainInteractionListener(
            mRewardVideoAdPlayAgainInteractionListener
        )
        mTTRewardVideoAd!!.showRewardVideoAd(activity)
    }

    private fun initListeners(act: Activity) {
        mRewardVideoListener = object : RewardVideoAdListener {
            override fun onError(i: Int, s: String) {
                HelperLog().print("reward load fail: errCode: " + i + ", errMsg: " + s)
                // A load error is sent to rewardClose, so the caller cannot tell it apart from a
                // user closing the ad.
                playFragment.rewardClose()
            }

            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                HelperLog().print("reward load success")
                // The ad is stored here but not shown, because display waits for the cached
                // callback that carries the ad.
                mTTRewardVideoAd = ttRewardVideoAd
            }

            // This overload without an ad argument only logs, so it never triggers display.
            override fun onRewardVideoCached() {
                HelperLog().print("reward cached success")
            }

            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                HelperLog().print("reward cached success 2")
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }
        }
        // Listener for the first play. Rewards are granted only in onRewardArrived, not in
        // onRewardVerify.
        mRewardVideoAdInteractionListener = object : RewardAdInteractionListener {
            override fun onAdShow() {
                HelperLog().print("reward show")
            }

            override fun onAdVideoBarClick() {
                HelperLog().print("reward click")
            }

            override fun onAdClose() {
                HelperLog().print("reward close")
                playFragment.rewardClose()
            }

            override fun onVideoComplete() {
                HelperLog().print("reward onVideoComplete")
            }

            override fun onVideoError() {
                HelperLog().print("reward onVideoError")
                playFragment.rewardClose()
            }

            // Only logs, and the reward fields passed in are ignored.
            override fun onRewardVerify(
                isRewardValid: Boolean,
                rewardType: Int,
                rewardName: String,
                rewardAmount: Int,
                rewardAmountName: String,
            ) {
                HelperLog().print("reward onRewardVerify")
            }

            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                HelperLog().print("reward onRewardArrived")
                // An invalid reward is dropped silently, and the user still gets rewardClose when
                // the ad is closed.
                if (isRewardValid) {
                    playFragment.rewardToMember()
                }
            }

            override fun onSkippedVideo() {
                HelperLog().print("reward onSkippedVideo")
                playFragment.rewardClose()
            }
        }
        // Mirrors the first-play listener with its own log prefix, so a replay can also grant the
        // reward or end through rewardClose.
        mRewardVideoAdPlayAgainInteractionListener = object : RewardAdInteractionListener {
            override fun onAdShow() {
                HelperLog().print("play again reward show")
            }

            override fun onAdVideoBarClick() {
                HelperLog().print("play again reward click")
            }

            override fun onAdClose() {
                HelperLog().print("play again reward close")
                playFragment.rewardClose()
            }

            override fun onVideoComplete() {
                HelperLog().print("play again reward onVideoComplete")
            }

            override fun onVideoError() {
                HelperLog().print("play again reward onVideoError")
                playFragment.rewardClose()
            }

            override fun onRewardVerify(
                isRewardValid: Boolean,
                rewardType: Int,
                rewardName: String,
                rewardAmount: Int,
                rewardAmountName: String,
            ) {
                HelperLog().print("play again reward onRewardVerify")
            }

            // Same rule as the first play: only a valid reward calls rewardToMember, and
            // rewardType and extraInfo are not read.
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                HelperLog().print("play again reward onRewardArrived")
                if (isRewardValid) {
                    playFragment.rewardToMember()
                }
            }

            override fun onSkippedVideo() {
                HelperLog().print("play again reward onSkippedVideo")
                playFragment.rewardClose()
            }
        }
    }
}
