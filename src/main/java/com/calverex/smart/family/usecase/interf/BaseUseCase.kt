/*
 * Common supertype of the family use cases.
 */
package com.calverex.smart.family.usecase.interf

interface BaseUseCase
