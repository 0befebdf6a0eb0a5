package com.cyridor.yun.major.adcore.ad.loader.config;

/** Server entry: maps a product id to an ad position id. */
public class AdProdID2PosAdIDBean {
    public String productID;
    public String positionId;
}
