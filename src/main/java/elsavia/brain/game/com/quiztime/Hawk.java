/*
 * Keeps typed settings in one private SharedPreferences file, storing every value as a tagged
 * string, so any key can hold any of the six supported types. put writes the tag and the text form
 * of the value. get reads the first character to rebuild the value. delete and contains work on
 * the raw keys.
 */
package elsavia.brain.game.com.quiztime;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value storage on the device, kept in the SharedPreferences file "Hawk". Each value is stored
 * as text with a one-letter type tag in front (S: String, I: Integer, B: Boolean, L: Long,
 * F: Float, D: Double), so get returns the same type that put stored. init must run first; G does
 * it when the application starts.
 */
public class Hawk {

    /**
     * Null until init runs, and every method reads it.
     */
    private static SharedPreferences preferences;

    public static void init(Context context) {
        // The application context lets the static field outlive any activity that passes itself
        // in.
        preferences = context.getApplicationContext().getSharedPreferences("Hawk", Context.MODE_PRIVATE);
    }

    /**
     * For example, put("MUSIC", 1) stores "I1" and put("VIB", true) stores "Btrue".
     */
    public static <T> boolean put(String key, T value) {
        String text;
        if (value instanceof String) {
            text = "S" + value;
        } else if (value instanceof Integer) {
            text = "I" + value;
        } else if (value instanceof Boolean) {
            text = "B" + value;
        } else if (value instanceof Long) {
            text = "L" + value;
        } else if (value instanceof Float) {
            text = "F" + value;
        } else if (value instanceof Double) {
            text = "D" + value;
        } else {
            // Null and any other type end here, before anything is written.
            throw new IllegalArgumentException("Hawk cannot store " + value);
        }
        // commit writes synchronously and returns false when the write fails.
        return preferences.edit().putString(key, text).commit();
    }

    /**
     * Returns defaultValue when the key is missing. The stored type decides the returned type, so
     * a key stored as Integer read with a String default throws ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    public static <T> T get(String key, T defaultValue) {
        String text = preferences.getString(key, null);
        if (text == null) {
            return defaultValue;
        }
        String value = text.substring(1);
        // The tag picks the parser: "I1" gives Integer 1 and "Btrue" gives Boolean true.
        switch (text.charAt(0)) {
            case 'I':
                return (T) Integer.valueOf(value);
            case 'B':
                return (T) Boolean.valueOf(value);
            case 'L':
                return (T) Long.valueOf(value);
            case 'F':
                return (T) Float.valueOf(value);
            case 'D':
                return (T) Double.valueOf(value);
            default:
                // Tag S, and any other tag, returns the text after the tag unchanged.
                return (T) value;
        }
    }

    public static boolean delete(String key) {
        return preferences.edit().remove(key).commit();
    }

    public static boolean contains(String key) {
        return preferences.contains(key);
    }
}
