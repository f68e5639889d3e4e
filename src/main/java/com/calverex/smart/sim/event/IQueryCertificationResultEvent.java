/*
 * Receives each CertificationResultEventModel delivered as a page event.
 */
package com.calverex.smart.sim.event;

import unnamed.CertificationResultEventModel;

public interface IQueryCertificationResultEvent {
    void onEvent(CertificationResultEventModel pageEvent);
}
