/*
 * Spots autopickup sync replies in text and keeps the latest settings: a text counts only if it
 * parses as a JSON object whose "autopickup" member is itself an object.
 */
package com.valtevo.autopickup.client;

import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

/** Sync replies such as {"autopickup":{"master":true,"blocks":true,"blockXp":false}}. */
public final class ClientSyncHandler {
    /**
     * This is null until a reply is handled, and handleDataResponse on any other text sets it back
     * to null.
     */
    public static JsonObject settings;

    public static boolean isSyncMessage(String text) {
        return data(text) != null;
    }

    public static void handleDataResponse(String text) {
        settings = data(text);
    }

    private static JsonObject data(String text) {
        try {
            // For example, {"other":1} yields null, and "{no" throws a parse error that also
            // yields null.
            return new JsonParser().parse(text) instanceof JsonObject json && json.get("autopickup") instanceof JsonObject data ? data : null;
        } catch (JsonParseException e) {
            return null;
        }
    }
}
