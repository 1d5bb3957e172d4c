/*
 * Robolectric tests of two library entry points: QfpFingerprintManager passing the shadow sensor's
 * outcomes on to a listener, and QfpPgmUtils reading greyscale PGM images from content URIs. The
 * anonymous listener turns each callback into a string in the shared events list, and the
 * fingerprint test compares that list once the main looper has run. The PGM test registers byte
 * streams with the shadow content resolver before each parse. It then checks the sizes, pixels as
 * ARGB ints, that the stream was closed, and the null results for a bad header or wrong sizes.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.hardware.biometrics.BiometricPrompt;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.os.Looper;

import com.melnomex.stargate.fingerprintmanager.QfpFingerprintEventListener;
import com.melnomex.stargate.fingerprintmanager.QfpFingerprintManager;
import com.melnomex.stargate.imageutilslib.QfpPgm;
import com.melnomex.stargate.imageutilslib.QfpPgmUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowFingerprintManager;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LibraryCallsTest {

    /**
     * Ordered record of listener callbacks; JUnit 4 builds a new test instance per test method, so
     * it starts empty in each test.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Each callback adds a distinct string, and error and help add their codes, so an unexpected
     * event would show up in the list comparison; the two success overloads use different strings
     * so the assertion tells which result type arrived.
     */
    private final QfpFingerprintEventListener listener = new QfpFingerprintEventListener() {
        @Override
        public void onAuthenticationError(int errorCode, CharSequence errorString) {
            events.add("error " + errorCode);
        }

        @Override
        public void onAuthenticationHelp(int helpMsgId, CharSequence helpString) {
            events.add("help " + helpMsgId);
        }

        @Override
        public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
            events.add("prompt success");
        }

        @Override
        public void onAuthenticationSucceeded(FingerprintManager.AuthenticationResult result) {
            events.add("success");
        }

        @Override
        public void onAuthenticationFailed() {
            events.add("failed");
        }
    };

    @Test
    public void qfpFingerprintManagerPassesOnTheSensorsResultsWhileAuthenticating() {
        Application application = RuntimeEnvironment.getApplication();
        QfpFingerprintManager manager = new QfpFingerprintManager();
        manager.init(application, listener);
        // The shadow of the system FingerprintManager lets the test decide each authentication
        // outcome.
        ShadowFingerprintManager sensor = Shadow.extract(application.getSystemService(FingerprintManager.class));
        // Each outcome follows its own startAuth, so one success and then one failure are produced
        // in that order.
        manager.startAuth();
        sensor.authenticationSucceeds();
        manager.startAuth();
        sensor.authenticationFails();
        // Runs the tasks queued on the paused main looper, so callbacks delivered through it are
        // recorded before the assertion.
        shadowOf(Looper.getMainLooper()).idle();
        manager.stopAuth();
        manager.deinit();

        // Exactly two events in this order; any error or help callback would make the lists
        // differ.
        assertEquals(Arrays.asList("success", "failed"), events);
    }

    @Test
    public void qfpPgmUtilsParsesAContentUriWithOrWithoutGivenSizes() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        // Raw pixels with no header: 124 × 120 = 14880 bytes, all black except index 5.
        byte[] pixels = new byte[124 * 120];
        pixels[5] = (byte) 255;
        // Binary greyscale PGM header (P5) for a 4 × 3 image with a maximum value of 255.
        byte[] header = "P5\n4 3\n255\n".getBytes(StandardCharsets.US_ASCII);
        // Pads the header with 4 × 3 = 12 zero pixel bytes.
        byte[] headed = Arrays.copyOf(header, header.length + 12);
        // Sets the last of the 12 pixels, index 11, to mid grey 128.
        headed[header.length + 11] = (byte) 128;
        Uri headedUri = Uri.parse("content://com.melnomex.test/headed.pgm");
        Uri rawUri = Uri.parse("content://com.melnomex.test/raw.pgm");
        // One-element array so the anonymous stream's close() can record that it was called.
        boolean[] closed = new boolean[1];
        shadowOf(application.getContentResolver()).registerInputStream(headedUri, new ByteArrayInputStream(headed) {
            @Override
            public void close() {
                closed[0] = true;
            }
        });
        shadowOf(application.getContentResolver()).registerInputStream(rawUri, new ByteArrayInputStream(pixels));

        QfpPgm fromHeader = QfpPgmUtils.parse(application, headedUri);
        assertEquals(4, fromHeader.getWidth());
        assertEquals(3, fromHeader.getHeight());
        // Grey 128 is 0x80 in each of red, green and blue, with opaque alpha 0xFF in front.
        assertEquals(0xFF808080, fromHeader.getImage()[11]);
        assertTrue(closed[0]);
        // A header whose numbers can't be read gives no result.
        assertNull(QfpPgmUtils.parse("P5\n4 x\n255\n0123456789ab".getBytes(StandardCharsets.US_ASCII)));

        // With no header, the caller gives the sizes; 124 × 120 matches the 14880 bytes.
        QfpPgm sized = QfpPgmUtils.parse(application, rawUri, 124, 120);
        assertEquals(124, sized.getWidth());
        // Pixel 5 was 255, so all channels are 0xFF.
        assertEquals(0xFFFFFFFF, sized.getImage()[5]);
        // The first raw stream was read by the parse above, so a fresh one is registered before
        // parsing again.
        shadowOf(application.getContentResolver()).registerInputStream(rawUri, new ByteArrayInputStream(pixels));
        // Sizes of 100 × 110 = 11000 don't match the 14880 bytes given, and the parse returns
        // null.
        assertNull(QfpPgmUtils.parse(application, rawUri, 100, 110));
    }
}
