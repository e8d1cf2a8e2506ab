/*
 * One entry of CountryResponse's list; Gson fills countryName from the country_name key.
 */
package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Country {

	@SerializedName("country_name")
	@Expose
	private String countryName;

	public String getCountryName() {
		return countryName;
	}

}
