/*
 * Feeds a list view of room messages, where each GameListType is either a chat comment or a notice
 * that a user entered the room. The caller owns the items list, and addItem appends to it and
 * refreshes. getItemViewType picks the row kind from the item's type string. getView then inflates
 * the layout for that kind and fills it from the matching nested entity.
 */
package com.teldatra.alias1.adapter;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.api.bean.EnterRoomPersonBean;
import com.teldatra.api.bean.GameListType;

import java.util.List;

public class DanmakuAdapter extends BaseAdapter {

    private static final String TAG = "DanmakuAdapter";

    /**
     * These are the view type codes that getItemViewType returns and that getView switches on.
     */
    final int TYPE_DANMU  = 1; // 弹幕
    final int TYPE_COME = 2; // 进入房间

    Activity activity;

/**
 * The list is shared with the caller by reference, so changes made from outside must be followed
 * by notifyDataSetChanged.
 */
public List<GameListType> items;

    public DanmakuAdapter( Activity activity, List<GameListType> items ) {
        this.activity = activity;
        this.items = items;
    }

    public void addItem( GameListType danmu ){
        items.add(danmu);
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType( int position ) {
        // The match against DanMu ignores case, and any other type string is handled as an
        // enter-room notice.
        if (items.get(position).getType().equalsIgnoreCase("DanMu")){
            return TYPE_DANMU;
        }else {
            return TYPE_COME;

        }
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem( int position ) {
        return position;
    }

    @Override
    public long getItemId( int position ) {
        return position;
    }

    @Override
    public View getView( int position, View convertView, ViewGroup parent ) {
        View view;

        // Both known types inflate a new layout on every call rather than reusing convertView. The
        // holder set as the tag keeps the child views looked up here.
        int itemType = getItemViewType(position);
        switch (itemType) {
            case TYPE_DANMU:

                Log.i(TAG, "弹幕 弹幕: "+itemType);

                view = activity.getLayoutInflater().inflate(R.layout.danmaku_item, null);
                DanmakuViewHolder danmakuHolder = new DanmakuViewHolder();

                danmakuHolder.contentView = (TextView) view.findViewById(R.id.tv_contents);
                danmakuHolder.nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
                view.setTag(danmakuHolder);
                // Comment rows read the nickname and the text from the DanmakuEntity, with a colon
                // between name and message.
                danmakuHolder.nicknameView.setText(items.get(position).getDanmakuEntity().getUser().getNickname() + ":");
                danmakuHolder.contentView.setText(items.get(position).getDanmakuEntity().getContent());
                break;
            case TYPE_COME:
                ComeViewHolder comeHolder;
                Log.i(TAG, "弹幕  来人: "+itemType);
                view = activity.getLayoutInflater().inflate(R.layout.danmaku_item_come, null);
                comeHolder = new ComeViewHolder();

                comeHolder.nicknameView = (TextView) view.findViewById(R.id.tv_nickname);
                comeHolder.levelView= (ImageView) view.findViewById(R.id.user_level_Iv);
                view.setTag(comeHolder);

                EnterRoomPersonBean enterRoomPersonBean = items.get(position).getEnterRoomPersonBean();
                // The show value picks a level badge: 1, 2 and 3 map to three images, and any
                // other value leaves the badge as the layout inflated it.
                if (enterRoomPersonBean.getShow()==1){
                    comeHolder.levelView.setImageResource(R.mipmap.ic_come_level_one);
                }if (enterRoomPersonBean.getShow()==2){
                    comeHolder.levelView.setImageResource(R.mipmap.ic_come_level_two);

                }if (enterRoomPersonBean.getShow()==3){
                    comeHolder.levelView.setImageResource(R.mipmap.ic_come_level_three);

                }
                comeHolder.nicknameView.setText(items.get(position).getEnterRoomPersonBean().getUser().getNickname()+" ");
                break;

            default:
                view = convertView;
                break;

        }

        return view;
    }

    class DanmakuViewHolder {
        public TextView nicknameView;
        public TextView contentView;
    }

    class ComeViewHolder {
        public TextView nicknameView;
        public ImageView levelView;
    }

}
