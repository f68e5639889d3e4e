/*
 * Renders the items of one kind in a UIDelegateAdapter list.
 */
package com.calverex.smart.uispec.list.delegate;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public abstract class BaseUIDelegate {
    public abstract boolean isForViewType(Object item);

    public abstract RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent);

    public abstract void onBindViewHolder(Object item, RecyclerView.ViewHolder holder);
}
