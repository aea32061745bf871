/*
 * Lets the user fill a fixed number of exchange slots with dolls they own and submit them in
 * exchange for the doll passed in the intent. initStatusBar reads that target doll from the "data"
 * extra and creates one empty slot per change number. It then wires two lists: tapping a doll in
 * the grid moves it into the next free slot, and tapping a filled slot moves it back. onResume
 * reloads the grid from the server and filters it by the target doll. The convert button submits
 * only when filledCount equals the change number, and filledCount is shared by both click
 * handlers.
 */
package com.teldatra.alias1.business.convert;

import io.reactivex.functions.Consumer;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.teldatra.alias1.R;
import com.teldatra.alias1.adapter.ConvertCardAdapter;
import com.teldatra.alias1.adapter.MyPackageAdapter;
import com.teldatra.alias1.base.BaseActivity;
import com.teldatra.alias1.binding.ActivityConvertBinding;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.AddressSortEntity;
import com.teldatra.api.bean.MyDollEntity;
import com.teldatra.api.locator.RetrofitFactory;
import com.teldatra.api.net.RxUtils;
import com.teldatra.api.service.ConvertService;
import com.teldatra.api.service.UserService;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ConvertActivity extends BaseActivity<ConvertActivity, ConvertPresenter> {
    RecyclerView slotRecycler;
    RecyclerView dollRecycler;
    ImageView leftArrow;
    ImageView rightArrow;
    TextView convertButton;
    TextView countText;
    private ConvertCardAdapter slotAdapter;
    private MyPackageAdapter dollAdapter;
    /**
     * The target doll from the intent; its id picks the filter rule and its change number sets how
     * many slots exist and must be filled.
     */
    private MyDollEntity selectedDoll;

    /**
     * Count of filled slots. Filled slots always sit at positions 0 to filledCount-1, with empty
     * placeholders after them, so filledCount is also the index of the next free slot.
     */
    int filledCount;
    private List<MyDollEntity> candidateDolls = new ArrayList<>();

    @Override
    protected void onResume() {
        super.onResume();
        loadCandidateDolls();
    }

    ActivityConvertBinding binding;

    /**
     * Fetches the user's dolls and rebuilds the grid with those allowed in this exchange; it runs
     * on every resume and leaves the slots as they are.
     */
    private void loadCandidateDolls() {
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(UserService.class)
                .getMyDoll())
                .subscribe(new Consumer<List<MyDollEntity>>() {
                    @Override
                    public void accept(List<MyDollEntity> myDollEntities) throws Exception {
                        // 筛选可参与兑换的娃娃
                        candidateDolls.clear();
                        for (MyDollEntity entity : myDollEntities) {
                            // When the target's id equals the special goods id, a doll qualifies
                            // only if its goods id is in the half-open range from the special id
                            // up to the end id; with 100 and 110, goods 100 to 109 qualify and 110
                            // does not.
                            if (selectedDoll.getId() == AppConfig.instance.getSpecialGoodsId()) {
                                if (entity.getGoods().getId() >= AppConfig.instance.getSpecialGoodsId() &&
                                        entity.getGoods().getId() < AppConfig.instance.getSpecialGoodsEndId()) {
                                    candidateDolls.add(entity);
                                }
                            } else if (entity.isInOrder() ||
                                    entity.isIn_invalid() ||
                                    entity.getGoods().getPrice() < 190 ||
                                    (entity.getGoods().getId() >= AppConfig.instance.getSpecialGoodsId() &&
                                            entity.getGoods().getId() < AppConfig.instance.getSpecialGoodsEndId())) {

                            } else {
                                // Reached only for dolls that are not in an order, not invalid,
                                // priced 190 or more and outside the special range.
                                candidateDolls.add(entity);
                            }
                        }
                        // Replaces the grid contents with the filtered list.
                        dollAdapter.setNewData(candidateDolls);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        ToastUtils.show(throwable.getMessage());
                    }
                });
    }

    /**
     * Sends the ids of every slot, as a JSON body holding an ids list, with the target doll's id
     * as the conversion to perform.
     */
    private void convertDolls() {
        AddressSortEntity entity = new AddressSortEntity();
        ArrayList<Integer> list = new ArrayList<>();
        // Every slot is included; the button calls this only when all slots are filled, so no
        // placeholder is sent.
        for (MyDollEntity doll : slotAdapter.getData()) {
            list.add(doll.getId());
        }
        entity.setIds(list);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), new Gson().toJson(entity));
        RxUtils.wrapRestCall(RetrofitFactory.instance.getRetrofit(ConvertService.class)
                .convertDolls(selectedDoll.getId(), requestBody))
                .subscribe(
                        new Consumer<String>() {
                            @Override
                            public void accept(String s) throws Exception {
                                // An empty response string counts as success and closes the
                                // screen; any other text is shown to the user as the server's
                                // message.
                                if (TextUtils.isEmpty(s)) {
                                    ToastUtils.show("兑换成功");
                                    finish();
                                } else {
                                    ToastUtils.show(s);
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                ToastUtils.show(throwable.getMessage());
                            }
                        });
    }

    @Override
    public void initViewModel() {
        viewModel = new ConvertPresenter(this);
    }

    @Override
    public void initOnCreateView() {

    }

    @Override
    public void initStatusBar() {
        this.initActionBarTitle("兑换专区");
        binding = DataBindingUtil.setContentView(this, R.layout.activity_convert);
        binding.setViewModel(viewModel);

        slotRecycler = binding.convertRv;
        dollRecycler = binding.myDollRv;
        leftArrow = binding.left;
        rightArrow = binding.right;
        convertButton = binding.convertConfirm;
        countText = binding.convertNum;

        // Set by ConvertListFragment when a list item is tapped.
        selectedDoll = (MyDollEntity) getIntent().getSerializableExtra("data");
        countText.setText(selectedDoll.getChange_number() + "个娃娃可兑换");
        slotRecycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        dollRecycler.setLayoutManager(new GridLayoutManager(this, 3));

        slotAdapter = new ConvertCardAdapter(new ArrayList<MyDollEntity>());
        slotRecycler.setAdapter(slotAdapter);
        slotAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MyDollEntity entity = slotAdapter.getData().get(position);
                // A placeholder created with new MyDollEntity() is recognised by id 0; tapping one
                // does nothing.
                if (entity.getId() != 0) {
                    // Removing the slot and appending a fresh placeholder keeps the slot count
                    // fixed and the filled slots packed at the front, e.g. slots [A, B, empty]
                    // with filledCount 2 become [B, empty, empty] with filledCount 1, and A
                    // returns to the grid.
                    slotAdapter.remove(position);
                    slotAdapter.addData(new MyDollEntity());
                    dollAdapter.addData(entity);
                    filledCount--;
                }
            }
        });

        // One empty placeholder per change number, e.g. 5 gives five empty slots.
        for (int i = 0; i < selectedDoll.getChange_number(); i++) {
            slotAdapter.addData(new MyDollEntity());
        }
        slotAdapter.notifyDataSetChanged();

        leftArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Scrolls the slot row 180 pixels left; the right arrow mirrors it.
                slotRecycler.smoothScrollBy(-180, 0);
            }
        });

        rightArrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                slotRecycler.smoothScrollBy(180, 0);
            }
        });

        dollAdapter = new MyPackageAdapter(new ArrayList<>());
        dollRecycler.setAdapter(dollAdapter);
        dollAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Only while a slot is free: the placeholder at index filledCount is replaced by
                // the tapped doll. With filledCount 1 the doll lands at index 1, filledCount
                // becomes 2 and the doll leaves the grid.
                if (filledCount < selectedDoll.getChange_number()) {
                    MyDollEntity entity = dollAdapter.getData().get(position);
                    slotAdapter.remove(filledCount);
                    slotAdapter.addData(filledCount, entity);
                    slotRecycler.scrollToPosition(filledCount);
                    filledCount++;
                    dollAdapter.remove(position);
                }
            }
        });

        convertButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submits only when every slot holds a doll; the "in progress" toast is shown
                // right after the request is started.
                if (filledCount != selectedDoll.getChange_number()) {
                    ToastUtils.show("加入兑换的娃娃数量不够哦！");
                } else {
                    convertDolls();
                    ToastUtils.show("兑换中");
                }

            }
        });

    }
}
