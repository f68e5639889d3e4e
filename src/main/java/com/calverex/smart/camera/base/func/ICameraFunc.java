/*
 * A camera setting function.
 */
package com.calverex.smart.camera.base.func;

public interface ICameraFunc {
    enum OPERATE_TYPE {
    }
}
