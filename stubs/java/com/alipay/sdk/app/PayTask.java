// Billing stand-in for the Alipay SDK's PayTask (the real SDK is not on this build's class path):
// it takes no payment. payV2 always answers unpaid, resultStatus "6001" with a memo, unless a
// test has set another answer through setResultForTest.
package com.alipay.sdk.app;

import android.app.Activity;

import androidx.annotation.VisibleForTesting;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static Map<String, String> testResult;

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        if (testResult != null) return new HashMap<>(testResult);
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "支付宝支付不可用，未付款");
        return result;
    }

    /** Test-only: the answer payV2 gives from now on; null restores the unpaid answer. */
    @VisibleForTesting
    public static void setResultForTest(Map<String, String> result) {
        testResult = result;
    }
}
