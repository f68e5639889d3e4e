/*
 * Loads the push center's register: it is kept and asked to register this device's push channels.
 */
package com.calverex.smart.pushcenter;

import com.calverex.smart.pushcenter.register.PCenterRegister;

import unnamed.AppContextHolder;

public class RegisterLoader {
    public static PCenterRegister register;

    public static void registerPCenter(PCenterRegister pCenterRegister) {
        register = pCenterRegister;
        pCenterRegister.register(AppContextHolder.getAppContext());
    }
}
