package com.zenbevio.secure.ui;

/**
 * The pay servers' addresses, each ending in "/" (a transaction's path is added to it). The pay
 * server is not part of this tree, so the defaults are reserved example names; the host (or a test)
 * sets the real addresses before the first request.
 */
public class UrlConfig {
    // main server, used unless the order's flagPayProduct is "2"
    public static String SERVER_URL = "https://paysdk.example.com/server/";

    // used when flagPayProduct is "2"
    public static String PAY_SERVER_URL = "https://paysdk.example.com/pay_server/";

    // used when flagPayProduct is "2" and the order asks for the secure mode
    public static String SECURE_SERVER_URL = "https://paysdk.example.com/secure_server/";
}
