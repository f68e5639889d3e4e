/*
 * Common supertype of the presenters of the clean-architecture screens.
 */
package com.calverex.smart.arch.clean;

public interface BasePresenter {
}
