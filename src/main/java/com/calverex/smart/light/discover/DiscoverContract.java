/*
 * Groups the discover screen's marker view interface with an abstract presenter base that only
 * hands its Context to BasePresenter.
 */
package com.calverex.smart.light.discover;

import android.content.Context;

import com.calverex.smart.android.mvp.presenter.BasePresenter;
import com.calverex.smart.android.mvp.view.IView;

public interface DiscoverContract {
    interface IDiscoverView extends IView {

    }

    public abstract static class DiscoverPresenter extends BasePresenter {

        public DiscoverPresenter(Context context) {
            super(context);
        }
    }

}
