/*
 * Stateless InAppResult subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public final class InAppFailed extends InAppResult{
    public static final InAppFailed INSTANCE = new InAppFailed();
}
