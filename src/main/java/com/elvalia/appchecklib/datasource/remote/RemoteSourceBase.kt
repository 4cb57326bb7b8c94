/*
 * Sealed result type, so a when over Success and Failed can be exhaustive.
 */
package com.elvalia.appchecklib.datasource.remote

internal sealed class RemoteSourceBase
