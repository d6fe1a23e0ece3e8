package com.gpfreetech.IndiUpi.ui.adapter;

/**
 * Stand-in for IndiUpi's list of UPI apps (stubs/; see com.gpfreetech.IndiUpi.IndiUpi): only the
 * package name of the UPI app the last payment went through, which the app reads.
 */
public class AppsAdapter {

    public static String payment_type = "";
}
