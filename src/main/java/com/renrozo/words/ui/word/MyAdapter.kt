/*
 * Feeds a RecyclerView from one mixed list that holds word entries and three kinds of native
 * express ad objects. getItemViewType picks a type constant from each item's runtime class.
 * onCreateViewHolder inflates a layout and holder for that constant, and onBindViewHolder casts
 * both back and hands the item over. Word entries fill three text views, while each ad holder
 * moves the ad's view into a FrameLayout container.
 */
package com.renrozo.words.ui.word

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.baidu.mobads.sdk.api.ExpressResponse
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renrozo.words.R
import com.renrozo.words.api.WordDetail
import com.qq.e.ads.nativ.NativeExpressADView

/**
 * The list is typed Any so ads can sit between word entries, but only the four classes matched in
 * getItemViewType may appear. A replaced list needs a notify call before the next layout, or the
 * casts when binding can fail.
 */
class MyAdapter(var items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These constants link the three adapter methods, and each maps to exactly one holder class.
     */
    companion object {
        const val TYPE_VIEW_ONE = 1
        const val TYPE_VIEW_TWO = 2
        const val TYPE_VIEW_THREE = 3
        const val TYPE_VIEW_FOUR = 4
    }

    override fun getItemViewType(position: Int): Int {
        // Any other class throws here and stops the layout pass; for example, a String put into
        // items crashes when its row is first laid out.
        return when (items[position]) {
            is WordDetail -> TYPE_VIEW_ONE
            is ExpressResponse -> TYPE_VIEW_TWO
            is TTNativeExpressAd -> TYPE_VIEW_THREE
            is NativeExpressADView -> TYPE_VIEW_FOUR
            else -> throw IllegalStateException("Unsupported data type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_VIEW_ONE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.words_item, parent, false)
                ViewOneHolder(view)
            }
            // The three ad types share the gushi_ad layout but get separate holder classes.
            // RecyclerView therefore pools them apart, and a recycled holder always matches the
            // cast used when binding.
            TYPE_VIEW_TWO -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gushi_ad, parent, false)
                ViewTwoHolder(view)
            }
            TYPE_VIEW_THREE -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gushi_ad, parent, false)
                ViewThreeHolder(view)
            }
            TYPE_VIEW_FOUR -> {
                val view = LayoutInflater.from(parent.context).inflate(R.layout.gushi_ad, parent, false)
                ViewFourHolder(view)
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // No else branch is needed, since onCreateViewHolder already rejects unknown types.
        when (holder.itemViewType) {
            TYPE_VIEW_ONE -> {
                val viewOneHolder = holder as ViewOneHolder
                val data = items[position] as WordDetail
                viewOneHolder.bindData(data)
            }
            TYPE_VIEW_TWO -> {
                val viewTwoHolder = holder as ViewTwoHolder
                val data = items[position] as ExpressResponse
                viewTwoHolder.bindData(data)
            }

            TYPE_VIEW_THREE -> {
                val viewThreeHolder = holder as ViewThreeHolder
                val data = items[position] as TTNativeExpressAd
                viewThreeHolder.bindData(data)
            }
            TYPE_VIEW_FOUR -> {
                val viewFourHolder = holder as ViewFourHolder
                val data = items[position] as NativeExpressADView
                viewFourHolder.bindData(data)
            }
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

   /**
    * The three text views are looked up once per created view, so rebinding a recycled row only
    * swaps their text.
    */
   class ViewOneHolder(val view: View) : RecyclerView.ViewHolder(view) {

       val words1:TextView = view.findViewById(R.id.words1)
       val words2:TextView = view.findViewById(R.id.words2)
       val words3:TextView = view.findViewById(R.id.words3)

        fun bindData(data:WordDetail) {
            words1.text= data.answer
            words2.text= data.explain
            words3.text= data.provenance
        }
    }

    class ViewTwoHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        /**
         * An Android view can have only one parent, so the ad's view must be detached from any row
         * still holding it. An exception is only printed, which can leave the row blank.
         */
        fun bindData(data: ExpressResponse) {
            try {
                val adView = data.expressAdView
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView) // 确保没有父布局被重复添加
                }
                // Emptying the recycled container stops the earlier item's ad from staying next to
                // this one.
                adContaier.removeAllViews()
                adContaier.addView(adView) // 将新的adView添加到adContainer中

            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

    class ViewThreeHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        fun bindData(data: TTNativeExpressAd) {
            try {
                val adView = data.expressAdView
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView) // 确保没有父布局被重复添加
                }
                adContaier.removeAllViews()
                adContaier.addView(adView) // 将新的adView添加到adContainer中
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }
    class ViewFourHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        /**
         * Here the ad object is itself the view, so it is moved into the container directly, and
         * render runs only after it is attached.
         */
        fun bindData(data: NativeExpressADView) {
            try {
                if (data.parent!=null){
                    (data.parent as ViewGroup).removeView(data) // 确保没有父布局被重复添加
                }
                adContaier.removeAllViews()
                adContaier.addView(data)
                data.render() //渲染广告
            }catch (e:Exception){
                e.printStackTrace()
            }

        }
    }

}
