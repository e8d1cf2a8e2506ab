/*
 * The success flag and the WFBNewsDetail posts under wfb_news_details; WFBDetailResponse reuses
 * this form for one user's posts.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.WFBNewsDetail;
import java.util.List;

public class WFBResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("wfb_news_details")
	@Expose
	private List<WFBNewsDetail> wfbNewsDetails;

	public String getSuccess() {
		return success;
	}

	public List<WFBNewsDetail> getWFBNewsDetails() {
		return wfbNewsDetails;
	}

}
