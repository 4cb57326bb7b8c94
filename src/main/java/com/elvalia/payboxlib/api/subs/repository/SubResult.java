/*
 * Empty abstract base that SubFailed and SubLoaded in this package extend.
 */
package com.elvalia.payboxlib.api.subs.repository;

public abstract class SubResult {
}
