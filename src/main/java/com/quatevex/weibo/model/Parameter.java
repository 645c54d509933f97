/*
 * Holds a mutable pair of strings, a name and a value, which compares and tests equality by name
 * first and then by value.
 */
package com.quatevex.weibo.model;

import java.io.Serializable;

public class Parameter
  implements Serializable, Comparable
{
  private String name;
  private String value;

  public Parameter()
  {
  }

  public Parameter(String name, String value)
  {
    this.name = name;
    this.value = value;
  }

  /**
   * Orders by name and then by value, using String order. For example, ("a","2") sorts after
   * ("a","10") because '2' follows '1'. A null field in either object throws NullPointerException.
   */
  public int compareTo(Parameter o){
    int result = this.name.compareTo(o.getName());
    if(result == 0)
      result = this.value.compareTo(o.getValue());
    return result;
  }

  /**
   * This is the raw Comparable entry point; an argument that is not a Parameter throws
   * ClassCastException.
   */
  public int compareTo(Object o) {
    return compareTo((Parameter)o);
  }

  public boolean equals(Object o)
  {
    boolean flag = false;
    if (o == null)
      return flag;
    if (this == o)
      return true;
    if ((o instanceof Parameter)) {
      Parameter oParameter = (Parameter)o;
      // Both pairs must have a non-null name and value by this point, or the comparison throws.
      if ((this.getName().equals(oParameter.getName())) && (this.getValue().equals(oParameter.getValue())))
        flag = true;
    }
    return flag;
  }

  public String getName()
  {
    return this.name;
  }

  public String getValue()
  {
    return this.value;
  }

  public void setName(String name)
  {
    this.name = name;
  }

  public void setValue(String value)
  {
    this.value = value;
  }

  public String toString()
  {
    return "Parameter [name=" + this.name + ", value=" + this.value + "]";
  }
}
