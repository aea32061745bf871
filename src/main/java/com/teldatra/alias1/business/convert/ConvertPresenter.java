/*
 * View model for ConvertActivity that only passes the activity to BaseViewModel.
 */
package com.teldatra.alias1.business.convert;

import com.teldatra.alias1.base.BaseViewModel;

public class ConvertPresenter extends BaseViewModel<ConvertActivity> {
    public ConvertPresenter(ConvertActivity view) {
        super(view);
    }
}
