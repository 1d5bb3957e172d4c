/*
 * Robolectric UI tests of the main activity: drawer navigation, the About page and its license
 * load, the restore page, the first-start permissions helper, the settings screen with its
 * configuration file, and the vendor fingerprint services. Each test builds a fresh AppDriver,
 * often dismissing the dialog shown at start. It then checks navigation destinations, toolbar
 * titles and view text. The drawer helpers reach the DrawerLayout and its menu rows through the
 * activity's content view.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.text.InputType;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.EditTextPreference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreference;

import com.melnomex.stargate.qfscollect.host.AppHost;

import org.apache.commons.io.FileUtils;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Set anew by each test; the helper methods below read it.
     */
    private AppDriver app;

    private DrawerLayout drawer() {
        // The DrawerLayout is expected to be the first child of the activity's content frame.
        return (DrawerLayout) ((ViewGroup) app.activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    private String drawerItem(int position) {
        // Reads the name label of a row in the drawer's menu list.
        return ((TextView) app.row(R.id.recyclerView_menu_items, position).findViewById(R.id.textView_name)).getText().toString();
    }

    // The start and the drawer

    @Test
    public void startsOnTheHomeScreenAndTheDrawerNavigates() {
        app = new AppDriver();
        // The start dialog covers the home screen, so it is dismissed before the home screen is
        // checked.
        app.dialog().dismiss();
        app.assertOn(R.id.homeFragment);
        assertEquals("Home", app.text(R.id.toolbar_title));
        assertEquals("Home", drawerItem(0));
        assertEquals("Setup", drawerItem(1));

        // The drawer is opened before its rows are clicked, and each navigation is expected to
        // close it again.
        drawer().openDrawer(GravityCompat.START);
        app.clickRow(R.id.recyclerView_menu_items, 1);
        app.assertOn(R.id.setupCollectionConfigFragment);
        assertFalse(drawer().isOpen());
        drawer().openDrawer(GravityCompat.START);
        app.clickRow(R.id.recyclerView_menu_items, 0);
        app.assertOn(R.id.homeFragment);
        assertFalse(drawer().isOpen());
    }

    @Test
    public void theDrawersFooterOpensAboutWithNameVersionAndLicense() {
        app = new AppDriver();
        drawer().openDrawer(GravityCompat.START);
        app.click(R.id.constraintLayout_footer);
        app.assertOn(R.id.aboutFragment);
        assertFalse(drawer().isOpen());
        assertEquals("About", app.text(R.id.toolbar_title));
        assertEquals("QfsCollect", app.text(R.id.textView_appName));
        assertEquals("1.0.0", app.text(R.id.textView_appVersion));
        // The license text loads in the background, so the test waits until it shows.
        app.waitFor(() -> app.text(R.id.textView_license_text).startsWith("QfsCollect\nCopyright"));

        // Left while the license still loads: the load finishes without the page.
        app.nav().popBackStack();
        List<Runnable> loads = new ArrayList<>();
        // Background AsyncTask work is stored in loads instead of being run, so the license load
        // stays pending until the test runs it.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        drawer().openDrawer(GravityCompat.START);
        app.click(R.id.constraintLayout_footer);
        // Keeps the license view so it can still be read after its page is gone.
        TextView license = app.view(R.id.textView_license_text);
        app.nav().popBackStack();
        app.settle();
        // Runs the pending load only after the page was left and the navigation had settled.
        loads.get(0).run();
        app.settle();
        // The text still lands in the kept view, and leaving the page first raises no error.
        assertTrue(license.getText().toString().startsWith("QfsCollect\nCopyright"));
    }

    @Test
    public void restoreShowsItsStaticLayout() {
        app = new AppDriver();
        app.dialog().dismiss();
        // Navigates straight to the restore page through the generated direction from home.
        app.nav().navigate(HomeFragmentDirections.actionHomeFragmentToRestoreFragment());
        app.settle();
        assertEquals("All Participants", app.text(R.id.toolbar_title));
        StringBuilder texts = new StringBuilder();
        // Gathers every text in the page; only the empty-list message is expected.
        AppDriver.collectTexts(app.fragment().getView(), texts);
        assertEquals("No participants to restore yet.", texts.toString().trim());
    }

    // The permissions helper

    /** The user answers the system's permission dialog with Allow, handed back as the platform does. */
    private void allowRequestedPermission() {
        // The permission request reaches the activity as an intent started for a result, and the
        // names asked for travel in its extras.
        Intent request = shadowOf(app.activity).getNextStartedActivityForResult().intent;
        String[] names = request.getStringArrayExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES);
        // Grants the permissions on the shadow application, so later permission checks see them as
        // granted.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(names);
        Intent answer = new Intent().putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_NAMES, names)
                .putExtra(PackageManager.EXTRA_REQUEST_PERMISSIONS_RESULTS, new int[names.length]);
        // Hands the answer back to the activity as the result of the request intent.
        shadowOf(app.activity).receiveResult(request, Activity.RESULT_OK, answer);
        app.settle();
    }

    @Test
    public void onAFreshDeviceThePermissionsHelperComesFirstUntilStorageIsGranted() {
        // The host is prepared before the app starts, so the package info below can be changed
        // before the activity reads it.
        AppHost host = AppHost.prepare(RuntimeEnvironment.getApplication(), AppHost.VENDOR_SERVICE_V2);
        // A permission that this device doesn't define, requested ahead of the others, gets no row.
        PackageInfo packageInfo = shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .getInternalMutablePackageInfo(RuntimeEnvironment.getApplication().getPackageName());
        List<String> requested = new ArrayList<>(Arrays.asList(packageInfo.requestedPermissions));
        // Put at index 0 so that, if it got a row, that row would be first; the assertion below
        // expects the storage row there instead.
        requested.add(0, "android.permission.NOT_ON_THIS_DEVICE");
        packageInfo.requestedPermissions = requested.toArray(new String[0]);
        app = new AppDriver(host, false);
        app.assertOn(R.id.permissionsHelperFragment);
        assertEquals("Grant Permissions", app.text(R.id.toolbar_title));
        assertEquals("Allows the app to read the contents of your shared storage.", ((TextView) app.row(
                R.id.recyclerView_permissions, 0).findViewById(R.id.textView_permission_name)).getText().toString());
        // Continue stays disabled while nothing is granted.
        assertFalse(app.view(R.id.button_continue).isEnabled());

        app.row(R.id.recyclerView_permissions, 0).findViewById(R.id.button_grant_permission).performClick();
        // The first row's grant button asks the system for READ_EXTERNAL_STORAGE.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE,
                shadowOf(app.activity).getLastRequestedPermission().requestedPermissions[0]);
        allowRequestedPermission();
        Button firstGrant = app.row(R.id.recyclerView_permissions, 0).findViewById(R.id.button_grant_permission);
        assertEquals("Granted", firstGrant.getText().toString());
        assertFalse(firstGrant.isEnabled());
        // One granted permission isn't enough; Continue only enables after the second row is
        // granted too.
        assertFalse(app.view(R.id.button_continue).isEnabled());

        app.row(R.id.recyclerView_permissions, 1).findViewById(R.id.button_grant_permission).performClick();
        allowRequestedPermission();
        assertTrue(app.view(R.id.button_continue).isEnabled());
        app.click(R.id.button_continue);
        app.assertOn(R.id.homeFragment);
    }

    // Settings

    private SwitchPreference switchPreference(String key) {
        // Looks the key up in the fragment now on screen; findPreference returns null when no
        // preference has that key.
        return ((PreferenceFragmentCompat) app.fragment()).findPreference(key);
    }

    @Test
    public void settingsHoldEveryPreferenceWithCountsOfDigitsOnly() {
        app = new AppDriver();
        app.dialog().dismiss();
        app.menu(R.id.menu_collection_settings);
        app.assertOn(R.id.settingsFragment);
        assertEquals("Settings", app.text(R.id.toolbar_title));
        PreferenceFragmentCompat settings = (PreferenceFragmentCompat) app.fragment();
        // These three switches start disabled; the next test shows which of them the configuration
        // file turns on.
        assertFalse(switchPreference("displayFinalImageDuringEnrollAndMatch").isEnabled());
        assertFalse(switchPreference("resumeCollectionSessionEvenWithFingersEnrolled").isEnabled());
        assertFalse(switchPreference("appendSourceDataPathAtDest").isEnabled());
        assertTrue(switchPreference("displaySensorLocation").isChecked());
        // EditTextPreference keeps its value as text, so the number is compared as the string
        // "1500".
        assertEquals("1500", ((EditTextPreference) settings.findPreference("waitDurationBeforeStartAuth")).getText());

        EditTextPreference tipCount = settings.findPreference("displayTipEnrollGuidanceAtEnrollCount");
        assertEquals("99", tipCount.getText());
        // Opens the preference's edit dialog the way a tap would, so its EditText can be
        // inspected.
        settings.onDisplayPreferenceDialog(tipCount);
        app.settle();
        // The dialog fragment is found under the tag androidx.preference uses for preference
        // dialogs.
        Dialog dialog = ((DialogFragment) settings.getParentFragmentManager()
                .findFragmentByTag("androidx.preference.PreferenceFragment.DIALOG")).getDialog();
        // TYPE_CLASS_NUMBER with no variation flags allows only digits.
        assertEquals(InputType.TYPE_CLASS_NUMBER, ((EditText) dialog.findViewById(android.R.id.edit)).getInputType());
    }

    @Test
    public void theConfigurationFileEnablesTheSwitchesThatStartDisabled() throws Exception {
        // Written to external storage before the app starts, so the settings read it when they are
        // built.
        FileUtils.writeStringToFile(new File(Environment.getExternalStorageDirectory(), "qfscollect_cfg.xml"),
                "<config><DISPLAY_LIVE_PREVIEW_DURING_ENROLL_MATCH>1</DISPLAY_LIVE_PREVIEW_DURING_ENROLL_MATCH>"
                        + "<RESUME_COLLECTION_SESSION>1</RESUME_COLLECTION_SESSION></config>", StandardCharsets.UTF_8);
        app = new AppDriver();
        app.dialog().dismiss();
        app.menu(R.id.menu_collection_settings);
        assertTrue(switchPreference("displayFinalImageDuringEnrollAndMatch").isEnabled());
        assertTrue(switchPreference("resumeCollectionSessionEvenWithFingersEnrolled").isEnabled());
        // The file has no element for this switch, so it stays disabled.
        assertFalse(switchPreference("appendSourceDataPathAtDest").isEnabled());
    }

    // The vendor services

    @Test
    public void takesTheIvvFolderAndSensorLocationFromTheVendorService() throws Exception {
        // This host offers the vendor service, which supplies both the IVV folder and the sensor
        // location.
        app = new AppDriver(AppHost.VENDOR_SERVICE_V2);
        QFingerprintServiceViewModel viewModel = app.viewModel(QFingerprintServiceViewModel.class);
        assertEquals(app.host.vendorService.getIvvDir(), viewModel.getIvvSourcePath().getValue());
        // The sensor location is passed on as the string the service gives.
        assertEquals("XY311,1000,511,1200", viewModel.getSensorLocation().getValue());
        // A touch on the simulated device leads to an image; after settling, the view model holds
        // it as a bitmap.
        app.host.device.touch(1);
        app.settle();
        assertNotNull(viewModel.getBitmapMutableLiveData().getValue());
        // Leaving the app lets go of every service it bound.
        app.controller.pause().stop();
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBoundServiceConnections().isEmpty());
    }

    @Test
    public void usesTheExternalAndInternalServicesWhenTheVendorServiceIsMissing() throws Exception {
        // Without the vendor service, the IVV folder and the image are expected to come through
        // the same view model values as before.
        app = new AppDriver(AppHost.VENDOR_SERVICE_EXTERNAL);
        QFingerprintServiceViewModel viewModel = app.viewModel(QFingerprintServiceViewModel.class);
        assertEquals(app.host.vendorService.getIvvDir(), viewModel.getIvvSourcePath().getValue());
        app.host.device.touch(1);
        app.settle();
        assertNotNull(viewModel.getBitmapMutableLiveData().getValue());
    }
}
