package com.raltedor.platformapplication.common.util;

import android.content.Context;

import com.raltedor.towncart.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** Amounts, slot times and slot dates as the checkout shows them. */
public class AmountFormatter {

    /** The amount with that many decimals, e.g. 12.5 with 2 gives "12.50"; null gives "". */
    public static String format(Double amount, int decimals) {
        if (amount == null) return "";
        return String.format(Locale.US, "%." + decimals + "f", amount);
    }

    /** "2024-05-01 15:30:00" (or "15:30:00", "15:30") as "03:30 PM"; text it can't read as is. */
    public static String formatTime(String time) {
        if (time == null) return "";
        Date date = parse(time, "yyyy-MM-dd HH:mm:ss", "HH:mm:ss", "HH:mm");
        return date == null ? time : new SimpleDateFormat("hh:mm a", Locale.getDefault()).format(date);
    }

    /** The short weekday of a "yyyy-MM-dd" date, e.g. "Wed"; "" when it isn't one. */
    public static String getDayName(String date) {
        Date day = parse(date, "yyyy-MM-dd");
        return day == null ? "" : new SimpleDateFormat("EEE", Locale.getDefault()).format(day);
    }

    /** The short month of a "yyyy-MM-dd" date, e.g. "May"; "" when it isn't one. */
    public static String getMonthName(String date) {
        Date day = parse(date, "yyyy-MM-dd");
        return day == null ? "" : new SimpleDateFormat("MMM", Locale.getDefault()).format(day);
    }

    public static String getErrorMessage(Context context) {
        return ResourceUtils.getString(context, R.string.generic_error_try_again);
    }

    private static Date parse(String text, String... patterns) {
        if (text == null) return null;
        for (String pattern : patterns) {
            SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
            format.setLenient(false);
            try {
                return format.parse(text);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
