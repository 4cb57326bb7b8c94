package com.elvalia.web2applib;

/**
 * Build flags of the web-to-app library: DEBUG selects the development API and key and full HTTP
 * logging.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
