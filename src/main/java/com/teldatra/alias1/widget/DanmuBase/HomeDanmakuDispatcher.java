/*
 * Queues CatchDollUserInfoBeans and spreads them over HomeDanmakuChannels in arrival order. Both
 * enqueue and onChannelFree call dispatch, which gives one bean to each channel whose busy flag is
 * false. Beans wait while every lane is occupied.
 */
package com.teldatra.alias1.widget.DanmuBase;

import com.teldatra.api.bean.CatchDollUserInfoBean;

import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class HomeDanmakuDispatcher implements DanmakuAction
{
    public List<HomeDanmakuChannel> channels = new LinkedList<>();
    public Queue<CatchDollUserInfoBean> pendingBeans = new LinkedList<>();

    @Override
    public void enqueue(CatchDollUserInfoBean bean)
    {
        pendingBeans.add(bean);

        dispatch();
    }

    @Override
    public void onChannelFree()
    {
        dispatch();
    }

    /**
     * 添加通道信息
     *
     * @param channel
     */
    public void addChannel(HomeDanmakuChannel channel)
    {
        channels.add(channel);
    }

    /**
     * 派发.
     */
    public void dispatch()
    {
        //遍历所有通道
        for (int i = 0; i < channels.size(); i++)
        {
            // 如果是通道,不忙,弹幕数据 > 0
            if (!channels.get(i).busy && pendingBeans.size() > 0)
            {
                CatchDollUserInfoBean bean = pendingBeans.poll();
                channels.get(i).showDanmaku(bean);
            }

        }
    }
}
