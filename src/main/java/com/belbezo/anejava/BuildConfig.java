package com.belbezo.anejava;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
