/*
 * Abstract base for InAppIdle and InAppSyncing, whose public constructor does nothing.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public abstract class InAppState {
    public InAppState() {
    }
}
