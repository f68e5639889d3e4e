/*
 * Supplies the data of the scene dashboard.
 */
package com.calverex.smart.scene.home.dashboard

class SceneDashboardProvider
