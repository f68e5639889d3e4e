package com.calverex.social.amazon.view;

import com.calverex.social.amazon.fragment.AmazonAlexaAuthFragment;

/**
 * Bridge interface for attaching the Amazon Alexa auth fragment.
 */
public interface IActivityTransactionBridge {

    /**
     * Attach the AmazonAlexaAuthFragment.
     *
     * @param fragment the fragment to attach
     */
    void attachAuthFragment(AmazonAlexaAuthFragment fragment);
}
