package com.melnomex.stargate.qfscollect;

/**
 * Operation of a collection section. Sections are sorted by the ordinal, so ENROLL comes first.
 */
public enum Operation {
    ENROLL("Enroll"),
    MATCH("Match");

    private String name;

    Operation(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
