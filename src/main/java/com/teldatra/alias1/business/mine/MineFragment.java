/*
 * Shows the user's own page. It inflates the data-bound layout, binds the view model, routes taps
 * on the rank, address, about, service and logout rows to view-model methods, and then asks the
 * view model to load the user's details.
 */
package com.teldatra.alias1.business.mine;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.teldatra.alias1.R;
import com.teldatra.alias1.base.BaseVMFragment;
import com.teldatra.alias1.binding.MineFragmentBinding;

/**
 * 我的
 */
public class MineFragment extends BaseVMFragment<MineFragment, MineViewModel> {
    protected MineFragmentBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_mine, container, false);
        // The view model is bound before getUserMessage runs, so the layout can reflect the data
        // it loads.
        binding.setViewModel(viewModel);
        setupViews();
        viewModel.getUserMessage();
        return binding.getRoot();
    }

    private void setupViews() {
        View root = binding.getRoot();
        // Each row forwards the tapped view to the matching view-model method.
        root.findViewById(R.id.mine_rank).setOnClickListener(v -> viewModel.openRankActivity(v));
        root.findViewById(R.id.mine_address).setOnClickListener(v -> viewModel.openMyAddressActivity(v));
        root.findViewById(R.id.mine_about).setOnClickListener(v -> viewModel.openAboutUsActivity(v));
        root.findViewById(R.id.mine_service).setOnClickListener(v -> viewModel.openConnectStaffActivity(v));
        root.findViewById(R.id.mine_logout).setOnClickListener(v -> viewModel.loginOut(v));
    }

    @Override
    public void initViewModel() {
        // Gives the fragment its MineViewModel, which onCreateView binds and then asks to load the
        // user's details.
        viewModel = new MineViewModel(this);
    }
}
