/*
 * Stand-in for the Matter SDK's parsed setup code (Matter host): its discriminator.
 */
package com.calverex.sdk.matter.activator;

public class SetupPayload {
    public Discriminator discriminator;

    public static class Discriminator {
        public int value;
    }
}
