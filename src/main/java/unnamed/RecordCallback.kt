/*
 * Callback of a recording, with the audio and error listeners of an audio input.
 */
package unnamed

interface RecordCallback {
    interface AudioListener

    interface ErrorListener
}
