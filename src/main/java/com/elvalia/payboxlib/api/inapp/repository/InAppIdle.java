/*
 * Stateless InAppState subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public final class InAppIdle extends InAppState{
    public static final InAppIdle INSTANCE = new InAppIdle();
}
