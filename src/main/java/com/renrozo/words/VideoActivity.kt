/*
 * Shows a rewarded video ad and, once the video completes, asks the server to credit one unit to
 * the user. onCreate reads the stored config: only when code is 0 and adOpen is 1 does it take the
 * video ad id and start loading. Otherwise it opens MainActivity. initListeners fills the three
 * listener fields before the load request. The cached callback stores the ad and calls
 * showRewardVideoAd, which attaches both interaction listeners. Each interaction listener finishes
 * the activity on close and calls rewardToMember on completion.
 */
package com.renrozo.words

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.renrozo.words.api.TopicApi
import com.renrozo.words.api.TvEntity
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.databinding.ActivityVideoBinding
import com.renrozo.words.helper.HelperLog
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch

class VideoActivity : AppCompatActivity() {
    private lateinit var binding: ActivityVideoBinding
    /**
     * Both the load and the cached callbacks set this; showRewardVideoAd only logs and returns
     * while it is still null.
     */
    private var mTTRewardVideoAd: TTRewardVideoAd? = null
    private var mRewardVideoListener: TTAdNative.RewardVideoAdListener? = null
    private var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    private var mRewardVideoAdPlayAgainInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
    /**
     * Code id for the AdSlot; it stays empty unless the config enables ads.
     */
    var mMediaId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityVideoBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val intent = Intent(this, MainActivity::class.java)

        // Any exception falls back to opening MainActivity, whether it comes from reading the
        // config or from starting the ad load.
        try {
            val data = SettingDao(this).getConfig()
            // For example, code 0 with adOpen 0 skips the ad and goes straight to MainActivity.
            if (data.code == 0 && data.adOpen == 1) {
                mMediaId = data.videoAdId
                loadRewardVideoAd()
            } else {
                startActivity(intent)
            }
        } catch (e: Exception) {
            startActivity(intent)
        }
    }

    private fun loadRewardVideoAd() {
        val adSlot = AdSlot.Builder()
            .setCodeId(mMediaId)
            .setOrientation(1)
            .build()

        val adNative = TTAdSdk.getAdManager().createAdNative(this)
        // Must run before the load call because it assigns mRewardVideoListener; without it a null
        // listener would be passed and no callback would arrive.
        initListeners(this)
        adNative.loadRewardVideoAd(adSlot, mRewardVideoListener)
    }

    private fun showRewardVideoAd() {
        HelperLog().print("广告加载成功后，开始展示广告")
        val ad = mTTRewardVideoAd
        if (ad == null) {
            HelperLog().print("请先加载广告或等待广告加载完毕后再调用show方法")
            return
        }
        // Both listeners are attached before showing, so callbacks during the first play and
        // during a replay both reach this activity.
        ad.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
        ad.setRewardPlayAgainInteractionListener(mRewardVideoAdPlayAgainInteractionListener)
        ad.showRewardVideoAd(this)
    }

    private fun rewardToMember(act: Activity) {
        /* 奖励用户 通知服务器 */
        // NonCancellable: closing the ad finishes this screen, and the reward must still be sent.
        lifecycleScope.launch(NonCancellable) {
            // A successful request does nothing further here; closing the ad is what ends the
            // screen.
            try {
                val api = TopicApi.createService(act)
                // Each completed video requests exactly one unit.
                val tv = TvEntity()
                tv.amount = 1
                api.tv(tv)
            } catch (e: Exception) {
                finish()
            }
        }
    }

    private fun initListeners(act: Activity) {
        mRewardVideoListener = object : TTAdNative.RewardVideoAdListener {
            // A load failure ends this screen without opening MainActivity.
            override fun onError(i: Int, s: String) {
                HelperLog().print("reward load fail: errCode: $i, errMsg: $s")
                finish()
            }
            // Only stores the ad; display waits for the cached callback below.
            override fun onRewardVideoAdLoad(ttRewardVideoAd: TTRewardVideoAd) {
                HelperLog().print("reward load success")
                mTTRewardVideoAd = ttRewardVideoAd
            }
            override fun onRewardVideoCached() {
                HelperLog().print("reward cached success")
            }
            // This is the only path that shows the ad, so display begins once the video is cached.
            override fun onRewardVideoCached(ttRewardVideoAd: TTRewardVideoAd) {
                HelperLog().print("reward cached success 2")
                mTTRewardVideoAd = ttRewardVideoAd
                showRewardVideoAd()
            }
        }
        mRewardVideoAdInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                HelperLog().print("reward show")
            }
            override fun onAdVideoBarClick() {
                HelperLog().print("reward click")
            }
            // Closing finishes the activity; a reward already launched keeps running because of
            // NonCancellable.
            override fun onAdClose() {
                HelperLog().print("reward close")
                finish()
            }
            // The reward request is tied to completion, not to onRewardVerify or onRewardArrived,
            // which only log.
            override fun onVideoComplete() {
                HelperLog().print("reward onVideoComplete")
                rewardToMember(act)
            }
            override fun onVideoError() {
                HelperLog().print("reward onVideoError")
            }
            override fun onRewardVerify(isRewardValid: Boolean, rewardType: Int, rewardName: String, rewardAmount: Int, rewardExtra: String) {
                HelperLog().print("reward onRewardVerify")
            }
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                HelperLog().print("reward onRewardArrived")
            }
            // Skipping only logs; no reward request is made from this callback.
            override fun onSkippedVideo() {
                HelperLog().print("reward onSkippedVideo")
            }
        }
        // Mirrors the listener above with a "play again" log prefix and is attached for the replay
        // of the same ad.
        mRewardVideoAdPlayAgainInteractionListener = object : TTRewardVideoAd.RewardAdInteractionListener {
            override fun onAdShow() {
                HelperLog().print("play again reward show")
            }
            override fun onAdVideoBarClick() {
                HelperLog().print("play again reward click")
            }
            override fun onAdClose() {
                HelperLog().print("play again reward close")
                finish()
            }
            override fun onVideoComplete() {
                HelperLog().print("play again reward onVideoComplete")
                // A completed replay sends another amount-1 request, separate from the first play.
                rewardToMember(act)
            }
            override fun onVideoError() {
                HelperLog().print("play again reward onVideoError")
            }
            override fun onRewardVerify(isRewardValid: Boolean, rewardType: Int, rewardName: String, rewardAmount: Int, rewardExtra: String) {
                HelperLog().print("play again reward onRewardVerify")
            }
            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                HelperLog().print("play again reward onRewardArrived")
            }
            override fun onSkippedVideo() {
                HelperLog().print("play again reward onSkippedVideo")
            }
        }
    }
}
