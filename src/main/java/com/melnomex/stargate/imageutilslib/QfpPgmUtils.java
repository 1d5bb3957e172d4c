package com.melnomex.stargate.imageutilslib;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.StringTokenizer;

import org.apache.commons.io.IOUtils;

/**
 * Parses grayscale PGM data into a {@link QfpPgm}.
 * If the data starts with a "P5" header, width, height and color depth are read from the header.
 * Otherwise they are taken from the known sensor type whose image size matches the data size.
 * @see SensorType
 */
public class QfpPgmUtils {

    public static final String prefixLogTag = "ImageUtils/";

    private static final String LOG_TAG = prefixLogTag + QfpPgmUtils.class.getSimpleName();

    public static QfpPgm parse(byte[] pgm) {
        // An empty array returns null; a null array throws NullPointerException here.
        boolean isPgmLengthValid = pgm.length != 0;
        QfpPgm qfpPgm = null;

        if (isPgmLengthValid) {
            // -1 means no expected size, so headerless data is matched by its total length.
            qfpPgm = QfpPgmUtils.buildQfpPgm(pgm, -1);
        }

        return qfpPgm;
    }

    public static QfpPgm parse(byte[] pgm, int width, int height) {
        int imageSize = width * height;
        boolean isPgmLengthValid = pgm.length != 0;
        // Only headerless data can pass, since any header makes the length exceed width * height.
        // The result's dimensions come from the SensorType whose image size equals the product:
        // 124 * 120 = 14880 selects 10x10.
        boolean isImageSizeValid = pgm.length == imageSize;
        QfpPgm qfpPgm = null;

        if (isPgmLengthValid && isImageSizeValid) {
            qfpPgm = QfpPgmUtils.buildQfpPgm(pgm, imageSize);
        }

        return qfpPgm;
    }

    public static QfpPgm parse(Context context, Uri pgmUri) throws IOException {
        QfpPgm qfpPgm = null;
        byte[] pgm;
        InputStream pgmInputStream;
        // A null Uri returns null without opening anything.
        boolean isPgmUriValid = pgmUri != null;

        if (isPgmUriValid) {
            pgmInputStream = context.getContentResolver().openInputStream(pgmUri);
            // The whole content is read into memory before parsing.
            try (pgmInputStream) {
                pgm = IOUtils.toByteArray(pgmInputStream);
            }
            qfpPgm = QfpPgmUtils.buildQfpPgm(pgm, -1);
        }

        return qfpPgm;
    }

    public static QfpPgm parse(Context context, Uri pgmUri, int width, int height) throws IOException {
        byte[] pgm;
        InputStream pgmInputStream;
        int imageSize = width * height;
        boolean isPgmUriValid = pgmUri != null;
        boolean isImageSizeValid;
        QfpPgm qfpPgm = null;

        if (isPgmUriValid) {
            pgmInputStream = context.getContentResolver().openInputStream(pgmUri);
            try (pgmInputStream) {
                pgm = IOUtils.toByteArray(pgmInputStream);
            }
            isImageSizeValid = pgm.length == imageSize;

            if (isImageSizeValid) {
                qfpPgm = QfpPgmUtils.buildQfpPgm(pgm, imageSize);
            }
        }

        return qfpPgm;
    }

    private static QfpPgm buildQfpPgm(byte[] pgm, int imageSize) {
        BufferedReader reader = null;
        DataInputStream dis = null;
        String line;
        StringTokenizer st;
        QfpPgm qfpPgm = new QfpPgm();
        int headerByteCount = 0;
        int imageByteCount;

        try {
            // Two independent streams over the same bytes. The reader splits text lines, while dis
            // is advanced by exact byte counts so that it sits on the first pixel byte after the
            // header.
            reader = new BufferedReader(new InputStreamReader(new BufferedInputStream(new ByteArrayInputStream(pgm))));
            dis = new DataInputStream(new BufferedInputStream(new ByteArrayInputStream(pgm)));
            line = reader.readLine();

            // Only a first line equal to "P5", ignoring case, counts as a header; a header written
            // on one line is treated as headerless.
            if (line.equalsIgnoreCase("P5")) {
                /* This code block executes if PGM header (metadata) exists */

                Log.w(LOG_TAG, "Header is found. Parsing metadata from header");

                qfpPgm.setMagic(line);

                /**
                 * If the PGM has a header, we can glean information such as width, height, PGM size, etc. from the
                 * header.
                 */
                line = line + ' ' + '\n';
                // Counts the magic plus two bytes, which is 4 for "P5". The extra byte balances
                // the newline left out when the maxval line is counted below.
                headerByteCount = (int) (headerByteCount + dis.skip(line.getBytes().length));
                line = reader.readLine();

                /**
                 * If the very beginning is a comment (likely), then skip it.
                 */
                if (line.startsWith("#")) {
                    // Only one comment line, directly after the magic, is allowed. A second one
                    // would be parsed as the dimensions and throw.
                    qfpPgm.setQfsComment(line);

                    line = line + '\n';
                    headerByteCount = (int) (headerByteCount + dis.skip(line.getBytes().length));
                    line = reader.readLine();
                }

                // Width and height must be the first two tokens on one line, in that order.
                st = new StringTokenizer(line);
                qfpPgm.setWidth(Integer.parseInt(st.nextToken()));
                qfpPgm.setHeight(Integer.parseInt(st.nextToken()));

                line = line + '\n';
                headerByteCount = (int) (headerByteCount + dis.skip(line.getBytes().length));
                line = reader.readLine();

                qfpPgm.setColorDepth(Integer.parseInt(line));

                // With every line ending in a single '\n', the total equals the real header
                // length. For example, "P5\n" (3) + "100 110\n" (8) + "255\n" (4) = 15, counted as
                // 4 + 8 + 3.
                headerByteCount = (int) (headerByteCount + dis.skip(line.getBytes().length));
                qfpPgm.setHeaderSize(headerByteCount);
            } else {
                /* This code block executes if PGM header (metadata) doesn't exist */

                Log.w(LOG_TAG, "Header is not found. Attempting to get image size from a known sensor type");

                // -1 means the whole array is image data, so it must be exactly a known size, for
                // example 11000 bytes for 8x8 at 100 x 110.
                SensorType sensorType = SensorType.getImageSizeFor(imageSize == -1 ? pgm.length : imageSize);

                boolean isSensorTypeValid = sensorType != null;

                if (isSensorTypeValid) {
                    Log.w(LOG_TAG, "Image size found. Using image size from " + sensorType.getName() + " sensor");

                    qfpPgm.setWidth(sensorType.getWidth());
                    qfpPgm.setHeight(sensorType.getHeight());
                    qfpPgm.setColorDepth(sensorType.getColorDepth());
                } else {
                    Log.w(LOG_TAG, "Image size is not found");

                    return null;
                }
            }

            // Headerless data is all pixels. After a header, pixels are decoded only if the reader
            // finds another line; without one, the result carries dimensions but no image.
            if (headerByteCount == 0 || reader.readLine() != null) {
                /* This code block executes if PGM image exists */

                int pixelCount = qfpPgm.getWidth() * qfpPgm.getHeight();
                imageByteCount = pixelCount;

                /**
                 * Check that the bytes remaining after the header equal width * height.
                 * This makes sure that the header is the expected size
                 */
                boolean isHeaderSizeValid = headerByteCount == pgm.length - imageByteCount;

                // In the headerless branch headerByteCount is 0, so the length must equal width *
                // height exactly.
                if (isHeaderSizeValid) {
                    int[] image = new int[pixelCount];

                    for (int y = 0; y < qfpPgm.getHeight(); y++) {
                        for (int x = 0; x < qfpPgm.getWidth(); x++) {
                            // One unsigned byte per pixel (0..255), whatever colorDepth says.
                            int value = dis.readUnsignedByte();
                            int color = Color.rgb(value, value, value);
                            int position = (y * qfpPgm.getWidth()) + x;
                            image[position] = color;
                        }
                    }

                    qfpPgm.setImage(image);
                    qfpPgm.setImageSize(imageByteCount);
                } else {
                    Log.w(LOG_TAG, "Header has an unexpected size");

                    return null;
                }
            }

        } catch (Exception ex) {
            // Data that can't be parsed gives no result, as a header of an unexpected size does.
            ex.printStackTrace();
            return null;
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    // Nothing to do.
                }
            }
            if (dis != null) {
                try {
                    dis.close();
                } catch (Exception e) {
                    // Nothing to do.
                }
            }
        }

        // Every non-null result carries the raw input and its length.
        qfpPgm.setPgm(pgm);
        qfpPgm.setPgmSize(pgm.length);

        return qfpPgm;
    }
}
