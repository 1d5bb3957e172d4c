/*
 * Holds a name and a selected flag for one entry as plain mutable fields; name starts as null and
 * selected as false.
 */
package com.melnomex.stargate.qfscollect;

import androidx.annotation.NonNull;

public class SpoofSubCategory
{
    /* Member variables */

    private String name;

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

    public boolean isSelected()
    {
        return selected;
    }

    public void setSelected(boolean selected)
    {
        this.selected = selected;
    }

    @Override
    @NonNull
    public String toString()
    {
        // A null name prints as null inside the quotes, for example SpoofSubCategory{name='null',
        // selected=false}.
        return "SpoofSubCategory{" +
                "name='" + name + '\'' +
                ", selected=" + selected +
                '}';
    }
}
