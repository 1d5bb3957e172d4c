/*
 * Holds the approval state of the permission flow as LiveData, starting at PENDING; setApproved
 * moves it to APPROVED, and observers react to each value.
 */
package com.melnomex.stargate.permissionshelperlib;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

public class PermissionsViewModel extends ViewModel {
    private static final String LOG_TAG = PermissionsViewModel.class.getSimpleName();

    /**
     * Enum for holding steps in permissions approval flow.
     */
    public enum PermissionsApprovalState {
        APPROVED,
        PENDING,
    }

    public final MutableLiveData<PermissionsApprovalState> permissionsApprovalState = new MutableLiveData<>();

    public PermissionsViewModel() {
        permissionsApprovalState.setValue(PermissionsApprovalState.PENDING);
    }

    public void setApproved() {
        // setValue must run on the main thread, and it notifies observers even when the state is
        // already APPROVED.
        permissionsApprovalState.setValue(PermissionsApprovalState.APPROVED);
    }
}
