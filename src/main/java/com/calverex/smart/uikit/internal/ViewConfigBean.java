/*
 * Bean holding string configuration entries, initialized to an empty HashMap.
 */
package com.calverex.smart.uikit.internal;

import java.util.HashMap;
import java.util.Map;

import unnamed.BaseBean;

public class ViewConfigBean extends BaseBean {
    public Map<String, String> configMap = new HashMap<>();
}
