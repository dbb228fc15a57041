package com.raltedor.platformapplication.common.util;

import org.json.JSONObject;

/**
 * Turns an error's message into text for the user: the "message" of a JSON error body, else the
 * text as it is.
 */
public class ErrorMessageParser {

    public static String parse(String message) {
        if (message == null) {
            return "";
        }
        try {
            return new JSONObject(message).getString("message");
        } catch (Exception notJson) {
            return message;
        }
    }
}
