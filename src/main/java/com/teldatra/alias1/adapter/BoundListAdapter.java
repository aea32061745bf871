/*
 * Base RecyclerView adapter whose rows each hold one data binding. onCreateViewHolder wraps the
 * binding the subclass inflates in a Holder, and onBindViewHolder hands the subclass that holder
 * with the item at its position in data. replace swaps data for a whole new list.
 */
package com.teldatra.alias1.adapter;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * A list whose rows are one binding each: subclasses inflate a row's binding and fill it from its item.
 */
public abstract class BoundListAdapter<T, B extends ViewDataBinding> extends RecyclerView.Adapter<BoundListAdapter.Holder<B>> {
    protected final Context context;
    /**
     * Starts empty, so the list shows no rows until replace is called. It must never be null,
     * since getItemCount calls size on it.
     */
    protected ArrayList<T> data = new ArrayList<>();

    protected BoundListAdapter(Context context) {
        this.context = context;
    }

    protected abstract B inflate(LayoutInflater inflater, ViewGroup parent);

    protected abstract void bind(Holder<B> holder, T item);

    /**
     * Keeps the caller's list itself and redraws every row, so later edits to that list reach the
     * rows only on the next notify.
     */
    protected void replace(ArrayList<T> data) {
        this.data = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public Holder<B> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder<>(inflate(LayoutInflater.from(parent.getContext()), parent));
    }

    @Override
    public void onBindViewHolder(Holder<B> holder, int position) {
        bind(holder, data.get(position));
    }

    public static class Holder<B extends ViewDataBinding> extends RecyclerView.ViewHolder {
        public final B binding;

        Holder(B binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
