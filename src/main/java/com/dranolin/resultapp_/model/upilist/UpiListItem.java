/*
 * One UPI payment entry read by Gson, with every value kept as raw text: icon, QR code, id, title
 * and package.
 */
package com.dranolin.resultapp_.model.upilist;

import com.google.gson.annotations.SerializedName;

public class UpiListItem{

    @SerializedName("icon")
    private String icon;

    @SerializedName("qr_code")
    private String qrCode;

    @SerializedName("upiId")
    private String upiId;

    @SerializedName("upi_title")
    private String upiTitle;


    /**
     * The JSON key is package, a Java reserved word, so the field takes another name and the
     * annotation maps it back.
     */
    @SerializedName("package")
    private String packages;

    public String getIcon() {
        return icon;
    }

    public String getQrCode() {
        return qrCode;
    }

    public String getUpiId() {
        return upiId;
    }

    public String getUpiTitle() {
        return upiTitle;
    }

    public String getPackages() {
        return packages;
    }
}
