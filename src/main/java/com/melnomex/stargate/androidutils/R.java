package com.melnomex.stargate.androidutils;

public final class R {

    private R() {
        // Intentionally left blank.
    }
}
