package com.jalrovex.modal.response;

/**
 * The WFB posts of one user (fetchWFBnews1), in the same form as WFBResponse.
 */
public class WFBDetailResponse extends WFBResponse {

}
