/*
 * Stateless SubState subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.subs.repository;

public final  class SubIdle extends SubState{

    public final static SubIdle INSTANCE = new SubIdle();

}
