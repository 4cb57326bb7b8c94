package com.elvalia.acquisitionlib;

/**
 * Build flags of the acquisition library: DEBUG selects the development paywall CDN.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
}
