/*
 * A RelativeLayout lane that shows one scrolling danmaku at a time and tells a DanmakuAction when
 * it is free again. A dispatcher calls showDanmaku with a CatchDollUserInfoBean. The channel then
 * marks itself busy, inflates an item showing the doll name and the user nickname, adds it and
 * runs a horizontal translate animation on it. When the animation ends, busy is cleared at once.
 * On a later main-thread message the item is removed and onChannelFree is called, so the
 * dispatcher can hand over the next queued bean.
 */
package com.teldatra.alias1.widget.DanmuBase;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.teldatra.alias1.R;
import com.teldatra.alias1.dialog.GameDetailsDialog;
import com.teldatra.alias1.util.AnimationHelper;
import com.teldatra.alias1.util.ScreenUtils;
import com.teldatra.alias1.util.ToastUtils;
import com.teldatra.api.bean.CatchDollUserInfoBean;

public class DanmakuChannel extends RelativeLayout
{
    // 通道是否在忙
    public boolean busy = false;
    /**
     * Holds the bean last passed to showDanmaku; it is not reset when the animation ends.
     */
    public CatchDollUserInfoBean bean;
    GameDetailsDialog listener;
    /**
     * Receives onChannelFree after each item leaves; while null the channel frees quietly and
     * nothing pulls the next queued bean.
     */
    private DanmakuAction danAction;

    public DanmakuChannel(Context context)
    {
        super(context);
        init();
    }

    public DanmakuChannel(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    public DanmakuChannel(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public DanmakuChannel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes)
    {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    public DanmakuAction getDanAction()
    {
        return danAction;
    }

    public void setDanAction(DanmakuAction danAction)
    {
        this.danAction = danAction;
    }

    /**
     * Run by every constructor; on Lollipop and later, where setClipToOutline exists, it stops the
     * channel clipping its children to its outline.
     */
    private void init()
    {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.danmaku_channel_layout, null);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
        {
            setClipToOutline(false);
        }
    }

    /**
     * 设置弹幕信息
     *
     * @param bean
     */
    public void setCatchDollUserInfoBean(CatchDollUserInfoBean bean)
    {
        this.bean = bean;
    }

    /**
     * Builds and adds views, so it must run on the main thread. busy is set first so that a
     * dispatch loop reaching this channel again treats it as taken.
     */
    public void showDanmaku(CatchDollUserInfoBean bean)
    {
        busy = true;
        //设置信息到弹幕对象中
        setCatchDollUserInfoBean(bean);
        if (this.bean != null)
        {
            final View itemView = View.inflate(getContext(), R.layout.item_live_danmu, null);
            TextView content = (TextView) itemView.findViewById(R.id.content);
            TextView dollName = (TextView) itemView.findViewById(R.id.dallname);
            RelativeLayout rl_click = (RelativeLayout) itemView.findViewById(R.id.Rl_onclick);
            dollName.setText(bean.getDoll().getName());
            content.setText(bean.getUser().getNickname());
            // Tapping the item only shows a fixed toast message.
            rl_click.setOnClickListener(new OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    ToastUtils.showMessage("我是");
                }
            });
            itemView.measure(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
            // 获取view的测量宽度
            int itemW = itemView.getMeasuredWidth();
            int itemH = itemView.getMeasuredHeight();

            // With a 1080 px screen and a 300 px item, the helper below receives 1080 and -300; at
            // an x offset of -300 a 300 px item lies wholly left of the channel's origin.
            int screenW = ScreenUtils.getScreenWidth(getContext());

            //开始动画前先设初始位置
            Animation animation = AnimationHelper.createTranslateAnimation(getContext(),
                    screenW,
                    -itemW);
            animation.setAnimationListener(new Animation.AnimationListener()
            {
                @Override
                public void onAnimationStart(Animation animation)
                {

                }

                // The annotation records for lint that isDestroyed needs API 17.
                @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR1)
                @Override
                public void onAnimationEnd(Animation animation)
                {
                    // The cast requires the channel's context to be an Activity. Once that
                    // activity is destroyed, the item is left in place and the dispatcher is not
                    // told, though busy is still cleared below.
                    if (!((Activity) getContext()).isDestroyed())
                    {
                        // Removal and the free callback go through a posted message, so the view
                        // tree is not changed while the animation callback is still running.
                        new Handler().post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                //清理动画
                                itemView.clearAnimation();
                                //从view树中移除
                                removeView(itemView);
                                // Without a registered action the lane just becomes idle and waits
                                // for the next enqueue to reach it.
                                if (danAction != null)
                                {
                                    danAction.onChannelFree();
                                }
                            }
                        });
                    }
                    // Cleared synchronously, before the posted runnable runs, so the dispatch
                    // started by onChannelFree already sees this channel as free and may give it
                    // the next bean.
                    busy = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation)
                {

                }
            });
            // The animation is attached first and plays once the added item is drawn.
            itemView.startAnimation(animation);
            //添加到父view
            addView(itemView);

        }

    }
}
