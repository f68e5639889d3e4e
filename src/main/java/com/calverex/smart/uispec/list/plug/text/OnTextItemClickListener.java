/*
 * Item click listener fixed to TextItemBean, adding no methods of its own.
 */
package com.calverex.smart.uispec.list.plug.text;

import com.calverex.smart.uispec.list.operate.OnItemClickListener;

import unnamed.TextItemBean;

public interface OnTextItemClickListener extends OnItemClickListener<TextItemBean> {
}
