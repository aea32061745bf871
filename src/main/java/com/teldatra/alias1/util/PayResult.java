/*
 * Keeps only the resultStatus entry of the raw result map. A null map, or one without that key,
 * leaves the status null.
 */
package com.teldatra.alias1.util;

import java.util.Map;

/**
 * Alipay's answer to a payment; resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult == null ? null : rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
