package com.elvalia.payboxlib;

/**
 * Common base for success, state and error outcomes.
 */
public abstract class PayboxResult {
    public PayboxResult() {
    }
}
