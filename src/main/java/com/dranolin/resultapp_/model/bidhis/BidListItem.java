/*
 * One bid history entry, with date, session, title, bid_remark and point all kept as the Strings
 * Gson reads from JSON.
 */
package com.dranolin.resultapp_.model.bidhis;

import com.google.gson.annotations.SerializedName;

public class BidListItem{

	/**
	 * Date is raw text; no parsing or format check happens here.
	 */
	@SerializedName("date")
	private String date;

	@SerializedName("session")
	private String session;

	@SerializedName("title")
	private String title;

	@SerializedName("bid_remark")
	private String bidRemark;

	@SerializedName("point")
	private String point;

	public BidListItem(){

	}

	public String getDate(){
		return date;
	}

	public String getSession(){
		return session;
	}

	public String getTitle(){
		return title;
	}

	public String getBidRemark(){
		return bidRemark;
	}

	public String getPoint(){
		return point;
	}

}
