/*
 * Service that manages the app's on-device AI models.
 */
package com.calverex.smart.model.manager.api;

import unnamed.BaseService;

public abstract class AiModelManagerService extends BaseService {
}
