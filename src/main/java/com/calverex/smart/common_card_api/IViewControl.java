/*
 * Controls a card view that shows data of type T.
 */
package com.calverex.smart.common_card_api;

public interface IViewControl<T> {
}
