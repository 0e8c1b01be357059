/*
 * Shows the platform date picker starting on today's date and writes the picked date into a
 * TextView. The text is zero-padded with the month corrected to 1-based, so it always has the form
 * yyyy-MM-dd.
 */
package com.renlerix.rentalmall.conpoment.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;

import java.util.Calendar;
import java.util.Locale;

public class PickerViewUtils {

    /**
     * Opens a date picker on today and writes the chosen date into textView as yyyy-MM-dd.
     */
    public static void selectorDate(Context context, final TextView textView) {
        // Today's year, month and day become the picker's starting selection.
        Calendar today = Calendar.getInstance();
        new DatePickerDialog(context, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                // Calendar months are 0-based, so month 0 with day 5 is written "-01-05";
                // Locale.CHINA keeps the digits ASCII.
                textView.setText(String.format(Locale.CHINA, "%04d-%02d-%02d", year, month + 1, dayOfMonth));
            }
        }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH)).show();
    }
}
