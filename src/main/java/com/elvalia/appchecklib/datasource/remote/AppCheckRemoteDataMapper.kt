package com.elvalia.appchecklib.datasource.remote

import com.elvalia.appchecklib.datasource.remote.model.AppCheckRemoteData

/**
 * A null body gives a Success with every field null.
 */
internal fun AppCheckRemoteData?.toSuccess(): Success = Success(
    country = this?.country,
    region = this?.region,
    countryLatitude = this?.countryLatitude,
    countryLongitude = this?.countryLongitude,
    isUserReviewer = this?.isUserReviewer,
    forceUpdate = this?.forceUpdate,
)
