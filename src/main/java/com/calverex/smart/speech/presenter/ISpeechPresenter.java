/*
 * Starts and stops listening; the start call takes text and two flags.
 */
package com.calverex.smart.speech.presenter;

public interface ISpeechPresenter {

    void startListening(String text, boolean auto, boolean hasAudibleCue);

    void stopListening();

}
