/*
 * Robolectric tests of match sections, run after enrollment or with fingers already enrolled on
 * the simulated device. They follow the transitional, instruction, match, section-complete and
 * collection-complete screens, the match counters, the stats CSV and the capture folders.
 * startAndEnroll builds the driver for a vendor-service kind, enrolls each given finger and leaves
 * the app before the first match. startMatching and touch then feed attempts, and statistics reads
 * the three counters as matches/no-matches/all.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Environment;
import android.view.View;
import android.widget.ImageView;

import androidx.preference.PreferenceManager;

import com.melnomex.stargate.qfscollect.host.AppHost;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowBiometricPrompt;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CollectionMatchTest {

    private AppDriver app;

    private static File dataRoot() {
        return new File(Environment.getExternalStorageDirectory(), "qfsCollect/C1/Data");
    }

    /**
     * CSV written when a collection ends: a header row, then one row per matched finger.
     */
    private static File statsFile() {
        return new File(Environment.getExternalStorageDirectory(), "qfsCollect/stats/stats.csv");
    }

    /** Starts a collection and enrolls fingers until the first match section is reached. */
    private void startAndEnroll(String vendorServiceKind, String participantId, int... fingerCodes) throws Exception {
        // The vendor-service kind chooses how the driver's host is set up;
        // AppHost.VENDOR_SERVICE_NONE also needs the config file below.
        app = new AppDriver(vendorServiceKind);
        if (AppHost.VENDOR_SERVICE_NONE.equals(vendorServiceKind)) {
            // Without the vendor service the IVV folder comes from the configuration file.
            FileUtils.writeStringToFile(new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml"),
                    "<config><IVV_DIR>" + app.host.vendorService.getIvvDir() + "</IVV_DIR></config>", StandardCharsets.UTF_8);
            // Restarted so the app runs with the config that now names the IVV folder.
            app = app.restart();
        }
        app.startCollection(participantId);
        app.passPreflight();
        for (int fingerCode : fingerCodes) {
            app.click(R.id.button_startEnrollment);
            // 15 touches complete one enrollment; time then moves 1500 ms so Next is enabled after
            // the copy.
            for (int i = 0; i < 15; i++) {
                app.host.device.touch(fingerCode);
                app.settle();
            }
            app.later(1500);
            app.click(R.id.button_next);
        }
    }

    private void startMatching() {
        app.assertOn(R.id.matchInstructionFragment);
        app.click(R.id.button_startMatching);
        app.assertOn(R.id.matchFragment);
    }

    /**
     * settle after each touch, so each attempt is counted before the next one.
     */
    private void touch(int... fingerCodes) throws Exception {
        for (int fingerCode : fingerCodes) {
            app.host.device.touch(fingerCode);
            app.settle();
        }
    }

    /**
     * Joins the three counters, e.g. "2/1/3" for two matches, one no-match, three attempts.
     */
    private String statistics() {
        return app.text(R.id.textView_matchCount) + "/" + app.text(R.id.textView_noMatchCount) + "/"
                + app.text(R.id.textView_allAttempts);
    }

    // Jobs 1 to 3: a whole collection of two fingers

    @Test
    public void aWholeCollectionOfTwoFingersEndsOnTheHomeScreen() throws Exception {
        // Three attempts per match section, two fingers, all enrollments first.
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 3, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        startAndEnroll(AppHost.VENDOR_SERVICE_V2, "P1", 2, 6);
        app.assertOn(R.id.matchTransitionalFragment);
        app.click(R.id.button_ok);
        assertEquals("Touch the sensor with your right index, lifting it after each touch", app.text(R.id.textView_subHeader));
        assertEquals("1 of 2", app.text(R.id.textView_matchProgress) + " of " + app.text(R.id.textView_matchTotal));
        assertEquals("Normal RT 25", app.text(R.id.textView_condition_or_spoof_type) + " "
                + app.text(R.id.textView_temperature_code) + " " + app.text(R.id.textView_temperature_celsius));
        assertEquals(R.drawable.mtp_match_r02, shadowOf(((ImageView) app.view(R.id.imageView_matchInstruction))
                .getDrawable()).getCreatedFromResId());
        startMatching();
        // The section expects finger 2: touching 2 matches and 6 does not, so one attempt of three
        // is left.
        touch(2, 6);
        assertEquals("1", app.text(R.id.textView_remaining));
        touch(2);

        app.assertOn(R.id.sectionCompleteFragment);
        // Next stays disabled until the copy is done 1500 ms later. Rotating after that must
        // neither copy again nor move on.
        assertEquals("2/1/3", statistics());
        assertFalse(app.view(R.id.button_next).isEnabled());
        app.later(1500);
        // Turned after the copy, the screen neither copies nor advances again.
        app.rotate();
        app.later(1500);
        app.click(R.id.button_next);
        assertEquals("2 of 2", app.text(R.id.textView_matchProgress) + " of " + app.text(R.id.textView_matchTotal));
        startMatching();
        // In the thumb's section, 9 fails and both 6s match, giving 2/1/3 again.
        touch(9, 6, 6);

        app.assertOn(R.id.collectionCompleteFragment);
        assertEquals("2/1/3", statistics());
        app.later(1500);
        app.rotate();
        app.later(1500);
        app.click(R.id.button_done);
        app.assertOn(R.id.homeFragment);
        app.waitFor(() -> app.viewModel(CollectionProgressViewModel.class)
                .getCollectionProgressLoadResult().getValue().getParticipantId() == null);

        List<String> rows = FileUtils.readLines(statsFile(), StandardCharsets.UTF_8);
        assertEquals("Timestamp,Participant Id,Finger Code,Failed Attempts,Successful Attempts,Total Attempts,FRR", rows.get(0));
        // FRR is failed over total attempts times 100: 1 of 3 gives 33.333333333333336, the double
        // written in full.
        assertTrue(rows.get(1).endsWith(",P1,02,1,2,3,33.333333333333336"));
        assertTrue(rows.get(2).endsWith(",P1,06,1,2,3,33.333333333333336"));
        assertEquals(3, rows.size());
        // One match capture file per attempt: 3 attempts give 3 files per finger.
        assertEquals(3, new File(dataRoot(), "P1/02/Match_Normal_RT_25C").list().length);
        assertEquals(3, new File(dataRoot(), "P1/06/Match_Normal_RT_25C").list().length);
    }

    @Test
    public void inAlternatingOrderTheSectionCompleteLeadsToTheNextEnrollment() throws Exception {
        // One attempt per section, so a single touch completes the section.
        AppDriver.saveSetup(SetupData.ExecutionOrder.ALTERNATING, 1, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        startAndEnroll(AppHost.VENDOR_SERVICE_V2, "P2", 2);
        app.click(R.id.button_ok);
        startMatching();
        touch(2);
        app.assertOn(R.id.sectionCompleteFragment);
        // A copy that fails can be tried again from Next.
        File config = new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml");
        // Written while the section-complete screen shows, so the copy that runs 1500 ms later
        // fails.
        FileUtils.writeStringToFile(config, "<config><SAVE_ENROLLMENT_TEMPLATES_ENABLED>1</SAVE_ENROLLMENT_TEMPLATES_ENABLED>"
                + "<ENROLLMENT_TEMPLATES_DIR>/no/such/folder</ENROLLMENT_TEMPLATES_DIR></config>", StandardCharsets.UTF_8);
        app.later(1500);
        assertEquals("Retry copy", app.text(R.id.button_next));
        config.delete();
        // The first click retries the copy, now without the config; the second moves on to the
        // thumb's enrollment.
        app.click(R.id.button_next);
        app.click(R.id.button_next);
        app.assertOn(R.id.enrollmentInstructionFragment);
        assertEquals("Thumb", app.text(R.id.textView_headerFinger));
    }

    @Test
    public void aSpoofSectionShowsItsTypeAndCategoriesAndCopiesIntoItsOwnFolder() throws Exception {
        // One spoof type holding one main category holding one selected sub-category.
        SpoofSubCategory silicone = new SpoofSubCategory();
        silicone.setName("Silicone");
        silicone.setSelected(true);
        SpoofMainCategory gelatin = new SpoofMainCategory();
        gelatin.setName("Gelatin");
        gelatin.setSpoofSubCategories(new ArrayList<>(List.of(silicone)));
        SpoofType threeD = new SpoofType();
        threeD.setName("3D Spoof");
        threeD.setSpoofMainCategories(new ArrayList<>(List.of(gelatin)));
        SetupData setupData = AppDriver.setup(SetupData.ExecutionOrder.CONTINUOUS, 1, false, true, Finger.RIGHT_INDEX);
        // Live types off and spoof on, so the only section is a spoof match of finger 2, which is
        // enrolled directly on the device.
        setupData.setLiveFingerTypeChosen(false, false);
        setupData.setSpoofFingerTypeChosen(true);
        setupData.setSpoofTypes(new ArrayList<>(List.of(threeD)));
        AppDriver.writeSetup(setupData);
        app = new AppDriver();
        app.host.device.enrollFinger(2);
        app.startCollection("P8");
        app.passPreflight();

        assertEquals("3D Spoof Gelatin / Silicone", app.text(R.id.textView_condition_or_spoof_type) + " "
                + app.text(R.id.textView_spoof_main_category) + " / " + app.text(R.id.textView_spoof_sub_category));
        startMatching();
        touch(2);
        app.assertOn(R.id.collectionCompleteFragment);
        app.later(1500);
        // The folder name joins spoof type, main and sub category with the condition: Match_3D
        // Spoof_Gelatin_Silicone_RT_25C.
        assertEquals(1, new File(dataRoot(), "P8/02/Match_3D Spoof_Gelatin_Silicone_RT_25C").list().length);
    }

    // Job 2: the rules of matching

    @Test
    public void withoutTheVendorServiceEveryPromptSuccessIsAMatch() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 2, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        startAndEnroll(AppHost.VENDOR_SERVICE_NONE, "P3", 2, 6);
        app.click(R.id.button_ok);
        startMatching();
        // The section expects finger 2, yet touching 6 counts as a match here.
        touch(6);
        assertEquals("1/0/1", statistics());
    }

    @Test
    public void aMatchOnlyCollectionCountsAnyEnrolledFingerAndStatsFollowThePreference() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 2, false, true, Finger.RIGHT_INDEX);
        app = new AppDriver();
        // The preference is turned off before Start, and no stats file is written at the end.
        PreferenceManager.getDefaultSharedPreferences(app.activity).edit().putBoolean("exportMatchStats", false).commit();
        app.host.device.enrollFinger(7);
        app.startCollection("P4");
        app.passPreflight();
        startMatching();
        // Only finger 7 is enrolled. Touching 7 matches and 3 does not, which ends the two
        // attempts at 1/1/2.
        touch(7, 3);
        app.assertOn(R.id.collectionCompleteFragment);
        assertEquals("1/1/2", statistics());
        assertFalse(statsFile().exists());
    }

    @Test
    public void theOverflowMenuContinuesTheMatchOrExitsTheCollection() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 10, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        startAndEnroll(AppHost.VENDOR_SERVICE_V2, "P5", 2, 6);
        app.click(R.id.button_ok);
        startMatching();
        // Back is refused during matching; it shows a popup and does not count an attempt.
        app.activity.onBackPressed();
        app.settle();
        assertEquals("Operation not permitted during collection", app.popupText());
        touch(2);

        // After the first touch, matching goes on only through the Continue menu item; with it the
        // second touch counts, giving 2/0/2.
        app.menu(R.id.menu_continue_match);
        touch(2);
        assertEquals("2/0/2", statistics());
        app.menu(R.id.menu_exit_collection);
        // Exit asks for confirmation first. The positive button goes to collection complete, keeps
        // the counts and writes this finger's stats row with FRR 0.0.
        assertEquals("Exit Collection", shadowOf(app.dialog()).getTitle());
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.assertOn(R.id.collectionCompleteFragment);
        assertEquals("2/0/2", statistics());
        assertTrue(FileUtils.readLines(statsFile(), StandardCharsets.UTF_8).get(1).endsWith(",P5,02,0,2,2,0.0"));
    }

    @Test
    public void aLockoutIsResetAndMatchingGoesOnFromTheMenu() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 10, true, true, Finger.RIGHT_INDEX);
        startAndEnroll(AppHost.VENDOR_SERVICE_V2, "P6", 2);
        app.click(R.id.button_ok);
        startMatching();
        // Five failed touches lock the device out. The test waits until the lockout is reset and
        // then finds four no-matches counted.
        touch(9, 9, 9, 9, 9);
        app.waitFor(() -> !app.host.device.isLockedOut());
        assertEquals("0/4/4", statistics());

        // Continue resumes matching, and the next good touch gives 1/4/5.
        app.menu(R.id.menu_continue_match);
        touch(2);
        assertEquals("1/4/5", statistics());
    }

    @Test
    public void aHardwareErrorOffersOnlyTheExit() throws Exception {
        AppDriver.saveSetup(SetupData.ExecutionOrder.CONTINUOUS, 10, true, true, Finger.RIGHT_INDEX, Finger.LEFT_THUMB);
        startAndEnroll(AppHost.VENDOR_SERVICE_V2, "P7", 2, 6);
        app.click(R.id.button_ok);
        startMatching();
        // A hardware-unavailable error gives the exit dialog with its negative button hidden, so
        // leaving the collection is the only choice.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(BiometricPrompt.BIOMETRIC_ERROR_HW_UNAVAILABLE, "HW");
        app.settle();

        AlertDialog dialog = (AlertDialog) app.dialog();
        assertEquals("Exit Collection", shadowOf(dialog).getTitle());
        assertEquals(View.GONE, dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.assertOn(R.id.collectionCompleteFragment);
    }
}
