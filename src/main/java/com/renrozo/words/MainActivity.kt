/*
 * Hosts a navigation drawer whose items fill one content container with fragments, and adds each
 * one to the back stack. On creation it may start Baidu mobile statistics, depending on a stored
 * config flag, and it may ask a version endpoint for updates in a coroutine. When the server
 * reports a higher version code than the installed one, it shows an update dialog. The drawer
 * listener does four things: it swaps fragments, sends logged-out users (empty token) to the login
 * screen, shares a link from the server, and deletes the account after the user confirms. The
 * floating button refreshes the header's login label before opening the drawer, and Back pops
 * those fragments before doing its default behaviour.
 */
package com.renrozo.words

import android.app.AlertDialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp

import com.baidu.mobstat.StatService
import com.renrozo.words.api.ShareApi
import com.renrozo.words.api.UserApi
import com.renrozo.words.api.VersionApi
import com.renrozo.words.dao.SettingDao
import com.renrozo.words.dao.UserDao
import com.renrozo.words.databinding.ActivityMainBinding
import com.renrozo.words.helper.Helper
import com.renrozo.words.helper.HelperLog
import com.renrozo.words.ui.agreement.AgreementFragment
import com.renrozo.words.ui.favourite.FavouriteFragment
import com.renrozo.words.ui.gushi.GushiFragment
import com.renrozo.words.ui.home.UpdateVersion
import com.renrozo.words.ui.play.PlayFragment
import com.renrozo.words.ui.suggest.SuggestFragment
import com.renrozo.words.ui.top.TopFragment
import com.renrozo.words.ui.word.WordFragment
import com.renrozo.words.ui.wyw.WywFragment
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView

import kotlinx.coroutines.launch

class MainActivity : AppCompatActivity() {

    /**
     * Set in onCreate with nav_home as the only top-level destination; onSupportNavigateUp reads
     * it.
     */
    private lateinit var appBarConfiguration: AppBarConfiguration
    /**
     * Inflated in onCreate, before any view lookup below; the drawer and navView used throughout
     * come from it.
     */
    private lateinit var binding: ActivityMainBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Pins this activity to the light theme whatever the system night setting is.
        delegate.localNightMode = AppCompatDelegate.MODE_NIGHT_NO
        binding = ActivityMainBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This one UserDao is captured by every listener below, so each click reads the token
        // stored at that moment, not at creation.
        val userDao = UserDao(this)
        try {
            // Statistics start only when the stored flag equals 1. Any exception in this block is
            // caught below, so the rest of setup still runs.
            if (SettingDao(this).getConfig().bd_stat == 1) {
                // 从应用元数据读取渠道名称和统计ID
                val applicationInfo = applicationContext.packageManager.getApplicationInfo(applicationContext.packageName, PackageManager.GET_META_DATA)
                val metaData = applicationInfo.metaData
                // A missing key gives null, and toString turns it into the text "null" instead of
                // throwing.
                val channel = metaData.getString("BaiduMobAd_CHANNEL")
                val statId = metaData.getString("BaiduMobAd_STAT_ID")
                StatService.init(this, statId.toString(), channel.toString()) // 使用带渠道的初始化方法init(Context, String, String)初始化
                StatService.setAuthorizedState(this, true) // 授权开启设备状态采集功能
                StatService.start(this)                  // 启动移动统计分析功能并开始session统计 
                HelperLog().print("开启百度统计")
            } else {
                HelperLog().print("关闭百度统计")
            }
        } catch (e: Exception) {
            e.printStackTrace() // 捕获异常并打印堆栈信息
        }

        // The check runs in a lifecycle-bound coroutine, so it does not hold up the drawer setup
        // that follows.
        if (Helper().isCheckUpdate(this)) {
            // 检测版本更新
            lifecycleScope.launch {
                val ret: VersionApi.VersionData
                // ret is assigned only inside this try, so the early return on failure is what
                // lets it be read below; a network error ends the check with no message.
                try {
                    val api = VersionApi.createService(this@MainActivity)
                    ret = api.getInfo()
                } catch (e: Exception) {
                    // 捕获异常并打印堆栈信息
                    e.printStackTrace()
                    return@launch
                }
                try {
                    // Only code 0 is acted on; any other code is dropped silently.
                    if (ret.code == 0) {
                        val pi = packageManager.getPackageInfo(packageName, 0)
                        val versionCode = pi.longVersionCode
                        HelperLog().print("当前应用版本：$versionCode 最新版本：${ret.versionCode}")
                        // Example: installed 12 and server 13 shows the dialog; server 12 or lower
                        // does nothing.
                        if (ret.versionCode > versionCode) {
                            UpdateVersion(this@MainActivity, ret).show()
                        }
                    }
                } catch (e: Exception) {
                    // 捕获异常并打印堆栈信息
                    e.printStackTrace()
                    return@launch
                }
            }
        }

        val navView: NavigationView = findViewById(R.id.nav_view)
        // The header subtitle serves both as the account label and as the login/logout control.
        val user_tel: TextView = navView.getHeaderView(0).findViewById(R.id.nav_header_subtitle)
        val logout = binding.root.findViewById<Button>(R.id.logout)
        val drawerLayout: DrawerLayout = binding.drawerLayout
        // With only nav_home top-level, the toolbar shows the drawer icon there and an up arrow
        // elsewhere.
        appBarConfiguration = AppBarConfiguration(setOf(R.id.nav_home), drawerLayout)
        binding.navView.setNavigationItemSelectedListener { menuItem ->
            val fm = supportFragmentManager
            when (menuItem.itemId) {
                R.id.nav_share -> {
                    // The share text comes from the server. A failed request ends silently, while
                    // a nonzero code shows the server's message.
                    lifecycleScope.launch {
                        val api = ShareApi.createService(this@MainActivity)
                        val ret = try {
                            api.getShare()
                        } catch (e: Exception) {
                            e.printStackTrace()
                            return@launch
                        }
                        if (ret.code == 0) {
                            // 分享链接
                            shareLink(this@MainActivity, ret.link, ret.title)
                        } else {
                            Toast.makeText(this@MainActivity, ret.message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }

                R.id.nav_wyw -> {
                    // Each drawer item builds a new fragment and replaces the container's content,
                    // adding the transaction to the back stack so Back returns to the previous
                    // screen.
                    val wywFragment = WywFragment() // 获取fragment实例
                    fm.beginTransaction().replace(R.id.nav_host_fragment_content_main, wywFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_gushi -> {
                    val gushiFragment = GushiFragment()
                    fm.beginTransaction().replace(R.id.nav_host_fragment_content_main, gushiFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_word -> {
                    val wordFragment = WordFragment()
                    fm.beginTransaction().replace(R.id.nav_host_fragment_content_main, wordFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_play -> {
                    // An empty token means logged out, so the login activity opens instead of the
                    // fragment; the drawer still closes below.
                    if (userDao.getToken() == "") {
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    } else {
                        val playFragment = PlayFragment()
                        fm.beginTransaction()
                            .replace(R.id.nav_host_fragment_content_main, playFragment)
                            .addToBackStack(null).commit()
                    }
                }

                R.id.nav_top -> {
                    val topFragment = TopFragment()
                    fm.beginTransaction().replace(R.id.nav_host_fragment_content_main, topFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_favourite -> {
                    // Same login gate as the play item.
                    if (userDao.getToken() == "") {
                        startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                    } else {
                        val favouriteFragment = FavouriteFragment()
                        fm.beginTransaction()
                            .replace(R.id.nav_host_fragment_content_main, favouriteFragment)
                            .addToBackStack(null).commit()
                    }
                }

                R.id.nav_suggest -> {
                    val suggestFragment = SuggestFragment()
                    fm.beginTransaction()
                        .replace(R.id.nav_host_fragment_content_main, suggestFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_agreement -> {
                    val agreementFragment = AgreementFragment()
                    fm.beginTransaction()
                        .replace(R.id.nav_host_fragment_content_main, agreementFragment)
                        .addToBackStack(null).commit()
                }

                R.id.nav_delMine -> {
                    // Deletion runs only from the positive button. The token is removed only on
                    // code 0, so a failed request leaves the user signed in. The dialog is
                    // dismissed on every outcome.
                    AlertDialog.Builder(this).setTitle("请注意").setMessage("注销账号后，平台将会清除用户的全部数据且不可恢复，是否确认注销！").setPositiveButton("确认") { dialog, _ ->
                        lifecycleScope.launch {
                            try {
                                val api = UserApi.createService(this@MainActivity)
                                val ret = api.delMine()
                                if (ret.code == 0) {
                                    Toast.makeText(this@MainActivity, "账号已成功注销", Toast.LENGTH_LONG).show()
                                    userDao.removeToken()
                                } else {
                                    Toast.makeText(
                                        this@MainActivity,
                                        "账号注销失败，请前往意见反馈，提交注销申请",
                                        Toast.LENGTH_LONG
                                    ).show()
                                }
                                dialog.dismiss()
                            } catch (e: Exception) {
                                e.printStackTrace()
                                Toast.makeText(
                                    this@MainActivity,
                                    "账号注销失败，请前往意见反馈，提交注销申请",
                                    Toast.LENGTH_LONG
                                ).show()
                                dialog.dismiss()
                            }
                        }

                    }.setNegativeButton(
                        "取消", null
                    ).create().show()
                }

                else -> {
                    // Any menu id not listed above shows a generic error toast.
                    Toast.makeText(this@MainActivity, "系统发生异常，请稍后再试", Toast.LENGTH_LONG)
                        .show()
                }
            }
            // The drawer closes right after selection, even while a share or deletion coroutine is
            // still running.
            drawerLayout.closeDrawer(binding.navView)
            // Returning true tells NavigationView the selection was handled.
            true
        }

        val mineNav = findViewById<FloatingActionButton>(R.id.mine_nav)

        // The login state is re-read on every tap, so the header reflects logins made in
        // LoginActivity since the drawer was last opened.
        mineNav.setOnClickListener {
            if (userDao.getToken() != "") {
                // This is reattached on each open while logged in; setOnClickListener replaces the
                // earlier listener rather than adding another.
                logout.setOnClickListener {
                    userDao.removeToken()
                    logout.visibility = View.GONE
                    user_tel.text = "[登录账号]"
                }

                logout.visibility = View.VISIBLE
                // Shows the stored phone number followed by the logout marker.
                user_tel.text = userDao.getData("tel") + "[退出登录]"
            } else {
                user_tel.text = "[登录账号]"
                logout.visibility = View.GONE
            }

            // A tap on the subtitle logs out when a token exists; otherwise it closes the drawer
            // and opens the login screen.
            user_tel.setOnClickListener {
                if (userDao.getToken() != "") {
                    userDao.removeToken()
                    logout.visibility = View.GONE
                    user_tel.text = "[登录账号]"
                } else {
                    drawerLayout.closeDrawer(binding.navView)
                    startActivity(Intent(this@MainActivity, LoginActivity::class.java))
                }
            }
            drawerLayout.openDrawer(binding.navView)
        }
    }

    /**
     * Sends the link as plain text through the system chooser. The title is used both as
     * EXTRA_TITLE and as the chooser heading.
     */
    fun shareLink(context: Context, link: String, title: String) {
        // 创建一个隐式的 Intent
        val shareIntent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain" // 设置分享内容的类型为文本
            putExtra(Intent.EXTRA_TEXT, link) // 添加分享的文本内容
            putExtra(Intent.EXTRA_TITLE, title)
        }
        // 使用系统的分享选择器来显示可用的分享应用
        context.startActivity(Intent.createChooser(shareIntent, title))
    }

    /**
     * Replaces the system clipboard's primary clip with the text under a fixed label.
     */
    fun copyTextToClipboard(context: Context, text: String) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clip = ClipData.newPlainText("label", text)
        clipboard.setPrimaryClip(clip)
    }

    /**
     * Shows the floating button again; it is looked up by id on each call, so it works from any
     * fragment holding this activity.
     */
    fun openMineNav() {
        val mineNav: FloatingActionButton = findViewById(R.id.mine_nav)
        mineNav.show()
    }

    /**
     * Hides the floating button so a screen can keep it out of view.
     */
    fun closeMineNav() {
        val mineNav: FloatingActionButton = findViewById(R.id.mine_nav)
        mineNav.hide()
    }

    override fun onSupportNavigateUp(): Boolean {
        val navController = findNavController(R.id.nav_host_fragment_content_main)
        // Falls back to the default up handling when the nav controller has nothing to go up to.
        return navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // Fragments added from the drawer live on this manager's back stack and are popped one at
        // a time. Only when it is empty does Back fall through to the default and leave the
        // activity.
        val fm = supportFragmentManager
        if (fm.backStackEntryCount > 0) {
            fm.popBackStack()
        } else super.onBackPressed()
    }
}
