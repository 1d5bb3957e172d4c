package com.melnomex.stargate.imageutilslib;

/**
 * Panel info sensor sizes
 * 8x8:
 * width = 100
 * height = 110
 * pgm = 255
 * header = 90
 * imagedata = 11000 (100 * 110)
 * total size = 11090
 * 10x10:
 * width = 124
 * height = 120
 * pgm = 255
 * header = 97
 * imagedata = 14880 (124 * 120)
 * total size = 14977
 * 15x17:
 * width = 180
 * height = 220
 * pgm = 255
 * header = 47
 * imagedata = 39600 (180 * 220)
 * total size = 39647
 * 20x30:
 * width = 372
 * height = 240
 * pgm = 255
 * header = 94
 * imagedata = 89280 (372 * 240)
 * total size: 89374
 */
public enum SensorType {

    /**
     * Columns are name, width, height, colorDepth, headerSize, imageSize, pgmSize. imageSize =
     * width * height and pgmSize = headerSize + imageSize, for example 90 + 11000 = 11090.
     */
    EIGHT_BY_EIGHT("8x8", 100, 110, 255, 90, 11000, 11090),

    TEN_BY_TEN("10x10", 124, 120, 255, 97, 14880, 14977),

    FIFTEEN_BY_SEVENTEEN("15x17", 180, 220, 255, 47, 39600, 39647),

    TWENTY_BY_THIRTY("20x30", 372, 240, 255, 94, 89280, 89374);

    private String name;

    private int width;

    private int height;

    private int colorDepth;

    private int headerSize;

    private int imageSize;

    private int pgmSize;

    SensorType(String name, int width, int height, int colorDepth, int headerSize, int imageSize, int pgmSize) {
        this.name = name;
        this.width = width;
        this.height = height;
        this.colorDepth = colorDepth;
        this.headerSize = headerSize;
        this.imageSize = imageSize;
        this.pgmSize = pgmSize;
    }

    /**
     * The lookups scan in declaration order and return null when nothing matches. Each column's
     * values differ between entries, so at most one entry matches.
     */
    public static SensorType getHeaderSizeFor(int headerSize) {
        for (SensorType sensorType : values()) {
            if (sensorType.headerSize == headerSize) {
                return sensorType;
            }
        }

        return null;
    }

    /**
     * QfpPgmUtils uses this to size headerless data. A new entry whose image size equals an
     * existing one would never be found.
     */
    public static SensorType getImageSizeFor(int imageSize) {
        for (SensorType sensorType : values()) {
            if (sensorType.imageSize == imageSize) {
                return sensorType;
            }
        }

        return null;
    }

    public static SensorType getPgmSizeFor(int pgmSize) {
        for (SensorType sensorType : values()) {
            if (sensorType.pgmSize == pgmSize) {
                return sensorType;
            }
        }

        return null;
    }

    public String getName() {
        return name;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getColorDepth() {
        return colorDepth;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public int getImageSize() {
        return imageSize;
    }

    public int getPgmSize() {
        return pgmSize;
    }
}
