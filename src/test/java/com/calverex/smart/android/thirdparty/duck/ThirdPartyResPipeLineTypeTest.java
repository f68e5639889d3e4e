package com.calverex.smart.android.thirdparty.duck;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The pipeline type's NAME is the name it is looked up by, its own class name. */
public class ThirdPartyResPipeLineTypeTest {
    @Test
    public void pipelineTypeNamesItself() {
        assertEquals(ThirdPartyResPipeLineType.class.getName(), ThirdPartyResPipeLineType.NAME);
    }
}
