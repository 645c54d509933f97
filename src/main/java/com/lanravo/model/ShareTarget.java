/*
 * Mutable record of a share destination made of a label plus a package name and a class name, all
 * null until set; unlike the other models here it does not implement Serializable.
 */
package com.lanravo.model;

public final class ShareTarget
{
  /**
   * The fields are package-private, so other classes in this package can read or write them
   * directly without the setters.
   */
  String className = null;
  String label = null;
  String packageName = null;

  public final String getClassName()
  {
    return this.className;
  }

  public final String getLabel()
  {
    return this.label;
  }

  public final String getPackageName()
  {
    return this.packageName;
  }

  public final void setClassName(String paramString)
  {
    this.className = paramString;
  }

  public final void setLabel(String paramString)
  {
    this.label = paramString;
  }

  public final void setPackageName(String paramString)
  {
    this.packageName = paramString;
  }
}
