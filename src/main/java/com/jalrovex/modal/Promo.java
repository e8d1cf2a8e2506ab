package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Promo {

	@SerializedName("promo_id")
	@Expose
	private String promoId;
	@SerializedName("broker_name")
	@Expose
	private String brokerName;
	@SerializedName("promo_title")
	@Expose
	private String promoTitle;
	@SerializedName("promo_detail")
	@Expose
	private String promoDetail;
	@SerializedName("promo_offerprice")
	@Expose
	private String promoOfferprice;
	@SerializedName("morelink")
	@Expose
	private String morelink;

	/**
	 * 
	 * @return The promoId
	 */
	public String getPromoId() {
		return promoId;
	}

	/**
	 * 
	 * @param promoId
	 *            The promo_id
	 */
	public void setPromoId(String promoId) {
		this.promoId = promoId;
	}

	/**
	 * 
	 * @return The brokerName
	 */
	public String getBrokerName() {
		return brokerName;
	}

	/**
	 * 
	 * @param brokerName
	 *            The broker_name
	 */
	public void setBrokerName(String brokerName) {
		this.brokerName = brokerName;
	}

	/**
	 * 
	 * @return The promoTitle
	 */
	public String getPromoTitle() {
		return promoTitle;
	}

	/**
	 * 
	 * @param promoTitle
	 *            The promo_title
	 */
	public void setPromoTitle(String promoTitle) {
		this.promoTitle = promoTitle;
	}

	/**
	 * 
	 * @return The promoDetail
	 */
	public String getPromoDetail() {
		return promoDetail;
	}

	/**
	 * 
	 * @param promoDetail
	 *            The promo_detail
	 */
	public void setPromoDetail(String promoDetail) {
		this.promoDetail = promoDetail;
	}

	/**
	 * 
	 * @return The promoOfferprice
	 */
	public String getPromoOfferprice() {
		return promoOfferprice;
	}

	/**
	 * 
	 * @param promoOfferprice
	 *            The promo_offerprice
	 */
	public void setPromoOfferprice(String promoOfferprice) {
		this.promoOfferprice = promoOfferprice;
	}

	/**
	 * 
	 * @return The morelink
	 */
	public String getMorelink() {
		return morelink;
	}

	/**
	 * 
	 * @param morelink
	 *            The morelink
	 */
	public void setMorelink(String morelink) {
		this.morelink = morelink;
	}

}
