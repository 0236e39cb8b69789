/*
 * Shows a paged, searchable word list. The search box resets state through searchWord, which
 * clears the list and calls loadMoreItems, and scrolling near the bottom calls loadMoreItems
 * again. Each load asks WordsApi for the next page inside lifecycleScope, appends the results to
 * itemList, which MyAdapter shares, then passes that list to the ad list object built for the
 * configured adType. isLoading keeps scroll-triggered loads from overlapping, and isEnd stops
 * requests once an empty page comes back.
 */
package com.renrozo.words.ui.word

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SearchView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.ad.bd.BdCp
import com.renrozo.words.ad.bd.BdList
import com.renrozo.words.ad.csj.CsjCp
import com.renrozo.words.ad.csj.CsjList
import com.renrozo.words.ad.tx.TxCp
import com.renrozo.words.ad.tx.TxList
import com.renrozo.words.api.SettingData
import com.renrozo.words.api.WordEntity
import com.renrozo.words.api.WordsApi
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.databinding.FragmentWordBinding
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.helper.LoadingDialog
import kotlinx.coroutines.launch

class WordFragment : Fragment() {
    private lateinit var adapter: MyAdapter
    private lateinit var recyclerView: RecyclerView
    private var _binding: FragmentWordBinding? = null
    /**
     * Read once in onCreateView. If reading fails it stays null, and the !! in loadMoreItems then
     * throws into that block's catch, so the words still show.
     */
    private var adRet: SettingData? = null
    /**
     * Of these six objects, only the list and Cp pair matching adType is created. The other four
     * stay null.
     */
    private var csjList : CsjList? = null
    private var bdList : BdList? = null
    private var txList : TxList? = null
    private var csjCp: CsjCp? = null
    private var bdCp: BdCp? = null
    private var txCp: TxCp? = null
    private var itemList = mutableListOf<Any>()
    var isLoading = false
    private var isEnd = false
    /**
     * Valid only between onCreateView and onDestroyView, which sets _binding back to null.
     */
    private val binding get() = _binding!!
    /**
     * Holds the last page requested, and 0 means none yet. Because loadMoreItems pre-increments
     * it, the first request asks for page 1.
     */
    private var page = 0
    /**
     * With 20 items loaded and position 15 as the last visible item, 20 <= 15 + 5 holds, so the
     * next scroll starts a load.
     */
    val visibleThreshold = 5
    /**
     * onQueryTextChange compares the new text against this to tell when a previous search has been
     * cleared.
     */
    private var kw:String = ""
    // 替换列表数据并刷新RecyclerView
     fun updateRecyclerView (itemNewList:MutableList<Any>) {
        // Swaps in the new list instance, so later loads append to the list passed here.
        itemList = itemNewList
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }
    @SuppressLint("MissingInflatedId", "NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentWordBinding.inflate(inflater, container, false)
        val root: View = binding.root

        try {
            // Ad setup sits inside this try so that a failing config or ad object does not stop
            // the view from being built.
            adRet = SettingDao(requireContext()).getConfig()
            if(adRet!!.code == 0 && adRet!!.adOpen == 1){
                if(adRet!!.adType == 0){//穿山甲
                    csjList  = CsjList(adRet!!,  requireActivity(), requireContext(), root, this, "word")
                    csjCp = CsjCp(adRet!!, requireActivity(), requireContext())
                    csjCp!!.showCp()
                }else if (adRet!!.adType == 1){//百度
                    bdList  = BdList(adRet!!,  requireActivity(), requireContext(), root, this, "word")
                    bdCp = BdCp(adRet!!,  requireActivity(), requireContext())
                    bdCp!!.showCp()
                }else if (adRet!!.adType == 2){//腾讯
                    txList  = TxList(adRet!!,  requireActivity(), requireContext(), root, this, "word")
                    // Only this branch calls init before the list object is used.
                    txList!!.init()
                    txCp = TxCp(adRet!!,  requireActivity(), requireContext())
                    txCp!!.showCp()
                }
            }
        }catch (e:Exception){

        }

        val searchView: SearchView = binding.root.findViewById(R.id.searchView)
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                searchWord(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Reloads only when a search was active and the box has just been emptied.
                // Ordinary typing sends no request until submit.
                if(kw != "" && newText == ""){
                    searchWord("")
                }

                return false
            }
        })

        recyclerView = binding.root.findViewById(R.id.recyclerView)
        // The adapter is given the same list instance that loadMoreItems appends to, so a notify
        // is enough to show new rows.
        adapter = MyAdapter(itemList)
        val linearLayoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = linearLayoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalItemCount = linearLayoutManager.itemCount
                val lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition()

                // The check dy != 0 ignores callbacks that come from layout passes with no actual
                // scroll.
                if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold) && dy != 0) {
                    isLoading = true
                    loadMoreItems()
                }
            }
        })
        // The first page is loaded as soon as the view is created.
        searchWord("")

        return root
    }

    private fun searchWord(query: String): Boolean {
        kw = query;
        page = 0
        isEnd = false
        // Clears the shared list in place, so the adapter sees it empty right away.
        itemList.clear()
        adapter.notifyDataSetChanged()
        loadMoreItems()
        return true
    }

    fun loadMoreItems() {
        // Once a page comes back empty, every later call stops here until searchWord resets isEnd.
        if(isEnd) {
            return;
        }
        val loading = LoadingDialog(R.layout.dialog_loading, requireContext())
        loading.show()
        lifecycleScope.launch {
            val wordEntity = WordEntity()
            wordEntity.kw = kw
            wordEntity.page = ++page
            HelperLog().print("loadMoreItems $page");
            val apiService = WordsApi.createService(requireContext())
            val response = try {
                apiService.getCy(wordEntity)
            } catch (e: Exception) {
                // A failed request frees the next load, which asks for this page again.
                e.printStackTrace()
                page--
                isLoading = false
                loading.dismiss()
                return@launch
            }
            if(response.code == 0){

                // An empty page marks the end and shows a notice. No ad step runs for it.
                if(response.list?.size == 0){
                    isEnd = true;
                    Toast.makeText(requireContext(), "已加载全部数据", Toast.LENGTH_LONG).show()
                }else{
                    for (t in response.list!!){
                        itemList.add(t)
                    }
                    adapter.notifyDataSetChanged()
                    try {
                        // After each non-empty page, the whole list, not only the new rows, goes
                        // to the matching ad list.
                        if(adRet!!.code == 0 && adRet!!.adOpen == 1){
                            if(adRet!!.adType == 0){//穿山甲
                                csjList!!.showAd(itemList)
                            }else if (adRet!!.adType == 1){//百度
                                bdList!!.showAd(itemList)
                            }else if (adRet!!.adType == 2){//腾讯
                                txList!!.showAd(itemList)
                            }
                        }
                    }catch ( e: Exception){

                    }

                }
            }else{
                // The failed page is asked for again by the next load.
                page--
                Toast.makeText(requireContext(), "${response.message}", Toast.LENGTH_LONG).show()
            }
            // The next load is allowed and the dialog dismissed on both success and error responses.
            isLoading = false
            loading.dismiss()
        }

    }
    /**
     * Reopens the activity's mine navigation when this view is torn down, undoing the close done
     * in onResume.
     */
    override fun onDestroyView() {

        (activity as MainActivity).openMineNav()
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }
}
