/*
 * Holds one delivery time slot: id, start and end times, availability, date and type.
 * `getSlotTime` builds the text shown for the slot from these fields.
 */
package com.raltedor.platformapplication.features.checkout.data;

import com.raltedor.platformapplication.common.util.AmountFormatter;

public class DeliveryTime {
    private long slotId;
    private String startTime;
    private String endTime;
    private boolean availability;
    /**
     * `setSlotTime` writes this field, but `getSlotTime` never reads it and always computes the
     * text.
     */
    private String slotTime;
    private String slotDate;
    private Type slotType;

    public DeliveryTime(long id, String startTime, String endTime, boolean availability, String slotDate, Type slotType) {
        this.slotId = id;
        this.availability = availability;
        this.slotDate = slotDate;
        this.startTime = startTime;
        this.endTime = endTime;
        this.slotType = slotType;
        // `availability` is assigned a second time with the same value; the result is the same as
        // one assignment.
        this.availability = availability;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getSlotDate() {
        return slotDate;
    }

    public long getSlotId() {
        return slotId;
    }

    /**
     * For ASAP slots, `endTime` is read as hours and minutes of waiting time: "00:45" gives 45
     * minutes and "01:30" gives 90. It needs digits at positions 0–1 and 3–4, or the parse or
     * substring throws. Standard slots join the two formatted times with " - ".
     */
    public String getSlotTime() {
        if (slotType == Type.ASAP) {
            String slotStartTime = endTime;
            int totalMinutes = Integer.parseInt(slotStartTime.substring(0, 2)) * 60 + Integer.parseInt(slotStartTime.substring(3, 5));
            return "Deliver in " + totalMinutes + " minutes.";
        } else {
            return AmountFormatter.formatTime(startTime) + " - " + AmountFormatter.formatTime(endTime);
        }
    }

    public Type getSlotType() {
        return slotType;
    }

    public String getStartTime() {
        return startTime;
    }

    public boolean isAvailability() {
        return availability;
    }

    public void setAvailability(boolean availability) {
        this.availability = availability;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setSlotDate(String slotDate) {
        this.slotDate = slotDate;
    }

    public void setSlotId(long slotId) {
        this.slotId = slotId;
    }

    public void setSlotTime(String slotTime) {
        this.slotTime = slotTime;
    }

    public void setSlotType(Type slotType) {
        this.slotType = slotType;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    /**
     * `MDeliverySlot` maps the JSON "type" string "ASAP" to ASAP and every other value, null
     * included, to STANDARD.
     */
    public static enum Type {
        STANDARD("STANDARD"), ASAP("ASAP");

        String code;

        Type(String code) {
            this.code = code;
        }

        public String getCode() {
            return code;
        }
    }
}
