/*
 * Renders a mixed list whose elements are GushiDetail poem entries or one of two ad types,
 * ExpressResponse or TTNativeExpressAd. getItemViewType maps each element's runtime class to a
 * constant, onCreateViewHolder inflates a layout for that constant, and onBindViewHolder casts the
 * holder and element back using the same constant, so these three mappings must stay in step. An
 * element of any other class throws IllegalStateException as soon as its view type is requested.
 * Poem rows open a detail fragment when tapped, and ad rows host the ad's own view inside a
 * FrameLayout.
 */
package com.renrozo.words.ui.gushi

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.baidu.mobads.sdk.api.ExpressResponse
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.renrozo.words.R
import com.renrozo.words.api.GushiDetail

class MyAdapter(
    val fragmentManager: FragmentManager?, var items: List<Any>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The values only need to be distinct, because RecyclerView pools and reuses holders per view
     * type.
     */
    companion object {
        const val TYPE_VIEW_ONE = 1
        const val TYPE_VIEW_TWO = 2
        const val TYPE_VIEW_THREE = 3
    }

    /**
     * For example, a GushiDetail at position 0 yields 1 and a TTNativeExpressAd at position 3
     * yields 3; the first matching branch wins.
     */
    override fun getItemViewType(position: Int): Int {
        return when (items[position]) {
            is GushiDetail -> TYPE_VIEW_ONE
            is ExpressResponse -> TYPE_VIEW_TWO
            is TTNativeExpressAd -> TYPE_VIEW_THREE
            else -> throw IllegalStateException("Unsupported data type")
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup, viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_VIEW_ONE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.gushi_item, parent, false
                )
                ViewOneHolder(view)
            }
            // Both ad kinds inflate gushi_ad but use separate view types, so a holder built for
            // one ad kind is never bound to the other.
            TYPE_VIEW_TWO -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.gushi_ad, parent, false
                )
                ViewTwoHolder(view)
            }
            TYPE_VIEW_THREE -> {
                val view = LayoutInflater.from(parent.context).inflate(
                    R.layout.gushi_ad, parent, false
                )
                ViewThreeHolder(view)
            }
            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Switching on the holder's own view type keeps the holder cast consistent with how that
        // holder was created.
        when (holder.itemViewType) {
            TYPE_VIEW_ONE -> {
                val viewHolder = holder as ViewOneHolder
                val dataModelOne = items[position] as GushiDetail
                viewHolder.bindData(dataModelOne,fragmentManager)
            }
            TYPE_VIEW_TWO -> {
                val viewHolder = holder as ViewTwoHolder
                val dataModelTwo = items[position] as ExpressResponse
                viewHolder.bindData(dataModelTwo)
            }
            TYPE_VIEW_THREE -> {
                val viewHolder = holder as ViewThreeHolder
                val dataModelThree = items[position] as TTNativeExpressAd
                viewHolder.bindData(dataModelThree)
            }
        }
    }


    override fun getItemCount(): Int {
        return items.size
    }


    class ViewOneHolder(val view: View) : RecyclerView.ViewHolder(view) {
        //        初始化子项布局的元素
        val words1: TextView = view.findViewById(R.id.gs_item1)
        val words2: TextView = view.findViewById(R.id.gs_item2)
        val words3: TextView = view.findViewById(R.id.gs_item3)
        fun bindData(data: GushiDetail, fragmentManager: FragmentManager?) {
            words1.text = "${data.title}"
            words2.text = "${data.author} ${data.dynasty}"
            words3.text = "${data.explain}"
            // The listener captures this binding's data, so a tap opens the entry most recently
            // bound to the row, with only the id as argument.
            view.setOnClickListener {
                var fragment = GushiDetailFragment()
                val bundle = Bundle()
                bundle.putInt("id", data.id)
                fragment.arguments = bundle
                fragmentManager?.beginTransaction()?.apply {
                    replace(R.id.nav_host_fragment_content_main, fragment)
                    addToBackStack(null)
                    commit()
                }
            }
        }
    }

    /**
     * Holds the mBannerContainer FrameLayout into which the ad's view is placed on each bind.
     */
    class ViewTwoHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        fun bindData(data: ExpressResponse) {
            // 需要把百度的广告View加入布局
            try {
                val expressAdView = data.expressAdView
                // A View can have only one parent, and adding one that already has a parent
                // throws, so the ad view is first detached from wherever an earlier bind left it.
                if (expressAdView.parent != null) {
                    (expressAdView.parent as ViewGroup).removeView(expressAdView)
                }
                // Clears the view left from this recycled holder's previous binding, so the
                // container holds only the current ad.
                adContaier.removeAllViews()
                adContaier.addView(expressAdView)
            } catch (e: Exception) {
                // Any failure while moving the view is printed and binding continues, leaving the
                // container as it was at the point of failure.
                e.printStackTrace()
            }
        }
    }

    /**
     * Same hosting logic as ViewTwoHolder, applied to the other ad type's view.
     */
    class ViewThreeHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        fun bindData(data: TTNativeExpressAd) {
            // 需要把TT的广告View加入布局
            try {
                val expressAdView = data.expressAdView
                if (expressAdView.parent != null) {
                    (expressAdView.parent as ViewGroup).removeView(expressAdView)
                }
                // 把Banner广告放到广告容器中
                adContaier.removeAllViews()
                adContaier.addView(expressAdView)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }


}
