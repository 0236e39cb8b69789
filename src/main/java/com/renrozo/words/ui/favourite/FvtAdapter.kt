/*
 * Shows a list of FvtDetail favourites in a RecyclerView, one favourite_item row per entry showing
 * the title, the author with the dynasty, and the explanation. Tapping a row swaps the main nav
 * host container to a detail fragment and pushes the swap onto the back stack. Entries of type 1
 * open GushiDetailFragment with "id" and "type" arguments, and all other types open
 * WywDetailFragment with only "id". With a null fragmentManager, taps do nothing.
 */
package com.renrozo.words.ui.favourite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.renrozo.words.R
import com.renrozo.words.api.FvtDetail
import com.renrozo.words.ui.gushi.GushiDetailFragment
import com.renrozo.words.ui.wyw.WywDetailFragment

class FvtAdapter(
    private val fragmentManager: FragmentManager?,
    private val items: List<FvtDetail>
) : RecyclerView.Adapter<FvtAdapter.MyViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.favourite_item, parent, false)
        return MyViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        holder.words1.text = "${items[position].title}"
        // Author and dynasty share one line, separated by a single space.
        holder.words2.text = "${items[position].author} ${items[position].dynasty}"
        holder.words3.text = "${items[position].explain}"
        // The listener reads items[position] when the row is tapped, using the position captured
        // when the row was bound.
        holder.itemView
            .setOnClickListener {
                // For example, an entry with type 1 and id 5 opens GushiDetailFragment with id=5
                // and type=1, while type 2 or 0 falls through to the WywDetailFragment branch.
                if (items[position].type==1){
                    var fragment = GushiDetailFragment()
                    val bundle = Bundle()
                    val id = items[position].id
                    val type1 =items[position].type
                    bundle.putInt("id", id)
                    bundle.putInt("type", type1)
                    fragment.arguments = bundle
                    // The safe calls skip the transaction entirely when fragmentManager is null;
                    // addToBackStack lets Back return to this list.
                    fragmentManager?.beginTransaction()?.apply {
                        replace(R.id.nav_host_fragment_content_main, fragment)
                        addToBackStack(null)
                        commit()
                    }
                }else{
                    var fragment = WywDetailFragment()
                    val bundle = Bundle()
                    val id = items[position].id
                    bundle.putInt("id", id)
                    fragment.arguments = bundle
                    // Same transaction as the type 1 branch, but only the id is passed.
                    fragmentManager?.beginTransaction()?.apply {
                        replace(R.id.nav_host_fragment_content_main, fragment)
                        addToBackStack(null)
                        commit()
                    }
                }

            }
    }

    override fun getItemCount(): Int {
        return items.size
    }


    /**
     * Looks up the three TextViews once when the holder is created, so binding does not search the
     * view tree again.
     */
    class MyViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
        //        初始化子项布局的元素
        val words1: TextView = view.findViewById(R.id.fvt_item1)
        val words2: TextView = view.findViewById(R.id.fvt_item2)
        val words3: TextView = view.findViewById(R.id.fvt_item3)

    }

}
