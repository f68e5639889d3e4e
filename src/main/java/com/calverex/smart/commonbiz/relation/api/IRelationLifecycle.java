/*
 * Lifecycle hooks of the relation service.
 */
package com.calverex.smart.commonbiz.relation.api;

public interface IRelationLifecycle {
}
