/*
 * The relation service's own operations.
 */
package com.calverex.smart.commonbiz.relation.api;

public interface IRelationService {
}
