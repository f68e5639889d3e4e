/*
 * Extra parameters a container hands to a node when it sets the node up.
 */
package com.calverex.smart.dpcore.bean

class ExtParam
