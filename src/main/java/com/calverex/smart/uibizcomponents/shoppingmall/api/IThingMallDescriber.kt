/*
 * Describes the mall that a mall component shows.
 */
package com.calverex.smart.uibizcomponents.shoppingmall.api

interface IThingMallDescriber
