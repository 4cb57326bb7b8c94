/*
 * Empty abstract base that SubIdle and SubSyncing in this package extend.
 */
package com.elvalia.payboxlib.api.subs.repository;

public abstract class SubState {
}
