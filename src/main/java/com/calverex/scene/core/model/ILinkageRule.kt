/*
 * A scene (linkage rule) model.
 */
package com.calverex.scene.core.model

interface ILinkageRule
