package com.elvalia.appchecklib.datasource.remote;

/**
 * Empty base type for the remote data sources of appCheck.
 */
public abstract class RemoteSourceBase {
}
