/*
 * Shows the user's dolls in a list under three tabs, and lets them pick dolls on the first tab to
 * send on to ConfirmActivity. initStatusBar builds the binding, the adapter and the tabs, and the
 * tab listener chooses which of the view model's three lists the adapter shows. onResume asks the
 * view model to fetch the dolls again. Selection is kept in three places that the handlers keep in
 * step: each doll's isChecked, the adapter's select-all flag, and rbAll's selected and checked
 * states. binding and myDollAdapter are lateinit, so reading them before initStatusBar assigns
 * them throws.
 */
package com.teldatra.alias1.business.mydoll

import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.teldatra.alias1.R
import com.teldatra.alias1.adapter.MyDollAdapter
import com.teldatra.alias1.base.BaseActivity
import com.teldatra.alias1.enums.AppConfig
import com.teldatra.alias1.binding.ActivityMyDollBinding
import com.teldatra.alias1.util.PreferenceUtils
import com.teldatra.alias1.util.ToastUtils

class MyDollActivity : BaseActivity<MyDollActivity, MyDollViewModel>() {

    companion object {
        fun startSelf(context: Context) {
            context.startActivity(Intent(context, MyDollActivity::class.java))
        }
    }

    override fun initStatusBar() {
        initActionBarTitle("我的娃娃")
        // The menu lambda runs only on click, after binding and myDollAdapter have been assigned
        // below.
        initActionBarMenu("选择", View.OnClickListener {
            // The label is chosen from the select-all state before it is flipped below: 取消 while
            // selecting, 选择 otherwise.
            if (myDollAdapter.isSelectAll()) {
                initActionBarMenuText("选择")

            } else {
                binding.rbAll.setSelected(false)
                initActionBarMenuText("取消")
            }
            myDollAdapter.setSelectAll(!myDollAdapter.isSelectAll())
            myDollAdapter.notifyDataSetChanged()

        })
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_doll)
        binding.dollViewModel = viewModel
        binding.myDollRv.layoutManager = LinearLayoutManager(this)
        myDollAdapter = MyDollAdapter(this)
        // Only tab 0 (未寄出) lets a tap flip a doll's isChecked; taps on the other tabs do nothing.
        // After each flip, rbAll is brought back in step.
        myDollAdapter.setOnItemClickListener(object : MyDollAdapter.OnItemClickListener {
            override fun onItemClick(position: Int) {
                if (binding.dollStateTb.selectedTabPosition == 0) {
                    val doll = myDollAdapter.getDolls()[position]
                    doll.isChecked = !doll.isChecked
                    dealIsSelectAll()
                    myDollAdapter.notifyDataSetChanged()
                }
            }
        })
        binding.myDollRv.adapter = myDollAdapter
        initTbLayout()


        // The label and the button do the same thing. Flipping rbAll's selected state first is
        // what makes dealSelectAllClick check or uncheck every doll. The adapter's flag is then
        // only ever turned on here, never off.
        binding.tvAll.setOnClickListener({
            binding.rbAll.setSelected(!binding.rbAll.isSelected())
            dealSelectAllClick()
            if (!myDollAdapter.isSelectAll()) {
                myDollAdapter.setSelectAll(!myDollAdapter.isSelectAll())
                myDollAdapter.notifyDataSetChanged()
            }
        })

        binding.rbAll.setOnClickListener({
            binding.rbAll.setSelected(!binding.rbAll.isSelected())
            dealSelectAllClick()
            if (!myDollAdapter.isSelectAll()) {
                myDollAdapter.setSelectAll(!myDollAdapter.isSelectAll())
                myDollAdapter.notifyDataSetChanged()
            }
        })

        binding.myDollOrderBtn.setOnClickListener {
            openConfirmActivity()
        }
        // Shows the level text stored in preferences under the user-level key.
        binding.userLevelTips.text = PreferenceUtils.get(AppConfig.getUserLevelKey())
    }

    private fun openConfirmActivity() {
        val selectList = myDollAdapter.getCheckedDolls()
        // An empty selection shows a toast and opens nothing.
        if (selectList.size == 0) {
            ToastUtils.showInfo("亲，您的娃娃还没有选哦！")
        } else {
            ConfirmActivity.startSelf(this, selectList)
        }
    }
    /**
     *判断当前页面里所有娃娃是否被选中
     */
    private fun dealIsSelectAll() {
        // For example, with three dolls of which two are checked, 2 != 3, so rbAll is cleared;
        // checking the third makes it 3 == 3.
        var selectCount = 0
        for (i in myDollAdapter.getDolls()) {
            if (i.isChecked) {
                selectCount++
            }
        }
        // With no dolls at all, 0 == 0, so rbAll ends up checked.
        binding.rbAll.isChecked = selectCount == myDollAdapter.getDolls().size
        binding.rbAll.isSelected = binding.rbAll.isChecked
    }

    /**
     * 全选娃娃处理
     */
    private fun dealSelectAllClick() {
        // Callers flip rbAll's selected state before calling, so this reads the state the user
        // just chose.
        if (binding.rbAll.isSelected()) {
            myDollAdapter.selectAll()
            binding.rbAll.isChecked = true
        } else {
            binding.rbAll.isChecked = false
            myDollAdapter.unselectAll()
        }
    }

    override fun initViewModel() {
        viewModel = MyDollViewModel(this)
    }

    override fun onResume() {
        super.onResume()
        // Each resume fetches the lists again and clears rbAll's selected state.
        viewModel.requestMyDoll()
        binding.rbAll.setSelected(false)
    }

    private fun initTbLayout() {
        // The listener is added before the tabs so that selecting tab 0 runs its branch and binds
        // unDeliveryDolls.
        binding.dollStateTb.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // No tab starts with its dolls all selected, as on resume.
                binding.rbAll.setSelected(false)
                binding.rbAll.isChecked = false
                // Only tab 0 shows the menu and sets deliveryPage true. Tabs 1 and 2 hide the
                // menu, uncheck every doll and turn the flag off. A null tab matches no branch.
                when (tab?.position) {
                    0 -> {
                        showBarMenu()
                        viewModel.deliveryPage.set(true)
                        myDollAdapter.setDolls(viewModel.unDeliveryDolls)
                    }
                    1 -> {
                        dismissBarMenu()
                        myDollAdapter.unselectAll()
                        myDollAdapter.setSelectAll(false)
                        viewModel.deliveryPage.set(false)
                        myDollAdapter.setDolls(viewModel.deliveredDolls)
                    }
                    2 -> {
                        dismissBarMenu()
                        myDollAdapter.unselectAll()
                        myDollAdapter.setSelectAll(false)
                        viewModel.deliveryPage.set(false)
                        myDollAdapter.setDolls(viewModel.invalidDolls)
                    }
                }

            }
        })
        // The order of these titles gives the tab positions 0 to 2 that the when branches above
        // rely on.
        titles.add("未寄出")
        titles.add("已发货")
        titles.add("已过期")
        for (title in titles) {
            val view = LayoutInflater.from(this).inflate(R.layout.item_home_tab, null)
            val txtTitle = view.findViewById<TextView>(R.id.tabTitle)
            txtTitle.text = title
            val newTab = binding.dollStateTb.newTab().setCustomView(view)
            // The tag holds the title's TextView.
            newTab.setTag(txtTitle)
            binding.dollStateTb.addTab(newTab)
        }
        binding.dollStateTb.getTabAt(0)?.select()
    }

    lateinit var binding: ActivityMyDollBinding
    var titles = ArrayList<String>()
    lateinit var myDollAdapter: MyDollAdapter
    override fun initOnCreateView() {
    }
}
