/*
 * Generic callback that applies an operation to a RecyclerView holder of type V.
 */
package com.calverex.smart.uispec.list.operate;

import androidx.recyclerview.widget.RecyclerView;

public interface IOperator<V extends RecyclerView.ViewHolder> {
    void operate(V v);
}
