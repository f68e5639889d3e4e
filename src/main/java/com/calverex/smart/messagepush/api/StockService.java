/*
 * Service contract the message-push start step starts when one is registered.
 */
package com.calverex.smart.messagepush.api;

import unnamed.BaseService;

public abstract class StockService extends BaseService {
    public abstract void start();
}
