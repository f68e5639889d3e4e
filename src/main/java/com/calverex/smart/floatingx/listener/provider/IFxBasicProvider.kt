/*
 * Empty generic marker interface whose type parameter is bounded by a nullable FxAnimation.
 */
package com.calverex.smart.floatingx.listener.provider

import unnamed.FxAnimation

interface IFxBasicProvider<F : FxAnimation?>
