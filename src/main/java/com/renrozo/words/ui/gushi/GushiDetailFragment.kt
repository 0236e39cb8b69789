/*
 * Builds a detail page for one entry whose id comes from the fragment arguments. onCreateView
 * reads the stored settings and may start one of three banner types, then wires the copy,
 * mode-switch and favourite buttons, and finally loads the entry over the network in the view's
 * coroutine scope to fill the text views. Every button reads gushiData at click time, and
 * gushiData stays an empty GushiDetailData until the load returns. The user id parsed from the
 * stored token is sent with the detail request, and onDestroyView clears the binding so binding is
 * usable only while the view exists.
 */
package com.renrozo.words.ui.gushi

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
import com.renrozo.words.databinding.FragmentGushiDetailBinding
import com.renrozo.words.helper.LoadingDialog
import com.google.android.material.floatingactionbutton.FloatingActionButton
import kotlinx.coroutines.launch

class GushiDetailFragment : Fragment() {

    private var _binding: FragmentGushiDetailBinding? = null

    // This property is only valid between onCreateView and
    // onDestroyView.
    private val binding get() = _binding!!
    private var csjDetail: CsjDetailBanner? = null
    private var txDetail: TxDetailBanner? = null
    private var bdDetail: BdDetail? = null
    var adRet: SettingData? = null
    /**
     * Reading mode: 0 shows plain content with gushi_detail4 and gushi_detail5 visible, and 1
     * shows each content line followed by its explanation line inline.
     */
    private var readMs = 0

    var userDao: UserDao? = null
    /**
     * Replaced by the getDetail result; the click handlers capture the property rather than a
     * copy, so they use whatever value is current when tapped.
     */
    private var gushiData = GushiDetailData()
    var detailId: Int? = 0
    private var userId: Int? = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        userDao = UserDao(requireContext())
        userDao!!.readDetailPage()
        _binding = FragmentGushiDetailBinding.inflate(inflater, container, false)
        val root: View = binding.root
        try {
            adRet = SettingDao(requireContext()).getConfig()
            // Ads start only when the config code is 0 and adOpen is 1; adType 0, 1 or 2 picks the
            // banner class and any other value shows none. Any exception here is swallowed so the
            // page still loads.
            if (adRet!!.code == 0 && adRet!!.adOpen == 1) {
                if (adRet!!.adType == 0) {
                    csjDetail = CsjDetailBanner(adRet!!, requireActivity(), requireContext(), root)
                    csjDetail!!.showAd()
                } else if (adRet!!.adType == 1) {
                    bdDetail = BdDetail(adRet!!, requireActivity(), requireContext(), root)
                    bdDetail!!.showAd()
                } else if (adRet!!.adType == 2) {
                    txDetail = TxDetailBanner(adRet!!, requireActivity(), requireContext(), root)
                    txDetail!!.showAd()
                }
            }
        } catch (e: Exception) {
            // ad setup failures are ignored
        }
        val arg = arguments
        // getInt yields 0 when the "id" key is absent; detailId becomes null only when there are
        // no arguments at all.
        detailId = arg?.getInt("id")
        if (userDao!!.getToken() != "") {
            // The token is split on "|" and its third field is parsed as the user id, so "a|b|42"
            // gives 42. An empty token leaves userId at 0.
            userId = userDao!!.getToken().split("|")[2].toInt()
        }
        // 初始化加载状态
        val loadingDialog = LoadingDialog(R.layout.dialog_loading, requireContext())
        loadingDialog.show()
        val apiService = GushiApi.createService(requireContext())
        val copy_gushi: FloatingActionButton = root.findViewById(R.id.copyGushi)
        copy_gushi.setOnClickListener {
            // Copied text is the title, then author and dynasty on one line, then content,
            // explanation and remark, each on its own line.
            val copyContent =
                gushiData.title + "\n" + gushiData.author + "  " + gushiData.dynasty + "\n" + gushiData.content + "\n" + gushiData.explain_org + "\n" + gushiData.remark_org
            (activity as MainActivity).copyTextToClipboard(requireContext(), copyContent)
            Toast.makeText(requireContext(), "内容已复制成功", Toast.LENGTH_LONG).show()
        }
        val detail4: TextView = root.findViewById(R.id.gushi_detail4)
        val detail5 = root.findViewById<TextView>(R.id.gushi_detail5)
        val gushi_detail3 = root.findViewById<TextView>(R.id.gushi_detail3)
        val changeMs = root.findViewById<FloatingActionButton>(R.id.changeMs)
        changeMs.setOnClickListener {
            if (readMs == 0) {
                readMs = 1
                val content = gushiData.content?.split("\n")
                val contentMs = gushiData.explain_org?.split("\n")
                var newContent = ""
                // Pairs content line i with explanation line i. If the explanation has fewer
                // lines, get throws and the catch appends the content line alone: with 4 content
                // lines and 2 explanation lines, the last two lines carry no explanation.
                for ((index, value) in content!!.withIndex()) {
                    try {
                        newContent += value + " <br/>" + "<font color='#003c10'>" + contentMs?.get(
                            index
                        ) + "</font>" + "<br/>"
                    } catch (e: Exception) {
                        newContent += value + " <br/>"
                    }
                }
                // FROM_HTML_MODE_LEGACY is needed so the <br/> breaks and the font color tags
                // render as formatting.
                val txt = Html.fromHtml(newContent, Html.FROM_HTML_MODE_LEGACY)
                gushi_detail3.text = txt
                changeMs.setImageResource(R.drawable.fyms)
                // The separate explanation views are hidden because the explanation now sits
                // inline under each line.
                detail4.visibility = View.GONE
                detail5.visibility = View.GONE
            } else {
                readMs = 0
                // Newlines become <br/> because Html.fromHtml collapses raw newlines into spaces.
                val content: String = gushiData.content?.replace("\n", "<br/>") ?: ""
                gushi_detail3.text = Html.fromHtml(content, Html.FROM_HTML_MODE_LEGACY)
                changeMs.setImageResource(R.drawable.ptms)
                detail4.visibility = View.VISIBLE
                detail5.visibility = View.VISIBLE
            }
        }

        val favourite_btn = root.findViewById<FloatingActionButton>(R.id.favourite)
        favourite_btn.setOnClickListener {
            // Without a token, the user is sent to log in and no request is made.
            if (userDao!!.getToken() == "") {
                startActivity(Intent(requireContext(), LoginActivity::class.java))
            } else {
                lifecycleScope.launch {
                    // A null or non-positive id means no entry was passed, so a generic error
                    // toast is shown instead of calling the server.
                    if ((detailId ?: 0) <= 0) {
                        Toast.makeText(requireContext(), "系统异常，请稍后再试", Toast.LENGTH_LONG)
                            .show()
                        return@launch
                    }
                    val favourite = FavouriteEntity()
                    favourite.type = 1
                    favourite.id = detailId!!
                    // A network failure is only logged; the icon and state stay unchanged.
                    val res_op = try {
                        apiService.favourite(favourite)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        return@launch
                    }
                    if (res_op.code == 0) {
                        var tips = ""
                        // The same favourite call serves both adding and removing; op_type 1 is
                        // treated as now favourited and any other value as removed.
                        if (res_op.op_type == 1) {
                            tips = "已收藏"
                            favourite_btn.setImageResource(R.drawable.shoucang)
                        } else {
                            tips = "取消收藏"
                            favourite_btn.setImageResource(R.drawable.shoucang_1)
                        }
                        Toast.makeText(requireContext(), tips, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        // On this server message the stored token is cleared, so the next
                        // favourite tap goes straight to the login screen.
                        if (res_op.message == "请重新登录") {
                            userDao?.setToken("")
                            val intent =
                                Intent(requireContext(), LoginActivity::class.java)
                            startActivity(intent)
                        }
                        Toast.makeText(
                            requireContext(),
                            res_op.message.toString(),
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
            }
        }
        // The view's scope: leaving the page cancels the request instead of filling a destroyed
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            // On failure the dialog must be dismissed before returning, otherwise it would stay on
            // screen.
            gushiData = try {
                apiService.getDetail(detailId, userId, 1)
            } catch (e: Exception) {
                e.printStackTrace()
                loadingDialog.dismiss()
                return@launch
            }
            // The favourite icon's initial state comes from the server's favourite flag for this
            // user.
            if (gushiData.code == 0) {
                if (gushiData.favourite == 1) {
                    favourite_btn.setImageResource(R.drawable.shoucang)
                } else {
                    favourite_btn.setImageResource(R.drawable.shoucang_1)
                }
                binding.root.findViewById<TextView>(R.id.gushi_detail1).text =
                    gushiData.title
                binding.root.findViewById<TextView>(R.id.gushi_detail2).text =
                    gushiData.author + "  " + gushiData.dynasty
                // 处理换行符
                val formattedContent: String =
                    gushiData.content?.replace("\n", "<br/>") ?: ""
                gushi_detail3.text = Html.fromHtml(
                    formattedContent,
                    Html.FROM_HTML_MODE_LEGACY
                )
                binding.root.findViewById<TextView>(R.id.gushi_remark2).text =
                    gushiData.remark_org
                detail5.text = gushiData.explain_org
                binding.root.findViewById<TextView>(R.id.gushi_detail7).text =
                    gushiData.appreciate
                // 使用 Glide 加载图片
                val avater = binding.root.findViewById<ImageView>(R.id.gushi_detail10)
                Glide.with(requireContext()).load(gushiData.avatar).into(avater)
                binding.root.findViewById<TextView>(R.id.gushi_detail9).text =
                    gushiData.desc
            } else {
                Toast.makeText(
                    requireContext(),
                    gushiData.message.toString(),
                    Toast.LENGTH_LONG
                ).show()
            }
            // Reached on both the success and the error-code paths, so the dialog closes whenever
            // the request returned.
            loadingDialog.dismiss()
        }

        return root
    }

    /**
     * Each time the page returns to the foreground it asks the host activity to close its nav; the
     * cast requires the host to be MainActivity.
     */
    override fun onResume() {
        super.onResume()
        (activity as MainActivity).closeMineNav()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive; binding throws if
        // read after this.
        _binding = null
    }
}
