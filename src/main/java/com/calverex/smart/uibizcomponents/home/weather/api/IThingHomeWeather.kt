/*
 * The home weather component's interface; its implementations are views.
 */
package com.calverex.smart.uibizcomponents.home.weather.api

interface IThingHomeWeather
