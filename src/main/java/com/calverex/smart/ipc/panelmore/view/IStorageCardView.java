/*
 * Defines the screen callbacks for a storage card list: showing and refreshing it, its empty
 * state, a delete dialog and closing the page.
 */
package com.calverex.smart.ipc.panelmore.view;

import com.calverex.smart.camera.base.view.IBaseListView;

/**
 * 卡管理item
 **/

public interface IStorageCardView extends IBaseListView {

    void showCardList();

    void showSuccess();

    void showError();

    void refreshCardList();

    void showDeleteDialog();

    void hideDeleteDialog();

    void showEmpty();

    void hideEmpty();

    void finishActivity();
}
