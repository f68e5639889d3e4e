/*
 * Told when the audio folders change.
 */
package com.calverex.smart.earphone.enhance.api.listener

interface IFolderChangeCallback
