/*
 * Generic click callback that receives the clicked item of type T.
 */
package com.calverex.smart.uispec.list.operate;

public interface OnItemClickListener<T> {
    void onItemClick(T t);
}
