/*
 * Fragment of the Alexa account-link sign-in that IActivityTransactionBridge attaches.
 */
package com.calverex.social.amazon.fragment;

import androidx.fragment.app.Fragment;

public class AmazonAlexaAuthFragment extends Fragment {
}
