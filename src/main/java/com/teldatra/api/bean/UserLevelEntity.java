/*
 * Pairs a user level with a user transport value, both plain strings stored and returned
 * unchanged, and null until set.
 */
package com.teldatra.api.bean;

public class UserLevelEntity {
	private String userTransport;
	private String userLevel;

	public String getUserLevel() {
		return userLevel;
	}

	public void setUserLevel(String userLevel) {
		this.userLevel = userLevel;
	}

	public String getUserTransport() {
		return userTransport;
	}

	public void setUserTransport(String userTransport) {
		this.userTransport = userTransport;
	}

}
