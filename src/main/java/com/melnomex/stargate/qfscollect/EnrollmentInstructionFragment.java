package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentEnrollmentInstructionBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

/**
 * This fragment shows an image with instructions on which finger the operator needs to place on the scanner
 * and a button to start the scanning process.
 */
public class EnrollmentInstructionFragment extends Fragment {

    private static final String LOG_TAG = "QfsCollect/EnrollmentInstructionFragment";

    private CollectionProgressViewModel collectionProgressViewModel;
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;

    private ImageView imageViewEnrollInstruction;
    private TextView textViewHeaderHand;
    private TextView textViewHeaderFinger;
    private TextView textViewEnrollmentProgress;
    private TextView textViewEnrollmentsTotal;
    private Button buttonStartEnrollment;
    private Toolbar activityToolbar;
    private FragmentEnrollmentInstructionBinding fragmentEnrollmentInstructionBinding;

    private NavController navController;

    public EnrollmentInstructionFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");

        // Using this fragment as the lifecycle owner limits the interception to while this screen
        // is started. The callback is removed when the fragment is destroyed.
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // The callback is enabled in its constructor as well as here. While it is enabled, system
        // back never leaves this screen.
        onBackPressedCallback.setEnabled(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        // Get the activity toolbar
        activityToolbar = getActivity().findViewById(R.id.toolbar);
        // The toolbar belongs to the activity, so this replaces its navigation handler. Up then
        // shows the banner instead of navigating.
        activityToolbar.setNavigationOnClickListener(view -> onNavUpClicked());

        // Inflate the layout for this fragment
        fragmentEnrollmentInstructionBinding = FragmentEnrollmentInstructionBinding.inflate(inflater,
                container, false);

        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // Set up the start enrollment handling
        buttonStartEnrollment = fragmentEnrollmentInstructionBinding.buttonStartEnrollment;
        buttonStartEnrollment.setOnClickListener(onClickListener);

        // Get the EnrollmentStart fragment text views and define the instruction images
        textViewHeaderHand = fragmentEnrollmentInstructionBinding.textViewHeaderHand;
        textViewHeaderFinger = fragmentEnrollmentInstructionBinding.textViewHeaderFinger;
        imageViewEnrollInstruction = fragmentEnrollmentInstructionBinding.imageViewEnrollInstruction;

        // Get the text view which holds information about how many fingers have been enrolled
        textViewEnrollmentProgress = fragmentEnrollmentInstructionBinding.textViewEnrollmentProgress;

        // Get the text view which holds information about the total number of fingers to be enrolled
        textViewEnrollmentsTotal = fragmentEnrollmentInstructionBinding.textViewEnrollmentsTotal;

        return fragmentEnrollmentInstructionBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Get collection progress data
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).get(CollectionProgressViewModel.class);

        // Register a callback to receive the collection progress data
        collectionProgressViewModel.getCollectionProgressLoadResult().observe(
                getViewLifecycleOwner(), new Observer<CollectionProgressData>() {
                    @Override
                    public void onChanged(CollectionProgressData newCollectionProgressData) {

                        Log.d(LOG_TAG, newCollectionProgressData.toString());
                        // Set the hand/finger instruction text view
                        int collectionSectionIndex = newCollectionProgressData.getCollectionSectionIndex();
                        // The index must lie within the sections list, or get() throws.
                        CollectionSection collectionSection = newCollectionProgressData.getCollectionSections().get(collectionSectionIndex);
                        Finger finger = collectionSection.getFinger();
                        textViewHeaderHand.setText(finger.getHand().getName());
                        textViewHeaderFinger.setText(finger.getCommonName());
                        // Set the image for the current finger
                        imageViewEnrollInstruction.setImageResource(pickInstructionImage(finger.getCode()));

                        // Set the enrollment progress text views
                        textViewEnrollmentProgress.setText(Integer.toString(collectionSectionIndex+1));

                        // The total comes from the enrollment section count, not from the size of
                        // the sections list.
                        textViewEnrollmentsTotal.setText(Integer.toString(newCollectionProgressData.getEnrollmentSectionsCount()));

                        String subHeadingStringPrefix = getResources().getString(R.string.fei_sub_header_prefix);
                        // Hand and finger names are lowercased so they read mid-sentence between
                        // the prefix and the suffix.
                        String subHeadingStringFingerHand = finger.getHand().getName().toLowerCase();
                        String subHeadingStringFingerName = finger.getCommonName().toLowerCase();
                        String subHeadingStringSuffix = getResources().getString(R.string.fei_sub_header_suffix);

                        fragmentEnrollmentInstructionBinding.textViewSubHeader.setText(subHeadingStringPrefix + subHeadingStringFingerHand + " " +
                                subHeadingStringFingerName + subHeadingStringSuffix);

                        fragmentEnrollmentInstructionBinding.textViewCondition.setText(collectionSection.getCollectionConditionName());
                        fragmentEnrollmentInstructionBinding.textViewTemperatureCode.setText(collectionSection.getTemperatureCode());
                        // The temperature is converted to a string for the same setText(int)
                        // reason as above.
                        fragmentEnrollmentInstructionBinding.textViewTemperatureCelsius.setText(Integer.toString(collectionSection.getTemperatureInCelsius()));

                        }


                });

        qFingerprintServiceViewModel = new ViewModelProvider(requireActivity()).get(QFingerprintServiceViewModel.class);

        // Reset the bitmap live data of the Fingerprint Service view model
        qFingerprintServiceViewModel.resetBitmapMutableLiveData();

    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView");
        super.onDestroyView();
    }

    /**
     * Codes 1–5 map to the mtp_enroll_r images and 6–10 to the mtp_enroll_l images, numbered by
     * code. Any other code logs a warning and returns ic_fail.
     */
    private int pickInstructionImage(int fingerCode) {
        int instructionImage;

        switch (fingerCode) {
            case (1): instructionImage = R.drawable.mtp_enroll_r01; break;
            case (2): instructionImage = R.drawable.mtp_enroll_r02; break;
            case (3): instructionImage = R.drawable.mtp_enroll_r03; break;
            case (4): instructionImage = R.drawable.mtp_enroll_r04; break;
            case (5): instructionImage = R.drawable.mtp_enroll_r05; break;
            case (6): instructionImage = R.drawable.mtp_enroll_l06; break;
            case (7): instructionImage = R.drawable.mtp_enroll_l07; break;
            case (8): instructionImage = R.drawable.mtp_enroll_l08; break;
            case (9): instructionImage = R.drawable.mtp_enroll_l09; break;
            case (10): instructionImage = R.drawable.mtp_enroll_l10; break;
            default:
                Log.w(LOG_TAG,"More than 10 fingers? Super!!!");
                instructionImage = R.drawable.ic_fail;
        }
        return instructionImage;
    }

    /**
     * Handles clicks on the start enrollment button
     */
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            int viewId = view.getId();
            if (viewId == R.id.button_startEnrollment) {
                // The operation is set before navigating, unlike the REMOVE_SD path in the replace
                // dialog, which uses postValue.
                CollectionProgressViewModel.IvvOperation ivvOp = CollectionProgressViewModel.IvvOperation.REMOVE;
                collectionProgressViewModel.setIvvOperationMutableLiveData(ivvOp);

                navController.navigate(R.id.enrollmentFragment);
            }
        }
    };

    /**
     * The callback is created enabled, so back is blocked from the moment it is registered in
     * onCreate.
     */
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            // Back-navigation is not permitted
            Log.d(LOG_TAG, "handleOnBackPressed");
            displayNavigationNotPermitted();
        }
    };

    /**
     * Called when the back option is clicked on the action toolbar
     */
    private void onNavUpClicked() {
        // Back-navigation is not permitted
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    /**
     * Displays an error banner to the user indicating that Back or UpBack navigation is not
     * supported on this screen
     */
    private void displayNavigationNotPermitted() {
        // Now create the banner
        Balloon errorBalloon = buildErrorBalloon(R.string.operation_not_permitted);
        // Display the error banner
        errorBalloon.showAlignTop(fragmentEnrollmentInstructionBinding.getRoot());
    }

    /**
     * Builds a Balloon object which can be used to show a popup message to the operator.
     *
     * @param stringResourceId resource id of string resource to be shown by the Balloon
     * @return Balloon message object
     */
    private Balloon buildErrorBalloon(int stringResourceId) {
        // A new balloon is built for each blocked navigation. It spans the full width (ratio 1.0),
        // renders its text as HTML and closes itself after 2000 ms, which is 2 s.
        // Resources.getFont needs API level 26 or later.
        return new Balloon.Builder(getContext())
                .setIsVisibleArrow(false)
                .setWidthRatio(1.0f)
                .setCornerRadius(1.0f)
                .setTextIsHtml(true)
                .setBalloonAnimation(BalloonAnimation.FADE)
                .setBackgroundColorResource(R.color.color_FFE04F4F)
                .setPadding(16)
                .setMargin(8)
                .setIconDrawableResource(R.drawable.ic_error)
                .setIconSpace(16)
                .setText(getString(stringResourceId))
                .setTextColorResource(R.color.color_FFFFFFFF)
                .setTextSize(14f)
                .setTextTypeface(getResources().getFont(R.font.roboto_regular))
                .setTextGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT)
                .setAutoDismissDuration(2000L)
                .build();
    }
}
