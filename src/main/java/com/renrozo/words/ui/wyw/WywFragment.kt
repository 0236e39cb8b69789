/*
 * Shows a searchable, paged list of entries fetched from GushiApi with type 2, and loads the next
 * page as the user scrolls near the end. onCreateView reads the stored config and may set up one
 * of three ad providers, then wires the SearchView and RecyclerView and starts the first search if
 * itemList is empty. searchWord resets kw, page, isEnd and itemList, then calls loadMoreItems.
 * loadMoreItems is guarded by isLoading and isEnd, and appends each page to itemList inside a
 * lifecycleScope coroutine. onResume and onDestroyView tell MainActivity to close and reopen its
 * mine nav.
 */
package com.renrozo.words.ui.wyw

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
import com.renrozo.words.ad.csj.CsjListBanner
import com.renrozo.words.ad.tx.TxCp
import com.renrozo.words.ad.tx.TxListBanner
import com.renrozo.words.api.GushiApi
import com.renrozo.words.api.GushiEntity
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.databinding.FragmentWywBinding
import com.renrozo.words.helper.LoadingDialog
import kotlinx.coroutines.launch

class WywFragment : Fragment(){

    private var _binding: FragmentWywBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * span and the !! throws.
     */
    private val binding get() = _binding!!
    private lateinit var recyclerView: RecyclerView
    private lateinit var adapter: WywAdapter
    /**
     * Stays true while a request runs, so scroll events and searches cannot start a second load.
     */
    var isLoading = false
    private var isEnd = false
    /**
     * Holds the last page requested, so 0 means nothing has loaded yet and the first request asks
     * for page 1.
     */
    private var page = 0
    private var adRet: SettingData? = null
    private var kw :String = ""
    private var csjList: CsjListBanner? = null
    private var csjCp: CsjCp? = null
    private var bdList: BdList? = null
    private var bdCp: BdCp? = null
    private var txCp: TxCp? = null
    private var txList: TxListBanner? = null
    private var itemList: MutableList<Any> = mutableListOf()
    /**
     * Swaps in a new list for both the fragment and the adapter, so later searches clear and
     * append to that new list.
     */
    fun updateRecyclerView(itemNewList: MutableList<Any>) {
        itemList =itemNewList
        adapter.items = itemList
        adapter.notifyDataSetChanged()
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentWywBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // Any failure while reading the config or building ads is dropped, so the search box and
        // list are still set up.
        try {
            val settingDao = SettingDao(requireContext())
            val adRetVal=settingDao.getConfig()
            adRet = adRetVal
            // Ads are built only when code is 0 and adOpen is 1, and adType 0, 1 or 2 picks the
            // provider, so any other adType shows none. For type 1, BdList gets this fragment and
            // the tag "wyw", and no showAd call is made here.
            if(adRetVal.code == 0){
                if(adRetVal.adOpen==1){
                    if(adRetVal.adType==0){
                        csjList = CsjListBanner(adRetVal,requireActivity(),
                            requireContext(), root,
                            )
                        csjList!!.showAd()
                        csjCp = CsjCp(adRetVal,requireActivity(),requireContext())
                        csjCp!!.showCp()
                    }else if(adRetVal.adType==1){
                        bdList = BdList(adRetVal,requireActivity(),
                            requireContext(), root,
                            this,"wyw")
                        bdCp = BdCp(adRetVal,requireActivity(),requireContext())
                        bdCp!!.showCp()
                    }
                    else if(adRetVal.adType==2){
                        txList = TxListBanner(adRetVal,requireActivity(),
                            requireContext(), root,
                        )
                        txList!!.showAd()
                        txCp = TxCp(adRetVal,requireActivity(),requireContext())
                        txCp!!.showCp()
                    }
                }
            }
        } catch (e:Exception) {
        }

        val searchwyw = binding.root.findViewById<SearchView>(R.id.searchwyw)
        searchwyw.setOnQueryTextListener(object: SearchView.OnQueryTextListener{
            // Returning false leaves the SearchView's default submit handling in place.
            override fun onQueryTextSubmit(query: String): Boolean {
                searchWord(query)
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // Typing does not search. Only clearing the box after a non-empty search reloads
                // the unfiltered list.
                if(kw != "" && newText == ""){
                    searchWord("")
                }
                return false
            }
        })
        val supportFragmentManager = activity?.supportFragmentManager

        recyclerView = binding.root.findViewById(R.id.recyclerwywView)
        adapter = WywAdapter(supportFragmentManager,itemList)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()
                // With 20 items and item 15 the last visible one, 20 <= 15 + 5 holds and the next
                // page loads. The dy check skips callbacks that report no vertical movement.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                   //滑动到最底部，加载更多数据
                    if(dy != 0){
                        loadMoreItems()
                    }
                }
            }


        })
        // Runs only when the list is empty, so a recreated view whose list still holds items does
        // not refetch.
        if(itemList.size<=0){
            searchWord("")
        }
        return root
    }

    private fun searchWord(query: String): Boolean {
        kw = query
        page=0
        isEnd=false
        // The clear is followed by notifyDataSetChanged, so old rows disappear before the new
        // results arrive.
        itemList.clear()
        adapter.notifyDataSetChanged()
        loadMoreItems()
        return  true
    }

    val visibleThreshold = 5
    fun loadMoreItems() {
        if(isEnd || isLoading) return
        val loadingDialog = LoadingDialog(R.layout.dialog_loading,requireContext())
        loadingDialog.show()
        isLoading = true
        lifecycleScope.launch {
            try {
                val param = GushiEntity()
                param.kw = kw
                // The page is counted up before the request and counted down again on any failure,
                // so the next load retries the same page.
                page = page+1

                param.page = page
                param.type=2
                val gushiApi = GushiApi.createService(requireContext())
                val retData = gushiApi.getList(param)
                if(retData.code==0){
                    // Only an empty list marks the end and stops further loads. A null list falls
                    // into the loop, where the !! throws and the catch below restores the page.
                    if(retData.list!= null && retData.list!!.size == 0){
                        isEnd=true
                        Toast.makeText(requireContext(),"已加载全部数据",Toast.LENGTH_LONG).show()
                    }else{
                        for(item in retData.list!!){
                            itemList.add(item)
                        }

                        adapter.notifyDataSetChanged()
                    }
                }else{
                    // The failed page is asked for again by the next load.
                    page--
                    Toast.makeText(requireContext(),retData.message.toString(), Toast.LENGTH_LONG).show()
                }
            } catch (e: Exception) {
                // An exception restores the page without showing a toast. The stack trace is only
                // printed.
                page--
                e.printStackTrace()
            }
            // The next load is allowed and the dialog is dismissed after a success, a non-zero
            // code or a caught exception.
            isLoading = false
            loadingDialog.dismiss()
        }

    }

    // 在 Fragment 销毁时释放资源，避免内存泄露
    override fun onDestroyView() {
        (activity as MainActivity).openMineNav()
        // MainActivity's nav is reopened before the view is destroyed, matching the closeMineNav
        // call in onResume.
        super.onDestroyView()
        // The binding is cleared so the destroyed view hierarchy is not held by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }
}
