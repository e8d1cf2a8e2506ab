/*
 * Answer to fetchBroker: the success flag and the list that BrokerListFragment hands to
 * BrokerAdapter when success is "1".
 */
package com.jalrovex.modal.response;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.jalrovex.modal.Broker;
import java.util.List;

public class BrokersResponse {

	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("brokers")
	@Expose
	private List<Broker> brokers;

	public String getSuccess() {
		return success;
	}

	public List<Broker> getBrokers() {
		return brokers;
	}

}
