/*
 * Answer to fetchPromo: success and the promos list that PromoOffersFragment gives to PromoAdapter
 * when success is "1".
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.Promo;
import java.util.List;

public class PromoResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("promos")
	@Expose
	private List<Promo> promos;

	public String getSuccess() {
		return success;
	}

	public List<Promo> getPromos() {
		return promos;
	}

}
