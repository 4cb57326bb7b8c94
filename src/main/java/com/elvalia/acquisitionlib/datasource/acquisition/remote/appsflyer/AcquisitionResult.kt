/*
 * Pairs the chosen acquisition type with the attribution properties it was derived from.
 */
package com.elvalia.acquisitionlib.datasource.acquisition.remote.appsflyer

import com.elvalia.acquisitionlib.AcquisitionType
import com.elvalia.acquisitionlib.datasource.acquisition.local.AcquisitionProperties

class AcquisitionResult(
    val acquisitionType: AcquisitionType,
    val properties: AcquisitionProperties
)
