/*
 * Callbacks a home screen implements to receive the category tabs and banners to show.
 */
package com.teldatra.alias1.business.home

import com.teldatra.api.bean.BannerEntity
import com.teldatra.api.bean.GoodsType

/**
 * A home screen HomeViewModel fills: the category tabs and the banners.
 */
interface HomeView {
    fun setTab(goodsTypes: List<GoodsType>)

    fun setBanner(banners: List<BannerEntity>)
}
