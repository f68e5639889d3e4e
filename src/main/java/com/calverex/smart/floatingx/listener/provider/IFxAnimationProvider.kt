/*
 * Provider interface that fixes the basic provider's type parameter to FxAnimation and adds no
 * members.
 */
package com.calverex.smart.floatingx.listener.provider

import unnamed.FxAnimation

interface IFxAnimationProvider : IFxBasicProvider<FxAnimation>
