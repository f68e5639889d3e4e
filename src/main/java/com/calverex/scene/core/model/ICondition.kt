/*
 * A scene condition model.
 */
package com.calverex.scene.core.model

interface ICondition
