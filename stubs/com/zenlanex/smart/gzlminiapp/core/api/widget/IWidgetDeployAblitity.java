/*
 * Stand-in for the mini-app host's widget deployment (mini-app runtime, can't run here).
 */
package com.zenlanex.smart.gzlminiapp.core.api.widget;

public interface IWidgetDeployAblitity {
    void remove(int mode);
}
