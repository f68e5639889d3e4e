/*
 * Data that an Archer cell hands back after binding its view.
 */
package com.calverex.smart.archer.api.bean;

public interface IThingBaseData {
}
