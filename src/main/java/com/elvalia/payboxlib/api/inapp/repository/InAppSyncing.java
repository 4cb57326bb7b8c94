/*
 * Stateless InAppState subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public final class InAppSyncing extends InAppState{

    public static final InAppSyncing INSTANCE = new InAppSyncing();
}
