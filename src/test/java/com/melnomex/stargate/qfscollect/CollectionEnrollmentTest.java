/*
 * Robolectric tests that drive the collection app through AppDriver from the home screen through
 * preflight checks, enrollment and the copy made after each enrolled finger. They check screens,
 * dialogs, the simulated fingerprint device on app.host.device and the files that end up under
 * external storage. Every test writes its setup with saveSetup, or with setup and writeSetup,
 * before it builds the AppDriver, and stored preferences or config files are also written first.
 * The enroll and sections helpers read state through the driver's view model and device, and
 * dataRoot names the folder where capture folders are expected.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.KeyguardManager;
import android.content.DialogInterface;
import android.os.Environment;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVibrator;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionEnrollmentTest {

    /**
     * Touches one enrollment takes on the simulated device; the tests also expect each copied
     * enrollment folder to hold this many files, one per touch.
     */
    private static final int TAPS = 15;
    /**
     * Built anew in each test after the setup is saved; restart() returns a replacement that the
     * tests assign back here.
     */
    private AppDriver app;

    /**
     * Root of the default capture layout, where folders go participant, then two-digit finger
     * code, then operation and condition, as in P1/02/Enroll_Normal_RT_25C.
     */
    private static File dataRoot() {
        return new File(Environment.getExternalStorageDirectory(), "qfsCollect/C1/Data");
    }

    /** Enrolls the finger of the current section and waits for its IVV copy. */
    private void enroll(int fingerCode) throws Exception {
        // Precondition: the collection has passed preflight and shows the enrollment instructions
        // for this finger.
        app.assertOn(R.id.enrollmentInstructionFragment);
        app.click(R.id.button_startEnrollment);
        app.assertOn(R.id.enrollmentFragment);
        for (int i = 0; i < TAPS; i++) {
            // settle after each touch so the app handles one touch before the next; the fifteenth
            // leads to the enrolled screen.
            app.host.device.touch(fingerCode);
            app.settle();
        }
        app.assertOn(R.id.fingerEnrolledFragment);
        // Next only becomes enabled once the copy after enrollment is done, so time is moved on
        // 1500 ms before the check.
        app.later(1500);
        assertTrue(app.view(R.id.button_next).isEnabled());
    }

    /**
     * Lists each section as operation name plus finger code, e.g. Enroll and RIGHT_INDEX give
     * "Enroll2". It needs a loaded progress value, so call it only after startCollection.
     */
    private List<String> sections() {
        List<String> sections = new ArrayList<>();
        for (CollectionSection section : app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue().getCollectionSections()) {
            sections.add(section.getOperation().getName() + section.getFinger().getCode());
        }
        return sections;
    }

    /**
     * which is a DialogInterface.BUTTON_* constant; settle lets the work the button starts finish
     * before the caller asserts.
     */
    private void clickDialogButton(int which) {
        ((AlertDialog) app.dialog()).getButton(which).performClick();
        app.settle();
    }

    // Jobs 1 to 4, continuous order: home start, preflight, enrollment, finger enrolled and copy

    @Test
    public void twoFingersAreEnrolledInContinuousOrderAndEachCaptureIsCopied() throws Exception {
        // Arguments, in order: execution order, attempts per match section, enrollment on,
        // matching on, then the fingers in section order.
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        app = new AppDriver();
        // The chosen gender is expected later as "Female" in the saved progress.
        app.click(R.id.chip_female);
        app.startCollection("P1");
        // Continuous order puts every enrollment before any match; RIGHT_INDEX and LEFT_THUMB
        // appear as codes 2 and 6.
        assertEquals("[Enroll2, Enroll6, Match2, Match6]", sections().toString());
        app.passPreflight();
        assertEquals("Place your right index on the sensor", app.text(R.id.textView_subHeader));
        enroll(2);
        assertEquals("More fingers are to be added", app.text(R.id.textView_subHeader));
        app.click(R.id.button_next);

        assertEquals("Left", app.text(R.id.textView_headerHand));
        enroll(6);
        app.click(R.id.button_next);

        app.assertOn(R.id.matchTransitionalFragment);
        // Both fingers stay enrolled on the device, and the second one's biometric id is stored
        // against finger code 6.
        assertEquals(2, app.host.device.getEnrolledFingerprints().size());
        CollectionProgressData progress = app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue();
        assertEquals(app.host.device.getEnrolledFingerprints().get(1).getBiometricId(), progress.getFingerIdForFingerCode(6));
        assertEquals("Female", progress.getGender());
        // One file per touch: 15 touches give 15 files in each finger's enrollment folder.
        assertEquals(TAPS, new File(dataRoot(), "P1/02/Enroll_Normal_RT_25C").list().length);
        assertEquals(TAPS, new File(dataRoot(), "P1/06/Enroll_Normal_RT_25C").list().length);
    }

    @Test
    public void alternatingOrderMatchesEachFingerBeforeTheNextEnrollment() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.ALTERNATING, 3, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        app = new AppDriver();
        app.startCollection("P2");
        // Alternating order pairs each enrollment with its match, so Next after finger 2 leads to
        // matching, not to the next enrollment.
        assertEquals("[Enroll2, Match2, Enroll6, Match6]", sections().toString());
        app.passPreflight();
        enroll(2);
        app.click(R.id.button_next);
        app.assertOn(R.id.matchTransitionalFragment);
    }

    @Test
    public void anEnrollOnlyCollectionReturnsHomeAndEndsThere() throws Exception {
        // Enrollment on and matching off: after the only finger, Next returns home. The saved
        // progress is cleared, polled with waitFor, and the device keeps no enrollment.
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, false, Finger.RIGHT_THUMB);
        app = new AppDriver();
        app.startCollection("P3");
        app.passPreflight();
        enroll(1);
        app.click(R.id.button_next);
        app.assertOn(R.id.homeFragment);
        app.waitFor(() -> app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue().getParticipantId() == null);
        assertTrue(app.host.device.getEnrolledFingerprints().isEmpty());
    }

    // Job 1: the home screen's checks, in their order

    @Test
    public void startChecksTheScreenLockTheIdAndTheParticipantsCollectedData() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, false, Finger.RIGHT_THUMB);
        app = new AppDriver();
        // With no secure lock screen, Start stops at the first check, a dialog, before the
        // participant ID is looked at.
        shadowOf(app.activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(false);
        app.click(R.id.button_startCollection);
        assertEquals("No screen lock", shadowOf(app.dialog()).getTitle());
        app.dialog().dismiss();

        shadowOf(app.activity.getSystemService(KeyguardManager.class)).setIsDeviceSecure(true);
        app.click(R.id.button_startCollection);
        // Lock screen present but ID field empty: the second check answers with a popup.
        assertEquals("Please enter a participant ID", app.popupText());

        app.startCollection("P4");
        app.passPreflight();
        enroll(1);
        app.click(R.id.button_next);
        app.assertOn(R.id.homeFragment);
        File folder = new File(dataRoot(), "P4");
        app.waitFor(() -> app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue().getParticipantId() == null);

        // The same ID again hits the third check, which shows the existing participant and the
        // date of its folder, formatted with the pattern used here.
        app.startCollection("P4");
        assertEquals("Participant ID \"P4\" already exists", app.text(R.id.textView_title));
        String date = new SimpleDateFormat("dd MMM yyyy").format(folder.lastModified());
        app.waitFor(() -> app.text(R.id.textView_date).equals(date));
        // Cancel returns home and leaves the earlier captures in place, so the folder still holds
        // 15 files.
        app.click(R.id.button_cancel);
        app.assertOn(R.id.homeFragment);
        assertEquals(TAPS, new File(folder, "01/Enroll_Normal_RT_25C").list().length);
    }

    @Test
    public void replaceRemovesEachAspFolderOfTheParticipantAndGoesOnToEnrollment() {
        // ASP format puts one participant's folders under more than one parent, here P25 and P10.
        // Replace must remove P5 under both and keep P6.
        SetupData setupData = AppDriver.setup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        setupData.setDataFormat(SetupData.DataFormat.ASP);
        AppDriver.writeSetup(setupData);
        File roomTemperature = new File(dataRoot(), "P25/P5/Finger1");
        File lowTemperature = new File(dataRoot(), "P10/P5");
        File otherParticipant = new File(dataRoot(), "P25/P6");
        assertTrue(roomTemperature.mkdirs() && lowTemperature.mkdirs() && otherParticipant.mkdirs());
        app = new AppDriver();
        app.startCollection("P5");
        app.click(R.id.button_replace);
        app.assertOn(R.id.enrollmentInstructionFragment);
        // Polled, since the folders may only go away after the screen has moved on. The check is
        // on Finger1's parent, the P25/P5 folder.
        app.waitFor(() -> !roomTemperature.getParentFile().exists() && !lowTemperature.exists());
        assertTrue(otherParticipant.exists());
    }

    @Test
    public void existingEnrollmentsAreDeletedOnRequestOrStopTheStartAtTheLimit() {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        // One enrolled finger before Start brings up the "Enrollments exist" dialog; its positive
        // button deletes every enrollment.
        app.host.device.enrollFinger(1);
        app.startCollection("P6");
        assertEquals("Enrollments exist", shadowOf(app.dialog()).getTitle());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(app.host.device.getEnrolledFingerprints().isEmpty());

        // Fingers 1 to 5 enrolled give the limit dialog instead.
        for (int fingerCode = 1; fingerCode <= 5; fingerCode++) {
            app.host.device.enrollFinger(fingerCode);
        }
        app.click(R.id.button_startCollection);
        assertEquals("Enrollment limit reached", shadowOf(app.dialog()).getTitle());
        // The device turns while the dialog shows.
        app.rotate();
        // The dialog is shown again after the rotation. Its negative button keeps all five
        // enrollments and stays on home.
        assertEquals("Enrollment limit reached", shadowOf(app.dialog()).getTitle());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(5, app.host.device.getEnrolledFingerprints().size());
        app.assertOn(R.id.homeFragment);
    }

    @Test
    public void anUnfinishedCollectionIsResumedAndStartedByItselfWhenThePreferenceIsOn() {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        // With this preference on, an unfinished collection restarts by itself on the next launch,
        // even with fingers enrolled on the device.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("resumeCollectionSessionEvenWithFingersEnrolled", true).commit();
        app = new AppDriver();
        app.click(R.id.chip_30s);
        app.startCollection("P9");
        app.assertOn(R.id.preflightChecksFragment);

        // After the restart the ID and the 30 s chip are restored and home shows first; 2000 ms
        // later the app moves to preflight without a click.
        app = app.restart();
        assertEquals("P9", app.text(R.id.editTextParticipantId));
        assertTrue(((android.widget.Checkable) app.view(R.id.chip_30s)).isChecked());
        app.assertOn(R.id.homeFragment);
        app.later(2000);
        app.assertOn(R.id.preflightChecksFragment);
    }

    @Test
    public void aProgressFileCutShortStartsAFreshCollection() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        // A progress file cut off in the middle of its JSON. The app starts with an empty ID and a
        // new collection still works.
        FileUtils.writeStringToFile(new File(RuntimeEnvironment.getApplication().getFilesDir(),
                "CollectionProgressData.json"), "{\"participantId\":\"P9\",", StandardCharsets.UTF_8);
        app = new AppDriver();
        assertEquals("", app.text(R.id.editTextParticipantId));
        app.startCollection("P12");
        app.assertOn(R.id.preflightChecksFragment);
    }

    @Test
    public void anotherParticipantIdDropsTheUnfinishedCollectionAndItsEnrollments() {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        app.host.device.enrollFinger(1);
        app.startCollection("P10");
        // The start leaves an unfinished collection with one enrolled finger; dismissing the
        // dialog leaves both in place for the restart.
        app.dialog().dismiss();

        app = app.restart();
        assertEquals("P10", app.text(R.id.editTextParticipantId));
        // The new ID is only acted on when the field loses focus, so the test gives it focus,
        // types, then clears it.
        app.view(R.id.editTextParticipantId).requestFocus();
        app.type(R.id.editTextParticipantId, "P11");
        app.view(R.id.editTextParticipantId).clearFocus();
        app.settle();
        assertTrue(app.host.device.getEnrolledFingerprints().isEmpty());
        app.waitFor(() -> app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue().getParticipantId() == null);
    }

    @Test
    public void aMatchOnlyCollectionNeedsEnrolledFingersAndSkipsEnrollment() {
        // Enrollment off and matching on. Starting with nothing enrolled gives "No enrollments"
        // and stays home.
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, false, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        app.startCollection("P8");
        assertEquals("No enrollments", shadowOf(app.dialog()).getTitle());
        app.assertOn(R.id.homeFragment);

        app.dialog().dismiss();
        // Once a finger is enrolled, preflight leads straight to the match instructions and skips
        // enrollment.
        app.host.device.enrollFinger(1);
        app.click(R.id.button_startCollection);
        app.passPreflight();
        app.assertOn(R.id.matchInstructionFragment);
    }

    // Job 2: preflight checks

    @Test
    public void preflightFailsUntilTheIvvFolderCanBeRead() throws IOException {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        // Deleting the IVV folder's parent makes the check report "Failed", show its help text and
        // disable the preflight Start button.
        File ivvParent = new File(app.host.vendorService.getIvvDir()).getParentFile();
        FileUtils.deleteDirectory(ivvParent);
        app.startCollection("P12");
        app.waitFor(() -> app.text(R.id.textView_selinuxStatus).equals("Failed"));
        assertEquals(View.VISIBLE, app.view(R.id.textView_selinuxHelp).getVisibility());
        assertFalse(app.view(R.id.button_startCollection).isEnabled());

        // Recreating only the parent and pressing Check gives "Passed" and hides the help text.
        assertTrue(ivvParent.mkdirs());
        app.click(R.id.button_check);
        app.waitFor(() -> app.text(R.id.textView_selinuxStatus).equals("Passed"));
        assertEquals(View.GONE, app.view(R.id.textView_selinuxHelp).getVisibility());
        app.click(R.id.button_startCollection);
        app.assertOn(R.id.enrollmentInstructionFragment);
    }

    // Job 3: enrollment

    @Test
    public void enrollmentEmptiesTheIvvFolderVibratesOnAGoodTouchAndRefusesBack() throws Exception {
        // LEFT_MIDDLE is finger code 8, and the instruction image chosen for it is mtp_enroll_l08.
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.LEFT_MIDDLE);
        app = new AppDriver();
        app.startCollection("P13");
        app.passPreflight();
        assertEquals(R.drawable.mtp_enroll_l08, shadowOf(((ImageView) app.view(R.id.imageView_enrollInstruction))
                .getDrawable()).getCreatedFromResId());
        // A file left in the IVV folder must be gone once enrollment starts, so only this
        // enrollment's images get copied.
        File stale = new File(app.host.vendorService.getIvvDir(), "stale.pgm");
        assertTrue(stale.createNewFile());
        app.click(R.id.button_startEnrollment);
        assertFalse(stale.exists());

        ShadowVibrator vibrator = shadowOf(app.activity.getSystemService(Vibrator.class));
        // No vibration before the first touch and one after it; then Back is refused with a popup
        // and the screen stays on enrollment.
        assertNull(vibrator.getVibrationAttributesFromLastVibration());
        app.host.device.touch(8);
        app.settle();
        assertNotNull(vibrator.getVibrationAttributesFromLastVibration());
        app.activity.onBackPressed();
        app.settle();
        assertEquals("Operation not permitted during collection", app.popupText());
        app.assertOn(R.id.enrollmentFragment);
    }

    @Test
    public void aTimeoutReturnsToTheInstructionsAndAWrongPinStartsNoEnrollment() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        app.startCollection("P14");
        app.passPreflight();
        app.click(R.id.button_startEnrollment);
        // A device timeout during enrollment returns to the instruction screen.
        app.host.device.timeOut();
        app.settle();
        app.assertOn(R.id.enrollmentInstructionFragment);

        // After setPin("9999") the 15 touches enroll nothing and the app stays on enrollment. Here
        // the touches run without settle in between, with one settle at the end.
        app.host.device.setPin("9999");
        app.click(R.id.button_startEnrollment);
        for (int i = 0; i < TAPS; i++) {
            app.host.device.touch(1);
        }
        app.settle();
        app.assertOn(R.id.enrollmentFragment);
        assertTrue(app.host.device.getEnrolledFingerprints().isEmpty());
    }

    @Test
    public void leavingTheAppCancelsTheEnrollmentWhichStartsAgainOnReturn() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        app = new AppDriver();
        app.startCollection("P19");
        app.passPreflight();
        app.click(R.id.button_startEnrollment);
        // 10 touches, then the activity is paused and stopped, which cancels the enrollment; the 5
        // touches after that enroll nothing.
        for (int i = 0; i < 10; i++) {
            app.host.device.touch(1);
        }
        app.controller.pause().stop();
        app.settle();
        for (int i = 0; i < TAPS - 10; i++) {
            app.host.device.touch(1);
        }
        assertTrue(app.host.device.getEnrolledFingerprints().isEmpty());
        app.controller.start().resume();
        app.settle();
        // After resume, enrollment starts again from zero: 14 touches leave it on enrollment, and
        // the 15th completes it. None of the first 10 touches count.
        for (int i = 0; i < TAPS - 1; i++) {
            app.host.device.touch(1);
        }
        app.settle();
        app.assertOn(R.id.enrollmentFragment);
        app.host.device.touch(1);
        app.settle();
        app.assertOn(R.id.fingerEnrolledFragment);
    }

    @Test
    public void tipAndEdgeGuidanceAndTheFinalImageFollowThePreferences() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        // Counts are stored as strings. Tip guidance appears after the 2nd touch and edge guidance
        // after the 4th; the right-edge count of 6 is not reached here.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("displayTipAndEdgeEnrollGuidance", true)
                .putString("displayTipEnrollGuidanceAtEnrollCount", "2")
                .putString("displayLeftEdgeEnrollGuidanceAtEnrollCount", "4")
                .putString("displayRightEdgeEnrollGuidanceAtEnrollCount", "6")
                .putBoolean("displayFinalImageDuringEnrollAndMatch", true).commit();
        app = new AppDriver();
        app.startCollection("P15");
        app.passPreflight();
        app.click(R.id.button_startEnrollment);
        assertEquals("Lift and touch the sensor with the pad of your finger", app.text(R.id.textView_explanation));
        app.host.device.touch(1);
        app.settle();
        // With the final-image preference on, the image of the first touch is shown at once.
        assertNotNull(((ImageView) app.view(R.id.imageView_finalImage)).getDrawable());
        assertEquals(View.VISIBLE, app.view(R.id.imageView_finalImage).getVisibility());

        app.host.device.touch(1);
        app.settle();
        // 2 touches reach the tip count, so the text and the guidance image change.
        assertEquals("Now touch the sensor with the tip of your finger", app.text(R.id.textView_explanation));
        assertEquals(View.VISIBLE, app.view(R.id.imageView_enrollGuidance).getVisibility());
        app.host.device.touch(1);
        app.host.device.touch(1);
        app.settle();
        // Touches 3 and 4 reach the left-edge count of 4, and the text asks for the edges.
        assertEquals("Now touch the sensor with the edges of your finger", app.text(R.id.textView_explanation));
    }

    // Job 4: the IVV copy

    private static File writeFolder(String name) throws IOException {
        // Makes a cache folder holding name.bin with the name as its content, and returns the
        // folder; its path goes into the config XML as a directory.
        File folder = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        FileUtils.writeStringToFile(new File(folder, name + ".bin"), name, StandardCharsets.UTF_8);
        return folder;
    }

    @Test
    public void theCopyAddsTheTemplatesSettingsAndBgeBinsThatTheConfigEnables() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        // Config turns on template and BGE bin saving and points the template, settings and BGE
        // folders at the cache folders.
        FileUtils.writeStringToFile(new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml"),
                "<config><SAVE_ENROLLMENT_TEMPLATES_ENABLED>1</SAVE_ENROLLMENT_TEMPLATES_ENABLED>"
                        + "<ENROLLMENT_TEMPLATES_DIR>" + writeFolder("fpdata") + "</ENROLLMENT_TEMPLATES_DIR>"
                        + "<ANDROID_XML_SETTINGS_DIR>" + writeFolder("users") + "</ANDROID_XML_SETTINGS_DIR>"
                        + "<SAVE_BGE_BINS_ENABLED>1</SAVE_BGE_BINS_ENABLED>"
                        + "<BGE_BINS_DIR>" + writeFolder("meta") + "</BGE_BINS_DIR></config>", StandardCharsets.UTF_8);
        app = new AppDriver();
        app.startCollection("P16");
        app.passPreflight();
        enroll(1);

        // Templates go under Enrollment_Templates next to Data. The settings folder's files land
        // in a system subfolder, and BGE bins go into the participant's CalibData/BGE/Normal.
        File templates = new File(dataRoot().getParentFile(), "Enrollment_Templates/P16/enrollment_templates/RT/original");
        assertTrue(new File(templates, "fpdata.bin").exists());
        assertTrue(new File(templates, "system/users.bin").exists());
        assertTrue(new File(dataRoot(), "P16/CalibData/BGE/Normal/meta.bin").exists());
        assertEquals(TAPS, new File(dataRoot(), "P16/01/Enroll_Normal_RT_25C").list().length);
    }

    @Test
    public void theAspFormatCopiesIntoItsOwnFolderLayout() throws Exception {
        SetupData setupData = AppDriver.setup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_INDEX);
        setupData.setDataFormat(SetupData.DataFormat.ASP);
        AppDriver.writeSetup(setupData);
        app = new AppDriver();
        app.startCollection("P17");
        app.passPreflight();
        enroll(2);

        // In ASP layout each enrollment gets one subfolder below LiveFinger, named underscore, six
        // digits, underscore, six digits, holding one file per touch.
        File[] captures = new File(dataRoot(), "P25/P17/Finger2/P37_Enroll/LiveFinger").listFiles();
        assertEquals(1, captures.length);
        assertTrue(captures[0].getName().matches("_\\d{6}_\\d{6}"));
        assertEquals(TAPS, captures[0].list().length);
    }

    @Test
    public void aFailedCopyIsTriedAgainFromNext() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_THUMB);
        // A template folder that does not exist makes the copy fail, and Next is relabeled "Retry
        // copy".
        FileUtils.writeStringToFile(new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml"),
                "<config><SAVE_ENROLLMENT_TEMPLATES_ENABLED>1</SAVE_ENROLLMENT_TEMPLATES_ENABLED>"
                        + "<ENROLLMENT_TEMPLATES_DIR>/no/such/folder</ENROLLMENT_TEMPLATES_DIR></config>",
                StandardCharsets.UTF_8);
        app = new AppDriver();
        app.startCollection("P18");
        app.passPreflight();
        app.click(R.id.button_startEnrollment);
        for (int i = 0; i < TAPS; i++) {
            app.host.device.touch(1);
        }
        app.settle();
        app.assertOn(R.id.fingerEnrolledFragment);
        app.later(1500);
        assertEquals("Retry copy", app.text(R.id.button_next));

        // With the config removed, the retry succeeds and the label goes back to "Next"; a second
        // click then moves on to matching.
        new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml").delete();
        app.click(R.id.button_next);
        assertEquals("Next", app.text(R.id.button_next));
        app.click(R.id.button_next);
        app.assertOn(R.id.matchTransitionalFragment);
    }
}
