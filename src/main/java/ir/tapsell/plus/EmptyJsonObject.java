/*
 * A JSONObject subclass that adds no fields or methods of its own.
 */
package ir.tapsell.plus;

import org.json.JSONObject;

public final class EmptyJsonObject extends JSONObject {}
