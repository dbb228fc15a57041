/*
 * Holds one delivery date and its available time slots. The constructor derives the day name,
 * month name and day part from `slotDate`.
 */
package com.raltedor.platformapplication.features.checkout.data;

import com.raltedor.platformapplication.common.util.AmountFormatter;

import java.util.ArrayList;

public class DeliveryDay {
    public String slotDate;
    public ArrayList<DeliveryTime> timeSlots;
    public String day;
    public String month;
    public String date;

    public DeliveryDay(String slotDate, ArrayList<DeliveryTime> timeSLots) {
        this.slotDate = slotDate;
        this.timeSlots = timeSLots;

        day = AmountFormatter.getDayName(slotDate);
        // Keeps the characters from index 8 on. `slotDate` must be non-null and at least 8
        // characters long, or this throws.
        date = slotDate.substring(8);
        month = AmountFormatter.getMonthName(slotDate);
    }


    public String getSlotDate() {
        return slotDate;
    }

    public ArrayList<DeliveryTime> getTimeSlots() {
        return timeSlots;
    }
}
