/*
 * A guide that the home page's mask shows.
 */
package com.calverex.smart.homepage.mask

class Guide
