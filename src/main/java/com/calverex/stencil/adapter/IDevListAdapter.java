package com.calverex.stencil.adapter;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Stencil SDK adapter bridge.
 */
public interface IDevListAdapter<T> {

    /**
     * Calculate difference between the previous and current list.
     *
     * @param preList Previous data list
     * @param curList Current data list
     * @return DiffResult
     */
    DiffUtil.DiffResult calculateDiff(List<T> preList, List<T> curList);

    /**
     * Submit new data list.
     *
     * @param curList New data list
     */
    void submitList(List<T> curList);
}
