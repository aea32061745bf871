package com.teldatra.alias1.business.game;

import com.teldatra.alias1.base.BaseViewModel;

/**
 * Holds no state of its own and only ties GameDetailActivity to BaseViewModel.
 */
public class GameDetailPresenter extends BaseViewModel<GameDetailActivity> {

    public GameDetailPresenter(GameDetailActivity view) {
        super(view);
    }
}
