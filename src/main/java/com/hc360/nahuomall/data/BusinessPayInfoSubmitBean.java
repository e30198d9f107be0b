package com.hc360.nahuomall.data;

// The business-pay submit reply has the shape of the business-pay pay reply.
public class BusinessPayInfoSubmitBean extends BusinessPayPayBean {
}
