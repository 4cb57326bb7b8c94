package com.elvalia.acquisitionlib

/**
 * A source the acquisition library asks how the user was acquired.
 */
sealed interface AcquisitionTool

/**
 * The Play install referrer.
 */
object InstallReferrerTool : AcquisitionTool

/**
 * AppsFlyer, with the dev key it is set up with.
 */
class AppsFlyerWrapper(val appsFlyerKey: String) : AcquisitionTool
