/*
 * Generic view contract that receives its presenter, typed as a BasePresenter subtype.
 */
package com.calverex.smart.arch.clean;

public interface BaseView <T extends BasePresenter> {
    void setPresenter(T presenter);
}
