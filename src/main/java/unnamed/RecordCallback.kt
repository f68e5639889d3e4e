/*
 * Marker listener types for recorded audio and recording errors; they declare no methods.
 */
package unnamed

interface RecordCallback {
    interface AudioListener

    interface ErrorListener
}
