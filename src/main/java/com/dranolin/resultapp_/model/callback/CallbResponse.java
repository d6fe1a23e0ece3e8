/*
 * Top-level Gson target that splits the JSON into a Head and a Body, each left null if its key is
 * absent.
 */
package com.dranolin.resultapp_.model.callback;

import com.google.gson.annotations.SerializedName;

public class CallbResponse{

	@SerializedName("body")
	private Body body;

	@SerializedName("head")
	private Head head;

	public CallbResponse(){

	}

	public Head getHead(){
		return head;
	}

	public Body getBody(){
		return body;
	}

}
