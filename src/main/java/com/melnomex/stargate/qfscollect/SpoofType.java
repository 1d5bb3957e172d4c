/*
 * Models one spoof type as a name, a list of main categories and a selected flag, with queries
 * that roll selection and display state up from main categories and their sub-categories. A main
 * category that has sub-categories counts as selected only through them; one with none counts
 * through its own flag. Apart from the name lookup, the methods assume that the main-category
 * list, and each main category's sub-category list, are non-null.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;

import java.util.ArrayList;

public class SpoofType
{
    /* Member variables */

    private String name;
    private ArrayList<SpoofMainCategory> spoofMainCategories;

    private boolean selected;

    /* Method(s) */

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public ArrayList<SpoofMainCategory> getSpoofMainCategories()
    {
        return spoofMainCategories;
    }

    public void setSpoofMainCategories(ArrayList<SpoofMainCategory> spoofMainCategories)
    {
        this.spoofMainCategories = spoofMainCategories;
    }

    // TODO: Still needed? Or just check spoofMainCategories each time?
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
     * The first match wins. Returns null when the list is null or nothing matches, and throws if a
     * main category has a null name.
     */
    public SpoofMainCategory getSpoofMainCategoryWithName(String name)
    {
        if (spoofMainCategories != null)
        {
            for (SpoofMainCategory spoofMainCategory : spoofMainCategories)
            {
                if (spoofMainCategory.getName().equals(name))
                {
                    return spoofMainCategory;
                }
            }
        }

        return null;
    }

    /**
     * Does any spoof Main or Sub Category has been selected?
     */
    public boolean isAnySpoofSelected()
    {
        // For each main category with sub-categories, only their flags are checked; for one with
        // none, its own flag is checked. Example: main A has sub-categories with none selected,
        // and main B has no sub-categories but is selected, so the result is true through B.
        boolean selectedSpoofFound = false;

        for (SpoofMainCategory spoofMainCategory : getSpoofMainCategories())
        {
            if (spoofMainCategory.getSpoofSubCategories().size() >= 1)
            {
                for (SpoofSubCategory spoofSubCategory : spoofMainCategory.getSpoofSubCategories())
                {
                    if (spoofSubCategory.isSelected())
                    {
                        selectedSpoofFound = true;
                        // This break leaves only the inner loop; the outer loop goes on, but the
                        // result stays true.
                        break;
                    }
                }
            }
            else
            {
                if (spoofMainCategory.isSelected())
                {
                    selectedSpoofFound = true;
                    break;
                }
            }
        }

        return selectedSpoofFound;
    }

    /**
     * True as soon as one main category has its sub-categories shown; false for an empty list.
     */
    public boolean isSubCategoriesOfAnyMainCategoryShown()
    {
        boolean anySubCategoryShown = false;

        for (SpoofMainCategory spoofMainCategory : spoofMainCategories)
        {
            if (spoofMainCategory.isShowSpoofSubCategories())
            {
                anySubCategoryShown = true;
                break;
            }
        }

        return anySubCategoryShown;
    }

    /**
     * Clears the shown flag on every main category, so isSubCategoriesOfAnyMainCategoryShown then
     * returns false.
     */
    public void hideSubCategoriesOfAllMainCategories()
    {
        for (SpoofMainCategory spoofMainCategory : spoofMainCategories)
        {
            spoofMainCategory.setShowSpoofSubCategories(false);
        }
    }

    /**
     * Counts only selected main categories that have no sub-categories, so a selected main
     * category with sub-categories is left out. Mains A (no subs, selected), B (no subs,
     * unselected) and C (two subs, selected) give 1.
     */
    public int getNumberOfSelectedMainCategories()
    {
        int numSelected = 0;

        for (SpoofMainCategory spoofMainCategory : spoofMainCategories)
        {
            if ((spoofMainCategory.getSpoofSubCategories().size() == 0) && spoofMainCategory.isSelected())
            {
                numSelected++;
            }
        }

        return numSelected;
    }

    /**
     * Sums each main category's selected sub-categories. A main category with no sub-categories
     * adds 0, so this count and the one above never count the same selection twice.
     */
    public int getNumberOfSelectedSubCategories()
    {
        int numSelected = 0;

        for (SpoofMainCategory spoofMainCategory : spoofMainCategories)
        {
            numSelected += spoofMainCategory.getNumberOfSubCategoriesSelected();
        }

        return numSelected;
    }

    @Override
    @NonNull
    public String toString()
    {
        return "SpoofType{" +
                "name='" + name + '\'' +
                ", spoofMainCategories=" + spoofMainCategories +
                ", selected=" + selected +
                '}';
    }

}
