/*
 * An option that the index select model offers.
 */
package com.calverex.smart.index.select.api

interface IThingOptionEntity
