/*
 * Checks that PreferenceUtils shares one saved login across several key names and drops it on
 * logout, and that DateUtils.isSameDay compares calendar days. One `saveUser` call must make the
 * login readable through `getObject` and `getLogin` under the other names. After that, clearing
 * the token hides it.
 */
package com.teldatra.alias1.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.teldatra.alias1.enums.AppConfig;
import com.teldatra.api.bean.LoginEntity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Calendar;

@RunWith(RobolectricTestRunner.class)
public class StoredUserTest {

    @Test
    public void theUserSavedAtLoginIsReadUnderEveryNameAndGoneAfterLogout() {
        LoginEntity login = new Gson().fromJson(
                "{\"user\":{\"id\":7,\"nickname\":\"豆豆\",\"balance\":157,\"avatar_picture\":{\"url\":\"http://x/a.png\"}},"
                        + "\"cur_time\":1700000000000,\"newUser\":true}", LoginEntity.class);
        // Saved under USER_KEY only. The reads below use loginKey, AppConfig.user and LOGIN_INFO.
        PreferenceUtils.saveUser(AppConfig.UserKeys.USER_KEY, login);

        LoginEntity atSplash = (LoginEntity) PreferenceUtils.getObject(AppConfig.UserKeys.loginKey);
        assertEquals("豆豆", atSplash.getUser().getNickname());
        assertEquals("http://x/a.png", atSplash.getUser().getAvatar_picture().getUrl());
        assertEquals(1700000000000L, atSplash.getCur_time());
        assertTrue(((LoginEntity) PreferenceUtils.getObject(AppConfig.user)).isNewUser());
        assertEquals(157, PreferenceUtils.getLogin(AppConfig.LOGIN_INFO).getUser().getBalance());

        // Clearing the token is the logout, and from then on the saved login reads back as null.
        PreferenceUtils.put(AppConfig.UserKeys.getTokenKey(), null);
        assertNull(PreferenceUtils.getObject(AppConfig.UserKeys.loginKey));
    }

    @Test
    public void aValueThatDoesNotReadBackAsAnObjectIsNull() {
        PreferenceUtils.put(AppConfig.user, "not an object");
        assertNull(PreferenceUtils.getObject(AppConfig.user));
    }

    @Test
    public void sameDayIsTheCalendarDayNotTwentyFourHours() {
        Calendar morning = Calendar.getInstance();
        // 00:05 on a day; seconds and milliseconds stay as `getInstance` left them, which does not
        // matter here.
        morning.set(2026, Calendar.DECEMBER, 15, 0, 5);
        Calendar night = (Calendar) morning.clone();
        // 23:05 on the same day, 23 hours later, is still the same day.
        night.set(Calendar.HOUR_OF_DAY, 23);
        Calendar nextDay = (Calendar) night.clone();
        // 01:05 the next morning is only two hours after `night` but falls on another day.
        nextDay.add(Calendar.HOUR_OF_DAY, 2);
        Calendar yearLater = (Calendar) morning.clone();
        // The same date a year later is not the same day, so the year counts too.
        yearLater.add(Calendar.YEAR, 1);

        assertTrue(DateUtils.isSameDay(morning.getTimeInMillis(), night.getTimeInMillis()));
        assertFalse(DateUtils.isSameDay(night.getTimeInMillis(), nextDay.getTimeInMillis()));
        assertFalse(DateUtils.isSameDay(morning.getTimeInMillis(), yearLater.getTimeInMillis()));
    }
}
