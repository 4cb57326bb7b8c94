/*
 * Stateless SubResult subtype whose INSTANCE field holds one reusable object.
 */
package com.elvalia.payboxlib.api.subs.repository;

public final class SubFailed extends SubResult{

    public static final SubFailed INSTANCE = new SubFailed();

}
