/*
 * Abstract base that makes an IAudioSpectrumService implementation also a BaseService, without
 * adding any members.
 */
package com.calverex.smart.audiospectrum.api;

import unnamed.BaseService;

public abstract class AbsAudioSpectrumService extends BaseService implements IAudioSpectrumService {
}
