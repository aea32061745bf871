/*
 * Shows the room chat in a RecyclerView by borrowing row views from DanmakuAdapter. Each holder is
 * an empty full-width FrameLayout. On bind it is emptied and filled with the view DanmakuAdapter
 * builds for that position. addItem appends to the list and announces only the new last row.
 */
package com.teldatra.alias1.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teldatra.api.bean.GameListType;

import java.util.ArrayList;
import java.util.List;

/**
 * The room chat as a RecyclerView list: each row is drawn by DanmakuAdapter, which knows the two row
 * kinds (a message, or someone entering the room).
 */
public class DanmuAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final List<GameListType> items = new ArrayList<>();
    private final DanmakuAdapter rows;

    public DanmuAdapter(Context context) {
        // The Context is cast to Activity, so this adapter must be created with an activity. rows
        // is given this same items list.
        rows = new DanmakuAdapter((Activity) context, items);
    }

    public void addItem(GameListType item) {
        items.add(item);
        notifyItemInserted(items.size() - 1);
    }

    public List<GameListType> getItems() {
        return items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FrameLayout row = new FrameLayout(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FrameLayout row = (FrameLayout) holder.itemView;
        // Holders are reused, so the previous row's view is removed first; otherwise rows would
        // stack inside one frame.
        row.removeAllViews();
        row.addView(rows.getView(position, null, row));
    }
}
