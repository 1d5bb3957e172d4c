package com.melnomex.stargate.permissionshelperlib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.permissionshelperlib.databinding.ListRowPermissionBinding;

import java.util.ArrayList;

/**
 * List data adapter class.
 */
public class PermissionsDataAdapter extends RecyclerView.Adapter<PermissionsDataAdapter.ViewHolder> {
    private final static String LOG_TAG = PermissionsDataAdapter.class.getSimpleName();
    /**
     * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated row.
     * Each ViewHolder keeps its own views.
     */
    private ListRowPermissionBinding listRowPermissionBinding;
    /**
     * This is the caller's list, not a copy. setGranted changes made by the fragment appear here
     * once the adapter is notified.
     */
    private ArrayList<Permission> permissions;
    private PermissionItemListener permissionItemListener;

    /**
     * Constructor for use by Fragments. This model is passed in to our dataAdapter.
     *
     * @param permissions Permission model to use in dataAdapter.
     */
    public PermissionsDataAdapter(ArrayList<Permission> permissions) {
        this.permissions = permissions;
    }

    /**
     * Always needs to be called to set listener.
     *
     * @param permissionItemListener Listener notified when a grant button is clicked.
     */
    public void setPermissionItemListener(PermissionItemListener permissionItemListener) {
        // Must be set before any row is clicked, because onClick calls the listener without a null
        // check.
        this.permissionItemListener = permissionItemListener;
    }

    /**
     * Called when RecyclerView needs a new ViewHolder of the given type to represent
     * an item.
     *
     * @param parent   The ViewGroup into which the new View will get added after it is bound to
     *                 an adapter position.
     * @param viewType The view type of the new View.
     * @return A new ViewHolder that holds a View of the given view type.
     */
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        listRowPermissionBinding = ListRowPermissionBinding.inflate(layoutInflater, parent, false);
        return new ViewHolder(listRowPermissionBinding);
    }

    /**
     * Called by RecyclerView to display the data at the specified position.
     * This method should update the contents of the ViewHolder.itemView to reflect
     * the item at the given position.
     *
     * @param holder   The ViewHolder which should be updated to represent the contents of the
     *                 item at the given position in the data set.
     * @param position The position of the item within the adapter's data set.
     */
    @Override
    public void onBindViewHolder(@NonNull final PermissionsDataAdapter.ViewHolder holder, int position) {
        Permission permission = permissions.get(position);
        holder.textViewName.setText(permission.getUserFriendlyName());
        // Granted rows get a disabled button with the granted label, so a permission cannot be
        // requested twice.
        if (permission.isGranted()) {
            holder.buttonAllow.setEnabled(false);
            holder.buttonAllow.setText(R.string.permission_granted);
        } else {
            holder.buttonAllow.setEnabled(true);
        }

        // The position is captured at bind time and goes to the listener. The fragment uses it
        // both as a list index and as the request code.
        holder.buttonAllow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                permissionItemListener.onGrantClicked(position);
            }
        });
    }

    /**
     * Gets the number of items in the list.
     *
     * @return The total number of items in this dataAdapter.
     */
    @Override
    public int getItemCount() {
        return permissions.size();
    }

    /**
     * Class for the view holder within the dataAdapter for this list.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        public Button buttonAllow;
        public TextView textViewName;

        /**
         * Constructor for use by the data adapter in <code>onCreateViewHolder</code>.
         * This will be called whenever the list view needs a new view holder.
         *
         * @param binding One instance of this holds the layout binding information for a single row.
         */
        public ViewHolder(ListRowPermissionBinding binding) {
            // Rows are built from the binding, so both views must exist in the row layout or
            // bind() throws.
            super(binding.getRoot());
            buttonAllow = binding.buttonGrantPermission;
            textViewName = binding.textViewPermissionName;
        }
    }

    /**
     * Interface for callbacks when data is changed via UI.
     */
    public interface PermissionItemListener {
        /**
         * Callback for when the user clicks the grant button of a permission row.
         */
        void onGrantClicked(int position);
    }
}
