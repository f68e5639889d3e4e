/*
 * A precondition (effective period) of a scene.
 */
package com.calverex.smart.scene.model.edit

class PreCondition
