/*
 * Carries only the success flag, so Gson ignores any other key in the answer.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class LikeResponse {

	@SerializedName("success")
	@Expose
	private String success;

	public String getSuccess() {
		return success;
	}

}
