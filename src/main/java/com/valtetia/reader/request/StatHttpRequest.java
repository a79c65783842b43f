/*
 * Reports a statistics event by appending uid and the five given values as query parameters to the
 * configured collect URL, then issuing a single GET through the injected aQuery. The aQuery,
 * baseUrls and deviceHelper fields must be injected before sendStat is called. Request failures
 * are printed and not rethrown, so callers get no signal.
 */
package com.valtetia.reader.request;

import com.androidquery.AQuery;
import com.valtetia.reader.base.DeviceHelper;
import com.valtetia.reader.configs.BaseUrls;

import javax.inject.Inject;

/**
 * 统计
 */
public class StatHttpRequest extends AQueryHttpHandler {

    //type值类型
    public final static int TYPE_CODE_1 = 1;
    public final static int TYPE_CODE_2 = 2;
    public final static int TYPE_CODE_3 = 3;

    //model
    public final static int MODEL_CODE_1 = 1;
    public final static int MODEL_CODE_2 = 2;
    public final static int MODEL_CODE_3 = 3;
    public final static int MODEL_CODE_4 = 4;
    public final static int MODEL_CODE_5 = 5;
    public final static int MODEL_CODE_6 = 6;
    public final static int MODEL_CODE_7 = 7;
    public final static int MODEL_CODE_8 = 8;


    //source_model
    public final static int SOURCE_CODE_61 = 61;
    public final static int SOURCE_CODE_62 = 62;
    public final static int SOURCE_CODE_63 = 63;
    public final static int SOURCE_CODE_64 = 64;

    public final static int SOURCE_CODE_27 = 27;

    @Inject
    AQuery aQuery;

    @Inject
    BaseUrls baseUrls;

    @Inject
    DeviceHelper deviceHelper;

    //上报统计数据
    public void sendStat(int type, int model, int source_model, int model_index, String business_id) {
        // The collect URL must already end in '?' or '&', because "uid=" is appended directly.
        // Values are not URL-encoded, and a null business_id is sent as the text "null".
        String collectUrl = baseUrls.getCollectUrl();
        collectUrl += "uid=" + deviceHelper.getDeviceUniqueId();
        collectUrl += "&type=" + type;
        collectUrl += "&model=" + model;
        collectUrl += "&source_model=" + source_model;
        collectUrl += "&model_index=" + model_index;
        collectUrl += "&business_id=" + business_id;
        try {
            httpGet(aQuery, collectUrl, -1);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
