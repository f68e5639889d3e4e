/*
 * Service lookup by the abstract service class, over the one registry.
 */
package com.calverex.smart.common.ktx

import unnamed.BaseService
import unnamed.ServiceLocator
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
fun <T : BaseService> serviceOf(type: KClass<T>): T? = ServiceLocator.findService(type.java.name) as T?

inline fun <reified T : BaseService> serviceOf(): T? = serviceOf(T::class)
