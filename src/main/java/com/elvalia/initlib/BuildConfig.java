package com.elvalia.initlib;

/**
 * Build flags of the init library: DEBUG turns on the EventBox debug environment and logging.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
