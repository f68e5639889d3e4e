/*
 * Adds no members; exists as a distinct PipelineScenarioType for logout.
 */
package com.calverex.smart.commonbiz.api.login;

import unnamed.PipelineScenarioType;

public class LogoutPipelineScenarioType extends PipelineScenarioType {
}
