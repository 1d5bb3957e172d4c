/*
 * Shows the navigation drawer entries in a RecyclerView. Each row displays its model's text and
 * icon, and tapping a row passes that row's position to the listener given at construction. The
 * caller's list is stored as given, so the row count and contents are read from it at each bind.
 */
package com.melnomex.stargate.qfscollect;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListNavigationDrawerItemBinding;

import java.util.ArrayList;

public class NavigationDrawerItemAdapter
    extends RecyclerView.Adapter<NavigationDrawerItemAdapter.ViewHolder> {

  // Tag value for this class
  private static final String LOG_TAG = "QfsCollect/NavigationDrawerItemAdapter";

  private ArrayList<NavigationDrawerItemModel> navigationDrawerItems;
  /**
   * Overwritten on every onCreateViewHolder, so it holds only the most recently inflated row; each
   * ViewHolder keeps its own view references.
   */
  private ListNavigationDrawerItemBinding navigationDrawerItemBinding;

  NavigationDrawerItemClickListener navigationDrawerItemClickListener;

  public NavigationDrawerItemAdapter(
      ArrayList<NavigationDrawerItemModel> navDrawerItems,
      NavigationDrawerItemClickListener navigationDrawerItemClickListener) {
    // Stored, not copied; after changing this list the caller has to notify the adapter for the
    // RecyclerView to redraw.
    this.navigationDrawerItems = navDrawerItems;
    this.navigationDrawerItemClickListener = navigationDrawerItemClickListener;
  }

  // This will get called every time when recyclerview creates a new item
  @Override public NavigationDrawerItemAdapter.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
      navigationDrawerItemBinding =
          ListNavigationDrawerItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent,
              false);
      ViewHolder viewHolder = new ViewHolder(navigationDrawerItemBinding);
      return viewHolder;
  }

  @Override public void onBindViewHolder(
      NavigationDrawerItemAdapter.ViewHolder holder, int position) {

    NavigationDrawerItemModel navigationDrawerItemModel = navigationDrawerItems.get(position);
    holder.textViewName.setText(navigationDrawerItemModel.getText());
    holder.imageViewIcon.setImageResource(navigationDrawerItemModel.getIcon());

    // Installed on each bind, replacing the listener from this recycled row's previous item; the
    // position is captured as it was at bind time.
    holder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        Log.d(LOG_TAG, "position "+position);
        navigationDrawerItemClickListener.onNavigationDrawerItemSelected(position);
      }
    });
  }

  @Override public int getItemCount() {
    return navigationDrawerItems.size();
  }

  /**
   * Caches the row's text and icon views once, so binding only sets their values.
   */
  public static class ViewHolder extends RecyclerView.ViewHolder {

    private TextView textViewName;
    private ImageView imageViewIcon;

    public ViewHolder(@NonNull ListNavigationDrawerItemBinding itemView) {
      super(itemView.getRoot());

      textViewName = itemView.textViewName;
      imageViewIcon = itemView.imageViewIcon;
    }
  }

  // Callback for the selection of a drawer item
  public interface NavigationDrawerItemClickListener {
    /**
     * Called with the adapter position of the tapped row.
     */
    public void onNavigationDrawerItemSelected(int position);
  }
}
