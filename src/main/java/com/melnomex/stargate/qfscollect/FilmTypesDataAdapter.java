/*
 * Backs a single-choice list of film type names, showing one radio button per name. The caller
 * passes in the names and a listener. Each bind sets a row's text and checked state from
 * currentSelection. A click updates currentSelection, reports the position to the listener, and
 * rebinds every row so that only one button stays checked.
 */
package com.melnomex.stargate.qfscollect;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import com.melnomex.stargate.qfscollect.databinding.ListItemFilmTypeBinding;

import java.util.ArrayList;

public class FilmTypesDataAdapter extends RecyclerView.Adapter
        <FilmTypesDataAdapter.ViewHolder> {
    private static final String LOG_TAG = "QfsCollect/FilmTypesDataAdapter";

    private ArrayList<String> filmTypes;

    private FilmTypeSelectionListener filmTypeSelectionListener;

    public interface FilmTypeSelectionListener {
        void onFilmTypeSelected(int position);
    }

    private ListItemFilmTypeBinding listItemFilmTypeBinding;

    /**
     * A value of -1 means no row is checked, because no bound position can equal it.
     */
    private int currentSelection = -1;

    /**
     * Holds just the radio button that was pulled from the inflated row binding, because binding
     * needs nothing else from the row.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private RadioButton radioButtonFilmType;

        public ViewHolder(ListItemFilmTypeBinding listItemFilmTypeBinding) {
            super(listItemFilmTypeBinding.getRoot());
            radioButtonFilmType = listItemFilmTypeBinding.radioButtonFilmType;
        }
    }

    public FilmTypesDataAdapter(ArrayList<String> filmTypes, FilmTypeSelectionListener filmTypeSelectionListener) {
        this.filmTypes = filmTypes;
        this.filmTypeSelectionListener = filmTypeSelectionListener;
    }

    @Override
    public FilmTypesDataAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        listItemFilmTypeBinding = ListItemFilmTypeBinding.inflate(layoutInflater, parent, false);
        return new FilmTypesDataAdapter.ViewHolder(listItemFilmTypeBinding);
    }

    @Override
    public void onBindViewHolder(FilmTypesDataAdapter.ViewHolder holder, int position) {
        holder.radioButtonFilmType.setText(filmTypes.get(position));
        // Both branches are needed because holders are recycled: a view reused from a checked row
        // would otherwise keep its check at the new position.
        if (position == currentSelection) {
            holder.radioButtonFilmType.setChecked(true);
        } else {
            holder.radioButtonFilmType.setChecked(false);
        }

        // The adapter keeps single choice itself rather than using a RadioGroup.
        // notifyDataSetChanged rebinds all rows, so the previously checked row gets
        // setChecked(false). For example, with currentSelection 1, a click on row 3 sets it to 3
        // and both rows are redrawn.
        holder.radioButtonFilmType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                currentSelection = position;
                filmTypeSelectionListener.onFilmTypeSelected(position);
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return filmTypes.size();
    }

    /**
     * Calls no notify method, so the change shows only on the next bind. Call it before the list
     * is displayed, or follow it with a refresh.
     */
    public void setCurrentSelection(int currentSelection) {
        this.currentSelection = currentSelection;
    }
}
