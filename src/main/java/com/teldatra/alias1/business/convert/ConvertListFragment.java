/*
 * Shows the dolls that can be obtained by exchange and opens ConvertActivity for the tapped one.
 * onCreateView inflates the layout, sets up the list and adapter, then starts the request whose
 * result replaces the adapter's data. A failed request shows its message as a toast.
 */
package com.teldatra.alias1.business.convert;

import io.reactivex.functions.Consumer;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.teldatra.alias1.R;
import com.teldatra.alias1.adapter.ConvertDollAdapter;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.net.RxUtils;
import com.teldatra.api.service.ConvertService;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConvertListFragment extends Fragment {

    RecyclerView listView;
    private ConvertDollAdapter listAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_convert_list, container, false);
        listView = (RecyclerView) rootView.findViewById(R.id.convertRv);
        // Must come before loadConvertDolls, because the response callback writes into
        // listAdapter.
        initViews();
        loadConvertDolls();
        return rootView;
    }

    protected void initViews() {
        listView.setLayoutManager(new LinearLayoutManager(getContext()));
        listAdapter = new ConvertDollAdapter(new ArrayList<MyDollEntity>());
        listAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getContext(), ConvertActivity.class);
                // The cast is needed for putExtra; ConvertActivity reads the entity back with
                // getSerializableExtra under the same "data" key.
                intent.putExtra("data", (Serializable) adapter.getData().get(position));
                startActivity(intent);
            }
        });
        listView.setAdapter(listAdapter);
    }

    protected void loadConvertDolls() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ConvertService.class)
                .getConvertDolls())
                .subscribe(new Consumer<List<MyDollEntity>>() {
                    @Override
                    public void accept(List<MyDollEntity> myDollEntities) throws Exception {
                        // Replaces any previous list with the server's result.
                        listAdapter.setNewData(myDollEntities);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                    }
                });
    }
}
