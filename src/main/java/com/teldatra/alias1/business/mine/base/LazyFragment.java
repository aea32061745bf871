/*
 * Base fragment that delays loading data until it has a view and is visible to the user, and then
 * loads only once. onActivityCreated handles a fragment that is already visible when created, and
 * setUserVisibleHint handles one that becomes visible later. Both check viewCreated and
 * dataLoaded. RxJava subscriptions can be collected with addDisposable and released with
 * clearDisposables.
 */
package com.teldatra.alias1.business.mine.base;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 懒加载 Fragment
 */

public abstract class LazyFragment extends Fragment {
    /**
     * Set at the end of onCreateView; a visibility hint that arrives before then does not trigger
     * loading.
     */
    protected boolean viewCreated;
    protected boolean dataLoaded = false;
    protected Context context;
    protected View rootView;
    private CompositeDisposable disposables;


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = LayoutInflater.from(getContext()).inflate(getLayoutId(), container, false);
        initRootView(rootView);
        setupViews();
        viewCreated = true;
        return rootView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Covers the case where the fragment is visible when its activity is created.
        if (viewCreated && getUserVisibleHint() && !dataLoaded) {
            lazyLoad();
        }
    }

    protected void setupViews() {

    }

    protected abstract int getLayoutId();

    protected void initRootView(View rootView) {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers the fragment becoming visible after its view exists.
        if (viewCreated && isVisibleToUser && !dataLoaded) {
            lazyLoad();
        }
    }

    /**
     * Only this sets dataLoaded, so an override that skips super.lazyLoad() will load again on
     * each later trigger.
     */
    protected void lazyLoad() {
        dataLoaded = true;
    }


    /**
     * Creates the composite on first use, so a fragment that never subscribes allocates nothing.
     */
    public void addDisposable(Disposable disposable) {
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(disposable);
    }

    public void clearDisposables() {
        if (disposables != null) {
            // clear() disposes the held subscriptions but keeps the composite usable for later
            // additions.
            disposables.clear();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
