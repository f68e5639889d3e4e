/*
 * Dependencies injected into the relation service.
 */
package com.calverex.smart.commonbiz.relation.api;

public interface IRelationInject {
}
