/*
 * Shows an intermediate screen before the match instructions. Its OK button navigates to the match
 * instruction destination. Back presses and toolbar-up are blocked with the same error balloon as
 * the instruction screen. The back callback is registered in onCreate; the toolbar listener, nav
 * controller and binding are set in onCreateView, and the binding is released in onDestroyView.
 */
package com.melnomex.stargate.qfscollect;

import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.melnomex.stargate.qfscollect.databinding.FragmentMatchTransitionalBinding;
import com.skydoves.balloon.Balloon;
import com.skydoves.balloon.BalloonAnimation;

public class MatchTransitionalFragment extends Fragment {
    // Tag value for logs
    private static final String LOG_TAG = "QfsCollect/MatchTransitionalFragment";

    // Views
    private FragmentMatchTransitionalBinding fragmentMatchTransitionalBinding;
    private NavController navController;
    private Toolbar activityToolbar;

    // OnClickListeners for Views
    private View.OnClickListener onClickListener = new View.OnClickListener() {
        // Only the OK button is given this listener, so any click it receives means "continue".
        @Override
        public void onClick(View view) {
            // Navigates by destination id rather than through the action in
            // MatchTransitionalFragmentDirections.
            navController.navigate(R.id.matchInstructionFragment);
        }
    };

    // OnBackPressedCallback implementation
    OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
        @Override
        public void handleOnBackPressed() {
            Log.d(LOG_TAG, "handleOnBackPressed");

            displayNavigationNotPermitted();
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreate");

        //Get the page back dispatcher and enable
        //Add the Call back implementation on this page dispatcher as callback to it
        requireActivity().getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);
        // Because this fragment is the lifecycle owner, the callback is active only while the
        // fragment is started and is removed when it is destroyed.
        onBackPressedCallback.setEnabled(true);

        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.d(LOG_TAG, "onCreateView");

        // Looked up with the view, not in onCreate: a fragment restored with its activity is
        // created before the activity's layout, and so its toolbar, is in place.
        // Replaces the activity toolbar's navigation listener, so toolbar-up shows the error
        // balloon instead of navigating.
        activityToolbar = getActivity().findViewById(R.id.toolbar);

        activityToolbar.setNavigationOnClickListener(v -> onNavUpClicked());

        // Resolved on the activity's nav host view, so OK navigates within the activity's main
        // graph.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        fragmentMatchTransitionalBinding = FragmentMatchTransitionalBinding.inflate(inflater,
            container, false);

        // Set the listeners
        fragmentMatchTransitionalBinding.buttonOk.setOnClickListener(onClickListener);

        return fragmentMatchTransitionalBinding.getRoot();
    }

    @Override
    public void onDestroyView() {
        Log.d(LOG_TAG, "onDestroyView");

        super.onDestroyView();
        // Cleared after super so the fragment, which may stay on the back stack, no longer holds
        // the destroyed view hierarchy.
        fragmentMatchTransitionalBinding = null;
    }

    private void onNavUpClicked() {
        Log.d(LOG_TAG, "onNavUpClicked");
        displayNavigationNotPermitted();
    }

    private void displayNavigationNotPermitted() {

        Balloon errorBalloon = buildErrorBalloon(R.string.operation_not_permitted);
        // The balloon is anchored to the binding's root, so this needs the view to exist.
        errorBalloon.showAlignTop(fragmentMatchTransitionalBinding.getRoot());
    }

    /**
     * Same styling as the instruction screen's balloon: full width, no arrow, red background, HTML
     * text, auto-dismissed after 2000 ms.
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
