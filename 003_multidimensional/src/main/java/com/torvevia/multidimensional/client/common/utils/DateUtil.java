/*
 * Checks day, month and year strings against a pattern written with the letters M, d and y, using
 * fixed month-length tables indexed by the zero-based Calendar month constants. validate finds the
 * separator and the field order from the pattern and reads three integers. It then bounds the day
 * with getDaysInMonth, adding one day for February when isLeapYear holds. validate does not call
 * getDaysInPreviousMonth.
 */
package com.torvevia.multidimensional.client.common.utils;

import java.util.Calendar;
import java.util.StringTokenizer;

public class DateUtil {

    /**
     * Takes a zero-based Calendar month, so JANUARY is 0 and DECEMBER is 11. February is always 28
     * here; callers add the leap day themselves. Any value outside 0 to 11 yields 0.
     */
    public static int getDaysInMonth(int month) {
        int days = 0;
        switch(month) {
           case Calendar.JANUARY: days = 31;break;
           case Calendar.FEBRUARY: days = 28;break;
           case Calendar.MARCH: days = 31;break;
           case Calendar.APRIL: days =  30;break;
           case Calendar.MAY: days = 31;break;
           case Calendar.JUNE: days = 30;break;
           case Calendar.JULY: days =  31;break;
           case Calendar.AUGUST: days = 31;break;
           case Calendar.SEPTEMBER: days =  30;break;
           case Calendar.OCTOBER: days = 31;break;
           case Calendar.NOVEMBER: days =  30;break;
           case Calendar.DECEMBER: days =  31;break;
        }
        return days;
    }

    /**
     * Returns the length of the month before the given Calendar month, wrapping JANUARY back to
     * December's 31. MARCH gives 28 whatever the year, and values outside 0 to 11 give 0.
     */
    public static int getDaysInPreviousMonth(int month) {
        int days = 0;
        switch(month) {
           case Calendar.FEBRUARY: days = 31;break;
           case Calendar.MARCH: days = 28;break;
           case Calendar.APRIL: days = 31;break;
           case Calendar.MAY: days =  30;break;
           case Calendar.JUNE: days = 31;break;
           case Calendar.JULY: days = 30;break;
           case Calendar.AUGUST: days =  31;break;
           case Calendar.SEPTEMBER: days = 31;break;
           case Calendar.OCTOBER: days =  30;break;
           case Calendar.NOVEMBER: days = 31;break;
           case Calendar.DECEMBER: days =  30;break;
           case Calendar.JANUARY: days =  31;break;
        }
        return days;
    }

    /**
     * Gregorian rule: divisible by 4, except that century years must also be divisible by 400, so
     * 2024 and 2000 are leap years and 1900 is not.
     */
    public static boolean isLeapYear(int year) {
        boolean leap = false;
        if (year % 4 == 0) {
            if (year % 100 != 0) {
                leap = true;
            } else {
                if (year % 400 == 0) {
                    leap = true;
                }
            }
        }
        return leap;
    }

    /**
     * Throws on any mismatch and returns normally when the date fits. Only the first M, d and y in
     * the pattern count, and each is placed by comparing its index with the two separator
     * positions. Example: pattern MM/dd/yyyy with 02/29/2023 gives separators at 2 and 5, M at 0,
     * d at 3 and y at 6, so month 2, day 29, year 2023; February 2023 has 28 days, so it throws.
     */
    public static void validate(String dateFormat, String dateString) throws Exception {
        String[] dateParameters = { "M", "d", "y"};
        StringBuilder dateFormatModif = new StringBuilder(dateFormat);
        for (int i = 0; i < dateParameters.length; i++) {
            while (dateFormatModif.indexOf(dateParameters[i]) != -1) {
                dateFormatModif.deleteCharAt(dateFormatModif.indexOf(dateParameters[i]));
            }
            dateFormatModif.trimToSize();
        }
        // Once the letters are stripped, the first remaining character is the only separator. A
        // pattern made only of letters leaves the builder empty, and charAt throws.
        String delim = String.valueOf(dateFormatModif.charAt(0));
        int firstDelim = dateFormat.indexOf(delim);
        int secondDelim = dateFormat.indexOf(delim, firstDelim + 1);
        int m,d,y;
        int month, day, year;
        month = day = year = -1;
        m = dateFormat.indexOf(dateParameters[0]);
        d = dateFormat.indexOf(dateParameters[1]);
        y = dateFormat.indexOf(dateParameters[2]);
        StringTokenizer st = new StringTokenizer(dateString, delim);
        if (st.countTokens() != 3) {
            throw new Exception("Format incorrect");
        }
        // A non-numeric token makes Integer.parseInt throw NumberFormatException.
        int firstVal = Integer.parseInt(st.nextToken());
        // A letter absent from the pattern has index -1, which tests as lying before the first
        // separator.
        if (m < firstDelim) { //First parameter is a month
            month = firstVal;
        } else if (d < firstDelim) { //First parameter is a day
            day = firstVal;
        } else if (y < firstDelim) { //First parameter is a year
            year = firstVal;
        }else { //incorrect string
            throw new Exception("Format incorrect");
        }
        int secondVal = Integer.parseInt(st.nextToken());
        if (m > firstDelim && m < secondDelim) { // Second parameter is a month
            month = secondVal;
        } else if (d > firstDelim && d < secondDelim) { // Second parameter is a day
            day = secondVal;
        } else if(y > firstDelim && y < secondDelim) { //Second parameter is a year
            year = secondVal;
        } else {
            throw new Exception("Format incorrect");
        }
        int thirdVal = Integer.parseInt(st.nextToken());
        if (m > secondDelim) { //Third parameter is a month
            month = thirdVal;
        } else if (d > secondDelim) { //Third parameter is a day
            day = thirdVal;
        } else if (y > secondDelim) { //Third parameter is a year
            year = thirdVal;
        } else {
            throw new Exception("Format incorrect");
        }
        if (month == -1 || day == -1 || year == -1) {
            throw new Exception();
        }
        // Month 0 or a negative month passes here; getDaysInMonth then returns 0, so every day
        // number fails.
        if (month > 12) {
            throw new Exception("Format incorrect");
        }
        // Shifts the one-based month to the Calendar index that getDaysInMonth expects.
        int maxDays = getDaysInMonth(month - 1);
        if (isLeapYear(year) && month == 2) {
            maxDays = maxDays + 1;
        }
        if (day < 1 || day > maxDays) {
            throw new Exception("Format incorrect");
        }
    }

}
