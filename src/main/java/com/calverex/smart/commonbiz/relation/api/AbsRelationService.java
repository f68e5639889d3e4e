/*
 * Abstract service combining the relation service, lifecycle and injection interfaces on
 * BaseService.
 */
package com.calverex.smart.commonbiz.relation.api;

import unnamed.BaseService;

public abstract class AbsRelationService extends BaseService implements IRelationService, IRelationLifecycle, IRelationInject {
}
