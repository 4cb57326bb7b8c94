/*
 * Empty abstract base that InAppFailed and InAppLoaded in this package extend.
 */
package com.elvalia.payboxlib.api.inapp.repository;

public abstract class InAppResult {
}
