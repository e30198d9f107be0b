package com.hc360.nahuomall.data;

// The recharge reply carries WeChat's parameters like the order payment reply.
public class PlusPayResp extends OrderPayResp {
}
