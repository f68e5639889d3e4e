/*
 * Bean that VRRenderService takes or returns; no member of it is read here.
 */
package com.calverex.smart.vr.render.api.bean;

public class VRPoseInput {
}
