/*
 * Shows the instructions for the next match section and lets the user start matching, but never
 * lets them go back. It observes the activity-shared collection progress. From the current section
 * it fills in the hand and finger headers, a sub-header, an instruction image, the temperature, an
 * "n of total" match counter, and either the collection condition (live finger) or the spoof type
 * and categories. The start button records the REMOVE IVV operation in the shared model and then
 * navigates to the match destination. Back presses and toolbar-up only show an error balloon. The
 * view references are cached in onCreateView before onViewCreated attaches the observer that
 * writes to them.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentMatchInstructionsBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class MatchInstructionsFragment extends Fragment {
    // Tag value for logs
    private static final String LOG_TAG = "QfsCollect/MatchInstructionsFragment";

    // ViewModel for Collection progress Load result
    private CollectionProgressViewModel collectionProgressViewModel;
    // ViewModel of the QFS service
    private QFingerprintServiceViewModel qFingerprintServiceViewModel;

    // Views
    private FragmentMatchInstructionsBinding fragmentMatchInstructionsBinding;
    /**
     * Found through the activity's nav host, so navigation from this screen acts on the activity's
     * main graph.
     */
    private NavController navController;
    private Toolbar activityToolbar;

    private TextView textViewHeaderHand;
    private TextView textViewHeaderFinger;
    private TextView textViewSubHeader;
    private ImageView imageViewMatchInstruction;
    private TextView textViewMatchProgress;
    private TextView textViewMatchTotal;

    // Observer implementation and its callback
    private Observer<CollectionProgressData> collectionProgressObserver =
        new Observer<CollectionProgressData>() {
            @Override
            public void onChanged(@Nullable CollectionProgressData collectionProgressData) {
                // Every value shown comes from the current collection section; the callback
                // re-runs on each change, so each branch below sets every view it touches.
                Finger finger = collectionProgressData.getCurrentCollectionSection().getFinger();
                String handName = finger.getHand().getName();
                textViewHeaderHand.setText(handName);

                String commonFingerName = finger.getCommonName();
                textViewHeaderFinger.setText(commonFingerName);

                textViewSubHeader.setText(buildSubHeaderText(handName, commonFingerName));

                // Image chosen from the finger's numeric code; codes outside 1 to 10 show the
                // failure icon.
                int instructionImageId = pickInstructionImage(finger.getCode());
                imageViewMatchInstruction.setImageResource(instructionImageId);

                CollectionSection collectionSection =
                    collectionProgressData.getCurrentCollectionSection();
                fragmentMatchInstructionsBinding.textViewTemperatureCode.setText(collectionSection.getTemperatureCode());
                fragmentMatchInstructionsBinding.textViewTemperatureCelsius.setText(Integer.toString(collectionSection.getTemperatureInCelsius()));

                // The section index counts enrollment sections first, so subtracting them gives
                // the index within the match sections; for example, with 4 enrollment sections and
                // index 5 the counter shows 2 out of getMatchSectionsCount().
                int sectionIndex = collectionProgressData.getCollectionSectionIndex() -
                    collectionProgressData.getEnrollmentSectionsCount();

                textViewMatchProgress.setText(Integer.toString(sectionIndex + 1));
                textViewMatchTotal.setText(
                    Integer.toString(collectionProgressData.getMatchSectionsCount()));

                // Live fingers show their collection condition; any other finger type shows the
                // spoof type and its categories.
                if (collectionSection.getFingerType() == FingerType.LIVE) {
                    // Condition
                    fragmentMatchInstructionsBinding.textViewConditionOrSpoofType.setText(
                        collectionSection.getCollectionConditionName());
                    // The spoof views are hidden here because an earlier emission for a spoof
                    // section may have made them visible.
                    fragmentMatchInstructionsBinding.textViewSpoofMainCategory.setVisibility(View.GONE);
                    fragmentMatchInstructionsBinding.textViewSpoofCategorySeparator.setVisibility(View.GONE);
                    fragmentMatchInstructionsBinding.textViewSpoofSubCategory.setVisibility(View.GONE);
                } else {
                    // Spoof Type, Spoof Main and Sub Category
                    fragmentMatchInstructionsBinding.textViewConditionOrSpoofType.setText(
                        collectionSection.getSpoofTypeName());
                    fragmentMatchInstructionsBinding.textViewSpoofMainCategory.setVisibility(View.VISIBLE);
                    fragmentMatchInstructionsBinding.textViewSpoofMainCategory.setText(
                        collectionSection.getSpoofMainCategoryName());
                    // The sub-category view stays visible even without a name; only the separator
                    // is hidden, and the text is emptied so a name from a previous section does
                    // not linger.
                    fragmentMatchInstructionsBinding.textViewSpoofSubCategory.setVisibility(View.VISIBLE);

                    if (collectionSection.getSpoofSubCategoryName() != null) {
                        fragmentMatchInstructionsBinding.textViewSpoofCategorySeparator.setVisibility(View.VISIBLE);
                        fragmentMatchInstructionsBinding.textViewSpoofSubCategory.setText(
                            collectionSection.getSpoofSubCategoryName());
                    } else {
                        // No sub category: hide the separator and clear the sub category text
                        fragmentMatchInstructionsBinding.textViewSpoofCategorySeparator.setVisibility(View.GONE);
                        fragmentMatchInstructionsBinding.textViewSpoofSubCategory.setText("");
                    }
                }
            }
        };

    // OnClickListeners for Views
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            //Check if CTA button is clicked
            if (view.getId() == R.id.button_startMatching) {
                //Set the IVV operation in activity shared view model
                CollectionProgressViewModel.IvvOperation ivvOp =
                    CollectionProgressViewModel.IvvOperation.REMOVE;
                // Stored in the activity-scoped model, which outlives this fragment, so the value
                // is already set before the match destination is shown.
                collectionProgressViewModel.setIvvOperationMutableLiveData(ivvOp);

                // Navigate to Match Fragment
                navController.navigate(R.id.matchFragment);
            }
        }
    };

    // OnBackPressedCallback implementation
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        // Consumes every back press while the callback is enabled, so the system never pops this
        // screen.
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");

            displayNavigationNotPermitted();
        }
    };

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");
        //Get the page back dispatcher and enable
        //Add the Call back implementation on this page dispatcher as callback to it
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // addCallback with this fragment as the lifecycle owner keeps the callback active only
        // while the fragment is started and removes it when the fragment is destroyed.
        onBackPressedCallback.setEnabled(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        // The toolbar belongs to the activity. Setting its navigation listener replaces any
        // listener another screen installed.
        activityToolbar = getActivity().findViewById(R.id.toolbar);

        activityToolbar.setNavigationOnClickListener(v -> onNavUpClicked());

        fragmentMatchInstructionsBinding = FragmentMatchInstructionsBinding.inflate(inflater, container,
            false);
        // Looked up on the activity's nav host view rather than from this fragment.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        // Store the views reference for later usage (like in Listeners)
        textViewHeaderHand = fragmentMatchInstructionsBinding.textViewHeaderHand;
        textViewHeaderFinger = fragmentMatchInstructionsBinding.textViewHeaderFinger;
        textViewSubHeader = fragmentMatchInstructionsBinding.textViewSubHeader;
        imageViewMatchInstruction = fragmentMatchInstructionsBinding.imageViewMatchInstruction;
        textViewMatchProgress = fragmentMatchInstructionsBinding.textViewMatchProgress;
        textViewMatchTotal = fragmentMatchInstructionsBinding.textViewMatchTotal;

        // Set the listeners
        fragmentMatchInstructionsBinding.buttonStartMatching.setOnClickListener(onClickListener);

        return fragmentMatchInstructionsBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view,
        @Nullable Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so this fragment gets the same instance as the other fragments
        // of that activity.
        collectionProgressViewModel = new ViewModelProvider(requireActivity()).
            get(CollectionProgressViewModel.class);

        // Tied to the view lifecycle, so updates stop at onDestroyView; a recreated view is sent
        // the latest value again. It must come after onCreateView because the callback writes into
        // the cached views.
        collectionProgressViewModel.getCollectionProgressLoadResult().
            observe(getViewLifecycleOwner(), collectionProgressObserver);

        qFingerprintServiceViewModel = new ViewModelProvider(requireActivity()).
            get(QFingerprintServiceViewModel.class);

        // Resets the matched fp id on this fragment view lifecycle.
        qFingerprintServiceViewModel.resetMatchedFingerId();

        // Clear any previous bitmap results
        qFingerprintServiceViewModel.resetBitmapMutableLiveData();
    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView");

        super.onDestroyView();
    }

    /**
     * Concatenates prefix, space, lowercased hand, space, lowercased finger, then the suffix with
     * no space before it; for example, hand "Right" and finger "Index" give "<prefix> right
     * index<suffix>".
     */
    private String buildSubHeaderText(String handName, String commonFingerName) {
        StringBuilder subHeader = new StringBuilder();
        subHeader.append(getString(R.string.fmi_sub_header_prefix)).append(" ").
            append(handName.toLowerCase()).append(" ").
            append(commonFingerName.toLowerCase()).
            append(getString(R.string.fmi_sub_header_suffix));
        return subHeader.toString();
    }

    /**
     * Maps finger codes 1 to 5 to the r01 to r05 drawables and 6 to 10 to the l06 to l10
     * drawables. Any other code keeps the ic_fail default and logs a warning.
     */
    private int pickInstructionImage(int fingerCodeIn) {
        int instructionImageId = R.drawable.ic_fail;

        switch (fingerCodeIn) {
            case 1:
                instructionImageId = R.drawable.mtp_match_r01;
                break;

            case 2:
                instructionImageId = R.drawable.mtp_match_r02;
                break;

            case 3:
                instructionImageId = R.drawable.mtp_match_r03;
                break;

            case 4:
                instructionImageId = R.drawable.mtp_match_r04;
                break;

            case 5:
                instructionImageId = R.drawable.mtp_match_r05;
                break;

            case 6:
                instructionImageId = R.drawable.mtp_match_l06;
                break;

            case 7:
                instructionImageId = R.drawable.mtp_match_l07;
                break;

            case 8:
                instructionImageId = R.drawable.mtp_match_l08;
                break;

            case 9:
                instructionImageId = R.drawable.mtp_match_l09;
                break;

            case 10:
                instructionImageId = R.drawable.mtp_match_l10;
                break;

            default:
                Log.w(LOG_TAG, "More than 10 fingers? Super!!!");
        }

        return instructionImageId;
    }

    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        //Call the navigation not Permitted call back on clicking the nav up
        displayNavigationNotPermitted();
    }

    /**
     * Shared by the back callback and toolbar-up, so both blocked paths give the same feedback,
     * anchored to the top of this screen's root view.
     */
    private void displayNavigationNotPermitted() {
        // Display an error message at top of page with a low timeout

        Balloon errorBalloon = buildErrorBalloon(R.string.operation_not_permitted);
        errorBalloon.showAlignTop(fragmentMatchInstructionsBinding.getRoot());
    }

    /**
     * Builds a full-width (ratio 1.0), arrowless, fading red banner with an error icon and
     * HTML-enabled text, which dismisses itself after 2000 ms.
     */
    private Balloon buildErrorBalloon(int messageResourceId) {
        Balloon errorBalloon = new Balloon.Builder(getContext())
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
            .setText(getString(messageResourceId))
            .setTextColorResource(R.color.color_FFFFFFFF)
            .setTextSize(14f)
            .setTextTypeface(getResources().getFont(R.font.roboto_regular))
            .setTextGravity(Gravity.LEFT | Gravity.CENTER_VERTICAL)
            .setAutoDismissDuration(2000)
            .build();

        return errorBalloon;
    }
}
