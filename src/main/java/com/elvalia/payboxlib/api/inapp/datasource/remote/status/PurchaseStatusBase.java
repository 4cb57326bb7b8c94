/*
 * Empty abstract base type with no fields or methods declared here.
 */
package com.elvalia.payboxlib.api.inapp.datasource.remote.status;

public abstract class PurchaseStatusBase {
}
