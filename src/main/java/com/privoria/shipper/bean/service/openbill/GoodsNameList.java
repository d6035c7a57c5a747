package com.privoria.shipper.bean.service.openbill;

/**
 * One goods name of a GoodsNamePage; no field of it is read in the app.
 */
public class GoodsNameList {
}
