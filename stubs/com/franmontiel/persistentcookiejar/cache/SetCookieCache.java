/*
 * Stand-in for PersistentCookieJar's SetCookieCache (not served here): the cookies in memory, one per
 * name, domain and path, a newer cookie replacing an older one with the same three.
 */
package com.franmontiel.persistentcookiejar.cache;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Cookie;

public class SetCookieCache implements Iterable<Cookie> {
    private final Map<String, Cookie> cookies = new LinkedHashMap<>();

    public static String key(Cookie cookie) {
        // Secure and host-only flags are not in this key, unlike the library's cache, which tells
        // cookies apart by those as well.
        return cookie.name() + "|" + cookie.domain() + "|" + cookie.path();
    }

    public synchronized void addAll(Collection<Cookie> newCookies) {
        for (Cookie cookie : newCookies) {
            cookies.remove(key(cookie));
            cookies.put(key(cookie), cookie);
        }
    }

    @Override
    public synchronized Iterator<Cookie> iterator() {
        return cookies.values().iterator();
    }
}
