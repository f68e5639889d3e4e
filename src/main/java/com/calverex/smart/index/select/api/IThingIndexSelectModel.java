/*
 * Contract with two operations: picking an option at a given index, and refreshing the option set.
 */
package com.calverex.smart.index.select.api;

public interface IThingIndexSelectModel {

    /**
     * 选择指标 提供选中下标 和 选中的指标
     */
    void selectOption(int position ,IThingOptionEntity option);

    void updateOptions();

}
