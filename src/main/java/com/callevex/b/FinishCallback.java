/*
 * Carries no arguments, so implementers learn nothing about what arrived.
 */
package com.callevex.b;

/**
 * Called back when the online config has arrived, with or without data.
 */
public interface FinishCallback {
    void finish();
}
