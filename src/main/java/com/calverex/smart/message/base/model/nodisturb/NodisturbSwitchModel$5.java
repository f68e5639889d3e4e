/*
 * Receives a Boolean result for a NodisturbSwitchModel and reports it back through the model's
 * static helpers; both fields must be set before the result arrives.
 */
package com.calverex.smart.message.base.model.nodisturb;

import com.ai.ct.Tz;
import com.calverex.smart.sdk.api.IThingDataCallback;

class NodisturbSwitchModel$5 implements IThingDataCallback<Boolean> {
    NodisturbSwitchModel model;
    boolean enabled;

    @Override
    public void onSuccess(Boolean isSuccess) {
        // The stored enabled value is handed on, whatever the Boolean argument holds.
        NodisturbSwitchModel.access$25500(this.model, enabled);
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
        Tz.a();
        Tz.b(0);
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        // Failures pass a fixed -100 along with the error code and message.
        NodisturbSwitchModel.access$25800(model, -100, errorCode, errorMessage);
    }
}
