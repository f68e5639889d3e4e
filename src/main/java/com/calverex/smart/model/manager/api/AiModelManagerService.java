/*
 * The on-device AI model manager service; the startup step looks it up so that it exists early.
 */
package com.calverex.smart.model.manager.api;

import unnamed.BaseService;

public class AiModelManagerService extends BaseService {
}
