/*
 * Plain data holder for a date picker: the year, month and day unit labels, the start, end and
 * current dates as strings, and a DateFields value.
 */
package com.calverex.smart.widget.bean;

import unnamed.DateFields;

/**
 * Date holder for the picker, contains dates, units and fields.
 */
public class ThingPickerDateBean {

    public String yearUnit;
    public String monthUnit;
    public String dayUnit;
    public String startDate;
    public String endDate;
    public String currentDate;
    public DateFields fields;

}
