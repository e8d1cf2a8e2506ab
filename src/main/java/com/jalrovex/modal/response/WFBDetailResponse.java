package com.jalrovex.modal.response;

/**
 * The WFB posts of one user (fetchUserWFBnews), in the same form as WFBResponse.
 */
public class WFBDetailResponse extends WFBResponse {

}
