/*
 * Screen for entering a new address or editing an existing one. The companion starts it with a
 * "type" extra of ADD or EDIT, and for editing it also passes a "data" extra holding the address.
 * On setup it binds the layout to an AddressViewModel and reads the type. In EDIT mode it copies
 * the address into the fields and sets the view model's county id. The save button hands the type
 * to the view model's save.
 */
package com.teldatra.alias1.business.address

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.binding.AddAddressBinding
import com.teldatra.api.bean.AddressEntity

class AddAddressActivity : BaseActivity<AddAddressActivity, AddressViewModel>() {
    companion object launcher {
        val ADD = "ADD"
        val EDIT = "EDIT"

        fun startSelf(context: Context, type: String) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("type", type)
            context.startActivity(intent)
        }

        fun startSelf(context: Context, type: String, addressEntity: AddressEntity) {
            val intent = Intent(context, AddAddressActivity::class.java)
            intent.putExtra("type", type)
            intent.putExtra("data", addressEntity)
            context.startActivity(intent)
        }
    }

    /**
     * addressBean is assigned only in EDIT mode, so reading it on an ADD page throws
     * UninitializedPropertyAccessException.
     */
    lateinit var pageType: String
    lateinit var addressBean: AddressEntity
    lateinit var binding: AddAddressBinding

    override fun initViewModel() {
        viewModel = AddressViewModel(this)
    }

    override fun initOnCreateView() {

    }

    override fun initStatusBar() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_add_address)
        binding.address = viewModel
        pageType = intent.getStringExtra("type")
        if (pageType == EDIT) {
            addressBean = intent.getSerializableExtra("data") as AddressEntity
            initAddress()
        }
        initActionBarTitle("添加地址")
        findViewById<TextView>(R.id.tvAddFunction).text = "保存"
        findViewById<TextView>(R.id.tvAddFunction).setOnClickListener {
            viewModel.save(pageType)
        }
    }

    private fun initAddress() {
        binding.nameEdit.setText(addressBean.name)
        // Each setSelection puts the cursor after the filled text; for example, a 3-character name
        // gets cursor index 3.
        binding.nameEdit.setSelection(addressBean.name.length)
        binding.phoneEdit.setText(addressBean.phone)
        binding.phoneEdit.setSelection(addressBean.phone.length)
        // The names are joined with no separator, so province A, city B and county C show as ABC.
        binding.cityText.text = ("${addressBean.county.city.province.name}${addressBean.county.city.name}${addressBean.county.name}")
        binding.detailEdit.setText(addressBean.detailAddress)
        binding.detailEdit.setSelection(addressBean.detailAddress.length)
        // Stores the county id as text, so an id of 42 becomes "42".
        viewModel.mCountyId = "" + addressBean.county.id
    }
}
