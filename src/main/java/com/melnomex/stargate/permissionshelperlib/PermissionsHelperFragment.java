/*
 * Lists the app's manifest-requested permissions that are in EXPECTED_PERMISSIONS and dangerous on
 * this device, lets the user request each one, and reports completion through an activity-scoped
 * PermissionsViewModel. onCreate caches the context and package manager, onCreateView builds the
 * rows, and onViewCreated observes the view model and approves at once when nothing is missing. A
 * grant click requests one permission with the row position as the request code, and the result
 * callback uses that code to mark the same row granted. Pressing Continue or reaching full
 * approval sets APPROVED, which pops the back stack.
 */
package com.melnomex.stargate.permissionshelperlib;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.permissionshelperlib.databinding.FragmentPermissionsHelperBinding;

import java.util.ArrayList;

public class PermissionsHelperFragment extends Fragment implements PermissionsDataAdapter.PermissionItemListener {
    private final static String LOG_TAG = PermissionsHelperFragment.class.getSimpleName();
    /**
     * Only these names are handled: permissions the manifest requests outside this set get no row
     * and never block approval.
     */
    private final static String[] EXPECTED_PERMISSIONS = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private FragmentPermissionsHelperBinding fragmentPermissionsHelperBinding;

    private ArrayList<String> expectedPermissions;
    /**
     * The adapter draws this same list instance, so changing an element and calling
     * notifyDataSetChanged is enough to redraw it. An element's index is also the request code
     * used for that permission.
     */
    private ArrayList<Permission> permissions;

    private PermissionsViewModel viewModel;

    private PackageManager packageManager;
    private Context context;

    private Button buttonContinue;

    private RecyclerView recyclerView;
    private NavController navController;
    private PermissionsDataAdapter permissionsDataAdapter;

    View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            int id = v.getId();

            if (id == R.id.button_continue) {
                viewModel.setApproved();
            }
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expectedPermissions = new ArrayList<>();

        for (String permission : EXPECTED_PERMISSIONS) {
            expectedPermissions.add(permission);
        }

        // Every later package manager lookup and grant check goes through these two fields, so
        // they must be set before onCreateView runs getRequiredPermissions.
        context = getContext();
        packageManager = context.getPackageManager();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        fragmentPermissionsHelperBinding = FragmentPermissionsHelperBinding.inflate(inflater, container, false);
        View view = fragmentPermissionsHelperBinding.getRoot();

        buttonContinue = fragmentPermissionsHelperBinding.buttonContinue;
        buttonContinue.setOnClickListener(onClickListener);

        // Rebuilt on each view creation from the manifest and the current grant state, so grants
        // made while the view was gone show up when it returns.
        permissions = getRequiredPermissions();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        permissionsDataAdapter = new PermissionsDataAdapter(permissions);
        permissionsDataAdapter.setPermissionItemListener(this);

        recyclerView = fragmentPermissionsHelperBinding.recyclerViewPermissions;
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(permissionsDataAdapter);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        navController = Navigation.findNavController(view);

        viewModel = new ViewModelProvider(requireActivity()).get(PermissionsViewModel.class);

        // Subscribe to LiveData so the UI can react to state changes
        viewModel.permissionsApprovalState.observe(getViewLifecycleOwner(), new Observer<PermissionsViewModel.PermissionsApprovalState>() {
            @Override
            public void onChanged(final PermissionsViewModel.PermissionsApprovalState permissionsApprovalState) {
                // LiveData hands its current value to a new observer, so if the state is already
                // APPROVED when the view is recreated, the screen pops at once. PENDING, the value
                // the view model starts with, does nothing.
                switch (permissionsApprovalState) {
                    case APPROVED:
                        navController.popBackStack();
                        break;
                }
            }
        });

        // With nothing missing, the user never needs the list: APPROVED is set and the observer
        // above navigates back.
        if (isAllPermissionsGranted()) {
            viewModel.setApproved();
        }
    }

    /**
     * Callback received when a permissions request has been completed.
     *
     * @param requestCode  The request code passed in requestPermissions(android.app.Activity, String[],
     *                     int)
     * @param permissions  The requested permissions. Never null.
     * @param grantResults The grant results for the corresponding permissions
     *                     which is either PERMISSION_GRANTED or PERMISSION_DENIED. Never null.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        boolean permissionGranted = false;

        // Only the first result is read, because onGrantClicked asks for exactly one permission
        // per request. An empty array counts as not granted.
        if (grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

            // Permission is granted
            permissionGranted = true;
        }

        if (permissionGranted) {
            // requestCode is the row position sent by onGrantClicked, so it indexes the field
            // list; the this. prefix is needed because a parameter of the same name shadows the
            // field. A denial skips this whole block and leaves the row's button enabled for
            // another try.
            Permission selectedPermission = this.permissions.get(requestCode);
            selectedPermission.setGranted(permissionGranted);
            Log.d(LOG_TAG, "User granted permission: " + permissions[0]);

            // Refresh the GUI
            permissionsDataAdapter.notifyDataSetChanged();

            // Check if the user enabled all permissions
            if (isAllPermissionsGranted()) {
                // This is the only place the code enables Continue, and it happens once the last
                // expected dangerous permission is granted.
                buttonContinue.setEnabled(true);
            }
        }
    }

    /**
     * Keeps the app's requested permissions that the device defines, that are dangerous and that
     * are expected, in manifest order, with their current grant state. For example, a manifest
     * asking for INTERNET, READ_EXTERNAL_STORAGE and WRITE_EXTERNAL_STORAGE gives two rows, at
     * positions 0 and 1. If the package lookup itself fails, the list comes back empty.
     */
    private ArrayList<Permission> getRequiredPermissions() {
        ArrayList<Permission> tempPermissions = new ArrayList<>();

        PackageInfo pi;

        try {
            // Retrieve the list of declared permissions
            pi = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);

            for (String requestedPermissionName : pi.requestedPermissions) {
                // A name that this device doesn't define gets no row; the loop goes on with the rest.
                PermissionInfo permissionInfo;
                try {
                    permissionInfo = packageManager.getPermissionInfo(requestedPermissionName,
                            PackageManager.GET_META_DATA);
                } catch (PackageManager.NameNotFoundException e) {
                    continue;
                }

                // Check if permission is marked as dangerous
                int protectionType = getProtectionType(requestedPermissionName);

                // Only permissions that are marked as dangerous are supported
                if (protectionType == PermissionInfo.PROTECTION_DANGEROUS) {

                    // Check if permission being requested is for one of our expected permissions
                    if (expectedPermissions.contains(requestedPermissionName)) {

                        Permission permission = new Permission();
                        permission.setGranted(isPermissionGranted(requestedPermissionName));
                        permission.setUserFriendlyName((String) permissionInfo.loadDescription(packageManager));
                        permission.setName(requestedPermissionName);

                        tempPermissions.add(permission);
                    }
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return tempPermissions;
    }

    /**
     * getProtection keeps only the base protection level, so the comparison with
     * PROTECTION_DANGEROUS works even when extra flag bits are set. An unknown name is logged and
     * yields 0, which is not PROTECTION_DANGEROUS, so callers treat it as not dangerous.
     */
    private int getProtectionType(String permission) {
        PermissionInfo permissionInfo;
        int protectionType = 0;

        try {
            permissionInfo = packageManager.getPermissionInfo(permission,
                    PackageManager.GET_META_DATA);
            protectionType = permissionInfo.getProtection();
        } catch (PackageManager.NameNotFoundException e) {
            Log.w(LOG_TAG, "NameNotFoundException for " + permission);
        }

        return protectionType;
    }

    private boolean isPermissionGranted(String permission) {
        boolean isGranted = false;

        int permissionCheck = context.checkSelfPermission(permission);
        if (permissionCheck == PackageManager.PERMISSION_GRANTED) {
            Log.d(LOG_TAG, "User has already granted permission for " + permission);
            isGranted = true;
        }

        return isGranted;
    }

    /**
     * Check to see if user has granted all required permissions.
     *
     * @return true if no expected dangerous permission is still missing.
     */
    private boolean isAllPermissionsGranted() {
        // Starts true, so a manifest that requests none of the expected permissions counts as
        // fully granted and approval happens at once.
        boolean isAllPermissionsGranted = true;

        PackageInfo packageInfo = null;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(),
                    PackageManager.GET_PERMISSIONS);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Grant state is checked first, and the protection lookup runs only for ungranted
        // permissions, so an expected permission that is not dangerous on this device never
        // blocks. The loop stops at the first dangerous permission still missing.
        for (String permission : packageInfo.requestedPermissions) {
            if (expectedPermissions.contains(permission)) {
                // Check if the user has already granted permission to our expected permissions
                int permissionCheck = context.checkSelfPermission(permission);
                if (permissionCheck != PackageManager.PERMISSION_GRANTED) {
                    // Permission is not yet granted
                    if (getProtectionType(permission) == PermissionInfo.PROTECTION_DANGEROUS) {
                        isAllPermissionsGranted = false;
                        Log.d(LOG_TAG, "Permission not yet granted for " + permission);
                        break;
                    }
                }
            }
        }

        return isAllPermissionsGranted;
    }

    /**
     * Callback for when the user clicks the grant permission button.
     *
     * @param position Position of the permission in the list, also used as request code.
     */
    @Override
    public void onGrantClicked(int position) {
        // position is the row index reported by the adapter; passing it as the request code lets
        // onRequestPermissionsResult find the same row again.
        String permission = permissions.get(position).getName();

        Log.d(LOG_TAG, "User wants to grant permission: " + permission);

        String[] permissionsForDialog = {permission};
        // Fragment.requestPermissions sends the answer to this fragment's
        // onRequestPermissionsResult rather than to the activity's.
        requestPermissions(permissionsForDialog, position);
    }
}
