/*
 * Adds no members; exists as a distinct PipelineScenarioType for login.
 */
package com.calverex.smart.commonbiz.api.login;

import unnamed.PipelineScenarioType;

public class LoginPipelineScenarioType extends PipelineScenarioType {
}
