/*
 * Concrete A2UIRenderService registered through the ThingService annotation, adding no behavior.
 */
package com.calverex.smart.a2ui

import com.calverex.smart.a2ui.api.A2UIRenderService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class A2UIRenderServiceImpl : A2UIRenderService()
