/*
 * Deprecated abstract subclass of BaseService that adds no members.
 */
package com.calverex.smart.homepage.popview.api;

import unnamed.BaseService;

@Deprecated
public abstract class AbsHomePopViewService extends BaseService {
}
