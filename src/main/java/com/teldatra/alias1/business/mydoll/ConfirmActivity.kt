/*
 * Lets the user confirm sending a list of MyDollEntity items passed in the launching intent. It
 * shows them in a list, asks OrderService for the postage of their ids, and on every resume
 * reloads the first saved address and the user balance. The send button reads the state those
 * asynchronous callbacks leave in hasAddress, addressId, postage and userBalance, then asks for an
 * address, commits the order or opens recharge. addressSortEntity is built once in
 * loadDeliveryMoney and reused as the commit body, so that call must stay after data is read in
 * onCreate.
 */
package com.teldatra.alias1.business.mydoll

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.support.v7.app.AppCompatActivity
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.gson.Gson
import com.teldatra.alias1.MyApplication
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.DeliveryConfirmAdapter
import com.teldatra.alias1.business.address.AddAddressActivity
import com.teldatra.alias1.business.address.MyAddressActivity
import com.teldatra.alias1.business.recharge.RechargeActivity
import com.teldatra.alias1.dialog.DeliveryStateDialog
import com.teldatra.alias1.util.ActivityNavigator
import com.teldatra.alias1.util.ToastUtils
import com.teldatra.api.bean.AddressSortEntity
import com.teldatra.api.bean.MyDollEntity
import com.teldatra.api.bean.OrderPostageEntity
import com.teldatra.api.locator.RetrofitFactory
import com.teldatra.api.net.RxUtils
import com.teldatra.api.service.AddressService
import com.teldatra.api.service.LoginService
import com.teldatra.api.service.OrderService
import io.reactivex.disposables.CompositeDisposable
import okhttp3.MediaType
import okhttp3.RequestBody

class ConfirmActivity : AppCompatActivity() {
    /**
     * Read from the "data" intent extra written by startSelf; its ids drive both the postage
     * request and the order body.
     */
    lateinit var data: ArrayList<MyDollEntity>
    lateinit var adapter: DeliveryConfirmAdapter
    lateinit var addressSortEntity: AddressSortEntity
    /**
     * Set only by loadAddress; it stays false until the address list arrives, so an early tap on
     * send shows the address toast.
     */
    var hasAddress = false
    /**
     * Postage as returned by the server. The send check and the recharge toast both use postage /
     * 10 in integer division, so 150 gives 15.
     */
    var postage = 0
    var addressId = 0
    /**
     * Holds -1 until loadUserBalance succeeds, so before then any postage of 0 or more fails the
     * balance check and leads to recharge.
     */
    var userBalance = -1
    lateinit var actionBarView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_confirm)
        // Paired with removeActivity in onDestroy.
        ActivityNavigator.addActivity(this)
        val mLlLeft = findViewById<LinearLayout>(R.id.ll_left)
        val mTvTitle = findViewById<TextView>(R.id.tv_title)
        mTvTitle.text = "确认订单"
        mLlLeft?.setOnClickListener({ finish() })
        data = intent.getParcelableArrayListExtra("data")
        findViewById<RecyclerView>(R.id.dollRv).layoutManager = LinearLayoutManager(this)
        adapter = DeliveryConfirmAdapter(this)
        findViewById<RecyclerView>(R.id.dollRv).adapter = adapter
        adapter.setList(data)
        loadDeliveryMoney()
        findViewById<Button>(R.id.send).setOnClickListener {
            if (!hasAddress) {
                ToastUtils.showToast("亲，请填写您的正确地址，不然我们找不到您哦！")
            } else if (userBalance >= (postage / 10)) {
                // Posts the same ids object built in loadDeliveryMoney, with postage and the first
                // address id as separate arguments. Success or failure only selects which
                // DeliveryStateDialog is shown.
                val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(addressSortEntity))
                RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(OrderService::class.java).commitOrder(postage.toString(), addressId, requestBody))
                        .subscribe({
                            DeliveryStateDialog(this, true).show()
                        }, {
                            DeliveryStateDialog(this, false).show()
                        })
            } else {
                ToastUtils.showToast("娃娃2个起包邮，不然就要支付${postage / 10}金币邮费哦！")
                RechargeActivity.startSelf(this)
            }
        }
        // With an address, the user picks from the list; without one, the add screen opens in ADD
        // mode. Either way, onResume reloads the address on return.
        findViewById<LinearLayout>(R.id.addressLayout).setOnClickListener {
            if (hasAddress) {
                MyAddressActivity.startSelf(this)
            } else {
                AddAddressActivity.startSelf(this, AddAddressActivity.ADD)
            }
        }
    }

    /**
     * Reloaded here rather than in onCreate so that changes made on the address or recharge
     * screens show up when the user comes back.
     */
    override fun onResume() {
        super.onResume()
        loadAddress()
        loadUserBalance()
    }

    override fun onDestroy() {
        super.onDestroy()
        ActivityNavigator.removeActivity(this)
        // Disposes the address and balance requests that were added through subscriptions.
        subscriptions.dispose()
    }

    private val subscriptions = CompositeDisposable()

    private fun loadUserBalance() {
        subscriptions.add(RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(LoginService::class.java).userMessage)
                .subscribe({
                    // Truncates to whole units after dividing by ten, matching the postage / 10
                    // scale used by the send check.
                    this.userBalance = (it.user.balance / 10).toInt()
                }, {
                    // ignore, do nothing
                }))
    }

    private fun loadAddress() {
        subscriptions.add(RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(AddressService::class.java).addressList)
                .subscribe({
                    // Only the first address is used. An empty or null list clears hasAddress,
                    // addressId and the shown address.
                    if (it != null && it.size != 0) {
                        hasAddress = true
                        val addressEntity = it[0]
                        addressId = addressEntity.id
                        findViewById<TextView>(R.id.delivery_address_receiver).text = addressEntity.name
                        findViewById<TextView>(R.id.delivery_address_phone).text = addressEntity.phone
                        // Built by concatenating province, city, county and detail address with no
                        // separator.
                        findViewById<TextView>(R.id.delivery_address_address).text = addressEntity.county.city.province.name + addressEntity.county.city.name + addressEntity.county.name + addressEntity.detailAddress
                    } else {
                        hasAddress = false
                        addressId = 0
                        findViewById<TextView>(R.id.delivery_address_receiver).text = ""
                        findViewById<TextView>(R.id.delivery_address_phone).text = ""
                        findViewById<TextView>(R.id.delivery_address_address).text = ""
                    }
                }, {
                    // ignore, do nothing
                }))
    }

    /**
     * Runs once from onCreate, after data is set.
     */
    private fun loadDeliveryMoney() {
        val ids = ArrayList<Int>()
        for (doll in data) {
            ids.add(doll.id)
        }
        // Kept in a field because the send handler reuses it as the commit body.
        addressSortEntity = AddressSortEntity()
        addressSortEntity.ids = ids
        val requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), Gson().toJson(addressSortEntity))
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(OrderService::class.java).getOrderTransport(requestBody))
                .subscribe({
                    showPostage(it)
                }, {
                    ToastUtils.showToast(it.message + "")
                    // On failure, the error message takes the place of the postage text, and
                    // postage stays 0.
                    findViewById<TextView>(R.id.delivery_money).text = it.message
                })
    }

    private fun showPostage(entity: OrderPostageEntity?) {
        // Assumes a non-null entity; postage is stored whatever the status.
        postage = entity!!.postage
        var postageStr = ""
        // Status 0, 1 and 2 map to three labels; any other status leaves the text empty.
        if(entity.status == 0)
            postageStr = "不满足配送条件!"
        if(entity.status == 1)
            postageStr = "包邮"
        if(entity.status == 2)
            // Formats the postage through divideByTen, the same tenfold scale used by the send
            // check.
            postageStr = MyApplication.getInstance().divideByTen(entity.postage.toDouble()) + "金币"

        findViewById<TextView>(R.id.delivery_money).text = postageStr
    }

    companion object {
        /**
         * Passes the items under the "data" key that onCreate reads back. The items should be
         * MyDollEntity, since onCreate stores the extra as ArrayList<MyDollEntity>.
         */
        fun startSelf(context: Context, data: ArrayList<out Parcelable>) {
            val intent = Intent(context, ConfirmActivity::class.java)
            intent.putParcelableArrayListExtra("data", data)
            context.startActivity(intent)
        }
    }
}
