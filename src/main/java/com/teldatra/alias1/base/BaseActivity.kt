package com.teldatra.alias1.base

import android.os.Build
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.umeng.analytics.MobclickAgent
import com.teldatra.alias1.R
import com.teldatra.alias1.util.ActivityNavigator
import com.teldatra.alias1.util.StatusBarUtil

/**
 * Subclasses must assign viewModel in initViewModel, because onCreate calls viewModel.onCreate()
 * and an unset lateinit throws.
 */
abstract class BaseActivity<V, T : BaseViewModel<out V>> : AppCompatActivity() {
    lateinit var viewModel: T
    var titleContent: String? = ""
    var isTranslucentStateBar = true
    var stateBarLightMode = false
    private var viewCache: HashMap<Int, View?>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model comes first: some screens build their views on it in initOnCreateView.
        // Both run before the flag checks and view lookups below, so subclasses can set the
        // status bar flags and title in either.
        initViewModel()
        initOnCreateView()
        // Light mode is applied only on Lollipop and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && stateBarLightMode) {
            StatusBarUtil.setLightMode(this)
        }
        if (isTranslucentStateBar) {
            StatusBarUtil.setTranslucent(this)
        } else {
            StatusBarUtil.clearTranslucent(this)
        }
        ActivityNavigator.addActivity(this)
        initStatusBar()
        // Both views are optional; layouts without them get no back handler or title.
        val llLeft = findViewById<LinearLayout>(R.id.ll_left)
        val tv = findViewById<TextView>(R.id.tv)
        llLeft?.setOnClickListener { finish() }
        // Read once here, so initActionBarTitle has an effect only if called before this point.
        tv?.text = titleContent
        // A menu set before the content is applied with the title.
        val menu = findViewById<TextView>(R.id.tvAddFunction)
        if (menuText != null) menu?.text = menuText
        if (menuListener != null) menu?.setOnClickListener(menuListener)
        viewModel.onCreate()
    }

    open fun initActionBarTitle(title: String) {
        titleContent = title
    }

    private var menuText: String? = null
    private var menuListener: View.OnClickListener? = null

    /**
     * The bar's right-hand text (tvAddFunction) and what a tap on it does.
     */
    open fun initActionBarMenu(text: String, onclick: View.OnClickListener) {
        menuListener = onclick
        initActionBarMenuText(text)
    }


    open fun initActionBarMenuText(text: String) {
        menuText = text
        findViewById<TextView>(R.id.tvAddFunction)?.text = text
    }

    open fun dismissBarMenu() {
        findViewById<View>(R.id.tvAddFunction)?.visibility = View.GONE
    }

    open fun showBarMenu() {
        findViewById<View>(R.id.tvAddFunction)?.visibility = View.VISIBLE
    }


    override fun onResume() {
        super.onResume()
        // Page statistics are keyed by localClassName and closed again in onPause.
        MobclickAgent.onPageStart(localClassName)
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd(localClassName)
        MobclickAgent.onPause(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The view model is torn down before the activity is removed from ActivityNavigator.
        viewModel.onDestroy()
        ActivityNavigator.removeActivity(this)
    }

    open fun back(view: View) {
        finish()
    }

    // Looks up a view by id once and keeps it for later calls.
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        // A missing id caches null, so such lookups repeat on every call.
        if (view == null) {
            view = findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    abstract fun initViewModel()

    abstract fun initOnCreateView()

    abstract fun initStatusBar()

    open fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }
}
