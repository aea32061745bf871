/*
 * Stand-in for PersistentCookieJar's SharedPrefsCookiePersistor (not served here): keeps each
 * cookie as JSON in its own SharedPreferences file, under the cache's key for it.
 */
package com.franmontiel.persistentcookiejar.persistence;

import android.content.Context;
import android.content.SharedPreferences;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class SharedPrefsCookiePersistor {
    private final SharedPreferences preferences;

    public SharedPrefsCookiePersistor(Context context) {
        preferences = context.getSharedPreferences("CookiePersistence", Context.MODE_PRIVATE);
    }

    public List<Cookie> loadAll() {
        List<Cookie> cookies = new ArrayList<>();
        for (Object value : preferences.getAll().values()) {
            try {
                JSONObject json = new JSONObject((String) value);
                Cookie.Builder builder = new Cookie.Builder().name(json.getString("name")).value(json.getString("value"))
                        .expiresAt(json.getLong("expiresAt")).path(json.getString("path"));
                if (json.getBoolean("hostOnly")) builder.hostOnlyDomain(json.getString("domain"));
                else builder.domain(json.getString("domain"));
                if (json.getBoolean("secure")) builder.secure();
                if (json.getBoolean("httpOnly")) builder.httpOnly();
                cookies.add(builder.build());
            } catch (JSONException | ClassCastException e) {
                // an entry that does not read back is skipped
            }
        }
        return cookies;
    }

    public void save(Cookie cookie) {
        try {
            JSONObject json = new JSONObject().put("name", cookie.name()).put("value", cookie.value())
                    .put("expiresAt", cookie.expiresAt()).put("domain", cookie.domain()).put("path", cookie.path())
                    .put("secure", cookie.secure()).put("httpOnly", cookie.httpOnly()).put("hostOnly", cookie.hostOnly());
            // Each entry is plain JSON keyed by name, domain and path, where the library stores a
            // serialized cookie under a key built from scheme, domain, path and name.
            preferences.edit().putString(SetCookieCache.key(cookie), json.toString()).apply();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    public void remove(Cookie cookie) {
        preferences.edit().remove(SetCookieCache.key(cookie)).apply();
    }
}
