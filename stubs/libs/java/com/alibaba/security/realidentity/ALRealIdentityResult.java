// Stand-in for Aliyun real-person identity (com.alibaba.security.realidentity.ALRealIdentityResult), written from
// the app's calls: the outcome of a face check (DepositProcessActivity, CreditsActivity).
package com.alibaba.security.realidentity;

public enum ALRealIdentityResult {
    AUDIT_PASS,
    AUDIT_FAIL,
    AUDIT_NOT
}
