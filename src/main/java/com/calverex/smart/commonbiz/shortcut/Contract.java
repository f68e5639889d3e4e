/*
 * MVP contract for the shortcut screen: the View shows or hides loading for its Presenter, which
 * receives shortcut params; BizModel declares nothing.
 */
package com.calverex.smart.commonbiz.shortcut;

import com.calverex.smart.arch.clean.BasePresenter;
import com.calverex.smart.arch.clean.BaseView;
import com.calverex.smart.commonbiz.shortcut.api.IShortcutPlugin;

public interface Contract {

    interface View extends BaseView<Presenter> {
        void showLoading();

        void hideLoading();
    }

    interface Presenter extends BasePresenter {
        void handleParams(IShortcutPlugin.Params params);
    }

    interface BizModel {

    }
}
