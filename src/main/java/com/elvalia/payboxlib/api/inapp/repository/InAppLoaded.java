/*
 * Stateless InAppResult subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public final class InAppLoaded extends InAppResult{
    public static final InAppLoaded INSTANCE = new InAppLoaded();
}
