/*
 * The sport manager: the step total that the step counter pushes to it.
 */
package com.calverex.smart.messagepush.sport;

public class SportManagerServiceImpl {
    public int steps;
}
