/*
 * Abstract base that joins BaseService with the IPanelTabService contract.
 */
package com.calverex.smart.rntab.api;

import unnamed.BaseService;

public abstract class AbsPanelTabService extends BaseService implements IPanelTabService {
}
