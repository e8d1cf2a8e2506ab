/*
 * The success flag and a list of Country entries from the country key; the list is null if that
 * key is absent.
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.Country;
import java.util.List;

public class CountryResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("country")
	@Expose
	private List<Country> country;

	public String getSuccess() {
		return success;
	}

	public List<Country> getCountry() {
		return country;
	}

}
