/*
 * A DSL page template and the config it gives a node.
 */
package com.calverex.smart.dpcore.bean

class DSLTemplate {
    class Config
}
