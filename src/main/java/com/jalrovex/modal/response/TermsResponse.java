/*
 * The success flag and the terms as one string; the tests expect success "1" and text that
 * mentions risk.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TermsResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("terms")
	@Expose
	private String terms;

	public String getSuccess() {
		return success;
	}

	public String getTerms() {
		return terms;
	}

}
