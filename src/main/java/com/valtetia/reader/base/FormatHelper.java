/*
 * Turns the time passed since a millisecond timestamp into one localized phrase. It picks the
 * largest unit with a positive count and fills that unit's string resource through the injected
 * Context.
 */
package com.valtetia.reader.base;

import android.content.Context;

import com.valtetia.reader.R;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * 时间格式化工具
 */
@Singleton
public class FormatHelper {
    @Inject
    Context context;

    /**
     * 计算距起始时间已经过去的时长，按天、时、分、秒中最大的非零单位格式化
     *
     * @param startTime 起始时间戳（毫秒）
     * @return 已转换好的字符串
     */
    public String formatElapsedTime(long startTime) {
        StringBuilder mSb = new StringBuilder();
        // A start time in the future makes this negative, and the seconds branch then shows a
        // negative count.
        long elapsedTime = System.currentTimeMillis() - startTime;

        // 24*60*60*1000 is 86,400,000, which fits in int. For example, 90,061,000 ms gives 1 day;
        // 3,700,000 gives 0 days and 1 hour; 125,000 gives 2 minutes; 45,000 gives 45 seconds.
        int dayCount = (int) (elapsedTime / (24 * 60 * 60 * 1000));
        if (dayCount > 0) {
            mSb.append(String.format(context.getString(R.string.xs_base_day), dayCount));
        } else {
            // Each inner branch is reached only when the larger counts are not positive, so for a
            // non-negative elapsed time all the subtracted terms are zero.
            int hourCount = (int) (elapsedTime / (60 * 60 * 1000)
                    - dayCount * 24);
            if (hourCount > 0) {
                mSb.append(String.format(context.getString(R.string.xs_base_hour), hourCount));
            } else {
                int minCount = (int) (elapsedTime / (60 * 1000) - dayCount
                        * 24 * 60 - hourCount * 60);
                if (minCount > 0) {
                    mSb.append(String.format(context.getString(R.string.xs_base_min), minCount));
                } else {
                    int secCount = (int) (elapsedTime / 1000 - dayCount * 24 * 60
                            * 60 - hourCount * 60 * 60 - minCount * 60);
                    mSb.append(String.format(context.getString(R.string.xs_base_mill), secCount));
                }
            }
        }
        return mSb.toString();
    }
}
