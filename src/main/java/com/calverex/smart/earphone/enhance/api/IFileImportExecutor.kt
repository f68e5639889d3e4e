/*
 * Handle over a single ImportTask that lets callers cancel or dispose the import.
 */
package com.calverex.smart.earphone.enhance.api

import unnamed.ImportTask

interface IFileImportExecutor {

    fun cancel()

    fun dispose()

    fun getImportTask(): ImportTask
}
