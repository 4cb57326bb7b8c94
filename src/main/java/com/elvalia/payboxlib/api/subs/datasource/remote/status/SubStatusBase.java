/*
 * Empty abstract base type with no fields or methods declared here.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.status;

public abstract class SubStatusBase {
}
