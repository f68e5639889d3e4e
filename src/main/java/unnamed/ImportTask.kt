/*
 * One audio file import.
 */
package unnamed

class ImportTask
