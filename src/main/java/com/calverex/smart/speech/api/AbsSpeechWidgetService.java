/*
 * Abstract BaseService subclass that declares no members of its own.
 */
package com.calverex.smart.speech.api;

import unnamed.BaseService;

public abstract class AbsSpeechWidgetService extends BaseService {
}
