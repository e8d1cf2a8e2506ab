/*
 * Holds an author's profile as Gson reads it from the server's JSON. Each field is filled from the
 * key in its SerializedName and stays null when that key is absent; AuthorResponse carries one of
 * these.
 */
package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Author {

	@SerializedName("name")
	@Expose
	private String name;
	@SerializedName("pro")
	@Expose
	private String pro;
	@SerializedName("user_desc")
	@Expose
	private String userDesc;
	@SerializedName("city")
	@Expose
	private String city;
	@SerializedName("country")
	@Expose
	private String country;
	@SerializedName("email")
	@Expose
	private String email;
	@SerializedName("skypeid")
	@Expose
	private String skypeid;
	@SerializedName("post")
	@Expose
	private String post;
	@SerializedName("speaks")
	@Expose
	private String speaks;
	/**
	 * Kept as a String like every field here; a caller that needs a number must parse it.
	 */
	@SerializedName("views")
	@Expose
	private String views;
	@SerializedName("website")
	@Expose
	private String website;
	@SerializedName("fb")
	@Expose
	private String fb;
	@SerializedName("google")
	@Expose
	private String google;
	@SerializedName("youtube")
	@Expose
	private String youtube;
	/**
	 * The JSON key "in" is a Java keyword, so the field takes another name; its getter, getIn,
	 * keeps the key's name.
	 */
	@SerializedName("in")
	@Expose
	private String linkedIn;
	@SerializedName("tw")
	@Expose
	private String tw;
	@SerializedName("print")
	@Expose
	private String print;

	public String getName() {
		return name;
	}

	public String getPro() {
		return pro;
	}

	/**
	 * The getter is named after the JSON key user_desc rather than the field.
	 */
	public String getUser_desc() {
		return userDesc;
	}

	public String getCity() {
		return city;
	}

	public String getCountry() {
		return country;
	}

	public String getEmail() {
		return email;
	}

	public String getSkypeid() {
		return skypeid;
	}

	public String getPost() {
		return post;
	}

	public String getSpeaks() {
		return speaks;
	}

	public String getViews() {
		return views;
	}

	public String getWebsite() {
		return website;
	}

	public String getFb() {
		return fb;
	}

	public String getGoogle() {
		return google;
	}

	public String getYoutube() {
		return youtube;
	}

	public String getIn() {
		return linkedIn;
	}

	public String getTw() {
		return tw;
	}

	public String getPrint() {
		return print;
	}

}
