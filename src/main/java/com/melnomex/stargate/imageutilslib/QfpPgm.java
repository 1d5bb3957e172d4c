package com.melnomex.stargate.imageutilslib;

import java.util.Arrays;

/**
 * Holds the metadata and pixel data of a parsed PGM image.
 * @see QfpPgmUtils
 */
public class QfpPgm {

    private String magic;

    private String qfsComment;

    /**
     * The next three fields come either from the P5 header or from the matching SensorType when
     * there is no header.
     */
    private int width;

    private int height;

    private int colorDepth;

    /**
     * Bytes before the pixel data; set only for data with a P5 header, otherwise it stays 0.
     */
    private int headerSize;

    /**
     * width * height, one byte per pixel; set only when pixels were decoded.
     */
    private int imageSize;

    private int pgmSize;

    /**
     * Opaque gray colors from Color.rgb in row-major order, index y * width + x, for example 100 *
     * 110 = 11000 entries.
     */
    private int[] image;

    /**
     * The raw input array exactly as passed to setPgm, including any header.
     */
    private byte[] pgm;

    public String getMagic() {
        return magic;
    }

    public void setMagic(String magic) {
        this.magic = magic;
    }

    public String getQfsComment() {
        return qfsComment;
    }

    public void setQfsComment(String qfsComment) {
        this.qfsComment = qfsComment;
    }

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getColorDepth() {
        return colorDepth;
    }

    public void setColorDepth(int colorDepth) {
        this.colorDepth = colorDepth;
    }

    public int getHeaderSize() {
        return headerSize;
    }

    public void setHeaderSize(int headerSize) {
        this.headerSize = headerSize;
    }

    public int getImageSize() {
        return imageSize;
    }

    public void setImageSize(int imageSize) {
        this.imageSize = imageSize;
    }

    public int getPgmSize() {
        return pgmSize;
    }

    public void setPgmSize(int pgmSize) {
        this.pgmSize = pgmSize;
    }

    public int[] getImage() {
        return image;
    }

    public void setImage(int[] image) {
        this.image = image;
    }

    public byte[] getPgm() {
        return pgm;
    }

    public void setPgm(byte[] pgm) {
        this.pgm = pgm;
    }

    /**
     * Prints both arrays in full, so the string grows with the image, around tens of thousands of
     * entries for one sensor frame.
     */
    @Override
    public String toString() {
        return "QfpPgm{" +
                "magic='" + magic + '\'' +
                ", qfsComment='" + qfsComment + '\'' +
                ", width=" + width +
                ", height=" + height +
                ", colorDepth=" + colorDepth +
                ", headerSize=" + headerSize +
                ", imageSize=" + imageSize +
                ", pgmSize=" + pgmSize +
                ", image=" + Arrays.toString(image) +
                ", pgm=" + Arrays.toString(pgm) +
                '}';
    }
}
