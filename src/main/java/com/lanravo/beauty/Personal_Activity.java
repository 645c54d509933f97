/*
 * Declares an activity subclass of BaseActivity that adds no members.
 */
package com.lanravo.beauty;

public class Personal_Activity extends BaseActivity{
}
