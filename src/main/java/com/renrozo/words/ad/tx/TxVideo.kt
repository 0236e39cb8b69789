/*
 * Loads and plays a GDT rewarded video ad and reports the outcome to PlayFragment. showAd reads
 * the rewardVideoAD getter to build an ad, stores it in mRewardVideoAD, then calls loadAD. The
 * listener shows the ad once it has loaded. onReward calls rewardToMember, while both onADClose
 * and onError call rewardClose, so one viewing can deliver a reward and then a close to the
 * fragment.
 */
package com.renrozo.words.ad.tx

import android.app.Activity
import com.renrozo.words.api.SettingData
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.play.PlayFragment
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions
import com.qq.e.comm.util.AdError

class TxVideo(adRet: SettingData, activity: Activity, playFragment: PlayFragment) {
    var mMediaId: String
    var adRet: SettingData
    var activity: Activity
    private var mRewardVideoAD: RewardVideoAD? = null
    var playFragment: PlayFragment

    init {
        this.adRet = adRet
        this.activity = activity
        this.mMediaId = adRet.videoAdId
        this.playFragment = playFragment


    }

    fun showAd() {


        //初始化激励视频广告
        mRewardVideoAD = rewardVideoAD

        //加载广告
        mRewardVideoAD!!.loadAD()
    }

    /**
     * Every read of this getter constructs a fresh RewardVideoAD with its own listener, so reading
     * it twice creates two separate ads.
     */
    protected val rewardVideoAD: RewardVideoAD
        get() {
            val rewardVideoAD = RewardVideoAD(
                activity,
                mMediaId,
                object : RewardVideoADListener {
                    // The non-null assertion relies on showAd having assigned mRewardVideoAD
                    // before loadAD was called.
                    override fun onADLoad() {
                        HelperLog().print("TX onADLoad")
                        //展示广告
                        mRewardVideoAD!!.showAD()
                    }

                    override fun onVideoCached() {
                        HelperLog().print("TX onVideoCached")
                        //拉取广告成功，激励视频的缓存完成回调。
                    }

                    override fun onADShow() {
                        HelperLog().print("TX onADShow")
                    }

                    override fun onADExpose() {
                        HelperLog().print("TX onADExpose")
                    }

                    // The reward map is ignored; reaching the completion condition is enough to
                    // grant the reward.
                    override fun onReward(map: Map<String, Any>?) {
                        //广告达到播放完成条件
                        HelperLog().print("TX onReward")
                        playFragment.rewardToMember()
                    }

                    override fun onADClick() {
                        HelperLog().print("TX onADClick")

                    }

                    override fun onVideoComplete() {
                        HelperLog().print("TX onVideoComplete")
                    }

                    override fun onADClose() {
                        HelperLog().print("TX onADClose")
                        //广告被用户手动关闭
                        playFragment.rewardClose()
                    }

                    // A playback error goes back to the play screen through the same rewardClose
                    // path as a manual close.
                    override fun onError(adError: AdError?) {
                        HelperLog().print("TX onError" + adError!!.errorMsg)
                        //广告播放错误，回到播放界面
                        playFragment.rewardClose()
                    }
                }, false
            )

            //设置负向反馈按钮监听器
            rewardVideoAD.setNegativeFeedbackListener { HelperLog().print("TX onComplainSuccess") }

            //设置服务端验证
            rewardVideoAD.setServerSideVerificationOptions(
                ServerSideVerificationOptions.Builder().build()
            )
            return rewardVideoAD
        }
}
