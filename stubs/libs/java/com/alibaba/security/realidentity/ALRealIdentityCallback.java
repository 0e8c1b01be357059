// Stand-in for Aliyun real-person identity (com.alibaba.security.realidentity.ALRealIdentityCallback), written from
// the app's calls: receives the outcome of CloudRealIdentityTrigger.start.
package com.alibaba.security.realidentity;

public interface ALRealIdentityCallback {
    void onAuditResult(ALRealIdentityResult result, String info);
}
