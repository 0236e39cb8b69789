/*
 * Shows a paged, searchable list of entries fetched through GushiApi in a RecyclerView, and may
 * also set up ads from the stored config. onCreateView builds the view, wires the search box and a
 * scroll listener, then starts the first load. searchWord resets the paging state and calls
 * loadMoreItems, which fetches the next page in lifecycleScope and appends the results to
 * itemList, the same list the adapter holds. The fields kw, page, isEnd and isLoading are shared
 * by these paths: isLoading blocks overlapping requests, and isEnd stops paging once an empty page
 * arrives.
 */
package com.renrozo.words.ui.gushi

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
import com.renrozo.words.ad.csj.CsjListBanner
import com.renrozo.words.ad.tx.TxCp
import com.renrozo.words.ad.tx.TxListBanner
import com.renrozo.words.api.GushiApi
import com.renrozo.words.api.GushiEntity
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.databinding.FragmentGushiBinding
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.helper.LoadingDialog
import kotlinx.coroutines.launch

class GushiFragment :Fragment() {

    private var _binding: FragmentGushiBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so reading it at any other time
     * throws.
     */
    private val binding get() = _binding!!

    private var adRet: SettingData? = null
    private var csjList: CsjListBanner? = null
    private var csjCp: CsjCp? = null
    private var txList: TxListBanner? = null
    private var txCp: TxCp? = null
    private var bdList: BdList? = null
    private var bdCp: BdCp? = null
    private lateinit var adapter: MyAdapter

    /**
     * Handed to MyAdapter in onCreateView, so adding to or clearing this list in place changes
     * what the adapter shows once it is notified.
     */
    private var itemList: MutableList<Any> = mutableListOf()
    private lateinit var recyclerView: RecyclerView
    var isLoading = false
    val visibleThreshold = 5
    /**
     * Last page requested; 0 means nothing has been requested since the last reset.
     */
    private var page =0;
    private var isEnd = false
    private var kw=""

    /**
     * Swaps in a whole new list and redraws everything; later loads append to this new list
     * because itemList now refers to it.
     */
    fun updateRecyclerView(itemNewList: MutableList<Any>) {

        itemList = itemNewList;
        adapter.items = itemList

        // Update the data in your RecyclerView Adapter
        adapter.notifyDataSetChanged()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HelperLog().print("来了1");
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentGushiBinding.inflate(inflater, container, false)
        val root: View = binding.root

        try {
            // Any exception here, including a null config hitting !!, goes to the empty catch
            // below, so the list and search still get built.
            adRet = SettingDao(requireContext()).getConfig()
            // Ads are set up only when the config has code 0 and adOpen 1. adType 0, 1 or 2
            // picks the provider, and any other value shows no ad.
            if (adRet!!.code==0 && adRet!!.adOpen==1) {
                if (adRet!!.adType == 0) {
                    csjList = CsjListBanner(adRet!!, requireActivity(), requireContext(), root)
                    csjList!!.showAd()
                    csjCp = CsjCp(adRet!!, requireActivity(), requireContext())
                    csjCp!!.showCp()

                } else if (adRet!!.adType == 1) {
                    bdList = BdList(adRet!!, requireActivity(), requireContext(), root,this,"gushi")
                    bdCp = BdCp(adRet!!, requireActivity(), requireContext())
                    bdCp!!.showCp()

                } else if (adRet!!.adType == 2) {

                    txList = TxListBanner(adRet!!, requireActivity(), requireContext(), root)
                    txList!!.showAd()
                    txCp = TxCp(adRet!!, requireActivity(), requireContext())
                    txCp!!.showCp()

                }
            }
        }catch (e:Exception){

        }
        binding.root.findViewById<SearchView>(R.id.searchGushi).setOnQueryTextListener(object :
            SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                // 在按下搜索按钮时处理搜索事件
                searchWord(query)
                // Returning false leaves the SearchView's default submit handling in place.
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                // 在输入搜索查询时处理变化
                if (kw != "" && newText==""){
                    searchWord("")
                }
                return false
            }
        })

        val fragmentManager = activity?.supportFragmentManager
        recyclerView = binding.root.findViewById(R.id.recyclerGuShiView)
        adapter = MyAdapter(fragmentManager,itemList)
        val layoutManager = LinearLayoutManager(requireContext())
        recyclerView.layoutManager = layoutManager
        recyclerView.adapter = adapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                val totalItemCount = layoutManager.itemCount
                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                // Example: with 20 items and the last visible position at 15, 20 <= 15 + 5, so the
                // next page is requested. The dy check skips the onScrolled calls that report no
                // scroll movement.
                if (!isLoading && totalItemCount <= lastVisibleItem + visibleThreshold) {
                    if (dy != 0) loadMoreItems()
                }
            }
        })

        // itemList is a fragment field, so it can outlive the view; when it still holds items,
        // they are shown again and no new first load starts.
        if(itemList.size<=0){
            searchWord("")
            HelperLog().print("123123")
        }

        return root
    }


    private fun searchWord(query: String): Boolean {
        // The keyword, page and end flag are reset before loadMoreItems runs, so it asks for page
        // 1 of the new keyword.
        kw = query
        page = 0;
        isEnd=false;
        itemList.clear()
        adapter.notifyDataSetChanged()
        loadMoreItems()
        return true
    }

    fun loadMoreItems() {
        HelperLog().print("loadMoreItems")
        // Checked before the dialog is created, so no loading dialog appears after the last page.
        if (isEnd){
            return
        }

        if(isLoading ==true){
            return;
        }

        val dialog = LoadingDialog(R.layout.dialog_loading,requireContext())
        dialog.show()
        isLoading = true
        lifecycleScope.launch {
                try{
                        val entity = GushiEntity()
                        entity.kw = kw;
                        // The pre-increment turns page 0 into 1, so the first request after a
                        // reset asks for page 1.
                        entity.page = ++page
                        entity.type= 1

                        val service = GushiApi.createService(requireContext())

                        val data = service.getList(entity)
                        if(data.code==0) {
                            // A null list is not equal to 0, so it takes the else branch, where !!
                            // throws and the catch below steps page back.
                            if (data.list?.size == 0) {
                                isEnd = true;
                                Toast.makeText(requireContext(), "已加载全部数据", Toast.LENGTH_LONG).show()
                            } else {
                                for (item in data.list!!) {
                                    itemList.add(item)
                                }

                                adapter.notifyDataSetChanged()

                            }
                        }else{
                            // The failed page is asked for again by the next load.
                            page--
                            Toast.makeText(requireContext(),data.message.toString(),Toast.LENGTH_LONG).show()
                        }

                }catch (e:Exception){
                    // A network or parse failure rolls page back, so the next load asks for the
                    // same page again.
                    page--
                    e.printStackTrace()
                }


            // Runs after the try/catch, so the next load is allowed and the dialog closes whether
            // or not the request succeeded.
            isLoading = false
            dialog.dismiss()
        }
    }


    /**
     * The navigation is closed while this screen is visible and reopened in onDestroyView; both
     * casts throw if the host activity is not MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }
    override fun onDestroyView() {
        (activity as MainActivity).openMineNav()
        super.onDestroyView()
        // Dropped after super so the fragment does not keep the old view hierarchy alive.
        _binding = null
    }

}
