package com.melnomex.stargate.imageutilslib;

public final class R {

    private R() {
        // Intentionally left blank.
    }

    public static final class string {

        private string() {
            // Intentionally left blank.
        }

        public static final int app_name = 0x7f14001d;
    }
}
