/*
 * Marks a concrete service; ModuleTable registers it under the abstract service it implements.
 */
package com.calverex.smart.thingmodule_annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ThingService {
}
