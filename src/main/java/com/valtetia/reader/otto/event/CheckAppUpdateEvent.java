package com.valtetia.reader.otto.event;

/**
 * 
 * description: 检查软件升级
 *
 */
public class CheckAppUpdateEvent
{

}
