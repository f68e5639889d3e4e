/*
 * Generic provider interface bounded by a nullable FxBase that requires only a reset method.
 */
package com.calverex.smart.floatx.listener.provider

import unnamed.FxBase

interface IFxBasicProvider<F : FxBase?> {
     fun reset()
}
