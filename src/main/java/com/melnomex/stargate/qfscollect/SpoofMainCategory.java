/*
 * Models one main category as a name, an optional list of sub-categories, its own selected flag
 * and a flag for whether its sub-categories are shown. The lookup and count methods walk that list
 * in order. The list is stored and returned by reference, so callers share it and can change it.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

public class SpoofMainCategory
{
    /* Member variables */

    private String name;
    private ArrayList<SpoofSubCategory> spoofSubCategories;

    /**
     * Both directions are switched off here, which only matters when the Gson instance is built to
     * honour Expose. SpoofType reads and clears this value.
     */
    @Expose(serialize = false, deserialize = false)
    private boolean showSpoofSubCategories;

    /**
     * SpoofType counts this flag only for a main category whose sub-category list is empty.
     */
    private boolean selected;

    /* Methods */

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<SpoofSubCategory> getSpoofSubCategories()
    {
        return spoofSubCategories;
    }

    public void setSpoofSubCategories(ArrayList<SpoofSubCategory> spoofSubCategories)
    {
        this.spoofSubCategories = spoofSubCategories;
    }

    public boolean isShowSpoofSubCategories()
    {
        return showSpoofSubCategories;
    }

    public void setShowSpoofSubCategories(boolean showSpoofSubCategories)
    {
        this.showSpoofSubCategories = showSpoofSubCategories;
    }


    // TODO: Still needed? Or just check spoofSubCategories each time?
    public boolean isSelected()
    {
        return selected;
    }

    // TODO: Non-selection deselects any subCategories? Or leaves them selected?
    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    /**
     * Returns the first sub-category whose name equals the argument, so with duplicate names the
     * later ones are never found. Returns null when the list is null or nothing matches, and
     * throws if a listed sub-category has a null name.
     */
    public SpoofSubCategory getSpoofSubCategoryWithName(String name)
    {
        if (spoofSubCategories != null)
        {
            for (SpoofSubCategory spoofSubCategory : spoofSubCategories)
            {
                if (spoofSubCategory.getName().equals(name))
                {
                    return spoofSubCategory;
                }
            }
        }

        return null;
    }

    /**
     * Unlike the name lookup, this does not check for a null list and throws in that case; an
     * empty list gives 0, and three sub-categories with two selected give 2.
     */
    public int getNumberOfSubCategoriesSelected()
    {
        int numSubCategoriesSelected = 0;

        for (SpoofSubCategory spoofSubCategory : spoofSubCategories)
        {
            if (spoofSubCategory.isSelected())
            {
                numSubCategoriesSelected++;
            }
        }

        return numSubCategoriesSelected;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "SpoofMainCategory{" +
                "name='" + name + '\'' +
                ", spoofSubCategories=" + spoofSubCategories +
                ", showSpoofSubCategories=" + showSpoofSubCategories +
                ", selected=" + selected +
                '}';
    }

}
