/*
 * Empty abstract subclass of BaseService that declares no members of its own.
 */
package com.calverex.matter.support.api;

import unnamed.BaseService;

public abstract class MatterSupportService extends BaseService {
}
