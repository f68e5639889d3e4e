/*
 * Declares an empty interface with no methods, usable only as a type marker.
 */
package com.calverex.smart.homepage.light.room.manage.countdown

interface CountDownTimerListener
