/* Marks a container whose content view takes the page's background. */
package com.zenlanex.smart.gzlminiapp.core.view

interface ContentViewBackgroundSupport
