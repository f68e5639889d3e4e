/*
 * Marks a route app; ModuleTable lists it with the targets its route(...) handles.
 */
package com.calverex.smart.thingmodule_annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface ThingRouter {
}
