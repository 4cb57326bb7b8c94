/*
 * Stateless SubResult subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.subs.repository;

public final class SubLoaded extends SubResult{

    public static final SubLoaded INSTANCE = new SubLoaded();
}
