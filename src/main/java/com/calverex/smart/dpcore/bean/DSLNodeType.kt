/*
 * The type of a node of a DSL page template.
 */
package com.calverex.smart.dpcore.bean

class DSLNodeType
