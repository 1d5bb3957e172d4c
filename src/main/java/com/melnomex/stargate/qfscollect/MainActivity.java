/*
 * Hosts the collection app's single activity: it wires the toolbar, locked navigation drawer and
 * navigation graph, retitling the toolbar per destination, and loads setup and collection-progress
 * view models whose latest values it caches for building storage paths. Options come from an XML
 * file at the external storage root, read fresh by parseXmlCfg on every lookup, with built-in
 * defaults. onStart binds a utilities service plus fingerprint services (the V2 service, or the
 * external and internal pair when V2 fails), and onStop unbinds those that connected. Requests
 * posted to the IVV-operation LiveData become remote copy, remove or SELinux-check calls whose
 * answers come back through QfpUtilsServiceListener as posted results, while fingerprint status
 * codes and captured images flow into QFingerprintServiceViewModel.
 */
package com.melnomex.stargate.qfscollect;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Environment;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melnomex.stargate.androidutils.AndroidUtils;
import com.melnomex.stargate.imageutilslib.QfpPgm;
import com.melnomex.stargate.imageutilslib.QfpPgmUtils;
import com.melnomex.stargate.permissionshelperlib.PermissionsViewModel;
import com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsService;
import com.melnomex.stargate.qfputilsservice.aidl.IQfpUtilsServiceCallback;
import com.melnomex.stargate.qfscollect.databinding.ActivityMainBinding;
import com.melnomex.stargate.simpleaboutpagelib.SimpleAboutPageFragment;
import com.qualcomm.qti.biometrics.fingerprint.service.DebugData;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintCallback;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintExternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintInternal;
import com.qualcomm.qti.biometrics.fingerprint.service.IQtiFingerprintService;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MainActivity extends AppCompatActivity implements SimpleAboutPageFragment.SimpleAboutPageFragmentCallbacks, NavigationDrawerItemAdapter.NavigationDrawerItemClickListener {

    /**
     * Every log tag in this class is this prefix followed by the class's simple name; being
     * public, other classes can build their tags from it too.
     */
    public static final String prefixLogTag = "QfsCollect/";
    private static final String LOG_TAG = prefixLogTag + MainActivity.class.getSimpleName();

    /**
     * Name of the optional config file, looked up directly under the external storage root; when
     * the file is absent every lookup returns null and the defaults below apply.
     */
    private final static String SD_CARD_QFSCOLLECT_CFG_XML = "qfscollect_cfg.xml";
    /**
     * The CFG_KEY and SETTING_ constants are XML element names that parseXmlCfg matches
     * case-insensitively; each DEFAULT_ constant is the device path used when its element is
     * missing.
     */
    private final static String IVV_DIR_CFG_KEY = "IVV_DIR";
    private final static String DEFAULT_IVV_DIR = "/data/vendor/misc/qti_fp/ivv";
    private static final String SAVE_ENROLLMENT_TEMPLATES_CFG_KEY = "SAVE_ENROLLMENT_TEMPLATES_ENABLED";
    /**
     * Top folder under external storage for all output; every path built here starts with
     * <external storage>/qfsCollect/<collectionId>/.
     */
    public static final String SD_CARD_QFSCOLLECT_ROOT = "qfsCollect";
    private static final String SD_CARD_QFSCOLLECT_ENROLLMENT_TEMPLATES = "Enrollment_Templates";
    private static final String SD_CARD_QFSCOLLECT_DATA = "Data";
    private static final String SENSOR_LOCATION_CONFIG_TEAV = "TEAV";
    private static final String CALIB_DATA_MAIN_DIR = "CalibData";
    private static final String CALIB_DATA_BGE_BINS_DIR = "BGE";
    private static final String SAVE_BGE_BINS_CFG_KEY = "SAVE_BGE_BINS_ENABLED";
    private static final String CELSIUS_UNIT = "C";
    private static final String UNDERSCORE = "_";
    /**
     * Fixed folder prefix in ASP-style destination paths, giving an operation folder such as
     * P37_<operation> for every section, independent of getTemperatureInCelsius.
     */
    private static final String FINGER_TEMP = "P37";
    private static final String LIVE_FINGER = "LiveFinger";
    private static final String SETTING_DESTINATION_PATH_AS_SOURCE = "DESTINATION_PATH_AS_SOURCE";
    private static final String SETTING_LIVE_PREVIEW_STATE = "DISPLAY_LIVE_PREVIEW_DURING_ENROLL_MATCH";
    private static final String SETTING_RESUME_COLLECTION_SESSION = "RESUME_COLLECTION_SESSION";
    /**
     * Switch values are compared as strings, so only exactly "1" turns an option on; "true", " 1"
     * or any other text leaves it at its default.
     */
    private static final String SETTINGS_STATE_ENABLE = "1";
    private static final String SETTINGS_DEFAULT_STATE = "0";
    private final static String ANDROID_XML_SETTINGS_DIR_CFG_KEY = "ANDROID_XML_SETTINGS_DIR";
    private final static String DEFAULT_ANDROID_SETTINGS_XML_DIR = "/data/system/users/0";
    private final static String ENROLLMENT_TEMPLATES_DIR_CFG_KEY = "ENROLLMENT_TEMPLATES_DIR";
    private final static String DEFAULT_ENROLLMENT_TEMPLATES_DIR = "/data/vendor_de/0/fpdata";
    private final static String BGE_BINS_DIR_CFG_KEY = "BGE_BINS_DIR";
    private final static String DEFAULT_BGE_BINS_DIR = "/data/vendor/misc/qti_fp/meta";
    /**
     * Integer switches for the save options: the element text must parse as an integer, since
     * Integer.parseInt throws otherwise, and only 1 enables saving.
     */
    private final static int CFG_ENABLED = 1;
    private final static int CFG_DISABLED = 0;
    /**
     * Filled from the package manager in onCreate; it stays null if that lookup fails, and the
     * about page then receives null from onRequestAppVersion.
     */
    private String appVersionName;
    private Toolbar toolbar;
    private ActivityMainBinding activityMainBinding;
    private NavController navController;
    private AppBarConfiguration appBarConfiguration;
    private DrawerLayout drawerLayout;
    private LinearLayoutManager layoutManager;
    /**
     * Latest value pushed by setupDataChangedObserver; it is null until the first load arrives,
     * and the path builders and REMOVE_SD read it without a null check.
     */
    private SetupData setupData;
    private SetupViewModel setupViewModel;
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;

    /**
     * Keeps only the newest SetupData; the activity reads it on demand instead of reacting to the
     * change.
     */
    private Observer<SetupData> setupDataChangedObserver = new Observer<SetupData>() {
        @Override
        public void onChanged(SetupData setupData) {
            Log.d(LOG_TAG, "Setup data loaded: " + setupData.toString());
            MainActivity.this.setupData = setupData;
        }
    };

    /**
     * Cached by collectionProgressChangedObserver; its section index selects the CollectionSection
     * that every path builder describes.
     */
    private CollectionProgressData collectionProgressData;
    private CollectionProgressViewModel collectionProgressViewModel;
    private QfpUtilsServiceListener qfpUtilsServiceListener;
    /**
     * Parallel lists rebuilt for each COPY request: entry i of sourceDirs is copied into entry i
     * of destDirs, so every helper adds to both lists together.
     */
    private List<String> sourceDirs;
    private List<String> destDirs;
    private OemFactory oemFactory;

    private Observer<CollectionProgressData> collectionProgressChangedObserver = new Observer<CollectionProgressData>() {
        @Override
        public void onChanged(CollectionProgressData collectionProgressData) {
            Log.d(LOG_TAG, "Collection progress: " + collectionProgressData.toString());
            MainActivity.this.collectionProgressData = collectionProgressData;
        }
    };

    /**
     * Turns each requested IVV operation into one call on the utilities service; the outcome
     * arrives later through QfpUtilsServiceListener. When the service isn't bound the request is
     * logged and dropped, so no result is posted for it.
     */
    private Observer<CollectionProgressViewModel.IvvOperation> ivvOperationObserver = new Observer<CollectionProgressViewModel.IvvOperation>() {
        @Override
        public void onChanged(CollectionProgressViewModel.IvvOperation ivvOperation) {
            // A handled operation is cleared, so that the activity made again after a rotation
            // doesn't run it a second time.
            if (ivvOperation == null) {
                return;
            }
            collectionProgressViewModel.getIvvOperationMutableLiveData().setValue(null);
            switch (ivvOperation) {
                case COPY:
                    Log.d(LOG_TAG, "Copy operation");
                    // Fresh lists on each copy, filled in a fixed order: enrollment templates and
                    // the settings XML, then BGE bins, then IVV. With both save options at 1,
                    // sources become [templates dir, settings XML dir, BGE dir, IVV dir] and
                    // destinations [template path, template path/system, BGE path, destination
                    // path].
                    sourceDirs = new ArrayList<>();
                    destDirs = new ArrayList<>();
                    copyEnrollmentTemplates();
                    copyBgeBins();
                    // IVV
                    sourceDirs.add(getIvvDir());
                    destDirs.add(buildDestinationPath());
                    try {
                        if (iQfpUtilsService != null) {
                            // One call carries all the pairs; onSuccess or onFailure of the
                            // listener reports on the whole batch.
                            iQfpUtilsService.copyContentsMultipleDirectories(sourceDirs, destDirs);
                        } else {
                            Log.e(LOG_TAG, "cannot perform copy operation due to null iQfpUtilService");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;

                case REMOVE:
                    Log.d(LOG_TAG, "Remove operation");
                    try {
                        if (iQfpUtilsService != null) {
                            // Only the contents of the IVV source directory are removed; getIvvDir
                            // is asked again so the path matches the currently bound fingerprint
                            // service.
                            iQfpUtilsService.removeContents(getIvvDir());
                        } else {
                            Log.e(LOG_TAG, "cannot perform remove operation due to null iQfpUtilService");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;

                case REMOVE_SD:
                    // Deletes each of the participant's data folders that exists on storage; if
                    // participantDataDirectories finds none, no remote call is made and no result
                    // is posted.
                    String participantId = collectionProgressData.getParticipantId();
                    try {
                        if (iQfpUtilsService != null) {
                            for (File destDir : participantDataDirectories(setupData, participantId)) {
                                iQfpUtilsService.removeDirectory(destDir.getPath());
                            }
                        } else {
                            Log.e(LOG_TAG, "cannot perform operation due to null iQfpUtilService");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;

                case IS_SE_LINUX_PERMISSIVE:
                    try {
                        if (iQfpUtilsService != null) {
                            // The IVV directory is passed along; the answer comes back as
                            // onSELinuxEnforcing or onSELinuxPermissive on the listener.
                            iQfpUtilsService.isSELinuxPermissive(getIvvDir());
                        } else {
                            Log.e(LOG_TAG, "cannot perform operation due to null iQfpUtilService");
                        }
                    } catch (RemoteException e) {
                        e.printStackTrace();
                    }
                    break;

                default:
                    Log.w(LOG_TAG, "Unknown operation");
                    break;
            }
        }
    };

    /**
     * Each Connected flag below turns true only in its onServiceConnected; onStop uses them to
     * decide which connections to unbind.
     */
    private IQfpUtilsService iQfpUtilsService;
    private IQtiFingerprintExternal iQtiFingerprintExternal;
    private IQtiFingerprintService iQtiFingerprintService;
    private IQtiFingerprintInternal iQtiFingerprintInternal;
    private boolean qFpUtilsServicesConnected;
    private boolean qFingerprintServiceV2Connected;
    private boolean qFingerprintServiceExternalConnected;
    private boolean qFingerprintServiceInternalConnected;

    /**
     * Hides the soft keyboard on every drawer state change, so it is dismissed whenever the drawer
     * starts or stops moving.
     */
    DrawerLayout.SimpleDrawerListener navigationDrawerListener = new DrawerLayout.SimpleDrawerListener() {

        @Override
        public void onDrawerStateChanged(int newState) {
            super.onDrawerStateChanged(newState);
            AndroidUtils.hideSoftKeyboard(getApplicationContext(), activityMainBinding.getRoot());
        }
    };

    /**
     * Maps each destination id to the text of the toolbar title view; spoofCategoriesFragment and
     * temperatureInfoFragment keep whatever title was shown before, and an unlisted id only logs a
     * warning.
     */
    NavController.OnDestinationChangedListener onDestinationChangedListener = new NavController.OnDestinationChangedListener() {
        @Override
        public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
            switch (destination.getId()) {
                case R.id.homeFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_text_home);
                    // Gives the toolbar back the up handler of setupWithNavController, whose
                    // destination listener from onCreate stays in place
                    toolbar.setNavigationOnClickListener(v -> NavigationUI.navigateUp(navController, appBarConfiguration));
                    break;
                case R.id.aboutFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_text_about);
                    break;
                case R.id.restoreFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_text_all_participants);
                    break;
                case R.id.setupCollectionConfigFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_text_setup);
                    break;
                case R.id.enrollmentFragment:
                case R.id.enrollmentInstructionFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_text_register_your_fingerprints);
                    break;
                case R.id.matchFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_scan_your_finger);
                    break;
                case R.id.setupFilmTypeSelectionFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_select_film_type);
                    break;
                case R.id.setupLiveCollectionConditionsFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_setup_live_collection_conditions);
                    break;
                case R.id.setupSpoofInfoFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_setup_spoof_information);
                    break;
                case R.id.setupFingerInfoFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_finger_information);
                    break;
                case R.id.setupCompletionFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_setup_complete);
                    break;
                case R.id.setupReviewFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_toolbar_title_review_your_setup);
                    break;
                case R.id.permissionsHelperFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_grant_permissions);
                    break;
                case R.id.settingsFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_settings);
                    break;
                case R.id.preflightChecksFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ma_preflight_checks);
                    break;
                case R.id.matchTransitionalFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.fmt_toolbar_title);
                    break;
                case R.id.matchInstructionFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.fmi_toolbar_title);
                    break;
                case R.id.fingerEnrolledFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.ffe_toolbar_title);
                    break;
                case R.id.spoofCategoriesFragment:
                case R.id.temperatureInfoFragment:
                    //Do nothing
                    break;
                case R.id.sectionCompleteFragment:
                    activityMainBinding.toolbarTitle.setText(R.string.fsc_toolbar_title);
                    break;
                default:
                    Log.w(LOG_TAG, "Unknown destination fragment");
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        // The theme has to be set before super.onCreate and before any view is inflated for it to
        // apply to this activity's views.
        setTheme(R.style.Theme_MyApp);
        super.onCreate(savedInstanceState);
        try {
            // versionName is later handed to the about page through onRequestAppVersion.
            appVersionName = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
            Log.d(LOG_TAG, "App version: " + appVersionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        activityMainBinding =
                ActivityMainBinding.inflate(getLayoutInflater());
        View view = activityMainBinding.getRoot();
        setContentView(view);

        // Setup the action bar
        toolbar = activityMainBinding.toolbar;
        setSupportActionBar(toolbar);
        // The platform title is hidden because toolbarTitle, set by onDestinationChangedListener,
        // shows the title instead.
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        oemFactory = OemFactory.getOemFactoryInstance();
        Log.d(LOG_TAG, "Code compiled for Oem: " + oemFactory.getOemType());

        // Setup drawer layout
        drawerLayout = activityMainBinding.drawerLayout;
        drawerLayout.addDrawerListener(navigationDrawerListener);
        // Locked closed, a swipe can't open the drawer, but the toolbar's navigation button still
        // can, since setOpenableLayout below gives it the drawer on top-level destinations.
        drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED);

        // The nav host must exist in the layout set just above, or this lookup throws
        // IllegalStateException.
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);

        // Define the set of AppBar destinations
        // AppBar destinations are the root and the top level in the navigation hierarchy
        // These destinations don't show up the Up button
        Set<Integer> appBarDestinations = new HashSet<>();
        appBarDestinations.add(R.id.homeFragment);
        appBarDestinations.add(R.id.setupCollectionConfigFragment);
        appBarDestinations.add(R.id.aboutFragment);

        // Configure the AppBar to handle interactions between the Up navigation button and the drawer
        // NOTE: Setting up an AppBarConfiguration (and the top level destinations) ensures both,
        // the toolbar and navigation drawer navigation behave appropriately (e.g. up indicator vs.
        // drawer menu/menu item).
        appBarConfiguration = new AppBarConfiguration.Builder(appBarDestinations)
                .setOpenableLayout(drawerLayout)
                .build();

        // Setup the ActionBar with the NavController
        NavigationUI.setupWithNavController(toolbar, navController, appBarConfiguration);

        // Setup the NavController to update the navigation UI on destination change
        navController.addOnDestinationChangedListener(onDestinationChangedListener);

        // Until the permissions are approved, the permissions helper comes first
        if (new ViewModelProvider(this).get(PermissionsViewModel.class).permissionsApprovalState.getValue()
                == PermissionsViewModel.PermissionsApprovalState.PENDING) {
            // The state is read once here; a null value differs from PENDING, so the permissions
            // helper is shown only when the state is explicitly pending.
            navController.navigate(R.id.permissionsHelperFragment);
        }

        // Navigation drawer list
        setupNavigationDrawer();

        // Setup view model
        setupViewModel = new ViewModelProvider(this).get(SetupViewModel.class);
        // Loading before observing loses nothing, since LiveData hands its latest value to an
        // observer once it becomes active.
        setupViewModel.loadSetupData();
        setupViewModel.getSetupDataLoadResult().observe(this, setupDataChangedObserver);

        collectionProgressViewModel = new ViewModelProvider(this).get(CollectionProgressViewModel.class);
        // Each creation, including after a rotation, starts with NONE so an earlier SUCCESS or
        // FAILURE is not read as the answer to a new request.
        collectionProgressViewModel.setIvvOperationResultMutableLiveData(CollectionProgressViewModel.IvvOperationResult.NONE);
        collectionProgressViewModel.getCollectionProgressLoadResult().observe(this, collectionProgressChangedObserver);
        collectionProgressViewModel.loadCollectionProgress();
        // Requests handled before the utilities service connects are cleared and lead to no remote
        // call, only a null-service log.
        collectionProgressViewModel.getIvvOperationMutableLiveData().observe(this, ivvOperationObserver);

        qFingerprintServiceViewModel = new ViewModelProvider(this).get(QFingerprintServiceViewModel.class);

        PreferenceManager.getDefaultSharedPreferences(this);
        // Seeds the view model with the configured or default IVV path; getIvvDir later replaces
        // it with the fingerprint service's own value once one connects.
        String pref_ivvSourcePath = (parseXmlCfg(IVV_DIR_CFG_KEY) != null) ? parseXmlCfg(IVV_DIR_CFG_KEY) : DEFAULT_IVV_DIR;
        Log.d(LOG_TAG, "Setting initial IVV dir to " + pref_ivvSourcePath);
        qFingerprintServiceViewModel.setIvvSourcePath(pref_ivvSourcePath);

        // Each option below is only ever switched on here; with the value missing or not "1", the
        // view model keeps its own default.
        String ivvLivePreviewState = (parseXmlCfg(SETTING_LIVE_PREVIEW_STATE) != null) ?
                parseXmlCfg(SETTING_LIVE_PREVIEW_STATE) : SETTINGS_DEFAULT_STATE;
        if (ivvLivePreviewState.equals(SETTINGS_STATE_ENABLE)) {
            Log.d(LOG_TAG, "LivePreview option is configured as enable in config");
            collectionProgressViewModel.setLivePreviewState(true);
        }

        String resumeCollectionSession = (parseXmlCfg(SETTING_RESUME_COLLECTION_SESSION) != null) ?
                parseXmlCfg(SETTING_RESUME_COLLECTION_SESSION) : SETTINGS_DEFAULT_STATE;
        if (resumeCollectionSession.equals(SETTINGS_STATE_ENABLE)) {
            Log.d(LOG_TAG, "Resume collection option is configured as enable in config");
            collectionProgressViewModel.setResumeCollectionSession(true);
        }

        String destPathAsSrcPath = (parseXmlCfg(SETTING_DESTINATION_PATH_AS_SOURCE) != null) ?
                parseXmlCfg(SETTING_DESTINATION_PATH_AS_SOURCE) : SETTINGS_DEFAULT_STATE;
        if (destPathAsSrcPath.equals(SETTINGS_STATE_ENABLE)) {
            Log.d(LOG_TAG, "Dest path same as src path option is configured as enable in config");
            collectionProgressViewModel.setDestPathSameAsSrc(true);
        }
        // Runs on every creation and writes the OEM defaults over any values the preference store
        // already holds.
        updateSettingPreference();
    }

    @Override
    protected void onStart() {
        Log.d(LOG_TAG, "onStart");
        super.onStart();
        Intent intent;
        boolean success;

        // The utilities service is reached by its action plus package; a failed bind is only
        // logged, and later operations then find iQfpUtilsService null.
        intent = new Intent("com.melnomex.stargate.qfputilsservice.IQfpUtilsService");
        intent.setPackage("com.melnomex.stargate.qfputilsservice");
        success = bindService(intent, serviceConnectionQfpUtilsService, Context.BIND_AUTO_CREATE);
        if (!success) {
            Log.w(LOG_TAG, "Unable to bind to " + IQfpUtilsService.class.getSimpleName());
        } else {
            Log.d(LOG_TAG, "Binding to " + IQfpUtilsService.class.getSimpleName());
        }
        // The V2 service is found by its interface's class name with the interface's Java package
        // as target; true from bindService only means the request was accepted, and the binder
        // arrives later in onServiceConnected.
        intent = new Intent(IQtiFingerprintService.class.getName());
        intent.setPackage(IQtiFingerprintService.class.getPackage().getName());
        success = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        // Reports the V2 result; when it is false, the fallback below overwrites the status.
        qFingerprintServiceViewModel.setQFingerprintServiceConnStatus(success);
        if (!success) {
            Log.w(LOG_TAG, "Unable to connect to " + IQtiFingerprintService.class.getSimpleName());

            intent = new Intent(IQtiFingerprintExternal.class.getName());
            intent.setPackage(IQtiFingerprintExternal.class.getPackage().getName());
            success = bindService(intent, serviceConnectionExternal, Context.BIND_AUTO_CREATE);
            qFingerprintServiceViewModel.setQFingerprintServiceConnStatus(success);
            // Kept because success is reused for the internal bind; the status ends true if either
            // fallback bind was accepted.
            boolean externalBound = success;
            if (!success) {
                Log.w(LOG_TAG, "Unable to connect to " + IQtiFingerprintExternal.class.getSimpleName());
            } else {
                Log.d(LOG_TAG, "Connecting to " + IQtiFingerprintExternal.class.getSimpleName());
            }

            intent = new Intent(IQtiFingerprintInternal.class.getName());
            intent.setPackage(IQtiFingerprintInternal.class.getPackage().getName());
            success = bindService(intent, serviceConnectionInternal, Context.BIND_AUTO_CREATE);
            // Connected while either of the two is bound
            qFingerprintServiceViewModel.setQFingerprintServiceConnStatus(success || externalBound);
            if (!success) {
                Log.w(LOG_TAG, "Unable to connect to " + IQtiFingerprintInternal.class.getSimpleName());
            } else {
                Log.d(LOG_TAG, "Connecting to " + IQtiFingerprintInternal.class.getSimpleName());
            }
        } else {
            Log.d(LOG_TAG, "Connecting to " + IQtiFingerprintService.class.getSimpleName());
        }
    }

    @Override
    protected void onStop() {
        Log.d(LOG_TAG, "onStop");
        super.onStop();
        // Only connections whose onServiceConnected ran are unbound; V2 clears its flag on
        // disconnect, while the other three keep theirs.
        if (qFpUtilsServicesConnected) {
            unbindService(serviceConnectionQfpUtilsService);
        }
        if (qFingerprintServiceV2Connected) {
            unbindService(serviceConnection);
        }
        if (qFingerprintServiceExternalConnected) {
            unbindService(serviceConnectionExternal);
        }
        if (qFingerprintServiceInternalConnected) {
            unbindService(serviceConnectionInternal);
        }
    }

    /**
     * Called only for configuration changes this activity declares it handles itself; beyond the
     * superclass it only logs.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        Log.d(LOG_TAG, "onConfigurationChanged: " + newConfig.toString());
    }

    /**
     * Builds the templates folder of the current section and needs setupData and
     * collectionProgressData loaded with a valid section index. With collection C1, participant 7,
     * temperature code T1 and a LIVE section, enroll gives <external
     * storage>/qfsCollect/C1/Enrollment_Templates/7/enrollment_templates/T1/original, while a
     * match under condition Wet gives .../T1/wet. A SPOOF section with main category Latex and
     * sub-category Thin ends in .../T1/latex_thin.
     */
    private String enrollmentTemplatePath() {
        int collectionSectionIndex = collectionProgressData.getCollectionSectionIndex();
        CollectionSection collectionSection = collectionProgressData.getCollectionSections().get(collectionSectionIndex);
        String participantId = collectionProgressData.getParticipantId();
        String collectionId = setupData.getCollectionId();
        String operation = collectionSection.getOperation().getName();

        final StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_ROOT);
        sb.append(File.separator);
        sb.append(collectionId);
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_ENROLLMENT_TEMPLATES);
        sb.append(File.separator);
        sb.append(participantId);
        sb.append(File.separator);
        sb.append("enrollment_templates");
        sb.append(File.separator);
        sb.append(collectionSection.getTemperatureCode());
        sb.append(File.separator);
        // A section of any other finger type ends at the temperature code folder followed by a
        // separator.
        if (collectionSection.getFingerType() == FingerType.LIVE) {
            String collectionCondition = collectionSection.getCollectionConditionName();
            String collectionConditionLowerCase = collectionCondition.toLowerCase();
            // Enroll sections always go to "original", matched case-insensitively against the
            // operation name; any other operation uses the lower-cased condition name.
            sb.append(operation.equalsIgnoreCase("enroll") ? "original" : collectionConditionLowerCase);
        } else if (collectionSection.getFingerType() == FingerType.SPOOF) {
            sb.append(collectionSection.getSpoofMainCategoryName().toLowerCase());
            if (collectionSection.getSpoofSubCategoryName() != null) {
                sb.append(UNDERSCORE);
                sb.append(collectionSection.getSpoofSubCategoryName().toLowerCase());
            }
        }
        return sb.toString();
    }

    /**
     * Builds the BGE destination of the current section, split by data format. IVV gives <external
     * storage>/qfsCollect/C1/Data/7/CalibData/BGE/<condition name>. Other formats put the
     * temperature first and the start time last, so 25 °C gives
     * .../C1/Data/P25/7/CalibData/BGE/<start time>.
     */
    private String bgeBinsPath() {
        int collectionSectionIndex = collectionProgressData.getCollectionSectionIndex();
        CollectionSection collectionSection = collectionProgressData.getCollectionSections().get(collectionSectionIndex);
        String participantId = collectionProgressData.getParticipantId();
        String startTime = collectionSection.getStartTime();
        String collectionId = setupData.getCollectionId();

        final StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_ROOT);
        sb.append(File.separator);
        sb.append(collectionId);
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_DATA);
        sb.append(File.separator);
        if(setupData.getDataFormat() == SetupData.DataFormat.IVV){
            sb.append(participantId);
            sb.append(File.separator);
            sb.append(CALIB_DATA_MAIN_DIR);
            sb.append(File.separator);
            sb.append(CALIB_DATA_BGE_BINS_DIR);
            sb.append(File.separator);
            sb.append(collectionSection.getCollectionConditionName());
        } else {
            sb.append("P");
            sb.append(collectionSection.getTemperatureInCelsius());
            sb.append(File.separator);
            sb.append(participantId);
            sb.append(File.separator);
            sb.append(CALIB_DATA_MAIN_DIR);
            sb.append(File.separator);
            sb.append(CALIB_DATA_BGE_BINS_DIR);
            sb.append(File.separator);
            sb.append(startTime);
        }

        return sb.toString();
    }

    /**
     * Builds where the IVV directory is copied for the current section, in one of two layouts. The
     * IVV layout with participant 7, finger F, operation enroll, LIVE condition Normal,
     * temperature code T1 and 25 °C gives <external
     * storage>/qfsCollect/C1/Data/7/F/enroll_Normal_T1_25C. A SPOOF section replaces the condition
     * with spoof type, main and optional sub-category joined by underscores.
     */
    private String buildDestinationPath() {
        int collectionSectionIndex = collectionProgressData.getCollectionSectionIndex();
        CollectionSection collectionSection = collectionProgressData.getCollectionSections().get(collectionSectionIndex);
        String participantId = collectionProgressData.getParticipantId();
        String collectionId = setupData.getCollectionId();
        String operation = collectionSection.getOperation().getName();
        String fingerName = collectionSection.getFinger().getCodeAsStringIvvStyle();

        final StringBuilder sb = new StringBuilder();
        sb.append(Environment.getExternalStorageDirectory());
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_ROOT);
        sb.append(File.separator);
        sb.append(collectionId);
        sb.append(File.separator);
        sb.append(SD_CARD_QFSCOLLECT_DATA);
        sb.append(File.separator);
        if(setupData.getDataFormat() == SetupData.DataFormat.IVV){
            sb.append(participantId);
            sb.append(File.separator);
            sb.append(fingerName);
            sb.append(File.separator);
            sb.append(operation);
            sb.append(UNDERSCORE);
            if (collectionSection.getFingerType() == FingerType.LIVE) {
                sb.append(collectionSection.getCollectionConditionName());
            } else {
                sb.append(collectionSection.getSpoofTypeName());
                sb.append(UNDERSCORE);
                sb.append(collectionSection.getSpoofMainCategoryName());
                if (collectionSection.getSpoofSubCategoryName() != null) {
                    sb.append(UNDERSCORE);
                    sb.append(collectionSection.getSpoofSubCategoryName());
                }
            }
            sb.append(UNDERSCORE);
            sb.append(collectionSection.getTemperatureCode());
            sb.append(UNDERSCORE);
            sb.append(collectionSection.getTemperatureInCelsius());
            sb.append(CELSIUS_UNIT);

            // When this app preference is on, the IVV source path is nested under the destination
            // so the device folders are reproduced beneath it; the getIvvDir call also refreshes
            // the view model.
            boolean isAppendSourceDataPath = PreferenceManager.getDefaultSharedPreferences(this)
                    .getBoolean(getString(R.string.pref_key_appendSourceDataPathAtDest), false);
            if (isAppendSourceDataPath) {
                Log.d(LOG_TAG, "Construct destination path with full source path");
                sb.append(File.separator);
                sb.append(getIvvDir());
            }
        } else {
            // ASP layout for the same LIVE Normal section at 25 °C with ASP finger code G:
            // .../C1/Data/P25/7/G/P37_enroll/LiveFinger/_<start time>; a Wet condition gives
            // .../LiveFinger/Wet_<start time>, and a SPOOF section gives .../<main
            // category>/<sub-category>_<start time>.
            sb.append("P");
            sb.append(collectionSection.getTemperatureInCelsius());
            sb.append(File.separator);
            sb.append(participantId);
            sb.append(File.separator);
            sb.append(collectionSection.getFinger().getCodeAsStringAspStyle());
            sb.append(File.separator);
            //Insert constant during asp style folder creation. It will be used as static
            //for all operations.
            sb.append(FINGER_TEMP);
            sb.append(UNDERSCORE);
            sb.append(operation);
            sb.append(File.separator);
            if (collectionSection.getFingerType() == FingerType.LIVE) {
                sb.append(LIVE_FINGER);
            } else if (collectionSection.getFingerType() == FingerType.SPOOF) {
                sb.append(collectionSection.getSpoofMainCategoryName());
            }
            sb.append(File.separator);
            if (collectionSection.getFingerType() == FingerType.LIVE) {
                // The Normal condition, matched case-insensitively, is left out of the leaf name,
                // so only other conditions come before the start time.
                if (!(collectionSection.getCollectionConditionName()).equalsIgnoreCase("Normal")) {
                    sb.append(collectionSection.getCollectionConditionName());
                } else {
                    sb.append("");
                }
            }
            // A sub-category is appended for any finger type whenever it is non-null.
            sb.append(collectionSection.getSpoofSubCategoryName() != null ?
                    collectionSection.getSpoofSubCategoryName() : "");
            sb.append(UNDERSCORE);
            sb.append(collectionSection.getStartTime());

        }
        Log.d(LOG_TAG, "Constructed destination path " + sb.toString());
        return sb.toString();
    }

    /**
     * The participant's existing data folders, where the copy puts them: Data/<participantId> for
     * IVV, and each Data/P<temperature>/<participantId> for ASP.
     */
    static List<File> participantDataDirectories(SetupData setupData, String participantId) {
        File dataDir = new File(Environment.getExternalStorageDirectory() + File.separator + SD_CARD_QFSCOLLECT_ROOT
                + File.separator + setupData.getCollectionId() + File.separator + SD_CARD_QFSCOLLECT_DATA);
        List<File> directories = new ArrayList<>();
        if (setupData.getDataFormat() == SetupData.DataFormat.IVV) {
            directories.add(new File(dataDir, participantId));
        } else {
            // In the ASP layout, each temperature folder under Data whose name starts with P is
            // searched; listFiles returns null when Data is missing or unreadable, which is
            // treated as no folders.
            File[] temperatureDirs = dataDir.listFiles(dir -> dir.getName().startsWith("P"));
            for (File temperatureDir : temperatureDirs != null ? temperatureDirs : new File[0]) {
                directories.add(new File(temperatureDir, participantId));
            }
        }
        // Paths that don't exist or aren't directories are dropped, so the list can be empty.
        directories.removeIf(dir -> !dir.isDirectory());
        return directories;
    }

    /**
     * Adds the template pair and then the settings XML pair, only when the save switch is 1; it
     * relies on the COPY branch having created both lists first.
     */
    private void copyEnrollmentTemplates() {
        int saveEnrollmentTemplatesConfig = (parseXmlCfg(SAVE_ENROLLMENT_TEMPLATES_CFG_KEY) != null) ?
                Integer.parseInt(parseXmlCfg(SAVE_ENROLLMENT_TEMPLATES_CFG_KEY)) : CFG_DISABLED;
        if (saveEnrollmentTemplatesConfig == CFG_ENABLED) {
            destDirs.add(enrollmentTemplatePath());
            // Source directory
            String sourceDir = (parseXmlCfg(ENROLLMENT_TEMPLATES_DIR_CFG_KEY) != null) ?
                    parseXmlCfg(ENROLLMENT_TEMPLATES_DIR_CFG_KEY) : DEFAULT_ENROLLMENT_TEMPLATES_DIR;
            sourceDirs.add(sourceDir);
            // The settings XML is copied only together with the templates, into a folder inside
            // the templates folder.
            copyAndroidSettingsXml();
        }
    }

    /**
     * The destination is the current template path plus a system subfolder, e.g.
     * .../T1/original/system; the source is the configured settings directory or
     * DEFAULT_ANDROID_SETTINGS_XML_DIR.
     */
    private void copyAndroidSettingsXml() {
        StringBuilder sb = new StringBuilder(enrollmentTemplatePath())
                .append(File.separator)
                .append("system");
        destDirs.add(sb.toString());
        // Source directory
        String sourceDir = (parseXmlCfg(ANDROID_XML_SETTINGS_DIR_CFG_KEY) != null) ?
                parseXmlCfg(ANDROID_XML_SETTINGS_DIR_CFG_KEY) : DEFAULT_ANDROID_SETTINGS_XML_DIR;
        sourceDirs.add(sourceDir);
    }

    /**
     * Adds the BGE pair only when its save switch is 1; the source is the configured BGE directory
     * or DEFAULT_BGE_BINS_DIR.
     */
    private void copyBgeBins() {
        int saveBgeBinsConfig = (parseXmlCfg(SAVE_BGE_BINS_CFG_KEY) != null) ?
                Integer.parseInt(parseXmlCfg(SAVE_BGE_BINS_CFG_KEY)) : CFG_DISABLED;
        if (saveBgeBinsConfig == CFG_ENABLED) {
            destDirs.add(bgeBinsPath());
            // Source directory
            String sourceDir = (parseXmlCfg(BGE_BINS_DIR_CFG_KEY) != null) ? parseXmlCfg(BGE_BINS_DIR_CFG_KEY) :
                    DEFAULT_BGE_BINS_DIR;
            sourceDirs.add(sourceDir);
        }
    }

    /**
     * These three answer the about page's requests for the app name, version and licence text.
     */
    @Override
    public String onRequestAppName() {
        return getString(R.string.app_name);
    }

    @Override
    public String onRequestAppVersion() {
        return appVersionName;
    }

    @Override
    public int onRequestLicenseFileResourceId() {
        return R.raw.license;
    }

    /**
     * Positions follow the item order in setupNavigationDrawer, 0 for home and 1 for setup; any
     * other position only closes the drawer.
     */
    @Override
    public void onNavigationDrawerItemSelected(int itemPosition) {
        // Handle navigation drawer item selected
        switch (itemPosition) {
            case 0:
                // Navigate to home in the collection
                navController.navigate(R.id.homeFragment);
                break;
            case 1:
                // Navigate to setup
                navController.navigate(R.id.setupFragments);
                break;
        }
        drawerLayout.closeDrawers();
    }

    private void setupNavigationDrawer() {
        layoutManager = new LinearLayoutManager(this);
        activityMainBinding.layoutNavigationDrawer.recyclerViewMenuItems.setLayoutManager(layoutManager);

        // The order added here fixes the positions that onNavigationDrawerItemSelected switches
        // on.
        ArrayList<NavigationDrawerItemModel> navDrawerItems = new ArrayList<>();
        navDrawerItems.add(new NavigationDrawerItemModel(R.drawable.ic_global_home, R.string.home));
        navDrawerItems.add(new NavigationDrawerItemModel(R.drawable.ic_global_setup, R.string.setup));

        NavigationDrawerItemAdapter navigationDrawerAdapter = new NavigationDrawerItemAdapter(navDrawerItems, this);
        activityMainBinding.layoutNavigationDrawer.recyclerViewMenuItems.setAdapter(navigationDrawerAdapter);

        // Set dividers for recycler view items
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                activityMainBinding.layoutNavigationDrawer.recyclerViewMenuItems.getContext(),
                DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(getDrawable(R.drawable.navigation_list_divider));
        activityMainBinding.layoutNavigationDrawer.recyclerViewMenuItems.addItemDecoration(dividerItemDecoration);

        // Handle clicks on drawer footer
        activityMainBinding.layoutNavigationDrawer.constraintLayoutFooter.setOnClickListener(onClickListener);
    }

    /**
     * Checks the id so that only the drawer footer navigates; the drawer is closed after
     * navigating.
     */
    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            if (view.getId() == R.id.constraintLayout_footer) {
                navController.navigate(R.id.aboutFragment);
                drawerLayout.closeDrawers();
            }
        }
    };

    /**
     * Back first closes an open drawer; only with the drawer closed does normal back navigation
     * run.
     */
    @Override
    public void onBackPressed() {
        if (drawerLayout.isOpen()) {
            drawerLayout.closeDrawers();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Picks the IVV directory and publishes it to the view model on each call. A value from the
     * external interface wins over V2; with neither bound, the config value or the default
     * applies. If a service is bound but returns null or empty, the result is the default, because
     * the config is read only when both are unbound. A RemoteException keeps the choice made
     * before the remote call, and the internal interface is never asked.
     */
    private String getIvvDir() {
        String ivvDir = DEFAULT_IVV_DIR;
        try {
            if (iQtiFingerprintExternal == null && iQtiFingerprintService == null &&
                    parseXmlCfg(IVV_DIR_CFG_KEY) != null) {
                ivvDir = parseXmlCfg(IVV_DIR_CFG_KEY);
            }

            String ivvDirAsStr = "";
            if (iQtiFingerprintExternal != null) {
                ivvDirAsStr = iQtiFingerprintExternal.getConfigValue("QFP_IVV_DIR");
            } else if (iQtiFingerprintService != null) {
                ivvDirAsStr = iQtiFingerprintService.getConfigValue("QFP_IVV_DIR");
            }
            if (null != ivvDirAsStr && !ivvDirAsStr.isEmpty()) {
                Log.d(LOG_TAG, "TA IVV dir: " + ivvDirAsStr);
                ivvDir = ivvDirAsStr;
            }
        } catch (RemoteException e) {
            Log.e(LOG_TAG, "RemoteException during getConfigValue of QFP_IVV_DIR");
        }
        qFingerprintServiceViewModel.setIvvSourcePath(ivvDir);
        return ivvDir;
    }

    /**
     * Registers the listener as soon as the binder arrives; on disconnect only the interface is
     * cleared and the flag stays true, so onStop still unbinds.
     */
    private final ServiceConnection serviceConnectionQfpUtilsService = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName className,
                                       IBinder binder) {
            Log.d(LOG_TAG, "Connected to QfpUtilsService");
            qFpUtilsServicesConnected = true;
            iQfpUtilsService = IQfpUtilsService.Stub.asInterface(binder);

            try {
                qfpUtilsServiceListener = new QfpUtilsServiceListener();
                iQfpUtilsService.registerCallback(qfpUtilsServiceListener);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName className) {
            iQfpUtilsService = null;
        }
    };

    /**
     * On connect getIvvDir refreshes the IVV path from this service; disconnect clears only the
     * interface.
     */
    private final ServiceConnection serviceConnectionExternal = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(LOG_TAG, "Connected to iQtiFingerprintExternal service");
            qFingerprintServiceExternalConnected = true;
            iQtiFingerprintExternal = IQtiFingerprintExternal.Stub.asInterface(binder);
            getIvvDir();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(LOG_TAG, "onServiceDisconnected: name: " + name);
            iQtiFingerprintExternal = null;
        }
    };

    /**
     * Enables IVV and starts stats listening with the same callback object the V2 service gets; a
     * RemoteException from enableIvv skips the listening call.
     */
    private final ServiceConnection serviceConnectionInternal = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(LOG_TAG, "Connected to iQtiFingerprintInternal service");
            qFingerprintServiceInternalConnected = true;
            iQtiFingerprintInternal = IQtiFingerprintInternal.Stub.asInterface(binder);
            try {
                iQtiFingerprintInternal.enableIvv();
                iQtiFingerprintInternal.startFPStatsListening(iQtiFingerprintCallback);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(LOG_TAG, "onServiceDisconnected: name: " + name);
            iQtiFingerprintInternal = null;
        }
    };


    /**
     * On connect it refreshes the IVV path, registers the shared callback and hands the TEAV
     * config value, unparsed, to the view model as the sensor location; disconnect clears the flag
     * so onStop skips the unbind.
     */
    private final ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder binder) {
            Log.v(LOG_TAG, "Connected to iQtiFingerprintService (V2)");
            qFingerprintServiceV2Connected = true;
            iQtiFingerprintService = IQtiFingerprintService.Stub.asInterface(binder);
            getIvvDir();
            try {
                iQtiFingerprintService.registerCallback(iQtiFingerprintCallback);
                String sensorLocationAsStr = iQtiFingerprintService.getConfigValue(SENSOR_LOCATION_CONFIG_TEAV);
                Log.d(LOG_TAG, "Received sensor location from TEAV " + sensorLocationAsStr);
                qFingerprintServiceViewModel.setSensorLocation(sensorLocationAsStr);
            } catch (RemoteException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            Log.v(LOG_TAG, "onServiceDisconnected: name: " + name);
            iQtiFingerprintService = null;
            qFingerprintServiceV2Connected = false;
        }
    };

    /**
     * Callbacks run on a binder thread, so results go out with postValue rather than setValue,
     * which must run on the main thread; onError and onOutput are ignored.
     */
    private class QfpUtilsServiceListener extends IQfpUtilsServiceCallback.Stub {
        @Override
        public void onSuccess() {
            Log.d(LOG_TAG, "IVV data were backed up successfully.");
            CollectionProgressViewModel.IvvOperationResult ivvOperationResult = CollectionProgressViewModel.IvvOperationResult.SUCCESS;
            collectionProgressViewModel.getIvvOperationResultMutableLiveData().postValue(ivvOperationResult);

        }
        @Override
        public void onFailure() {
            Log.e(LOG_TAG, "Error while copying IVV data");
            CollectionProgressViewModel.IvvOperationResult ivvOperationResult = CollectionProgressViewModel.IvvOperationResult.FAILURE;
            collectionProgressViewModel.getIvvOperationResultMutableLiveData().postValue(ivvOperationResult);
        }

        @Override
        public void onError(String feature, int result, List<String> msg) throws RemoteException {

        }

        @Override
        public void onOutput(String feature, int result, List<String> msg) throws RemoteException {

        }

        @Override
        public void onSELinuxEnforcing() {
            Log.w(LOG_TAG, "SELinux enforcing");
            CollectionProgressViewModel.IvvOperationResult ivvOperationResult = CollectionProgressViewModel.IvvOperationResult.SELINUX_ENFORCING;
            collectionProgressViewModel.getIvvOperationResultMutableLiveData().postValue(ivvOperationResult);
        }

        @Override
        public void onSELinuxPermissive() {
            CollectionProgressViewModel.IvvOperationResult ivvOperationResult = CollectionProgressViewModel.IvvOperationResult.SELINUX_PERMISSIVE;
            collectionProgressViewModel.getIvvOperationResultMutableLiveData().postValue(ivvOperationResult);
            Log.d(LOG_TAG, "SELinux permissive");
        }
    }

    /**
     * Shared by the V2 and internal connections; only onMatch, onStatus and onCaptureDebugData
     * act, and the rest ignore their calls.
     */
    private IQtiFingerprintCallback iQtiFingerprintCallback = new IQtiFingerprintCallback.Stub() {
        @Override
        public void onEnroll(String user, int fingerprintId, int remaining) throws RemoteException {

        }

        @Override
        public void onMatch(int fingerprintId, String user, long userId, byte[] hat, byte[] derivedKey) throws RemoteException {
            Log.d(LOG_TAG, "onMatch: fingerprintId: " + fingerprintId + ", user: " + user + ", userId: " + userId);
        }

        @Override
        public void onEnumerate(String user, int fingerprintId, int remaining) throws RemoteException {

        }

        @Override
        public void onRemove(String user, int fingerprintId) throws RemoteException {

        }

        @Override
        public void onRemoveUser(String user) throws RemoteException {

        }

        @Override
        public void onError(int error) throws RemoteException {

        }

        @Override
        public void onStatus(int status, byte[] extension) throws RemoteException {
            Log.d(LOG_TAG, "status: " + status + ", extension: " + extension);
            // For -97 the extension holds two little-endian 32-bit ints, the count of matched
            // fingers and then a finger id; only that first id is kept. Bytes 01 00 00 00 05 00 00
            // 00 give count 1 and id 5. An extension shorter than eight bytes makes getInt throw
            // BufferUnderflowException.
            if (status == -97) {  // extension holds the match result
                ByteBuffer byteBuffer = ByteBuffer.wrap(extension).order(ByteOrder.LITTLE_ENDIAN);
                int numOfMatchedFingers = byteBuffer.getInt();
                Log.d(LOG_TAG, "number of matched fingers: " + numOfMatchedFingers);
                int matchedFingerId = byteBuffer.getInt();
                Log.d(LOG_TAG, "Matched finger id: " + matchedFingerId);
                qFingerprintServiceViewModel.setMatchedFingerId(matchedFingerId);
            } else if (status == -2) {
                Log.d(LOG_TAG, "No Finger Detected");
            } else if (status == -3) {
                Log.d(LOG_TAG, "Low Coverage");
                qFingerprintServiceViewModel.setFailedToAcquireStatus(true);
            } else if (status == -5) {
                Log.d(LOG_TAG, "Low Quality");
                qFingerprintServiceViewModel.setFailedToAcquireStatus(true);
            } else if (status == -11) {
                Log.d(LOG_TAG, "Filtered Low Quality");
            } else if (status == -13) {
                Log.d(LOG_TAG, "Too much movement");
            } else if (status == -16) {
                Log.d(LOG_TAG, "Hold Finger On Sensor");
                qFingerprintServiceViewModel.setFailedToAcquireStatus(true);
            } else if (status == -24) {
                Log.d(LOG_TAG, "Non finger Pattern");
            } else if (status == -25) {
                Log.d(LOG_TAG, "Crack Detected");
            } else if (status == 0) {
                Log.d(LOG_TAG, "Unable to process");
            }
        }

        @Override
        public void onCapture(int size, int quality, byte[] image) throws RemoteException {

        }

        // Uses every entry whose key contains FINAL_IMAGE, so with several such entries the last
        // one stays in the view model. The data is parsed as a PGM and its pixel array becomes an
        // ARGB_8888 bitmap of the parsed width and height; an empty entry is skipped.
        @Override
        public void onCaptureDebugData(DebugData[] debugData) throws RemoteException {
            Log.d(LOG_TAG, "Received debug data");
            for (DebugData data : debugData) {
                if (data.mKey.contains("FINAL_IMAGE")) {
                    Log.d(LOG_TAG, "Received final image of size: " + data.mData.length);
                    int capturedImageLength = data.mData.length;
                    StringBuilder firstFiftyBytes = new StringBuilder();
                    if (capturedImageLength > 0) {
                        QfpPgm pgm = QfpPgmUtils.parse(data.mData);
                        // createBitmap with an int array reads each value as one ARGB colour, so
                        // the array must hold at least width times height values.
                        Bitmap bm = Bitmap.createBitmap(pgm.getImage(), pgm.getWidth(), pgm.getHeight(), Bitmap.Config.ARGB_8888);

                        // Logs the first 50 pixel values, ten per line: i is incremented before
                        // the test, so a newline follows the 10th, 20th and so on, and a space
                        // follows the rest. The image must hold at least 50 pixels.
                        for (int i = 0; i < 50; ) {
                            firstFiftyBytes.append(pgm.getImage()[i++]);
                            if (i % 10 == 0) {
                                firstFiftyBytes.append("\n");
                            } else {
                                firstFiftyBytes.append(" ");
                            }
                        }
                        Log.d(LOG_TAG, "First 50 bytes of final image\n" + firstFiftyBytes);
                        qFingerprintServiceViewModel.setBitmapMutableLiveData(bm);
                    }
                }
            }
        }
    };

    /**
     * On each finger-down, a focused EditText loses focus, cursor and keyboard when the touch
     * lands outside its visible rectangle, and keeps focus with a visible cursor when inside. The
     * event is always passed on to super, so views still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View currentFocus = getCurrentFocus();
            // Only an EditText focus is handled; other focused views, and touches other than
            // finger-down, pass straight through.
            if (currentFocus instanceof EditText) {
                Rect outRect = new Rect();
                currentFocus.getGlobalVisibleRect(outRect);
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    currentFocus.clearFocus();
                    ((EditText) currentFocus).setCursorVisible(false);
                    AndroidUtils.hideSoftKeyboard(getApplicationContext(), currentFocus);
                } else {
                    currentFocus.requestFocus();
                    ((EditText) currentFocus).setCursorVisible(true);
                }
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * The xml cfg file resides in the sdcard.
     * Enable/Disable operation can be performed on respective data directories by modifying
     * its value in the specified path.
     */
    private String parseXmlCfg(String cfgKey) {
        // The file is opened and parsed anew on each call, so edits to it take effect at the next
        // lookup.
        File cfgFile = new File(Environment.getExternalStorageDirectory() + File.separator + SD_CARD_QFSCOLLECT_CFG_XML);
        String value = null;
        boolean cfgPresent = cfgFile.exists();
        if (cfgPresent) {
            try {
                XmlPullParserFactory pullParserFactory = XmlPullParserFactory.newInstance();
                XmlPullParser parser = pullParserFactory.newPullParser();

                try (InputStream in_s = new FileInputStream(cfgFile)) {
                    parser.setInput(in_s, null);
                    int eventType = parser.getEventType();
                    // Matches the key at any depth and, if it appears more than once, the last
                    // element's text wins. For <cfg><IVV_DIR>/x</IVV_DIR></cfg>, a lookup of
                    // ivv_dir returns "/x".
                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        String name = parser.getName();
                        // The event type is tested first, so getName, which is null on non-tag
                        // events, is only compared on start tags.
                        if (eventType == XmlPullParser.START_TAG && name.equalsIgnoreCase(cfgKey)) {
                            // nextText reads the element's text and leaves the parser on its end
                            // tag, which the next() below steps past.
                            value = parser.nextText();
                        }
                        eventType = parser.next();
                    }
                }
            } catch (XmlPullParserException | IOException e) {
                // A parse or read error ends the scan; the value returned is whatever matched
                // before it, or null.
                Log.e(LOG_TAG, e.getMessage());
            }
        }
        return value;
    }

    /**
     * Does nothing without an OEM instance; otherwise it stores the enrollment tap count as a
     * string, so 8 becomes "8", and the OEM's default for exporting match stats as a boolean.
     */
    private void updateSettingPreference() {
        OemInterface oemInterface = OemFactory.getOemFactoryInstance().getOemInstance();
        if (oemInterface != null) {
            SharedPreferences.Editor editor = PreferenceManager
                    .getDefaultSharedPreferences(this).edit();
            if (editor != null) {
                editor.putString(getString(R.string.pref_key_noOfTapForEnrollment),
                        Integer.toString(oemInterface.getNoOfTapForEnrollment()));
                editor.apply();

                editor.putBoolean(getString(R.string.pref_key_exportMatchStats),
                        oemInterface.getDefaultExportMatchStats());
                editor.apply();
            }
        }
    }
}
