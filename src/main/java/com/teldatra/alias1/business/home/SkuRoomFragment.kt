/*
 * Shows a two-column grid of SKU entries for the goods type id passed in the fragment arguments,
 * and loads the list when the view is created and again on each swipe-to-refresh. Tapping an entry
 * opens GameActivity with that entry attached as a Serializable extra. The id is read in
 * onCreateView before onViewCreated builds the adapter and sends the first request, so getSkuRooms
 * always sees it. The latest request's Disposable is kept in a field and disposed in
 * onDestroyView.
 */
package com.teldatra.alias1.business.home

import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.support.v7.widget.GridLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.SkuRoomAdapter
import com.teldatra.alias1.business.game.GameActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.SkuEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.ClipDollService
import io.reactivex.disposables.Disposable

import kotlinx.android.synthetic.main.fragment_sku_room.*

class SkuRoomFragment : Fragment() {
    // Sent with every list request. It stays 0 until initArguments reads the arguments.
    var goodsTypeId: Int = 0

    // Created in onViewCreated. The click listener and the request's success handler both read it,
    // so they rely on that setup having run.
    lateinit var adapter: SkuRoomAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val inflate = inflater.inflate(R.layout.fragment_sku_room, container, false)
        initArguments()
        return inflate
    }

    private fun initArguments() {
        // The fragment expects its arguments to carry an int under "id". Bundle.getInt returns 0
        // when that key is absent.
        goodsTypeId = arguments?.getInt("id")!!
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        skuRv.layoutManager = GridLayoutManager(context, 2)
        adapter = SkuRoomAdapter(context!!)
        skuRv.adapter = adapter
        adapter.setOnItemClickListener(object : SkuRoomAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(context, GameActivity::class.java)
                val bundle = Bundle()
                // The tapped item is looked up in adapter.data by position, so the position refers
                // to the list as it stood at the last load.
                bundle.putSerializable(AppConfig.skuEntityKey, adapter.data[position])
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })

        refreshLayout.setColorSchemeResources(R.color.colorAccent, R.color.colorPrimaryDark)
        refreshLayout.setOnRefreshListener {
            // Keeps the spinner showing while the reload runs. Both result handlers clear it.
            refreshLayout.isRefreshing = true
            getSkuRooms()
        }

        getSkuRooms()
    }

    // Holds only the most recent list request, because each getSkuRooms call replaces it.
    private var request: Disposable? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Disposing here stops a late response from reaching the adapter and refreshLayout after
        // the view is gone.
        request?.dispose()
    }

    private fun getSkuRooms() {
        request = RxUtils.wrapRestCall(
                RetrofitFactory
                        .getRetrofit(ClipDollService::class.java)
                        .getSkuList(goodsTypeId, "false")
        )
                .subscribe(
                        {
                            // Replaces the whole adapter list with the response. Success and error
                            // both stop the refresh spinner.
                            adapter.data = it.data as ArrayList<SkuEntity>
                            refreshLayout.isRefreshing = false
                        },
                        {
                            ToastUtils.show(it.message)
                            refreshLayout.isRefreshing = false
                        }
                )
    }

    override fun onResume() {
        super.onResume()
    }
}
