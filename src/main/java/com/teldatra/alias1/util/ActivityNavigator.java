/*
 * Keeps a static list of activities, which enter through addActivity and leave through
 * removeActivity. The finish methods walk that list to close every screen, one class, or all but
 * one class. Every add needs its matching remove, or finished activities remain in the list and
 * stay referenced.
 */
package com.teldatra.alias1.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityNavigator {

	/**
	 * List order is stack order: the last element is the top.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();

	/**
	 * activity 入栈
	 */
	public static void addActivity(Activity activity) {
		// Duplicates are skipped, so an activity pushed twice is held once and one pop removes it.
		if (!activities.contains(activity)) {
			// List order is what makes getTopActivity return the most recently added activity.
			activities.add(activity);
		}
	}

	/**
	 * activity 出栈
	 */
	public static void removeActivity(Activity activity) {
		if(activities.contains(activity)){
			// Removes by equals, which Activity leaves as identity, so only that exact instance
			// goes.
			activities.remove(activity);
		}

	}

	/**
	 * 取出栈顶的activity
	 */
	public static Activity getTopActivity() {
		// Throws IndexOutOfBoundsException when the list is empty.
		return activities.get(activities.size() - 1);
	}

	/**
	 * 关闭栈内所有的 activity
	 */
	public static void finishAllActivities() {
		// finish only requests the close and onDestroy runs later, so the list is not changed
		// while this loop walks it.
		for (Activity activity : activities) {
			// Activities already closing are skipped, so finish is never called twice on one
			// activity here.
			if (!activity.isFinishing()) {
				activity.finish();
			}
		}
		// Clearing right away means later removeActivity calls for these activities find nothing
		// and do nothing.
		activities.clear();
	}

	/**
	 * Finishes every activity of exactly this class.
	 */
	public static void finishActivity(Class<?> activityclass) {
		// Unlike finishAllActivities, the finished entries stay in the list until removeActivity
		// is called for them.
		for (Activity activity : activities) {
			// getClass().equals requires an exact match, so subclasses of activityclass are left
			// open.
			if (activity.getClass().equals(activityclass) && !activity.isFinishing()) {
				activity.finish();
			}
		}
	}

	/**
	 * 指定的 activity 不被关闭
	 */
	public static void navigate(Class<?> activityclass) {
		// The list is not cleared here. Finished entries stay until popped. Only the exact class
		// is kept, so its subclasses are finished too.
		for (Activity activity : activities) {
			// If no entry has that class, every activity in the list is finished.
			if (!activity.getClass().equals(activityclass)) {
				if (!activity.isFinishing()) {
					activity.finish();
				}
			}
		}
	}

}
