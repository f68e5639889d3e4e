/*
 * Subclass of BaseScenarioType that adds no fields or behavior.
 */
package com.calverex.smart.hometab.api;

import unnamed.BaseScenarioType;

public class HomeCreatePipelineScenarioType extends BaseScenarioType {
}
