/*
 * Marker interface with no members, usable as a shared view-model type.
 */
package com.calverex.smart.space.container.mix

interface ISpaceViewModel
