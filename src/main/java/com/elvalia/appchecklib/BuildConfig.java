package com.elvalia.appchecklib;

/**
 * Build flags of the app check library: DEBUG selects the development host and full HTTP logging.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
