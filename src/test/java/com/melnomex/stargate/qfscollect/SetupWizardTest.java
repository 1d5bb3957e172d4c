/*
 * Robolectric tests that drive the setup wizard through its six jobs, as a user would: collection
 * configuration, film type, finger information, live collection conditions with their
 * temperatures, spoof categories, and review with completion. The private helpers replay the
 * user's steps and chain in order, from opening setup through the no-setup dialog to configure,
 * pickFingersAndGoOn, openTemperatureSettings, setTemperature and back; reachReview strings them
 * together. Results are read from the SetupData held by SetupViewModel or from setup.json in the
 * app's files folder, parsed with Gson. Each refusal test expects a popup message and the wizard
 * to stay on the same step.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Environment;
import android.view.View;
import android.widget.Checkable;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Reader;
import java.io.Writer;

@RunWith(RobolectricTestRunner.class)
public class SetupWizardTest {

    /**
     * Set by each test, either directly or through openSetupFromTheNoSetupDialog.
     */
    private AppDriver app;

    // The user's steps

    private void openSetupFromTheNoSetupDialog() {
        // A fresh app with no saved setup shows the no-setup dialog, and its positive button opens
        // the setup screen.
        app = new AppDriver();
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        app.settle();
        app.assertOn(R.id.setupCollectionConfigFragment);
    }

    /**
     * Fills in only the ID and the IVV format; the operations keep their defaults, both enroll and
     * match, as the refusal test shows.
     */
    private void configure(String collectionId) {
        app.type(R.id.editText_collectionId, collectionId);
        app.click(R.id.chip_data_format_ivv);
        app.click(R.id.button_next);
        app.assertOn(R.id.setupFingerInfoFragment);
    }

    /** Taps the finger with the given code on the finger selection view. */
    private void tapFinger(int fingerCode) {
        View view = app.view(R.id.fingerSelectionView);
        // Lays the view out first so its width and height are known before the tap position is
        // computed.
        app.layout();
        // Codes 1 to 5 map to columns 5 to 9 and codes 6 to 10 map to columns 4 down to 0; for
        // example, code 2 gives column 6 and code 7 gives column 3.
        int column = fingerCode <= 5 ? fingerCode + 4 : 10 - fingerCode;
        // Taps the middle of the column in a ten-column split, near the bottom of the view; with a
        // width of 1000, column 6 is tapped at x = 650.
        app.tap(view, view.getWidth() * (column + 0.5f) / 10, view.getHeight() * 0.9f);
    }

    private void pickFingersAndGoOn(int... fingerCodes) {
        for (int fingerCode : fingerCodes) {
            tapFinger(fingerCode);
        }
        app.click(R.id.button_next);
        // Next leads to the conditions screen only if the fingers chosen pass the finger step's
        // checks.
        app.assertOn(R.id.setupLiveCollectionConditionsFragment);
    }

    private void openTemperatureSettings(int conditionIndex) {
        // The condition is checked before its settings icon is pressed, so the temperature screen
        // opens for a selected condition.
        app.row(R.id.recyclerView_liveCollectionConditions, conditionIndex).findViewById(R.id.checkBox_collectionCondition).performClick();
        app.row(R.id.recyclerView_liveCollectionConditions, conditionIndex).findViewById(R.id.imageView_settings).performClick();
        app.settle();
        app.assertOn(R.id.temperatureInfoFragment);
    }

    /** Selects the temperature row, opens its settings and applies it as asked. */
    private void setTemperature(int index, boolean enrollment, boolean match) {
        ((Checkable) app.row(R.id.recyclerView, index).findViewById(R.id.switch_selected)).setChecked(true);
        // Settles after the switch so the list has rebound before the title is clicked.
        app.settle();
        // Clicking the title opens the row's settings, where the enrollment and match chips are.
        app.row(R.id.recyclerView, index).findViewById(R.id.textView_title).performClick();
        app.settle();
        // The row is looked up again after settling instead of reusing a view fetched before the
        // click.
        View row = app.row(R.id.recyclerView, index);
        ((Checkable) row.findViewById(R.id.chip_applicable_to_enrollment)).setChecked(enrollment);
        ((Checkable) row.findViewById(R.id.chip_applicable_to_match)).setChecked(match);
    }

    private void back() {
        // Goes through the activity's back handling, so the wizard's checks on leaving a step run
        // as they would for the user.
        app.activity.onBackPressed();
        app.settle();
    }

    /**
     * Smallest path to the review step: finger 2, and condition 0 with temperature 0 applied to
     * both enrollment and match.
     */
    private void reachReview() {
        openSetupFromTheNoSetupDialog();
        configure("C7");
        pickFingersAndGoOn(2);
        openTemperatureSettings(0);
        setTemperature(0, true, true);
        // As the conditions test shows, the first back keeps the temperature screen and the second
        // returns to the conditions list.
        back();
        back();
        app.click(R.id.button_next);
        app.assertOn(R.id.setupReviewFragment);
    }

    private SetupData setupInMemory() {
        // Reads the current value of the view model's load result, which holds the setup being
        // edited.
        return app.viewModel(SetupViewModel.class).getSetupDataLoadResult().getValue();
    }

    private static File setupFile() {
        // The wizard saves setup.json in the app's internal files folder; the tests also write it
        // there before starting the app.
        return new File(RuntimeEnvironment.getApplication().getFilesDir(), "setup.json");
    }

    private static SetupData savedSetup() throws IOException {
        try (Reader reader = new FileReader(setupFile())) {
            // Parses with a plain Gson, so the saved file must map straight onto SetupData's
            // fields.
            return new Gson().fromJson(reader, SetupData.class);
        }
    }

    // Job 1: collection configuration

    @Test
    public void collectionConfigurationTakesTheIdFormatOperationsAndOrder() {
        openSetupFromTheNoSetupDialog();
        assertEquals("Setup", app.text(R.id.toolbar_title));
        app.click(R.id.imageView_collectionId_help);
        // The help icon shows a popup whose text explains the collection ID.
        assertTrue(app.popupText().startsWith("The collection ID names the folder"));

        app.type(R.id.editText_collectionId, "Study-A");
        app.click(R.id.chip_data_format_asp);
        // Choosing the format shows the execution order group while both operations are checked.
        assertEquals(View.VISIBLE, app.view(R.id.radioGroup_executeOperation).getVisibility());
        app.click(R.id.checkBox_matchOperation);
        // With match unchecked only enroll is left, and the order group is hidden; checking match
        // again brings it back.
        assertEquals(View.GONE, app.view(R.id.radioGroup_executeOperation).getVisibility());
        app.click(R.id.checkBox_matchOperation);
        app.click(R.id.radioButton_executeAlternate);
        app.click(R.id.imageView_alternate_operation_help);
        assertTrue(app.popupText().startsWith("Alternating:"));
        app.click(R.id.button_next);

        app.assertOn(R.id.setupFingerInfoFragment);
        SetupData setupData = setupInMemory();
        assertEquals("Study-A", setupData.getCollectionId());
        assertEquals(SetupData.DataFormat.ASP, setupData.getDataFormat());
        assertTrue(setupData.isEnrollOperationSelected() && setupData.isMatchOperationSelected());
        assertEquals(SetupData.ExecutionOrder.ALTERNATING, setupData.getExecutionOrder());
    }

    @Test
    public void collectionConfigurationRefusesAMissingIdOperationOrFormat() {
        openSetupFromTheNoSetupDialog();
        // An empty form is refused on the missing ID first, then on the operations, then on the
        // format.
        app.click(R.id.button_next);
        assertEquals("Please enter a collection ID", app.popupText());

        app.type(R.id.editText_collectionId, "C1");
        app.click(R.id.checkBox_enrollOperation);
        // Both operations start checked, so these two clicks leave none.
        app.click(R.id.checkBox_matchOperation);
        app.click(R.id.button_next);
        assertEquals("Please choose at least one operation", app.popupText());

        // Enroll is checked again, so only the format is still missing.
        app.click(R.id.checkBox_enrollOperation);
        app.click(R.id.button_next);
        assertEquals("Please choose a data format", app.popupText());
        app.assertOn(R.id.setupCollectionConfigFragment);
        // The step isn't marked complete after any of the refusals.
        assertFalse(setupInMemory().isCollectionConfigSetupComplete());
    }

    @Test
    public void deleteSetupRemovesSetupJsonAndReloadsTheDefaults() throws IOException {
        SetupData saved = new SetupData();
        saved.setCollectionId("OLD");
        try (Writer writer = new FileWriter(setupFile())) {
            // setup.json is written before the app starts, so the setup screen loads "OLD" from
            // it.
            new Gson().toJson(saved, writer);
        }
        app = new AppDriver();
        // Drawer item 1 is the Setup entry.
        app.openDrawerItem(1);
        assertEquals("OLD", app.text(R.id.editText_collectionId));

        app.menu(R.id.menu_delete_setup);
        ((AlertDialog) app.dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Waits until both the file is gone and the reloaded defaults are shown.
        app.waitFor(() -> !setupFile().exists() && app.text(R.id.editText_collectionId).isEmpty());

        // "None Applied" is the film type shown for the default setup.
        assertEquals("None Applied", app.text(R.id.textView_chosenFilmType));
    }

    @Test
    public void aSetupJsonCutShortLoadsTheDefaults() throws IOException {
        try (Writer writer = new FileWriter(setupFile())) {
            // The JSON stops in the middle of a value, so it can't be parsed; the setup screen is
            // expected to show the defaults, not "OLD".
            writer.write("{\"collectionId\":\"OLD\",\"filmType\":");
        }
        app = new AppDriver();
        app.openDrawerItem(1);
        assertEquals("", app.text(R.id.editText_collectionId));
        assertEquals("None Applied", app.text(R.id.textView_chosenFilmType));
    }

    // Job 2: film type selection

    @Test
    public void filmTypeSelectionShowsTheChosenFilmTypeBackOnTheConfigurationAndKeepsTheForm() {
        openSetupFromTheNoSetupDialog();
        app.type(R.id.editText_collectionId, "QA-SETUP-0801");
        app.click(R.id.switch_toggle_protection_film);
        app.click(R.id.radioButton_executeAlternate);
        // The film type icon opens the selection list; the form filled so far must survive the
        // round trip.
        app.click(R.id.imageView_chooseFilmType);
        app.assertOn(R.id.setupFilmTypeSelectionFragment);
        assertEquals("Select Film Type", app.text(R.id.toolbar_title));
        // The first film type is checked by default.
        assertTrue(((Checkable) app.row(R.id.recyclerView, 0).findViewById(R.id.radioButton_filmType)).isChecked());

        app.row(R.id.recyclerView, 1).findViewById(R.id.radioButton_filmType).performClick();
        back();

        app.assertOn(R.id.setupCollectionConfigFragment);
        // Row 1 is Glass, and its name shows on the configuration screen after going back.
        assertEquals("Glass", app.text(R.id.textView_chosenFilmType));
        assertEquals("QA-SETUP-0801", app.text(R.id.editText_collectionId));
        assertTrue(((Checkable) app.view(R.id.switch_toggle_protection_film)).isChecked());
        assertTrue(((Checkable) app.view(R.id.radioButton_executeAlternate)).isChecked());
        app.click(R.id.button_next);
        // No format chip was clicked in this test, so Next is still refused.
        assertEquals("Please choose a data format", app.popupText());
        app.assertOn(R.id.setupCollectionConfigFragment);
    }

    // Job 3: finger information

    @Test
    public void fingerInformationTakesFingersUpToTheMaxEnrollmentsAndMatchAttempts() {
        openSetupFromTheNoSetupDialog();
        configure("C2");
        // The default maximum number of enrollments is 5.
        assertEquals("Select up to 5 fingers", app.text(R.id.textView_fingerSelectionSubHeader));
        app.click(R.id.imageView_editMaxEnrollments);
        // Three reductions from 5 leave 2, as the sub header then shows.
        app.click(R.id.imageView_reduceMaxEnrollments);
        app.click(R.id.imageView_reduceMaxEnrollments);
        app.click(R.id.imageView_reduceMaxEnrollments);
        app.click(R.id.button_ok);
        assertEquals("Select up to 2 fingers", app.text(R.id.textView_fingerSelectionSubHeader));

        tapFinger(1);
        tapFinger(7);
        tapFinger(3);
        // Taps 1 and 7 fill both places, and tap 3 is refused, so the count stays at 2/2.
        assertEquals("2/2", app.text(R.id.textView_selectedAndTotalFingerCount));
        tapFinger(1);
        tapFinger(3);
        // Tapping 1 again frees a place, which 3 takes, so the count stays at 2/2 and the fingers
        // expected below are LEFT_INDEX and RIGHT_MIDDLE.
        assertEquals("2/2", app.text(R.id.textView_selectedAndTotalFingerCount));
        app.type(R.id.editText_default_match_attempts, "4");
        app.click(R.id.checkBox_fingerTypeSpoof);
        app.click(R.id.button_next);

        app.assertOn(R.id.setupLiveCollectionConditionsFragment);
        SetupData setupData = setupInMemory();
        assertEquals(2, setupData.getMaxEnrollments());
        // Finger 7 reads as LEFT_INDEX and finger 3 as RIGHT_MIDDLE, with code 2 being RIGHT_INDEX
        // in the review test.
        assertEquals("[LEFT_INDEX, RIGHT_MIDDLE]", setupData.getSelectedFingers().toString());
        assertEquals(4, setupData.getCollectionConditions().get(5).getMatchAttempts());
        assertTrue(setupData.isSpoofFingerTypeChosen());
    }

    @Test
    public void fingerInformationRefusesNoFingerAndNoMatchAttempts() {
        openSetupFromTheNoSetupDialog();
        configure("C3");
        // With no finger tapped, Next is refused before the match attempts are checked.
        app.click(R.id.button_next);
        assertEquals("Please select at least one finger", app.popupText());

        tapFinger(6);
        app.type(R.id.editText_default_match_attempts, "");
        app.click(R.id.button_next);
        assertEquals("Please enter the match attempts", app.popupText());
        app.type(R.id.editText_default_match_attempts, "0");
        app.click(R.id.button_next);
        assertEquals("Please enter the match attempts", app.popupText());
        // 99999999999 is larger than Integer.MAX_VALUE (2147483647), so it is refused like an
        // empty field or 0.
        app.type(R.id.editText_default_match_attempts, "99999999999");
        app.click(R.id.button_next);
        assertEquals("Please enter the match attempts", app.popupText());
        app.assertOn(R.id.setupFingerInfoFragment);
    }

    // Job 4: live collection conditions and temperature settings

    @Test
    public void conditionsTakeTheTemperaturesAndMatchAttemptsOfEachCondition() {
        openSetupFromTheNoSetupDialog();
        configure("C4");
        pickFingersAndGoOn(1);
        assertEquals("Live Collection Conditions", app.text(R.id.toolbar_title));
        // Condition 1 is Dry, as the title of its temperature screen shows.
        openTemperatureSettings(1);
        assertEquals("Settings for Dry", app.text(R.id.toolbar_title));
        setTemperature(1, true, true);
        ((SeekBar) app.row(R.id.recyclerView, 1).findViewById(R.id.seekBar_temperature)).setProgress(45);
        app.type(R.id.editText_matchAttempts, "7");

        back();
        app.assertOn(R.id.temperatureInfoFragment);
        // The first back keeps the temperature screen; the second returns to the conditions list.
        back();
        app.assertOn(R.id.setupLiveCollectionConditionsFragment);
        assertEquals("HT: 45°C", ((TextView) app.row(R.id.recyclerView_liveCollectionConditions, 1)
                .findViewById(R.id.textView_condition_temp)).getText().toString().trim());
        app.click(R.id.button_next);

        app.assertOn(R.id.setupReviewFragment);
        CollectionCondition dry = setupInMemory().getCollectionConditions().get(1);
        assertTrue(dry.isSelected());
        assertEquals(7, dry.getMatchAttempts());
        // Temperature index 1 is the high temperature set through row 1 above.
        CollectionTemperature high = dry.getCollectionTemperatures().get(1);
        assertTrue(high.isSelected() && high.isApplicableForEnrollment() && high.isApplicableForMatch());
        assertEquals(45, high.getTemperatureInCelsius());
    }

    @Test
    public void conditionsRefuseSelectionsThatBreakTheirRules() {
        openSetupFromTheNoSetupDialog();
        configure("C5");
        pickFingersAndGoOn(1);
        // With no condition selected, the conditions step refuses Next.
        app.click(R.id.button_next);
        assertEquals("Select at least one collection condition", app.popupText());

        openTemperatureSettings(0);
        setTemperature(0, true, false);
        // Two temperatures applied to enrollment break the one-per-condition rule, so leaving is
        // refused and the temperature screen stays.
        setTemperature(1, true, false);
        back();
        back();
        assertEquals("Apply at most one temperature to enrollment", app.popupText());
        app.assertOn(R.id.temperatureInfoFragment);

        // Temperature 1 stays selected but has neither enrollment nor match, which is refused
        // next.
        setTemperature(1, false, false);
        back();
        back();
        assertEquals("Apply every selected temperature to enrollment or match", app.popupText());
        setTemperature(1, false, true);
        // A match attempt count of 0 is refused when leaving the temperature screen.
        app.type(R.id.editText_matchAttempts, "0");
        back();
        back();
        assertEquals("Match attempts must be at least 1", app.popupText());
        // With 2 attempts every rule holds, and a single back reaches the conditions list.
        app.type(R.id.editText_matchAttempts, "2");
        back();
        app.assertOn(R.id.setupLiveCollectionConditionsFragment);

        // Selecting condition 2 without opening its temperatures leaves it with none, which Next
        // refuses.
        app.row(R.id.recyclerView_liveCollectionConditions, 2).findViewById(R.id.checkBox_collectionCondition).performClick();
        app.click(R.id.button_next);
        assertEquals("Select at least one temperature for every selected condition", app.popupText());
        app.assertOn(R.id.setupLiveCollectionConditionsFragment);
    }

    // Job 5: spoof information and categories

    @Test
    public void spoofInformationTakesTheSpoofsOfTheListOnExternalStorage() throws IOException {
        // Written before the app starts so setup reads this list instead of its own.
        try (Writer writer = new FileWriter(new File(Environment.getExternalStorageDirectory(), "qfscollect_spoof_types.txt"))) {
            // Each line gives a type, a main category and a sub category separated by colons; the
            // assertions expect the "#" line to give no row, so row 1 is 3D Spoof.
            writer.write("# own list\n2D Spoof:Paper\n3D Spoof:Latex:Clay\n3D Spoof:Latex:Wax\n");
        }
        openSetupFromTheNoSetupDialog();
        configure("C6");
        // Checking the spoof finger type adds the spoof step after the conditions.
        app.click(R.id.checkBox_fingerTypeSpoof);
        pickFingersAndGoOn(1);
        openTemperatureSettings(0);
        setTemperature(0, true, true);
        back();
        back();
        app.click(R.id.button_next);
        app.assertOn(R.id.setupSpoofInfoFragment);
        app.click(R.id.button_next);
        // The spoof step refuses Next while no category is selected.
        assertEquals("Select at least one spoof category", app.popupText());

        app.clickRow(R.id.recycler_view_spoof_types, 1);
        app.assertOn(R.id.spoofCategoriesFragment);
        assertEquals("3D Spoof Categories", app.text(R.id.textView_title));
        app.clickRow(R.id.recyclerView_spoof_main_categories, 0);
        // Sub row 1 of Latex is Wax; Clay at row 0 stays unselected.
        app.clickRow(R.id.recyclerView_sub_categories, 1);
        back();
        app.assertOn(R.id.spoofCategoriesFragment);
        back();

        app.assertOn(R.id.setupSpoofInfoFragment);
        // The summary counts the single selected sub category.
        assertEquals("1 sub category", ((TextView) app.row(R.id.recycler_view_spoof_types, 1)
                .findViewById(R.id.textView_selection_summary)).getText().toString());
        app.click(R.id.button_next);
        app.assertOn(R.id.setupReviewFragment);
        SpoofMainCategory latexCategory = setupInMemory().getSpoofTypes().get(1).getSpoofMainCategories().get(0);
        assertEquals("Latex", latexCategory.getName());
        assertFalse(latexCategory.getSpoofSubCategories().get(0).isSelected());
        assertTrue(latexCategory.getSpoofSubCategories().get(1).isSelected());
    }

    // Job 6: review and completion

    @Test
    public void reviewSavesSetupJsonAndCompletionStartsTheCollection() throws IOException {
        reachReview();
        assertEquals("Review Your Setup", app.text(R.id.toolbar_title));
        // The go-to icon on review row 0 jumps back to the collection configuration, and back
        // returns to review.
        app.row(R.id.recyclerView, 0).findViewById(R.id.imageView_goto).performClick();
        app.settle();
        app.assertOn(R.id.setupCollectionConfigFragment);
        back();
        app.assertOn(R.id.setupReviewFragment);

        // Saving writes setup.json and opens the completion screen, which shows the file's path.
        app.click(R.id.button_save);
        app.assertOn(R.id.setupCompletionFragment);
        assertEquals(setupFile().getPath(), app.text(R.id.textView_setupFilePath));
        SetupData saved = savedSetup();
        assertEquals("C7", saved.getCollectionId());
        assertEquals(SetupData.DataFormat.IVV, saved.getDataFormat());
        assertEquals("[RIGHT_INDEX]", saved.getSelectedFingers().toString());
        assertTrue(saved.getCollectionConditions().get(0).getCollectionTemperatures().get(0).isApplicableForEnrollment());
        // The saved setup is marked as reviewed.
        assertTrue(saved.isSetupReviewComplete());

        app.click(R.id.constraintLayout_startCollection);
        app.assertOn(R.id.homeFragment);
        // With a saved setup, the home screen's dialog is not showing.
        assertFalse(app.dialog().isShowing());
    }
}
