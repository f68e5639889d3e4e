/*
 * Empty interface with no members, so implementers gain no required methods.
 */
package com.calverex.smart.a2ui.api

interface A2UIInputVisibilityHandler {
}
