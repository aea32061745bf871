/*
 * Lists rooms matching a typed name and opens a chosen one in GameActivity. onCreate wires the
 * back button, a two-column grid bound to SkuRoomAdapter, and an Enter-key listener on the search
 * field that calls searchData. searchData fetches results through UserService and replaces the
 * adapter's data, which the item click listener later reads by position to build the game intent.
 */
package com.teldatra.alias1.business.search

import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.GridLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.SkuRoomAdapter
import com.teldatra.alias1.business.game.GameActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.ListModel
import com.teldatra.api.bean.SkuEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.UserService
import io.reactivex.functions.Consumer
import java.io.Serializable

class SearchActivity : AppCompatActivity() {

    protected lateinit var adapter: SkuRoomAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search)

        val ll_left = findViewById<LinearLayout>(R.id.ll_left)
        val tv_title = findViewById<TextView>(R.id.tv_title)
        // The ?.let calls skip this wiring when the layout has no such view; the back area just
        // finishes the activity.
        ll_left?.let { it.setOnClickListener { view -> finish() } }
        tv_title?.let { it.setText("搜索") }
        findViewById<RecyclerView>(R.id.roomRv).setLayoutManager(GridLayoutManager(this,2))
        adapter = SkuRoomAdapter(this)
        adapter.setOnItemClickListener(object : SkuRoomAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                val intent = Intent(this@SearchActivity, GameActivity::class.java)
                val bundle = Bundle()
                // The clicked item is read from the adapter's current data, so it matches the
                // latest search, and is passed to GameActivity under the AppConfig room key.
                bundle.putSerializable(AppConfig.getRoomKey(), adapter.getData()[position] as Serializable)
                intent.putExtras(bundle)
                startActivity(intent)
            }
        })
        findViewById<RecyclerView>(R.id.roomRv).setAdapter(adapter)
        findViewById<EditText>(R.id.search_ed).setOnKeyListener(object : View.OnKeyListener {
            override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
                // Checking ACTION_DOWN makes one Enter press run a single search instead of also
                // firing on key-up.
                if (keyCode == KeyEvent.KEYCODE_ENTER && event?.action == KeyEvent.ACTION_DOWN) {
                    searchData(findViewById<EditText>(R.id.search_ed).getText().toString())
                }
                // Returning false leaves the key event unconsumed, so the EditText still handles
                // Enter itself.
                return false
            }
        })
    }

    fun searchData(dollName: String) {
        RxUtils.wrapRestCall(RetrofitFactory.getRetrofit(UserService::class.java)
                .getSearchList(dollName))
                .subscribe(Consumer<ListModel<SkuEntity>> {

                    // A null response, a null list or an empty list all show the no-results toast
                    // and leave the previous results in place; request failures go to
                    // SearchErrorHandler, which shows the same message.
                    if (it != null && it.data != null && it.data.size > 0) {
                        adapter.setData(it.data as ArrayList<SkuEntity>)
                    } else {
                        ToastUtils.showToast("没有符合条件的商品")
                    }

                }, SearchErrorHandler)
    }

    companion object {
        private val TAG = "SearchActivity"
    }
}
