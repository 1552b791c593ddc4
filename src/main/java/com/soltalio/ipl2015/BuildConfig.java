package com.soltalio.ipl2015;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
