package com.calverex.smart.facelandmarker.api.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.calverex.smart.efficiency.translation.api.bean.RealTimeStatusUpdateBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Issue 10 J25: beans with behaviour. */
@RunWith(RobolectricTestRunner.class)
public class FaceLandmarkerBeansTest {
    @Test
    public void modelIsValidOnlyWithAPathAndConfigStartsOnImagesAndCpu() {
        FaceLandmarkerModelInfo info = new FaceLandmarkerModelInfo();
        assertFalse(info.isValid());
        info.modelPath = "";
        assertFalse(info.isValid());
        info.modelPath = "m.task";
        assertTrue(info.isValid());
        Config config = new Config();
        assertEquals(ThingRunningMode.IMAGE, config.runningMode);
        assertEquals(Config.DELEGATE_CPU, config.currentDelegate);
    }

    @Test
    public void statusUpdateQuotesStringsAndPrintsNumbersBare() {
        RealTimeStatusUpdateBean bean = new RealTimeStatusUpdateBean();
        bean.contextId = "c1";
        bean.asrId = 7L;
        assertEquals("RealTimeStatusUpdateBean{contextId='c1', recordId='null', requestId='null', asrId=7, channel=null,"
                + " phase=null, status=null, text='null', errorCode=null, errorMessage='null'}", bean.toString());
    }
}
