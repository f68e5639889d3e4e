/*
 * Result callback of the light services.
 */
package com.calverex.light.android.callback

interface IThingLightResultCallback<T>
