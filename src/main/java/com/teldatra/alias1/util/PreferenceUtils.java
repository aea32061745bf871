/*
 * Every call fetches the default SharedPreferences through MyApplication's instance, so nothing
 * works before that instance exists. All writes go through put, which uses apply: the disk write
 * is asynchronous, but the next read already sees the value in memory. Reads must match how the
 * value was written: getString or get for strings, getBoolean for booleans, and getObject or
 * getLogin for serialized objects.
 */
package com.teldatra.alias1.util;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Base64;

import com.teldatra.alias1.MyApplication;
import com.teldatra.api.bean.LoginEntity;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The app's default preferences. A String or Boolean is stored as such; any other value is stored as
 * its Java serialization in Base64, and a null value removes the key.
 */
public class PreferenceUtils {

    private static SharedPreferences preferences() {
        return PreferenceManager.getDefaultSharedPreferences(MyApplication.getInstance());
    }

    /**
     * Types other than String and Boolean must be Serializable. An Integer, for one, is serialized
     * to Base64 rather than stored as an int, so it must be read back with getObject.
     */
    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences().edit();
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A non-Serializable value throws ClassCastException at the cast. A serializable
            // object holding a non-serializable field throws IllegalArgumentException from
            // serialize. In both cases apply is never reached, so the old value stays.
            editor.putString(key, serialize((Serializable) value));
        }
        editor.apply();
    }

    public static void putPreference(String key, Object value) {
        put(key, value);
    }

    /**
     * The boolean is boxed to a Boolean, which put stores with putBoolean.
     */
    public static void putBoolean(String key, boolean value) {
        put(key, value);
    }

    /**
     * LoginEntity is Serializable, so it is saved as Base64 text; read it back with getLogin under
     * the same key.
     */
    public static void saveUser(String key, LoginEntity user) {
        put(key, user);
    }

    public static String getString(String key) {
        // Returns null when the key is absent. A key last written as a Boolean makes
        // SharedPreferences throw ClassCastException, since it keeps each value's type.
        return preferences().getString(key, null);
    }

    public static String get(String key) {
        return getString(key);
    }

    public static boolean getBoolean(String key) {
        // Returns false when the key is absent; a key holding a string throws ClassCastException
        // for the same reason.
        return preferences().getBoolean(key, false);
    }

    /**
     * The object stored under key, or null when there is none or it no longer reads back.
     */
    public static Object getObject(String key) {
        // A missing key short-circuits to null before any decoding.
        String data = getString(key);
        if (data == null) return null;
        // Base64.DEFAULT matches serialize. Text that isn't Base64 makes decode throw
        // IllegalArgumentException. A changed serialVersionUID raises InvalidClassException, which
        // is an IOException. Each of these, and a class that no longer exists, ends as null below.
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(data, Base64.DEFAULT)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
            return null;
        }
    }

    public static LoginEntity getLogin(String key) {
        // A key holding some other serialized type throws ClassCastException here, and null passes
        // through as null.
        return (LoginEntity) getObject(key);
    }

    private static String serialize(Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // Wrapped as an unchecked exception so callers of put need no try block.
            throw new IllegalArgumentException(e);
        }
        // DEFAULT inserts line breaks in long output, and decode in getObject accepts them.
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
