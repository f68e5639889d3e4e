/*
 * Target of injected marker calls: every method is empty and records nothing.
 */
package com.ai.ct;

public class Tz {
    public static void a() {
    }

    public static void b(int i) {
    }

    public static void touch() {
    }

    public static void touchWith(int i) {
    }
}
