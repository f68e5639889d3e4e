/*
 * Declares a pipeline type whose NAME constant holds the fully qualified name of this same class.
 */
package com.calverex.smart.android.thirdparty.duck;

import unnamed.PipeLineType;

public class ThirdPartyResPipeLineType extends PipeLineType {
    public static final String NAME = "com.calverex.smart.android.thirdparty.duck.ThirdPartyResPipeLineType";
}
