/*
 * Mutable holder for one permission row: the system permission name, the text shown to the user,
 * and whether the permission is currently granted. The fragment fills it while building its list
 * and sets granted after a successful request, and the adapter reads it to draw each row.
 */
package com.melnomex.stargate.permissionshelperlib;

/**
 * Permission data model.
 */
public class Permission {
    private String userFriendlyName;
    private boolean granted;
    private String name;

    public String getUserFriendlyName() {
        return userFriendlyName;
    }

    public void setUserFriendlyName(String userFriendlyName) {
        this.userFriendlyName = userFriendlyName;
    }

    public boolean isGranted() {
        return granted;
    }

    public void setGranted(boolean granted) {
        this.granted = granted;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "Permission{" +
                "userFriendlyName='" + userFriendlyName + '\'' +
                ", granted=" + granted +
                ", name='" + name + '\'' +
                '}';
    }
}
