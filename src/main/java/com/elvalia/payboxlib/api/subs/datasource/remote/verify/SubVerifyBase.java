/*
 * Empty abstract base type with no fields or methods declared here.
 */
package com.elvalia.payboxlib.api.subs.datasource.remote.verify;

public abstract class SubVerifyBase {
}
