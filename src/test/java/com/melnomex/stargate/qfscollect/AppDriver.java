/*
 * Drives MainActivity under Robolectric for tests, playing the user's part. It starts and restarts
 * the activity, clicks, types, taps, picks menu and drawer items, and reads back texts, the
 * current navigation destination and view models. Each of these actions ends in settle, which
 * drains the main looper several times with short real sleeps so that background work has time to
 * post its results before the test asserts. Static helpers build a SetupData and write it as
 * setup.json in the app's files directory, so a test can begin with a setup already saved.
 */
package com.melnomex.stargate.qfscollect;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.host.AppHost;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/**
 * Test helper: runs MainActivity on the stand-ins of AppHost and plays the user's part.
 */
class AppDriver {

    /**
     * Passed on by restart to the new driver, so both drivers share the same host.
     */
    final AppHost host;
    final ActivityController<MainActivity> controller;
    /**
     * Not final, because rotate replaces it with the recreated activity; callers must read it
     * again after a rotation instead of keeping the old reference.
     */
    MainActivity activity;

    AppDriver(String vendorServiceKind) {
        // The host is prepared before the activity is built, since the delegated constructor
        // builds the activity.
        this(AppHost.prepare(RuntimeEnvironment.getApplication(), vendorServiceKind), true);
    }

    /**
     * Starts the app; with storagePermitted the user has granted the storage permissions before,
     * so the permissions helper closes by itself.
     */
    AppDriver(AppHost host, boolean storagePermitted) {
        this.host = host;
        if (storagePermitted) {
            // Granted before the activity is built, so checks made during its first setup already
            // see these permissions.
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                    android.Manifest.permission.READ_EXTERNAL_STORAGE, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        // setup drives the activity through create, start and resume and makes it visible.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        settle();
    }

    /** The app is closed and started again on the same device. */
    AppDriver restart() {
        activity.finish();
        settle();
        // The new driver always has storage permitted, whatever the first one was started with.
        return new AppDriver(host, true);
    }

    AppDriver() {
        this(AppHost.VENDOR_SERVICE_V2);
    }

    /** The device turns: the activity is made again from its saved state. */
    void rotate() {
        controller.recreate();
        activity = controller.get();
        settle();
    }

    /** Runs the main looper, giving the app's background work (setup loads and saves) time. */
    void settle() {
        // Five rounds of idling plus a 10 ms real sleep each, about 50 ms in all, let work
        // finished on other threads post back. The final idle runs whatever the last sleep let in.
        for (int i = 0; i < 5; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(10);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the given time pass on the main looper's clock. */
    void later(long millis) {
        // Advances the looper's clock so that delayed messages due within millis run, then settles
        // for any work they start.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(millis));
        settle();
    }

    void waitFor(BooleanSupplier condition) {
        // Polls up to 300 times with 10 ms sleeps, roughly 3 seconds of real time, and stops early
        // once the condition holds.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            pause(10);
        }
        // Checked once more because, after the 300th round, the loop exits on its counter without
        // testing the condition again.
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not met");
        }
    }

    private static void pause(long millis) {
        try {
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            // Restores the interrupt flag instead of dropping it.
            Thread.currentThread().interrupt();
        }
    }

    /** Types the participant id on the home screen and presses Start. */
    void startCollection(String participantId) {
        type(R.id.editTextParticipantId, participantId);
        click(R.id.button_startCollection);
    }

    /** Waits on the preflight screen for its check to pass and presses Start. */
    void passPreflight() {
        assertOn(R.id.preflightChecksFragment);
        // The Start button turning enabled is taken as the sign that the preflight check passed.
        waitFor(() -> view(R.id.button_startCollection).isEnabled());
        click(R.id.button_startCollection);
    }

    /** The fragment that the navigation host shows. */
    androidx.fragment.app.Fragment fragment() {
        // Goes through the navigation host's child fragment manager, because the shown destination
        // is a child fragment, not one of the activity's own.
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    NavController nav() {
        return Navigation.findNavController(activity, R.id.nav_host_fragment);
    }

    int destination() {
        return nav().getCurrentDestination().getId();
    }

    void assertOn(int destinationId) {
        // Compares entry names rather than raw ids so a failure names both destinations, and
        // prefixes the message with the text of any showing popup.
        assertEquals("popup: " + popupText(), activity.getResources().getResourceEntryName(destinationId),
                activity.getResources().getResourceEntryName(destination()));
    }

    <T extends View> T view(int id) {
        T view = activity.findViewById(id);
        Dialog dialog = dialog();
        // Falls back to the latest dialog only when the activity has no such view and that dialog
        // is still showing, so views of a dismissed dialog are not returned.
        if (view == null && dialog != null && dialog.isShowing()) {
            view = dialog.findViewById(id);
        }
        if (view == null) {
            throw new AssertionError("no view " + activity.getResources().getResourceEntryName(id));
        }
        return view;
    }

    String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    void click(int id) {
        view(id).performClick();
        settle();
    }

    void type(int id, String text) {
        EditText editText = view(id);
        editText.setText(text);
        settle();
    }

    /** Lays the window out, as a frame would, so that list rows exist. */
    void layout() {
        View root = activity.getWindow().getDecorView();
        // Measures exactly 1080 by 2200 pixels because RecyclerView creates rows only during
        // layout; without this, findViewHolderForAdapterPosition finds nothing.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2200, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 2200);
        settle();
    }

    /** The row at position of the list with the given id, laid out. */
    View row(int listId, int position) {
        layout();
        RecyclerView list = view(listId);
        // Only rows laid out inside the 2200-pixel window have holders, so a position off screen
        // fails here.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    void clickRow(int listId, int position) {
        row(listId, position).performClick();
        settle();
    }

    /** A tap at the given point of a view. */
    void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same time and point, with meta state 0, form one tap, dispatched
        // straight to the view's touch handling.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0));
        settle();
    }

    void openDrawerItem(int position) {
        RecyclerView items = view(R.id.recyclerView_menu_items);
        // The drawer list is measured with unspecified specs and laid out by hand at 800 by 800 so
        // that its children exist; position counts only the rows created in that area.
        items.measure(0, 0);
        items.layout(0, 0, 800, 800);
        items.getChildAt(position).performClick();
        settle();
    }

    void menu(int itemId) {
        // Robolectric selects the options menu item as if the user had picked it.
        shadowOf(activity).clickMenuItem(itemId);
        settle();
    }

    /** The text of the latest balloon or popup shown. */
    String popupText() {
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Returns null when no popup was shown or the latest one has been dismissed.
        if (popup == null || !popup.isShowing()) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        collectTexts(popup.getContentView(), sb);
        // collectTexts leaves a space after each text, and trim removes the last one.
        return sb.toString().trim();
    }

    Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Walks the tree depth first and appends each TextView's text and a space in child order; for
     * example, a group holding TextViews A and B gives "A B ".
     */
    static void collectTexts(View view, StringBuilder sb) {
        if (view instanceof TextView) {
            sb.append(((TextView) view).getText()).append(' ');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }

    /**
     * Saves, as the setup wizard would, an IVV setup that enrolls and matches the given fingers
     * under the Normal condition at room temperature.
     */
    static void saveSetup(SetupData.ExecutionOrder order, int matchAttempts, boolean enroll,
                          boolean match, Finger... fingers) {
        writeSetup(setup(order, matchAttempts, enroll, match, fingers));
    }

    static SetupData setup(SetupData.ExecutionOrder order, int matchAttempts, boolean enroll,
                           boolean match, Finger... fingers) {
        // A single room temperature of 25 °C with code RT, applicable to enrollment and match as
        // the two flags say.
        CollectionTemperature roomTemperature = new CollectionTemperature();
        roomTemperature.setCode("RT");
        roomTemperature.setName("Room");
        roomTemperature.setTemperatureInCelsius(25);
        roomTemperature.setSelected(true);
        roomTemperature.setApplicableForEnrollment(enroll);
        roomTemperature.setApplicableForMatch(match);
        CollectionCondition normal = new CollectionCondition();
        normal.setName("Normal");
        normal.setSelected(true);
        // matchAttempts is set both on the Normal condition and, below, as the setup's default.
        normal.setMatchAttempts(matchAttempts);
        // Wrapped in an ArrayList so the list is mutable; List.of and Arrays.asList give fixed
        // ones.
        normal.setCollectionTemperatures(new java.util.ArrayList<>(java.util.List.of(roomTemperature)));
        SetupData setupData = new SetupData();
        setupData.setCollectionId("C1");
        setupData.setDeviceType("MTP");
        setupData.setDataFormat(SetupData.DataFormat.IVV);
        setupData.setFilmType("None Applied");
        setupData.setEnrollOperationSelected(enroll);
        setupData.setMatchOperationSelected(match);
        setupData.setExecutionOrder(order);
        setupData.setMaxEnrollments(5);
        // The fingers are kept in the order given, one list entry per argument, so duplicates stay
        // duplicated.
        setupData.setSelectedFingers(new java.util.ArrayList<>(java.util.Arrays.asList(fingers)));
        setupData.setDefaultMatchAttempts(matchAttempts);
        setupData.setLiveFingerTypeChosen(enroll, match);
        setupData.setSpoofTypes(new java.util.ArrayList<>());
        setupData.setCollectionConditions(new java.util.ArrayList<>(java.util.List.of(normal)));
        setupData.setSetupReviewComplete(true);
        return setupData;
    }

    static void writeSetup(SetupData setupData) {
        // Serializes the whole SetupData with a default Gson into setup.json in the files
        // directory, replacing any existing file.
        try (java.io.Writer writer = new java.io.FileWriter(
                new java.io.File(RuntimeEnvironment.getApplication().getFilesDir(), "setup.json"))) {
            new com.google.gson.Gson().toJson(setupData, writer);
        } catch (java.io.IOException e) {
            // The I/O failure is made unchecked so calling test code needs no throws clause.
            throw new java.io.UncheckedIOException(e);
        }
    }

    <T extends androidx.lifecycle.ViewModel> T viewModel(Class<T> type) {
        // Scoped to the current activity. After rotate it still returns the instance kept across
        // the configuration change, while restart gives a new activity with its own instances.
        return new ViewModelProvider(activity).get(type);
    }
}
