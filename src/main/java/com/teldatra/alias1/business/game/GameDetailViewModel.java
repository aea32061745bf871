/*
 * View model for the game detail screen; it adds nothing to what BaseViewModel stores and
 * releases.
 */
package com.teldatra.alias1.business.game;

import com.teldatra.alias1.base.BaseViewModel;

/**
 * Holds no state of its own and only ties GameDetailActivity to BaseViewModel.
 */
public class GameDetailViewModel extends BaseViewModel<GameDetailActivity> {

    public GameDetailViewModel(GameDetailActivity view) {
        super(view);
    }
}
