package com.elvalia.payboxlib.api.inapp.datasource.remote.verify;

/**
 * Empty base for remote purchase verification data sources.
 */
public abstract class PurchaseVerifyBase {
}
