/*
 * Lists the ten fingers with a numeric code, two string forms of that code, a display name and the
 * hand they belong to. getFingerFor maps a numeric code back to its constant by scanning every
 * value.
 */
package com.melnomex.stargate.qfscollect;

public enum Finger {

    /**
     * Right-hand fingers take codes 1 to 5 from thumb to little finger. Left-hand fingers take 6
     * to 10 in the same order, so the same finger on the two hands differs by 5, as with
     * RIGHT_INDEX 2 and LEFT_INDEX 7.
     */
    RIGHT_THUMB(1, "01", "Finger1", "Thumb", SetupData.Hand.RIGHT),
    RIGHT_INDEX(2, "02", "Finger2", "Index", SetupData.Hand.RIGHT),
    RIGHT_MIDDLE(3, "03", "Finger3", "Middle", SetupData.Hand.RIGHT),
    RIGHT_RING(4, "04", "Finger4", "Ring", SetupData.Hand.RIGHT),
    RIGHT_LITTLE(5, "05", "Finger5", "Pinky", SetupData.Hand.RIGHT),

    LEFT_THUMB(6, "06", "Finger6", "Thumb", SetupData.Hand.LEFT),
    LEFT_INDEX(7, "07", "Finger7", "Index", SetupData.Hand.LEFT),
    LEFT_MIDDLE(8, "08", "Finger8", "Middle", SetupData.Hand.LEFT),
    LEFT_RING(9, "09", "Finger9", "Ring", SetupData.Hand.LEFT),
    LEFT_LITTLE(10, "10", "Finger10", "Pinky", SetupData.Hand.LEFT);

    private int code;
    /**
     * The code zero-padded to two digits, for example 1 becomes "01" and 10 stays "10".
     */
    private String codeAsStringIvvStyle;
    /**
     * "Finger" followed by the unpadded code, for example code 10 gives "Finger10".
     */
    private String codeAsStringAspStyle;
    private String commonName;
    private SetupData.Hand hand;

    Finger(int code, String codeAsStringIvvStyle, String codeAsStringAspStyle, String commonName, SetupData.Hand hand) {
        this.code = code;
        this.codeAsStringIvvStyle = codeAsStringIvvStyle;
        this.codeAsStringAspStyle = codeAsStringAspStyle;
        this.commonName = commonName;
        this.hand = hand;
    }

    public int getCode() {
        return code;
    }

    public String getCodeAsStringIvvStyle() {
        return codeAsStringIvvStyle;
    }

    public String getCodeAsStringAspStyle() {
        return codeAsStringAspStyle;
    }

    public String getCommonName() {
        return commonName;
    }

    public SetupData.Hand getHand() {
        return hand;
    }

    /**
     * Returns null for any code outside 1 to 10, for example 0 or 11, so callers must handle a
     * missing match.
     */
    public static Finger getFingerFor(int code) {
        for (Finger finger : Finger.values()) {
            if (finger.code == code) {
                return finger;
            }
        }

        return null;
    }

}
