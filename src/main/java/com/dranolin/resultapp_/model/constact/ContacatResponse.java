/*
 * Holds the contact set the server returns: a status flag, two mobiles, a WhatsApp number, two
 * landlines, two emails, a postal address and five social links. There are only getters and no
 * setters, so Gson writes the fields directly. The snake_case keys whatsapp_mobile and google_plus
 * map to camelCase fields through SerializedName, so a changed key string leaves its field null
 * without any error.
 */
package com.dranolin.resultapp_.model.constact;

import com.google.gson.annotations.SerializedName;

/**
 * Contact details filled by Gson. A key missing from the JSON leaves its field null, and status
 * false.
 */
public class ContacatResponse {

    /**
     * Read this first, because a false status tells nothing about which of the other fields were
     * sent.
     */
    @SerializedName("status")
    private boolean status;

    @SerializedName("mobile1")
    private String mobile1;

    @SerializedName("mobile2")
    private String mobile2;

    /**
     * Kept exactly as sent; any formatting needed for a chat link or a dial action is left to the
     * caller.
     */
    @SerializedName("whatsapp_mobile")
    private String whatsappMobile;

    @SerializedName("landline1")
    private String landline1;

    @SerializedName("landline2")
    private String landline2;

    @SerializedName("email1")
    private String email1;

    @SerializedName("email2")
    private String email2;

    /**
     * The address is a single string; no parts such as city or postcode are split out.
     */
    @SerializedName("address")
    private String address;

    /**
     * Social entries are plain strings and are not checked as URLs.
     */
    @SerializedName("facebook")
    private String facebook;

    @SerializedName("google_plus")
    private String googlePlus;

    @SerializedName("instagram")
    private String instagram;

    @SerializedName("twitter")
    private String twitter;

    @SerializedName("youtube")
    private String youtube;

    public ContacatResponse() {

    }

    public boolean isStatus() {
        return status;
    }

    public String getMobile1() {
        return mobile1;
    }

    public String getMobile2() {
        return mobile2;
    }

    public String getWhatsappMobile() {
        return whatsappMobile;
    }

    public String getLandline1() {
        return landline1;
    }

    public String getLandline2() {
        return landline2;
    }

    public String getEmail1() {
        return email1;
    }

    public String getEmail2() {
        return email2;
    }

    public String getAddress() {
        return address;
    }

    public String getFacebook() {
        return facebook;
    }

    public String getGooglePlus() {
        return googlePlus;
    }

    public String getInstagram() {
        return instagram;
    }

    public String getTwitter() {
        return twitter;
    }

    public String getYoutube() {
        return youtube;
    }
}
