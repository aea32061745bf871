/*
 * Holds one string constant, nested in GetuiPermission, naming a permission.
 */
package com.teldatra.alias1;

public final class Constants {
    public static final class GetuiPermission {
        public static final String permission = "getui.permission.GetuiService.com.teldatra.alias1";
    }
}
