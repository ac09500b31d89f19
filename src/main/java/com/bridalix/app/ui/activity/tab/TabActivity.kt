/*
 * Hosts a four-tab bottom navigation screen that swaps Home, Shop, Store and My fragments inside
 * one container. Each fragment is created the first time its tab is chosen, then kept and only
 * hidden or shown. A sticky bus channel lets other screens switch tabs. Each resume asks the view
 * model for a version check and shows an update dialog when a newer version comes back. Back
 * returns to the first tab, and a second press there within two seconds leaves the app.
 */
package com.bridalix.app.ui.activity.tab

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import com.fm.openinstall.OpenInstall
import com.bridalix.app.R
import com.bridalix.app.base.activity.BaseActivity
import com.bridalix.app.bus.LiveDataBus
import com.bridalix.app.databinding.ActivityTabBinding
import com.bridalix.app.databinding.DialogVersionBinding
import com.bridalix.app.ext.clickWithTrigger
import com.bridalix.app.ext.tabIndex
import com.bridalix.app.openinstall.MkInstallAdapter
import com.bridalix.app.openinstall.MkWakeUpAdapter
import com.bridalix.app.ui.fragment.home.HomeFragment
import com.bridalix.app.ui.fragment.my.MyFragment
import com.bridalix.app.ui.fragment.shop.ShopFragment
import com.bridalix.app.ui.fragment.store.StoreFragment
import com.bridalix.app.utils.ActivityStackManager
import com.bridalix.app.utils.AppHelper
import com.bridalix.app.utils.ResHelper
import com.bridalix.app.utils.ToastHelper
import com.bridalix.app.utils.VersionUtils
import com.bridalix.app.widget.CustomDialog
import com.bridalix.app.widget.pagerbottomtabstrip.NavigationController
import com.bridalix.app.widget.pagerbottomtabstrip.item.BaseTabItem
import com.bridalix.app.widget.pagerbottomtabstrip.item.NormalItemView
import com.bridalix.app.widget.pagerbottomtabstrip.listener.OnTabItemSelectedListener

class TabActivity : BaseActivity(), OnTabItemSelectedListener {

    /**
     * The first access inflates the binding and sets it as the content view, which happens in
     * initView when binding.tab is read.
     */
    private val binding by lazy { ActivityTabBinding.inflate(layoutInflater).apply { setContentView(root) } }
    override fun setLayoutId(): Int {
        isTransparentForWindow = true
        isDarkStatusBarText = true
        return R.layout.activity_tab
    }

    private val viewModel: TabViewModel by viewModels()
    private var navigationController: NavigationController? = null
    /**
     * Each slot stays null until its tab is first shown, then holds the fragment added to the
     * container for later show and hide calls.
     */
    private var mFrag0: Fragment? = null
    private var mFrag1: Fragment? = null
    private var mFrag2: Fragment? = null
    private var mFrag3: Fragment? = null
    /**
     * Keeps the last dialog so a later version result can cancel it before a new one is shown.
     */
    private var versionDialog: CustomDialog? = null

    override fun initView(savedInstanceState: Bundle?) {
        // Items are added in the order 0 to 3, which matches both the titles indexes and fill0 to
        // fill3 in onSelected, so titles needs at least four entries.
        navigationController = binding.tab.custom()
            .addItem(newItem(R.mipmap.icon_home_normal, R.mipmap.icon_home_check,viewModel.titles[0]))
            .addItem(newItem(R.mipmap.icon_shop_normal, R.mipmap.icon_shop_check,viewModel.titles[1]))
            .addItem(newItem(R.mipmap.icon_store_normal, R.mipmap.icon_store_check,viewModel.titles[2]))
            .addItem(newItem(R.mipmap.icon_my_normal, R.mipmap.icon_my_check,viewModel.titles[3]))
            .build()
        navigationController?.addTabItemSelectedListener(this)
        tabIndex = 0
        // Show the first tab's fragment initially
        supportFragmentManager.beginTransaction().apply {
            fill0(this)
            commit()
        }
        navigationController?.setSelect(0)
    }

    override fun initData() {
        // Both lookups are skipped once onDestroy has nulled the adapters.
        OpenInstall.init(applicationContext)
        mkWakeUpAdapter?.let {
            OpenInstall.getWakeUp(intent, it)
        }
        mkInstallAdapter?.let {
            OpenInstall.getInstall(it)
        }
    }

    override fun startObserve() {
        // The channel is sticky, so a value posted before this observer existed is still
        // delivered; reselecting the tab that is already current is skipped, and any non-Int value
        // fails at the cast.
        LiveDataBus.withStickiness<Any?>("TAB").observe(this) {
            if (navigationController?.selected == it) return@observe
            tabIndex = it as Int
            navigationController?.setSelect(it)
        }
        observeKt(viewModel.version) { version ->
            val currentVersion = AppHelper.getCurrentVersionName(applicationContext)
            // Only a positive comparison against the installed version name opens the dialog.
            if (VersionUtils.compareVersion(version.version, currentVersion) > 0) {
                // checkVersion runs on every resume, so an older dialog is cancelled first to keep
                // dialogs from stacking.
                versionDialog?.cancel()
                val dialog = CustomDialog(this, R.layout.dialog_version)
                versionDialog = dialog
                // A force of 0 makes the update optional and the dialog dismissable by back or an
                // outside touch; any other value makes it non-dismissable.
                dialog.cancel = version.force == 0
                dialog.cancelOutside = version.force == 0
                dialog.initView = object : CustomDialog.InitView {
                    override fun initView(dialogView: View) {
                        val vb = DialogVersionBinding.bind(dialogView)
                        vb.btnNotUpdate.text = if (version.force == 0) "\u7a0d\u5019\u518d\u8bf4" else "\u9000\u51fa\u5e94\u7528"
                        vb.btnUpdate.clickWithTrigger {
                            // For a forced update the dialog stays open while the browser opens,
                            // so it is still there when the user comes back.
                            if (version.force == 0) dialog.cancel()
                            openUrlInBrowser(version.url)
                        }
                        vb.btnNotUpdate.clickWithTrigger {
                            // A positive force exits the whole app through the activity stack;
                            // otherwise the dialog is just dismissed.
                            if (version.force > 0) {
                                ActivityStackManager.initialized().exitApp()
                            } else {
                                dialog.cancel()
                            }
                        }
                    }
                }
                dialog.show()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mFrag0 = null
        mFrag1 = null
        mFrag2 = null
        mFrag3 = null
        mkWakeUpAdapter = null
        mkInstallAdapter = null
    }

    // Does not call super, so no instance state is saved
    override fun onSaveInstanceState(outState: Bundle) {}
    /**
     * Tapping the tab that is already selected does nothing.
     */
    override fun onRepeat(index: Int) {}

    /**
     * All created fragments are hidden first, then the chosen one is added or shown in the same
     * transaction; an index outside 0 to 3 leaves every fragment hidden.
     */
    override fun onSelected(index: Int, old: Int) {
        supportFragmentManager.beginTransaction().apply {
            hideFragments(this)
            when (index) {
                0 -> fill0(this)
                1 -> fill1(this)
                2 -> fill2(this)
                3 -> fill3(this)
            }
            commit()
        }
        tabIndex = index
    }

    private fun hideFragments(transaction: FragmentTransaction) {
        mFrag0?.let { transaction.hide(it) }
        mFrag1?.let { transaction.hide(it) }
        mFrag2?.let { transaction.hide(it) }
        mFrag3?.let { transaction.hide(it) }
    }

    /**
     * On first use the fragment is added with its class name as tag; afterwards the same instance
     * is shown again, and fill1 to fill3 follow the same pattern.
     */
    private fun fill0(transaction: FragmentTransaction) {
        if (mFrag0 == null){
            mFrag0 = HomeFragment()
            transaction.add(binding.content.id,mFrag0!!, mFrag0!!.javaClass.name)
        } else transaction.show(mFrag0!!)
    }

    private fun fill1(transaction: FragmentTransaction) {
        if (mFrag1 == null){
            mFrag1 = ShopFragment()
            transaction.add(binding.content.id,mFrag1!!, mFrag1!!.javaClass.name)
        } else transaction.show(mFrag1!!)
    }

    private fun fill2(transaction: FragmentTransaction) {
        if (mFrag2 == null){
            mFrag2 = StoreFragment()
            transaction.add(binding.content.id,mFrag2!!, mFrag2!!.javaClass.name)
        } else transaction.show(mFrag2!!)
    }

    private fun fill3(transaction: FragmentTransaction) {
        if (mFrag3 == null){
            mFrag3 = MyFragment()
            transaction.add(binding.content.id,mFrag3!!, mFrag3!!.javaClass.name)
        } else transaction.show(mFrag3!!)
    }

    /**
     * Creates a bottom tab item.
     */
    private fun newItem (drawable: Int, checkedDrawable: Int, text: String): BaseTabItem {
        // Each item takes an unchecked and a checked icon, with text6 as the default text color
        // and black when checked.
        val normalItemView = NormalItemView(this)
        normalItemView.initialize(drawable, checkedDrawable, text)
        normalItemView.setTextDefaultColor(ResHelper.getColor(this,R.color.text6))
        normalItemView.setTextCheckedColor(ResHelper.getColor(this,R.color.black))
        return normalItemView
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Repeats the OpenInstall steps from initData, this time passing the newly delivered
        // intent instead of the launch intent.
        OpenInstall.init(applicationContext)
        mkWakeUpAdapter?.let {
            OpenInstall.getWakeUp(intent, it)
        }
        mkInstallAdapter?.let {
            OpenInstall.getInstall(it)
        }
    }

    private fun exit() {
        // For example, a first press at 10000 ms shows the toast and stores that time; a second
        // press at 11500 ms (1500 ms apart) exits, while one at 12500 ms (2500 ms apart) only
        // shows the toast again.
        if (System.currentTimeMillis() - viewModel.exitTime > 2 * 1000) {
            ToastHelper.show("\u518d\u6b21\u8fd4\u56de\u9000\u51fa\u7a0b\u5e8f")
            viewModel.exitTime = System.currentTimeMillis()
        } else {
            // The home screen is brought forward before the activity stack is closed.
            home()
            ActivityStackManager.initialized().exitApp()
            ToastHelper.dismiss()
        }
    }

    private fun home(){
        val home = Intent(Intent.ACTION_MAIN)
        home.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        home.addCategory(Intent.CATEGORY_HOME)
        startActivity(home)
    }

    // Back goes to the first tab, or exits when already there
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // super.onKeyDown is never called, so back gets only this handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (navigationController?.selected == 0) exit() else navigationController?.setSelect(0)
        }
        // True is returned only for the menu key, marking it consumed; every other key, back
        // included, returns false.
        return keyCode == KeyEvent.KEYCODE_MENU
    }

    /**
     * Both adapters are created with the activity and cleared in onDestroy, after which the
     * OpenInstall calls skip them.
     */
    private var mkWakeUpAdapter: MkWakeUpAdapter? = MkWakeUpAdapter()

    private var mkInstallAdapter: MkInstallAdapter? = MkInstallAdapter()

    override fun onResume() {
        super.onResume()
        // Running the check on every resume lets an update be noticed after the user returns from
        // the background.
        viewModel.checkVersion()
    }


    /**
     * An URL specifying the web page to be shown.
     */
    fun openUrlInBrowser(url: String?) {
        // If no installed app can handle the view intent, startActivity throws
        // ActivityNotFoundException.
        val uri: Uri = Uri.parse(url)
        startActivity(Intent(Intent.ACTION_VIEW, uri));
    }
}
