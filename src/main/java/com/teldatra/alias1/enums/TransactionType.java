package com.teldatra.alias1.enums;

/**
 * name() and ordinal() come from spelling and order, so renaming or reordering changes them.
 */
public enum TransactionType {
    RECHARGE,//充值
    GRAB_DOLL,//抓娃娃
    POSTAGE,//邮费
    ADMIN_OPERATION,//后台手动操作
    POINTS_EXCHANGE,//积分兑换
    FREE_SIGNUP,//免费领取报名
    INVITATION_REWARD,//邀请奖励
    SIGN_IN_REWARD,//签到奖励
    COMFORT,//安慰
    RECHARGE_ALI,//支付宝充值
    WX_WEEK_VIP,//微信购买周会员
    WX_MONTH_VIP,//微信购买月会员
    ALI_WEEK_VIP,//支付宝购买周会员
    ALI_MONTH_VIP,//支付宝购买月会员
    WEEK_VIP_REWARD,//周会员奖励
    MONTH_VIP_REWARD//月会员奖励
}
