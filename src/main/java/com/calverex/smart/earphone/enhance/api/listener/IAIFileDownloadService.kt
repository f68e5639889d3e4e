/*
 * An interface with no members, so an implementer takes on no methods.
 */
package com.calverex.smart.earphone.enhance.api.listener

interface IAIFileDownloadService
