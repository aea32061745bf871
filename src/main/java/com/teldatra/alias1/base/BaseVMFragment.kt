/*
 * Base fragment that creates its view model in onCreate through the subclass's initViewModel and
 * caches view lookups made against its root view. The cache is emptied in onDestroyView, so views
 * from a destroyed hierarchy are not reused.
 */
package com.teldatra.alias1.base

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.View

abstract class BaseVMFragment<V : Any?, T : BaseViewModel<out V>> : Fragment() {
    protected lateinit var viewModel: T

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initViewModel()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    abstract fun initViewModel()

    private var viewCache: HashMap<Int, View?>? = null


    open fun clearViewCache() {
        if (viewCache != null) {
            viewCache!!.clear()
        }
    }

    // Looks up a view inside the fragment's root view once and keeps it for later calls.
    open fun findCachedView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        var view = viewCache!![id]
        if (view == null) {
            // Before onCreateView returns, or after the view is gone, getView() is null and
            // nothing is cached, so a later call tries again.
            val root = getView()
            if (root != null) {
                view = root.findViewById(id)
                viewCache!![id] = view
            }
        }
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is recreated, lookups find the new views.
        clearViewCache()
    }

}
