/*
 * Stand-in for the data-binding runtime's DynamicUtil (not served here).
 */
package android.databinding;

public class DynamicUtil {
    public static boolean safeUnbox(Boolean value) {
        return value != null && value;
    }
}
