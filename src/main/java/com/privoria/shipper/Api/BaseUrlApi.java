/*
 * Holds the server base address, which is a reassignable static, and a fixed image directory path.
 */
package com.privoria.shipper.Api;

/**
 * Description :作为API接口访问时的baseurl
 */

public class BaseUrlApi {
    public static final String IMAGEPATHURL = "/sharedata/import/images";//图片路径根目录
    public static String SERVICE = "http://www.shipper.example";
}
