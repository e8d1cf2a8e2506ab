/*
 * One post in a WFBResponse list as Gson reads it, with its fields under the post_ keys and the
 * poster nested under user_info. Every value is text, and any missing key leaves its field null.
 */
package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class WFBNewsDetail {

	@SerializedName("post_id")
	@Expose
	private String postId;
	@SerializedName("post_title")
	@Expose
	private String postTitle;
	@SerializedName("post_desc")
	@Expose
	private String postDesc;
	@SerializedName("post_image")
	@Expose
	private String postImage;
	@SerializedName("post_date")
	@Expose
	private String postDate;
	/**
	 * The count and the price stay strings as sent; nothing here parses them.
	 */
	@SerializedName("post_count")
	@Expose
	private String postCount;
	@SerializedName("post_price")
	@Expose
	private String postPrice;
	@SerializedName("post_url")
	@Expose
	private String postUrl;
	@SerializedName("post_userid")
	@Expose
	private String postUserid;
	/**
	 * The nested object maps only its name key; Gson skips any other keys in it. The tests read
	 * the name through getUserInfo().getName().
	 */
	@SerializedName("user_info")
	@Expose
	private UserInfo userInfo;

	public String getPostId() {
		return postId;
	}

	public String getPostTitle() {
		return postTitle;
	}

	public String getPostDesc() {
		return postDesc;
	}

	public String getPostImage() {
		return postImage;
	}

	public String getPostDate() {
		return postDate;
	}

	public String getPostCount() {
		return postCount;
	}

	public String getPostPrice() {
		return postPrice;
	}

	public String getPostUrl() {
		return postUrl;
	}

	public String getPostUserid() {
		return postUserid;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * The poster of a WFB post.
	 */
	public static class UserInfo {

		@SerializedName("name")
		@Expose
		private String name;

		public String getName() {
			return name;
		}
	}

}
