/*
 * Stand-in for the Matter SDK's parsed setup code (Matter host); a type only.
 */
package com.calverex.sdk.matter.activator;

public class SetupPayload {
}
