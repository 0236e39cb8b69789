/*
 * Feeds a RecyclerView from one mixed list of classical text entries and two kinds of native
 * express ad objects. getItemViewType chooses a constant from each item's class,
 * onCreateViewHolder builds the matching holder, and onBindViewHolder casts the item and binds it.
 * A text row shows the title, the author with the dynasty, and the explanation. Tapping the row
 * opens a WywDetailFragment for that entry's id through the FragmentManager given to the
 * constructor.
 */
package com.renrozo.words.ui.wyw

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

/**
 * fragmentManager may be null; rows still bind, but taps then do nothing.
 */
class WywAdapter(private val fragmentManager: FragmentManager?,var items: List<Any>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        const val TYPE_VIEW_ONE = 1
        const val TYPE_VIEW_TWO = 2
        const val TYPE_VIEW_THREE = 3

    }

    override fun getItemViewType(position: Int): Int {
        // Only these three classes are accepted, and any other item throws during layout.
        return when (items[position]) {
            is GushiDetail -> TYPE_VIEW_ONE
            is ExpressResponse -> TYPE_VIEW_TWO
            is TTNativeExpressAd -> TYPE_VIEW_THREE
            else -> throw IllegalStateException("Unsupported data type")
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_VIEW_ONE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gushi_item, parent, false)
                ViewOneHolder(view)
            }

            // Both ad types share the gushi_ad layout but keep separate holder classes, so a
            // recycled holder always matches the cast in onBindViewHolder.
            TYPE_VIEW_TWO -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gushi_ad, parent, false)
                ViewTwoHolder(view)
            }

            TYPE_VIEW_THREE -> {
                val view =
                    LayoutInflater.from(parent.context).inflate(R.layout.gushi_ad, parent, false)
                ViewThreeHolder(view)
            }

            else -> throw IllegalStateException("Unsupported view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder.itemViewType) {
            TYPE_VIEW_ONE -> {
                val viewOneHolder = holder as ViewOneHolder
                val data = items[position] as GushiDetail
                // The fragmentManager is passed in on each bind, so the holder keeps no reference
                // to it.
                viewOneHolder.bindData(data,fragmentManager)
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
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    class ViewOneHolder(val view: View) : RecyclerView.ViewHolder(view) {

        val words1: TextView = view.findViewById(R.id.gs_item1)
        val words2: TextView = view.findViewById(R.id.gs_item2)
        val words3: TextView = view.findViewById(R.id.gs_item3)

        /**
         * Calling toString() on a null field shows the text null. For example, author A and
         * dynasty B give "A B" on the second line.
         */
        fun bindData(data: GushiDetail, fragmentManager: FragmentManager?) {
            words1.text = data.title.toString()
            words2.text = data.author.toString() + " " + data.dynasty.toString()
            words3.text = data.explain.toString()

            // The listener is replaced on every bind and captures that bind's data, so a recycled
            // row opens the entry it currently shows.
            view.setOnClickListener {
                // Create an instance of the fragment
                val fragment = WywDetailFragment()

                // Set the arguments, if needed
                val bundle = Bundle()
                // Only the id travels in the bundle. replace swaps out whatever fragment fills
                // nav_host_fragment_content_main, and addToBackStack lets the back button return
                // to the list. The ?. chain skips all of this when fragmentManager is null.
                bundle.putInt("id", data.id)
                fragment.arguments = bundle

                // Replace the current fragment with the new one
                fragmentManager?.beginTransaction()
                    ?.replace(R.id.nav_host_fragment_content_main, fragment)
                    ?.addToBackStack(null)
                    ?.commit()

            }

        }
    }

    class ViewTwoHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        /**
         * An Android view can have only one parent, so the ad's view is first detached from any
         * row still holding it.
         */
        fun bindData(data: ExpressResponse) {
            try {
                val adView = data.expressAdView
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView) // 确保没有父布局被重复添加
                }
                // Clearing the recycled container stops the previous item's ad from showing next
                // to this one.
                adContaier.removeAllViews()
                adContaier.addView(adView) // 将新的adView添加到adContainer中
            } catch (e: Exception) {
                e.printStackTrace()
            }


        }
    }

    class ViewThreeHolder(val view: View) : RecyclerView.ViewHolder(view) {
        val adContaier: FrameLayout = view.findViewById(R.id.mBannerContainer)
        fun bindData(data: TTNativeExpressAd) {
            try {
                val adView = data.expressAdView
                // Clears a recycled container so only this item's ad is shown, after detaching the
                // ad from any earlier row.
                if (adView.parent != null) {
                    (adView.parent as ViewGroup).removeView(adView)
                }
                adContaier.removeAllViews()
                adContaier.addView(adView) // 将新的adView添加到adContainer中
            } catch (e: Exception) {
                // Failures are printed and swallowed, so a bad ad leaves the row as far as binding
                // got instead of crashing the list.
                e.printStackTrace()
            }

        }
    }
}
