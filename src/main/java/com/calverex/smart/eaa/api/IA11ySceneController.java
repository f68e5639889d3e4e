/*
 * Contract of the accessibility scene controller.
 */
package com.calverex.smart.eaa.api;

public interface IA11ySceneController {
}
