/*
 * Abstract service that also carries the IThingLangPlugin contract, adding no members of its own.
 */
package com.zenlanex.smart.gzlminiapp.open.api;

import unnamed.BaseService;

public abstract class AbsThingLangPluginService extends BaseService implements IThingLangPlugin {
}
