/*
 * Shows a paged, searchable list of FvtDetail items from FvtApi, and sends the user to
 * LoginActivity when no token is stored. The search box, the two type tabs and the scroll listener
 * all lead into searchWord or loadMoreItems. searchWord resets the keyword, page, end flag and
 * list, then loadMoreItems fetches the next page and appends it to itemList, the list given to
 * FvtAdapter. isLoading blocks overlapping requests, and isEnd stops them after an empty page.
 * While the view exists, the host MainActivity's mine navigation stays closed.
 */
package com.renrozo.words.ui.favourite

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.renrozo.words.LoginActivity
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.api.FvtApi
import com.renrozo.words.api.FvtDetail
import com.renrozo.words.api.FvtEntity
import com.renrozo.words.dao.UserDao
import com.renrozo.words.databinding.FragmentFavouriteBinding
import com.renrozo.words.helper.LoadingDialog

import kotlinx.coroutines.launch

class FavouriteFragment : Fragment() {

    /**
     * This is non-null only between onCreateView and onDestroyView; the binding getter throws
     * outside that window.
     */
    private var _binding: FragmentFavouriteBinding? = null
    private lateinit var adapter: FvtAdapter
    /**
     * Set when a page comes back empty; only searchWord clears it.
     */
    private var isEnd: Boolean = false
    var isLoading: Boolean = false
    /**
     * Last page requested; it is incremented before each request, so the first request after a
     * reset asks for page 1.
     */
    private var page: Int = 0
    private lateinit var recyclerView: RecyclerView
    /**
     * Filter sent with every request: 0 until a tab is tapped, then 1 or 2.
     */
    private var type: Int = 0
    private val itemList: MutableList<FvtDetail> = mutableListOf()
    val visibleThreshold = 5  // 当距离底部还有5个项目时开始加载
    /**
     * Keyword of the last search; tab taps reuse it, so the filter changes without losing the
     * query.
     */
    private var kw: String = ""
    private var userDao: UserDao? = null
    private val binding: FragmentFavouriteBinding
        get() = _binding!!


    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

         userDao  = UserDao(requireContext())
        // With no token, LoginActivity starts in a fresh task that replaces the old one; the
        // initial load in onCreateView is then skipped by its own token check.
        if(userDao!!.getToken() == ""){
            val intent = Intent(requireContext(), LoginActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            }
            startActivity(intent)

        }
    }
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {


        _binding = FragmentFavouriteBinding.inflate(inflater, container, false)
        val root: View = binding.root
        val searchView = binding.root.findViewById<SearchView>(R.id.fvt_search)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                searchWord(query)
                // Returning false leaves SearchView's own submit handling in place after the
                // search starts.
                return false

            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing alone does not search; only emptying the box after a keyword search
                // reloads the unfiltered list.
                if (kw != "" && newText == "") {
                   searchWord("") // 重置查询和重新获取数据
                }
                return false
            }
        })

        searchView.queryHint = "请输入作者或者作品名称"
        searchView.isFocusable = true
        // The search box starts expanded rather than as an icon, and takes focus.
        searchView.isIconified = false
        searchView.requestFocusFromTouch()

        val type_1 = binding.root.findViewById<TextView>(R.id.fvt_type_1)
        val type_2 = binding.root.findViewById<TextView>(R.id.fvt_type_2)

        // Each tab stores its type, reruns the current keyword from page 1 and colours itself
        // differently from the other tab, so only the tapped tab stands out.
        type_1.setOnClickListener {
            type = 1
            searchWord(kw)
            type_1.setTextColor(Color.rgb(23, 124, 96))
            type_2.setTextColor(Color.rgb(51, 51, 51))

        }

        type_2.setOnClickListener {
            type = 2
            searchWord(kw)
            type_2.setTextColor(Color.rgb(23, 124, 96))
            type_1.setTextColor(Color.rgb(51, 51, 51))


        }



        val fm = activity?.supportFragmentManager
        recyclerView = binding.root.findViewById(R.id.fvt_recyclerGuShiView)


        // fm is null when the fragment has no activity, and FvtAdapter receives it as it is.
        adapter = FvtAdapter(fm, itemList)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter


        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5, so the
                // next page loads; at position 14 it does not. RecyclerView also calls this after
                // layout with dx and dy at 0, so a first page that does not fill the screen can
                // pull the next one.
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // 如果剩余项目小于等于 visibleThreshold 并且不是正在加载状态，则加载更多数据
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                    loadMoreItems()
                }
            }
        })

        // 初始化数据
        if(itemList.size <=0 && userDao!!.getToken() !=""){
            // itemList outlives a recreated view, so this fetch runs only while the list is empty
            // and a token is stored.
            searchWord("")
        }

        return root
    }

    /**
     * New searches and tab changes both come here. The list is emptied and the adapter told before
     * the fetch, so old rows disappear at once.
     */
    private fun searchWord(query: String): Boolean {
        kw = query
        page = 0
        isEnd = false
        itemList.clear()
        adapter.notifyDataSetChanged()
        loadMoreItems()
        return true
    }


    fun loadMoreItems() {
        // Paging does not stop here after an empty page; only searchWord clears isEnd and starts
        // it again.
        if (isEnd || isLoading) {
            return
        }
        val dialog = LoadingDialog(R.layout.dialog_loading, requireContext())
        // The dialog cannot be cancelled, so it covers the screen until one of the dismiss calls
        // below.
        dialog.show()

        isLoading = true
        lifecycleScope.launch {

            var entity = FvtEntity()
            entity.kw = kw
            // Incremented before the request, so after searchWord sets 0 this asks for page 1.
            page++
            entity.page = page;
            entity.type = type;
            val api = FvtApi.createService(requireContext());
            val data = try {
                api.getList(entity)
            } catch (e: Exception) {
                // A failed or cancelled request frees the next load, which asks for this page
                // again, and closes the dialog.
                e.printStackTrace()
                page--
                isLoading = false
                dialog.dismiss()
                return@launch
            }
            // A code of 0 means success: an empty page ends paging, and any other page is appended
            // and the adapter refreshed.
            if (data.code == 0) {
                if (data.list?.size == 0) {
                    isEnd = true
                    Toast.makeText(requireContext(), "已加载全部数据", Toast.LENGTH_LONG).show()
                } else {
                    data.list!!.forEach { itemList.add(it) }
                    adapter.notifyDataSetChanged()
                }
            } else {
                // The failed page is asked for again by the next load.
                page--
                if(data.message == "请重新登录"){
                    // This one server message clears the token and opens LoginActivity. getToken
                    // and the checks here treat the empty string the same as having no token.
                    // Every failure, including this one, also shows the message.
                    userDao?.setToken("")
                    val intent = Intent(requireContext(), LoginActivity::class.java)
                    startActivity(intent)
                }
                Toast.makeText(requireContext(), data.message.toString(), Toast.LENGTH_LONG).show()
            }
            // Each call creates its own dialog and dismisses it on both branches, and frees the
            // next load.
            isLoading = false
            dialog.dismiss()

        }
    }


    override fun onResume() {
        super.onResume()
        // The cast needs MainActivity as host. The mine navigation is closed while this screen is
        // in front and reopened in onDestroyView.
        val mainActivity =  (activity as MainActivity)
        mainActivity.closeMineNav()
    }
    override fun onDestroyView() {
        val mainActivity =  (activity as MainActivity)
        mainActivity.openMineNav()
        super.onDestroyView()
        // Cleared after super, so the binding is not held past the view's life.
        _binding = null
    }
}
