/*
 * Builds the home screen and turns each of its six buttons into a navigation action. Every action
 * swaps the fragment in nav_host_fragment_content_main for a new screen and adds the change to the
 * back stack, so Back returns here. The Play and favourites buttons first read the stored token
 * through UserDao and open LoginActivity instead when it is empty. The view binding is created in
 * onCreateView, used in onViewCreated to find the buttons, and cleared in onDestroyView.
 */
package com.renrozo.words.ui.home

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.renrozo.words.LoginActivity
import com.renrozo.words.R
import com.renrozo.words.dao.UserDao
import com.renrozo.words.databinding.FragmentHomeBinding
import com.renrozo.words.ui.favourite.FavouriteFragment
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.play.PlayFragment
import com.renrozo.words.ui.top.TopFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment

class HomeFragment : Fragment() {

    /**
     * Nullable backing field, cleared in onDestroyView so the fragment keeps no reference to a
     * destroyed view hierarchy.
     */
    private var _binding: FragmentHomeBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = FragmentHomeBinding.inflate(inflater, container, false)
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The token is read on each click, not once at view creation, so a login that finishes
        // later is seen on the next tap.
        binding.root.findViewById<Button>(R.id.play_button).setOnClickListener {
            val user = UserDao(requireContext())
            val token = user.getToken()
            if (token == "") {
                // Login is started as a separate activity, so the fragment stack is left
                // unchanged.
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                val playFragment = PlayFragment()
                // The safe calls make the click do nothing when the fragment is no longer attached
                // to an activity.
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.nav_host_fragment_content_main, playFragment)
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }


        // This screen, like word, gushi and wyw below, opens without any token check.
        binding.root.findViewById<Button>(R.id.top_button).setOnClickListener {
            val topFragment = TopFragment()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.nav_host_fragment_content_main, topFragment)
                ?.addToBackStack(null)
                ?.commit()
        }
        // Favourites uses the same token gate as Play.
        binding.root.findViewById<Button>(R.id.wdsc_button).setOnClickListener {
            val user = UserDao(requireContext())
            val token = user.getToken()
            if (token == "") {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                val favouriteFragment = FavouriteFragment()
                activity?.supportFragmentManager?.beginTransaction()
                    ?.replace(R.id.nav_host_fragment_content_main, favouriteFragment)
                    ?.addToBackStack(null)
                    ?.commit()
            }
        }
        binding.root.findViewById<Button>(R.id.word_button).setOnClickListener {
            val wordFragment = WordFragment()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.nav_host_fragment_content_main, wordFragment)
                ?.addToBackStack(null)
                ?.commit()
        }
        binding.root.findViewById<Button>(R.id.gushi_button).setOnClickListener {
            val gushiFragment = GushiFragment()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.nav_host_fragment_content_main, gushiFragment)
                ?.addToBackStack(null)
                ?.commit()
        }
        binding.root.findViewById<Button>(R.id.wyw_button).setOnClickListener {
            val wywFragment = WywFragment()
            activity?.supportFragmentManager?.beginTransaction()
                ?.replace(R.id.nav_host_fragment_content_main, wywFragment)
                ?.addToBackStack(null)
                ?.commit()
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any later use of binding throws a NullPointerException from the !! until onCreateView
        // runs again.
        _binding = null
    }
}
