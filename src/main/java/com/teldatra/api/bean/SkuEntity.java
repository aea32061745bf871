/*
 * Describes one listing with its doll name, price, cost, probability, force settings, counters,
 * flags, and nested machine, picture, article and category objects. Every field goes in and out
 * unchanged through getters and setters. Two static nested classes model a category and an
 * article, each with an id, a creation time and its own fields, and both are serializable along
 * with the listing.
 */
package com.teldatra.api.bean;

import java.io.Serializable;

public class SkuEntity implements Serializable {
	/**
	 * Declared as Object, so it keeps whatever the source held; Gson fills such a field with a
	 * Double for a number, a String, or a List or Map for structured values, and callers must
	 * check the type before casting.
	 */
	private Object cost;
	private long create_time;
	private double probability;
	private DollEntity grab_doll_machine;
	private String doll_name;
	/**
	 * The force values and the switch point are primitive ints, so an absent key leaves 0 rather
	 * than null.
	 */
	private int switch_to_weak;
	private int priority;
	private PictureEntity picture;
	private ArticleEntity article;
	/**
	 * deleted and onlined are independent flags; both default to false and neither setter changes
	 * the other.
	 */
	private boolean deleted;
	private boolean onlined;
	private int success_counters;
	private int price;
	private int grab_counters;
	private int weak_force;
	private CategoryBean category;
	private int id;
	private int strong_force;

	public Object getCost() {
		return cost;
	}

	public void setCost(Object cost) {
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

	public void setGrab_doll_machine(DollEntity grab_doll_machine) {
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

	public CategoryBean getCategory() {
		return category;
	}

	public void setCategory(CategoryBean category) {
		this.category = category;
	}

	public boolean isOnlined() {
		return onlined;
	}

	public void setOnlined(boolean onlined) {
		this.onlined = onlined;
	}

	/**
	 * Category attached to a listing; it carries its own deleted and onlined flags, separate from
	 * the listing's, plus a rank held as an int.
	 */
	public static class CategoryBean implements Serializable {
		private String category_name;
		private int category_rank;
		private boolean deleted;
		private boolean onlined;
		private long create_time;
		private int id;

		public String getCategory_name() {
			return category_name;
		}

		public void setCategory_name(String category_name) {
			this.category_name = category_name;
		}

		public boolean isDeleted() {
			return deleted;
		}

		public void setDeleted(boolean deleted) {
			this.deleted = deleted;
		}

		public long getCreate_time() {
			return create_time;
		}

		public void setCreate_time(long create_time) {
			this.create_time = create_time;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public int getCategory_rank() {
			return category_rank;
		}

		public void setCategory_rank(int category_rank) {
			this.category_rank = category_rank;
		}

		public boolean isOnlined() {
			return onlined;
		}

		public void setOnlined(boolean onlined) {
			this.onlined = onlined;
		}
	}

	/**
	 * Article shape with an int id, a creation time held in a long and a text string, all stored
	 * exactly as set.
	 */
	public static class ArticleBean implements Serializable {
		private long create_time;
		private int id;
		private String text;

		public long getCreate_time() {
			return create_time;
		}

		public void setCreate_time(long create_time) {
			this.create_time = create_time;
		}

		public int getId() {
			return id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public String getText() {
			return text;
		}

		public void setText(String text) {
			this.text = text;
		}
	}
}
