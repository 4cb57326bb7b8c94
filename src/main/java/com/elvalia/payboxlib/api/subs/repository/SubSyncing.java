/*
 * Stateless SubState subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.subs.repository;

public final class SubSyncing extends SubState{

    public final static SubSyncing INSTANCE = new SubSyncing();
}
