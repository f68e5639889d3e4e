/*
 * Told when a realtime summary is refreshed.
 */
package com.calverex.smart.earphone.enhance.api.listener

interface IRealtimeSummaryRefreshCallback
