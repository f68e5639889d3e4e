/*
 * Where a guide points for a menu item view.
 */
package com.calverex.smart.home

class GuideParam
