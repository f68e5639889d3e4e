/*
 * The audio spectrum service's contract.
 */
package com.calverex.smart.audiospectrum.api;

public interface IAudioSpectrumService {
}
