/*
 * Combines a listing's fields with room data: the current player, a gif alongside the picture, a
 * sharing flag, and recent records read from the dolls key. Values go in and out unchanged through
 * accessors; the machine field is written through the method DollEntity and the records list
 * through setmRecords.
 */
package com.teldatra.api.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class SkuRoomEntity implements Serializable {

	/**
	 * Unlike the Object cost in SkuEntity, cost here is an int, so a missing key reads as 0.
	 */
	private int cost;
	private long create_time;
	private double probability;
	private int id;
	private UserEntity player;
	private DollEntity grab_doll_machine;
	private String doll_name;
	private int switch_to_weak;
	private int priority;
	private PictureEntity picture;
	/**
	 * gif is a second PictureEntity kept apart from picture; each has its own getter and setter.
	 */
	private PictureEntity gif;
	private ArticleEntity article;
	private boolean deleted;
	private boolean onlined;
	/**
	 * in_share is read through isIn_share and, like the other booleans, defaults to false when
	 * unset.
	 */
	private boolean in_share;
	private int success_counters;
	private int price;
	private int grab_counters;
	private int weak_force;
	private int strong_force;
	@SerializedName("dolls")
	private List<RecentlyRecordEntity> mRecords;

	public PictureEntity getGif() {
		return gif;
	}

	public boolean isIn_share() {
		return in_share;
	}

	public void setIn_share(boolean in_share) {
		this.in_share = in_share;
	}

	public void setGif(PictureEntity gif) {
		this.gif = gif;
	}

	public int getCost() {
		return cost;
	}

	public void setCost(int cost) {
		this.cost = cost;
	}

	public long getCreate_time() {
		return create_time;
	}

	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}

	public double getProbability() {
		return probability;
	}

	public void setProbability(double probability) {
		this.probability = probability;
	}
	public DollEntity getGrab_doll_machine() {
		return grab_doll_machine;
	}

	/**
	 * Assigns grab_doll_machine; it is the only method here that writes that field, which
	 * getGrab_doll_machine reads back.
	 */
	public void DollEntity(DollEntity grab_doll_machine) {
		this.grab_doll_machine = grab_doll_machine;
	}

	public String getDoll_name() {
		return doll_name;
	}

	public void setDoll_name(String doll_name) {
		this.doll_name = doll_name;
	}

	public int getSwitch_to_weak() {
		return switch_to_weak;
	}

	public void setSwitch_to_weak(int switch_to_weak) {
		this.switch_to_weak = switch_to_weak;
	}

	public int getPriority() {
		return priority;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public PictureEntity getPicture() {
		return picture;
	}

	public void setPicture(PictureEntity picture) {
		this.picture = picture;
	}

	public ArticleEntity getArticle() {
		return article;
	}

	public void setArticle(ArticleEntity article) {
		this.article = article;
	}

	public boolean isDeleted() {
		return deleted;
	}

	public void setDeleted(boolean deleted) {
		this.deleted = deleted;
	}

	public int getSuccess_counters() {
		return success_counters;
	}

	public void setSuccess_counters(int success_counters) {
		this.success_counters = success_counters;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getGrab_counters() {
		return grab_counters;
	}

	public void setGrab_counters(int grab_counters) {
		this.grab_counters = grab_counters;
	}

	public int getWeak_force() {
		return weak_force;
	}

	public void setWeak_force(int weak_force) {
		this.weak_force = weak_force;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public int getStrong_force() {
		return strong_force;
	}

	public void setStrong_force(int strong_force) {
		this.strong_force = strong_force;
	}

	public boolean isOnlined() {
		return onlined;
	}

	public void setOnlined(boolean onlined) {
		this.onlined = onlined;
	}

	public UserEntity getPlayer() {
		return player;
	}

	public void setPlayer(UserEntity player) {
		this.player = player;
	}

	public List<RecentlyRecordEntity> getRecords() {
		return mRecords;
	}

	/**
	 * Replaces the records list with the given reference, null included; getRecords returns it as
	 * stored.
	 */
	public void setmRecords(List<RecentlyRecordEntity> records) {
		this.mRecords = records;
	}

}
