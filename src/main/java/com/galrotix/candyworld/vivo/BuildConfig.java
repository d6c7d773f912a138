package com.galrotix.candyworld.vivo;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.galrotix.candyworld.vivo";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "carshop";
    public static final int VERSION_CODE = 600000066;
    public static final String VERSION_NAME = "6.0.066";
}
