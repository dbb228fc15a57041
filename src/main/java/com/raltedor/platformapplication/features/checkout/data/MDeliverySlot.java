/*
 * Builds the delivery days from a JSON object whose keys are slot dates and whose values are
 * arrays of slots. `getDeliverySlots` goes through the keys, up to a limit. For each date it calls
 * `getSlot`, which keeps only the available slots, and days left with none are dropped. The
 * one-argument overload first reaches into `data.slot` with the `requireJsonObject` helpers.
 */
package com.raltedor.platformapplication.features.checkout.data;

import com.raltedor.platformapplication.exception.ApiException;
import com.raltedor.platformapplication.common.util.JsonUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MDeliverySlot {
    public static ArrayList<DeliveryDay> getDeliverySlots(JSONObject data, int limit) throws JSONException, ApiException {
        ArrayList<DeliveryDay> deliverySlots = new ArrayList<>();
        JSONArray slotDates = data.names();
        // An object with no keys gives null names, which here means an empty list instead of an
        // exception.
        if (slotDates == null) {
            return deliverySlots;
        }
        int dateCount = slotDates.length();
        // A limit of 0, or one above the date count, means all dates: with 5 dates, 0 gives 5 and
        // 3 gives 3. A negative limit stays negative and falls to the empty-list branch.
        limit = limit == 0 || limit > dateCount ? dateCount : limit;
        if (limit > 0) {
            for (int i = 0; i < limit; i++) {
                String slotDate = slotDates.getString(i);
                JSONArray jsonArray = data.getJSONArray(slotDate);
                DeliveryDay deliveryDay = getSlot(jsonArray, slotDate);
                // Days whose slots were all unavailable are left out entirely.
                if (!deliveryDay.getTimeSlots().isEmpty()) {
                    deliverySlots.add(deliveryDay);
                }
            }
            return deliverySlots;
        } else {
            return new ArrayList<>();
        }
    }

    public static ArrayList<DeliveryDay> getDeliverySlots(JSONObject json) throws JSONException, ApiException {
        JSONObject data = JsonUtils.requireJsonObject(json, "data");
        JSONObject slot = JsonUtils.requireJsonObject(data, "slot");
        return getDeliverySlots(slot, Integer.MAX_VALUE);
    }

    /**
     * Builds one `DeliveryDay` from a date's slot array, creating a `DeliveryTime` for each entry
     * but keeping only those marked available. A day can therefore end up with an empty slot list,
     * which the caller then drops.
     */
    public static DeliveryDay getSlot(JSONArray jsonArray, String slotDate) throws JSONException {
        ArrayList<DeliveryTime> deliveryTimes = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            long slotId = JsonUtils.getLong(jsonObject, "id");
            String slotStartTime = JsonUtils.getString(jsonObject, "startTime");
            String slotEndTime = JsonUtils.getString(jsonObject, "endTime");
            String slotType = JsonUtils.getString(jsonObject, "type");
            boolean isAvailable = JsonUtils.getBoolean(jsonObject, "available");
            DeliveryTime.Type type = "ASAP".equals(slotType) ? DeliveryTime.Type.ASAP : DeliveryTime.Type.STANDARD;
            DeliveryTime dt = new DeliveryTime(slotId, slotStartTime, slotEndTime, isAvailable, slotDate, type);
            if (dt.isAvailability()) {
                deliveryTimes.add(dt);
            }
        }
        return new DeliveryDay(slotDate, deliveryTimes);
    }
}
