/*
 * Event-bus receiver of personal info (avatar, nickname) changes.
 */
package com.calverex.stencil.event

import unnamed.PersonalInfoModel

interface PersonalInfoEvent {
    fun onEvent(event: PersonalInfoModel?)
}
