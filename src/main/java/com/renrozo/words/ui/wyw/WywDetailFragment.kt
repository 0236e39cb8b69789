/*
 * Shows the detail page of one classical-prose entry. On view creation it records a detail-page
 * read, may show one banner ad, takes the entry id from the arguments and the user id from the
 * stored token, then loads the entry through GushiApi in the view's coroutine scope. The loaded
 * GushiDetailData is kept in gushiData, which the copy, reading-mode and favourite handlers read
 * later, so before the load returns they see an empty object. The favourite button sends a toggle
 * request and sets its icon from the reply, and a re-login reply clears the token and restarts at
 * the login screen. The binding exists only between onCreateView and onDestroyView.
 */
package com.renrozo.words.ui.wyw

import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.renrozo.words.LoginActivity
import com.renrozo.words.MainActivity
import com.renrozo.words.R
import com.renrozo.words.ad.bd.BdDetail
import com.renrozo.words.ad.csj.CsjDetailBanner
import com.renrozo.words.ad.tx.TxDetailBanner
import com.renrozo.words.api.FavouriteEntity
import com.renrozo.words.api.GushiApi
import com.renrozo.words.api.GushiDetailData
import com.renrozo.words.api.SettingData
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import com.renrozo.words.databinding.FragmentWywDetailBinding
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.helper.LoadingDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

class WywDetailFragment: Fragment() {

    private var _binding: FragmentWywDetailBinding? = null

    /**
     * This getter throws once onDestroyView has set _binding to null, so it may only be used while
     * the view exists.
     */
    private val binding get() = _binding!!
    private lateinit var csjDetail: CsjDetailBanner
    private lateinit var bdDetail: BdDetail
    private lateinit var txDetail: TxDetailBanner
    private lateinit var adRet:SettingData
    lateinit var userDao:UserDao
    /**
     * Set from the "id" argument, and null when the fragment has no arguments.
     */
    var detailId: Int? = 0
    /**
     * Filled from the third "|"-separated field of the token, stays 0 when no one is logged in,
     * and is sent with the detail request.
     */
    private var userId: Int? =0
    /**
     * 0 shows the original text with wyw_detail4 and wyw_detail5 visible, and 1 shows each
     * original line followed by its translation with those two views hidden.
     */
    private var readMs: Int = 0
    /**
     * Replaced by whatever the detail request returns, error replies included, and until then
     * holds empty fields.
     */
    private var gushiData: GushiDetailData = GushiDetailData()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userDao=UserDao(requireContext())
        // Registers this page open with UserDao before the layout is built.
        userDao.readDetailPage()
        _binding = FragmentWywDetailBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Any exception while reading the config or creating an ad is swallowed, so ad setup
        // cannot stop the page from loading. An ad needs code 0 and adOpen 1, and adType 0, 1 or 2
        // picks one of three banner classes, while any other value shows none.
        try{
            val settingDao=SettingDao(requireContext())
            adRet= settingDao.getConfig()
            if(adRet.code == 0) {
                if(adRet.adOpen==1){//开启广告
                    if(adRet.adType==0){//穿山甲广告
                        csjDetail= CsjDetailBanner(adRet, requireActivity(), requireContext(), root )
                        csjDetail.showAd()
                    }else if(adRet.adType==1){//百度广告
                        bdDetail= BdDetail(adRet, requireActivity(), requireContext(), root )
                        bdDetail.showAd()
                    }else if(adRet.adType==2){
                        txDetail= TxDetailBanner(adRet, requireActivity(), requireContext(), root )
                        txDetail.showAd()
                    }
                }
            }
        }catch (_:Exception){}
        detailId = arguments?.getInt("id")

        // An empty token means logged out. Otherwise a token such as "a|b|42" gives userId 42.
        if (userDao.getToken()!="") {
            userId = userDao.getToken().split("|")[2].toInt()
        }
        val loadingDialog = LoadingDialog(R.layout.dialog_loading,requireContext())
        loadingDialog.show()
        val api = GushiApi.createService(requireContext())
        // Copies the title, the author with the dynasty, the content, the translation and the
        // notes as separate lines, taken from gushiData as it is at the moment of the press.
        binding.root.findViewById<FloatingActionButton>(R.id.copyWyw).setOnClickListener{
            //内容
            val copyWyw:String=gushiData.title+
                    "\n"+gushiData.author+"  "+gushiData.dynasty+
                    "\n"+gushiData.content+
                    "\n"+gushiData.explain_org+
                    "\n"+gushiData.remark_org
            (activity as MainActivity).copyTextToClipboard(requireContext(), copyWyw)
            Toast.makeText(requireContext(), "内容已复制成功", Toast.LENGTH_LONG).show()
        }
        val wywDetail4 = binding.root.findViewById<TextView>(R.id.wyw_detail4)
        val wywDetail5 = binding.root.findViewById<TextView>(R.id.wyw_detail5)
        val wywDetail3 = binding.root.findViewById<TextView>(R.id.wyw_detail3)
        val changeMs = binding.root.findViewById<FloatingActionButton>(R.id.changeMs)
        // Each press flips readMs and rebuilds the text from gushiData as HTML, starting from an
        // empty string every time.
        changeMs.setOnClickListener {
            var gushiContent=""
            if (readMs==0){//诗词 切换至 翻译
                readMs=1
                var originalText= gushiData.content!!.split("\n")
                var translatedText= gushiData.explain_org?.split("\n")
                for ((index, str) in originalText.withIndex()) {
                    try {
                        gushiContent += str + " <br/><font color='#003c10'>" + translatedText?.get(index) + "</font>" + "<br/>"

                    }catch (e:Exception){
                        gushiContent +=str +" <br/>"
                    }
                }
                wywDetail3.text =Html.fromHtml(gushiContent,Html.FROM_HTML_MODE_LEGACY)
                changeMs.setImageResource(R.drawable.fyms)
                wywDetail4.visibility=View.GONE
                wywDetail5.visibility=View.GONE
            }else{//翻译 切换至 诗词
                readMs=0
                // Newlines become <br/> so the HTML rendering keeps the line breaks, and a null
                // content leaves the text empty.
                gushiData.content?.let { gushiContent+=it.replace("\n","<br/>") }
                wywDetail3.text =Html.fromHtml(gushiContent,Html.FROM_HTML_MODE_LEGACY)
                changeMs.setImageResource(R.drawable.ptms)
                wywDetail4.visibility=View.VISIBLE
                wywDetail5.visibility=View.VISIBLE
            }
        }

        // 切换收藏
        val favourite = binding.root.findViewById<FloatingActionButton>(R.id.favourite)
        favourite.setOnClickListener {
            if (userDao.getToken()=="") {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            }else{

                // Uses the fragment's scope rather than the view's, so this request is tied to the
                // fragment's lifetime, not the view's.
                lifecycleScope.launch {
                    // A missing or non-positive id is rejected here, before any request is sent.
                    if ((detailId ?: 0) <= 0) {
                        Toast.makeText(requireContext(), "系统异常，请稍后再试", Toast.LENGTH_LONG).show()
                        return@launch
                    }
                    val favouriteEntity = FavouriteEntity()
                    // The same value 2 is passed as the third argument to getDetail below.
                    favouriteEntity.type = 2
                    favouriteEntity.id = detailId!!
                    // A failed request only prints the stack trace and ends the coroutine, leaving
                    // the icon unchanged and showing no message.
                    val res = try {
                        api.favourite(favouriteEntity)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }
                    if (res.code == 0) {
                        var msg = ""
                        // op_type 1 selects the shoucang icon and any other value selects
                        // shoucang_1, so the icon follows the server's reply rather than the
                        // previous state.
                        if (res.op_type == 1) {
                            favourite.setImageResource(R.drawable.shoucang)
                            msg = "已收藏"
                        } else {
                            favourite.setImageResource(R.drawable.shoucang_1)
                            msg = "取消收藏"
                        }
                        Toast.makeText(requireContext(), msg, Toast.LENGTH_SHORT).show()
                    } else {
                        // Only this exact server message clears the token and opens LoginActivity
                        // in a new task, which drops the back stack. The error toast is shown for
                        // every non-zero code.
                        if (res.message == "请重新登录") {
                            //清除本地登录信息
                            userDao.setToken("")
                            //跳转至登录页面
                            val intent = Intent(requireContext(), LoginActivity::class.java)
                            // 清除当前 Activity 栈，使返回按钮不起作用
                            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                            startActivity(intent)
                        }
                        //显示错误提示
                        Toast.makeText(requireContext(), res.message.toString(), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // The view's scope: leaving the page cancels the request instead of filling a destroyed
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            // On success or on an error reply the whole object is replaced, so later button
            // presses read the new values.
            gushiData = try {
                api.getDetail(detailId,userId,2)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingDialog.dismiss()
                return@launch
            }
            HelperLog().print(gushiData.favourite)
            if (gushiData.code == 0) {
                // Uses the same icon mapping as op_type in the favourite handler, so the first
                // render and later toggles agree.
                if (gushiData.favourite == 1) {
                    favourite.setImageResource(R.drawable.shoucang)
                }else{
                    favourite.setImageResource(R.drawable.shoucang_1)
                }
                binding.root.findViewById<TextView>(R.id.wyw_detail1).text = gushiData.title
                binding.root.findViewById<TextView>(R.id.wyw_detail2).text = gushiData.author + "  " + gushiData.dynasty
                wywDetail3.text = gushiData.content
                wywDetail5.text = gushiData.explain_org
                binding.root.findViewById<TextView>(R.id.wyw_remark2).text = gushiData.remark_org
                binding.root.findViewById<TextView>(R.id.wyw_detail7).text = gushiData.appreciate
                //头像加载显示
                val userImage = binding.root.findViewById<ImageView>(R.id.wyw_detail10)
                // Glide loads the avatar asynchronously into the image view.
                Glide.with(requireContext()).load(gushiData.avatar).into(userImage)
                binding.root.findViewById<TextView>(R.id.wyw_detail9).text = gushiData.desc
            } else {
                Toast.makeText(requireContext(), gushiData.message.toString(), Toast.LENGTH_LONG).show()
            }
            // The dialog is dismissed on both the success and the error reply, and above on a
            // failed request.
            loadingDialog.dismiss()
        }


        return root
    }

    /**
     * Closes the host activity's mine navigation each time the page comes back to the foreground,
     * and requires the host to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav() //关闭导航栏
    }

    /**
     * Clearing the binding here releases the view hierarchy, and the binding getter must not be
     * called after this.
     */
    override fun onDestroyView(){
        super.onDestroyView()
        _binding = null
    }
}
