/*
 * A scene action model.
 */
package com.calverex.scene.core.model

interface IAction
