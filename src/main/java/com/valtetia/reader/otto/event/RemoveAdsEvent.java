package com.valtetia.reader.otto.event;

/**
 * 
 * description: 取消所有广告
 *
 */
public class RemoveAdsEvent
{
}
