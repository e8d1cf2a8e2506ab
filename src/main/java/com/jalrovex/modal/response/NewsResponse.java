/*
 * The success flag with the ForexNewsDetail items under news_details; a missing key leaves the
 * list null rather than empty.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.ForexNewsDetail;
import java.util.List;

public class NewsResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("news_details")
	@Expose
	private List<ForexNewsDetail> newsDetails;

	public String getSuccess() {
		return success;
	}

	public List<ForexNewsDetail> getNewsDetails() {
		return newsDetails;
	}

}
