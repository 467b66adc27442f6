/*
 * Parses the raw Alipay result string into status, result and memo, then decodes the result text
 * into ResultData through GsonUtil. The raw string is split into ";"-separated segments of the
 * form key={value}, and gatValue extracts each braced value.
 */
package com.pridelia.smartqs.alipay;

import android.text.TextUtils;

import com.pridelia.smartqs.utils.GsonUtil;

public class PayResult {

    private String resultStatus;

    private String result;

    private String memo;

    private ResultData resultData = null;

    public PayResult(String rawResult) {
        // Null or empty input leaves every field null, including resultData.
        if (TextUtils.isEmpty(rawResult)) {
            return;
        }

        // 每段数据用";"隔开
        String[] resultParams = rawResult.split(";");
        // 解析出每段数据，并取出我们想要的内容
        for (String resultParam : resultParams) {
            if (resultParam.startsWith("resultStatus")) {
                resultStatus = gatValue(resultParam, "resultStatus");
            }
            if (resultParam.startsWith("result")) {
                result = gatValue(resultParam, "result");
            }
            if (resultParam.startsWith("memo")) {
                memo = gatValue(resultParam, "memo");
            }
        }
        resultData = GsonUtil.parseJsonWithGson(result, ResultData.class);
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    private String gatValue(String rawResult, String key) {
        // Takes the text between the first key={ and the last } in the segment, so a JSON value
        // with nested braces stays whole; for example, memo={ok} with key memo yields ok.
        key = key + "={";
        return rawResult.substring(rawResult.indexOf(key) + key.length(), rawResult.lastIndexOf("}"));
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public ResultData getResultData() {
        return resultData;
    }

}
