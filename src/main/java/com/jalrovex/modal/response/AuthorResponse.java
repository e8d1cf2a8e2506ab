/*
 * Pairs the success flag with one Author, which stays null when the answer has no author key.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.Author;

public class AuthorResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("author")
	@Expose
	private Author author;

	public String getSuccess() {
		return success;
	}

	public Author getAuthor() {
		return author;
	}

}
