/*
 * Lets a new user pick one gift from a two-column grid and claim it. initStatusBar binds the
 * layout, sets up the adapter and asks the view model to load the gifts. Tapping a gift records
 * its position on the adapter, and the receive button sends that gift's id or asks the user to
 * choose first.
 */
package com.teldatra.alias1.business.user;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatra.alias1.R;
import com.teldatra.alias1.adapter.GiftAdapter;
import com.teldatra.alias1.base.BaseActivity;
import com.teldatra.alias1.binding.ActivityNewUserGiftBinding;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.SkuEntity;

import java.util.ArrayList;

/**
 * 新手礼物
 */

public class NewUserGiftActivity extends BaseActivity<NewUserGiftActivity, NewUserGiftViewModel> {

    protected GiftAdapter giftAdapter;
    private ActivityNewUserGiftBinding binding;

    @Override
    public void initViewModel() {
        viewModel = new NewUserGiftViewModel(this);
    }

    @Override
    public void initOnCreateView() {

    }

    @Override
    public void initStatusBar() {
        initActionBarTitle("新手礼物");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_new_user_gift);
        binding.setUser(viewModel);

        binding.giftRv.setLayoutManager(new GridLayoutManager(this, 2));
        giftAdapter = new GiftAdapter(new ArrayList<SkuEntity>());
        binding.giftRv.setAdapter(giftAdapter);
        viewModel.getGiftData();

        giftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // notifyDataSetChanged redraws every item, so the previously selected gift loses
                // its highlight.
                giftAdapter.selectedPosition = position;
                giftAdapter.notifyDataSetChanged();
            }
        });

        binding.receiveBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // -1 is treated as no gift chosen; otherwise the id of the gift at the stored
                // position is claimed.
                if (giftAdapter.selectedPosition != -1) {
                    viewModel.receiveNewUserData(giftAdapter.getData().get(giftAdapter.selectedPosition).getId());
                } else {
                    ToastUtils.show("请选择您的新手礼物");
                }
            }
        });
    }
}
