package com.melnomex.stargate.qfscollect;

/**
 * One drawer entry: the drawable resource id of its icon and the string resource id of its text.
 */
public class NavigationDrawerItemModel {

  private int icon;
  private int text;

  public NavigationDrawerItemModel(int icon, int text) {
    this.icon = icon;
    this.text = text;
  }

  public int getIcon() {
    return icon;
  }

  public int getText() {
    return text;
  }
}
