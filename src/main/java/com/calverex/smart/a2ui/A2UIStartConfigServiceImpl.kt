/*
 * Concrete A2UIStartConfigService registered through the ThingService annotation, with no added
 * behavior.
 */
package com.calverex.smart.a2ui

import com.calverex.smart.a2ui.api.A2UIStartConfigService
import com.calverex.smart.thingmodule_annotation.ThingService

@ThingService
class A2UIStartConfigServiceImpl : A2UIStartConfigService()
