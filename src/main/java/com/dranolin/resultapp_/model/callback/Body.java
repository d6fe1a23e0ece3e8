/*
 * Inner body of a CallbResponse, carrying a ResultInfo object, two boolean flags and a txnToken
 * string, all filled by Gson.
 */
package com.dranolin.resultapp_.model.callback;

import com.google.gson.annotations.SerializedName;

public class Body{

	@SerializedName("resultInfo")
	private ResultInfo resultInfo;

	/**
	 * The getter is isIsPromoCodeValid because the field name already starts with is.
	 */
	@SerializedName("isPromoCodeValid")
	private boolean isPromoCodeValid;

	@SerializedName("authenticated")
	private boolean authenticated;

	@SerializedName("txnToken")
	private String txnToken;

	public Body(){

	}

	public boolean isAuthenticated(){
		return authenticated;
	}

	public String getTxnToken(){
		return txnToken;
	}

	public boolean isIsPromoCodeValid(){
		return isPromoCodeValid;
	}

	public ResultInfo getResultInfo(){
		return resultInfo;
	}

}
