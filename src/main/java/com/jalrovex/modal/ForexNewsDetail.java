/*
 * One news item as Gson reads it from NewsResponse's news_details list. Each field is taken from
 * its SerializedName key and is null when that key is missing.
 */
package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ForexNewsDetail {

	/**
	 * The id and the date are kept as the server's text; nothing here parses either.
	 */
	@SerializedName("news_id")
	@Expose
	private String newsId;
	@SerializedName("news_img")
	@Expose
	private String newsImg;
	@SerializedName("news_author")
	@Expose
	private String newsAuthor;
	@SerializedName("news_date")
	@Expose
	private String newsDate;
	@SerializedName("title")
	@Expose
	private String title;
	@SerializedName("description")
	@Expose
	private String description;
	@SerializedName("video")
	@Expose
	private String video;
	/**
	 * Stored as sent; nothing here checks that it is a usable link.
	 */
	@SerializedName("more_link")
	@Expose
	private String moreLink;

	public String getNewsId() {
		return newsId;
	}

	public String getNewsImg() {
		return newsImg;
	}

	public String getNewsAuthor() {
		return newsAuthor;
	}

	public String getNewsDate() {
		return newsDate;
	}

	public String getTitle() {
		return title;
	}

	public String getDescription() {
		return description;
	}

	public String getVideo() {
		return video;
	}

	public String getMoreLink() {
		return moreLink;
	}

}
