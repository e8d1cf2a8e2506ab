package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Broker {

	@SerializedName("broker_id")
	@Expose
	private String brokerId;
	@SerializedName("broker_name")
	@Expose
	private String brokerName;
	@SerializedName("broker_like")
	@Expose
	private String brokerLike;
	@SerializedName("broker_dislike")
	@Expose
	private String brokerDislike;
	@SerializedName("morelink")
	@Expose
	private String morelink;
	@SerializedName("viewstatus")
	@Expose
	private String viewstatus;

	/**
	 * 
	 * @return The brokerId
	 */
	public String getBrokerId() {
		return brokerId;
	}

	/**
	 * 
	 * @param brokerId
	 *            The broker_id
	 */
	public void setBrokerId(String brokerId) {
		this.brokerId = brokerId;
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
	 * @return The brokerLike
	 */
	public String getBrokerLike() {
		return brokerLike;
	}

	/**
	 * 
	 * @param brokerLike
	 *            The broker_like
	 */
	public void setBrokerLike(String brokerLike) {
		this.brokerLike = brokerLike;
	}

	/**
	 * 
	 * @return The brokerDislike
	 */
	public String getBrokerDislike() {
		return brokerDislike;
	}

	/**
	 * 
	 * @param brokerDislike
	 *            The broker_dislike
	 */
	public void setBrokerDislike(String brokerDislike) {
		this.brokerDislike = brokerDislike;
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

	/**
	 * 
	 * @return The viewstatus
	 */
	public String getViewstatus() {
		return viewstatus;
	}

	/**
	 * 
	 * @param viewstatus
	 *            The viewstatus
	 */
	public void setViewstatus(String viewstatus) {
		this.viewstatus = viewstatus;
	}

}
