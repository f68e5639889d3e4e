/*
 * A container that hosts the scene toolbar.
 */
package com.calverex.smart.scene.list.plug.api.home.protocol

interface ISceneToolBarContainer
