package com.hc360.nahuomall.data;

// Return type of a NaHuoApiService call whose reply no caller reads.
public class ShopGoodsImgResp {
}
