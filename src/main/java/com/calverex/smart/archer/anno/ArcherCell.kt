/*
 * Marks a class as a cell of an Archer list.
 */
package com.calverex.smart.archer.anno

@Target(AnnotationTarget.CLASS)
annotation class ArcherCell
