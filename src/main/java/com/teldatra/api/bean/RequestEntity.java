/*
 * Holds the values of one request as nullable fields with plain getters and setters: three speeds,
 * two forces and a switch point, a game time, two timings, a claw value, a strong-hold time, a
 * transaction id and a type. Nothing is checked or derived here; callers fill the fields and read
 * them back unchanged.
 */
package com.teldatra.api.bean;

public class RequestEntity {
	/**
	 * Every number is a boxed Integer, so an unset field reads back as null, and assigning a
	 * getter's result straight to an int throws NullPointerException on unboxing, so check for
	 * null first.
	 */
	private Integer speedX;
	private Integer speedY;
	private Integer speedZ;
	private Integer weakForce;
	private Integer strongForce;
	private Integer switchToWeak;
	private Integer gameTime;
	private Integer timeX;
	private Integer timeY;
	private Integer claw;
	private Integer timeKeepStrong;
	/**
	 * transID and type are the only String fields and, like the rest, start as null.
	 */
	private String transID;
	private String type;

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public Integer getSpeedX() {
		return speedX;
	}

	public void setSpeedX(Integer speedX) {
		this.speedX = speedX;
	}

	public Integer getSpeedY() {
		return speedY;
	}

	public void setSpeedY(Integer speedY) {
		this.speedY = speedY;
	}

	public Integer getSpeedZ() {
		return speedZ;
	}

	public void setSpeedZ(Integer speedZ) {
		this.speedZ = speedZ;
	}

	public Integer getWeakForce() {
		return weakForce;
	}

	public void setWeakForce(Integer weakForce) {
		this.weakForce = weakForce;
	}

	public Integer getStrongForce() {
		return strongForce;
	}

	public void setStrongForce(Integer strongForce) {
		this.strongForce = strongForce;
	}

	public Integer getSwitchToWeak() {
		return switchToWeak;
	}

	public void setSwitchToWeak(Integer switchToWeak) {
		this.switchToWeak = switchToWeak;
	}

	public Integer getGameTime() {
		return gameTime;
	}

	public void setGameTime(Integer gameTime) {
		this.gameTime = gameTime;
	}

	public Integer getTimeX() {
		return timeX;
	}

	public void setTimeX(Integer timeX) {
		this.timeX = timeX;
	}

	public Integer getTimeY() {
		return timeY;
	}

	public void setTimeY(Integer timeY) {
		this.timeY = timeY;
	}

	public Integer getClaw() {
		return claw;
	}

	public void setClaw(Integer claw) {
		this.claw = claw;
	}

	public Integer getTimeKeepStrong() {
		return timeKeepStrong;
	}

	public void setTimeKeepStrong(Integer timeKeepStrong) {
		this.timeKeepStrong = timeKeepStrong;
	}

	public String getTransID() {
		return transID;
	}

	public void setTransID(String transID) {
		this.transID = transID;
	}

}
