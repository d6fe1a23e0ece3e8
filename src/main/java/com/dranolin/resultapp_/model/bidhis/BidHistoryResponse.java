/*
 * Gson target holding a status flag and the BidListItem entries read from the bidList JSON array.
 */
package com.dranolin.resultapp_.model.bidhis;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BidHistoryResponse{

	/**
	 * Null, not empty, when the JSON has no bidList key, so check before iterating.
	 */
	@SerializedName("bidList")
	private ArrayList<BidListItem> bidList;

	@SerializedName("status")
	private boolean status;

	public BidHistoryResponse(){

	}

	public boolean isStatus(){
		return status;
	}

	public ArrayList<BidListItem> getBidList(){
		return bidList;
	}

}
