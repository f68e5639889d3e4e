/*
 * Empty interface declaring no members, so implementing it requires nothing.
 */
package com.calverex.smart.a2ui.api

interface A2UILocationPickerProvider {
}
