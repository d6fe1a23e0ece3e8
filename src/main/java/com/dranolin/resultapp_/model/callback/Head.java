/*
 * Header of a CallbResponse, holding responseTimestamp, signature and version as raw Strings set
 * by Gson.
 */
package com.dranolin.resultapp_.model.callback;

import com.google.gson.annotations.SerializedName;

public class Head{

	/**
	 * Kept as text; nothing here parses or checks the timestamp.
	 */
	@SerializedName("responseTimestamp")
	private String responseTimestamp;

	@SerializedName("signature")
	private String signature;

	@SerializedName("version")
	private String version;

	public Head(){

	}

	public String getResponseTimestamp(){
		return responseTimestamp;
	}

	public String getSignature(){
		return signature;
	}

	public String getVersion(){
		return version;
	}

}
