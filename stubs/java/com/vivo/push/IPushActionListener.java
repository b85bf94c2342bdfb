/*
 * Plain stand-in for the vivo push SDK, which can't be had here: the answer to a push action.
 */
package com.vivo.push;

/**
 * Receives the state a push action ended in (0 on success).
 */
public interface IPushActionListener {
    void onStateChanged(int state);
}
