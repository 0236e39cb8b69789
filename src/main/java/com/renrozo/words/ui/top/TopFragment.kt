/*
 * Fetches a ranking from TopApi once per view creation and writes each entry's tel and month_pass
 * into fixed TextViews. The two id lists are parallel: index i of each names row i+1 of the
 * layout. A loading dialog covers the request, and it ends in a logged exception, filled rows or a
 * toast with the server's message.
 */
package com.renrozo.words.ui.top

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.TopApi
import com.renrozo.words.databinding.FragmentTopBinding
import com.renrozo.words.helper.LoadingDialog
import kotlinx.coroutines.launch

class TopFragment : Fragment() {

    private var _binding: FragmentTopBinding? = null
    /**
     * Position in these lists matches position in top.data: element 0 fills top1, element 9 fills
     * top10.
     */
    private val listNames= listOf<Int>(R.id.top1_name,  R.id.top2_name, R.id.top3_name, R.id.top4_name, R.id.top5_name, R.id.top6_name, R.id.top7_name, R.id.top8_name, R.id.top9_name, R.id.top10_name)
    private val listPasses= listOf<Int>(R.id.top1_pass,  R.id.top2_pass, R.id.top3_pass, R.id.top4_pass, R.id.top5_pass, R.id.top6_pass, R.id.top7_pass, R.id.top8_pass, R.id.top9_pass, R.id.top10_pass)

    private val binding get() = _binding!!

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {

        _binding = FragmentTopBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Shown before the request starts and dismissed at the end of the coroutine on every
        // path.
        val dialog = LoadingDialog(R.layout.dialog_loading, requireContext())
        dialog.show()

        // The view's scope: leaving the screen cancels the request instead of filling a destroyed
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            val apiTopService = TopApi.createService(requireContext())
            val top = try {
                apiTopService.getTop()
            } catch (e: Exception) {
                e.printStackTrace()
                dialog.dismiss()
                return@launch
            }
            // Only code 0 fills the rows; any other code shows the message and leaves the rows as
            // the layout set them.
            if (top.code == 0) {

                top.data!!.forEachIndexed { i, it ->
                    binding.root.findViewById<TextView>(listNames[i]).text = it.tel
                    // The level number is placed between two fixed characters, so a month_pass of
                    // 5 shows as "第5关".
                    binding.root.findViewById<TextView>(listPasses[i]).text = "第" + it.month_pass + "关"
                }


            } else {
                Toast.makeText(requireContext(), top.message.toString(), Toast.LENGTH_LONG).show()
            }
            dialog.dismiss()
        }

        return root
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }

    override fun onDestroyView() {
        (activity as MainActivity).openMineNav()
        super.onDestroyView()
        _binding = null
    }
}
