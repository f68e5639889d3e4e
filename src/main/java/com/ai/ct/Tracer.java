/*
 * Target of injected marker calls: every method is empty and records nothing.
 */
package com.ai.ct;

public class Tracer {
    public static void mark() {
    }

    public static void mark(int i) {
    }

    public static void markCode(int i) {
    }

    public static void markLevel(int i) {
    }

    public static void markWith(int i) {
    }

    public static void point(int i) {
    }

    public static void record(int i) {
    }

    public static void tick() {
    }

    public static void touch() {
    }

    public static void trace() {
    }

    public static void traceCode(int i) {
    }
}
