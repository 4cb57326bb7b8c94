package com.elvalia.payboxlib

import android.content.Context

/**
 * The application context, for the package name sent as app id.
 */
internal class AppInfoProvider(val context: Context)
