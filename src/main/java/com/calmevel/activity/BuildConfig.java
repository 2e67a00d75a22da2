package com.calmevel.activity;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
