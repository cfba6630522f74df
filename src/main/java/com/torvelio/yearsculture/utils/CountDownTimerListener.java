/*
 * Callback for CountDownTimerView: onTick gets whole seconds left, onFinish runs when the
 * countdown ends.
 */
package com.torvelio.yearsculture.utils;

public interface CountDownTimerListener {

    void onTick(long second);

    void onFinish();

}
