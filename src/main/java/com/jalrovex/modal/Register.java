/*
 * The server's answer to a registration. success is the string "1" when it worked, and user_info
 * then holds the user, which MainActivity copies into preferences key by key.
 */
package com.jalrovex.modal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Register {

	/**
	 * Compared as text against "1"; the tests also see "0" for a device the server does not know.
	 */
	@SerializedName("success")
	@Expose
	private String success;
	@SerializedName("message")
	@Expose
	private String message;
	@SerializedName("user_info")
	@Expose
	private UserInfo userInfo;

	public String getSuccess() {
		return success;
	}

	public String getMessage() {
		return message;
	}

	public UserInfo getUserInfo() {
		return userInfo;
	}

	/**
	 * The registered user, as the server keeps it.
	 */
	public static class UserInfo {

		@SerializedName("user_name")
		@Expose
		private String userName;

		@SerializedName("user_email")
		@Expose
		private String userEmail;

		@SerializedName("user_phone")
		@Expose
		private String userPhone;

		@SerializedName("user_country")
		@Expose
		private String userCountry;

		@SerializedName("user_mt4id")
		@Expose
		private String userMt4id;

		/**
		 * MainActivity stores this under both user_id and dev_id, and the tests expect it to equal
		 * the device's ANDROID_ID.
		 */
		@SerializedName("user_device_id")
		@Expose
		private String userDeviceId;

		@SerializedName("user_gcm_id")
		@Expose
		private String userGcmId;

		@SerializedName("user_reg_type")
		@Expose
		private String userRegType;

		public String getUserName() {
			return userName;
		}

		public String getUserEmail() {
			return userEmail;
		}

		public String getUserPhone() {
			return userPhone;
		}

		public String getUserCountry() {
			return userCountry;
		}

		public String getUserMt4id() {
			return userMt4id;
		}

		public String getUserDeviceId() {
			return userDeviceId;
		}

		public String getUserGcmId() {
			return userGcmId;
		}

		public String getUserRegType() {
			return userRegType;
		}
	}

}
