/*
 * Lets the injector create NetWorkHelper objects by calling the no-argument constructor; it
 * requests no other bindings and sets no fields.
 */
package com.valtetia.reader.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class NetWorkHelper$$InjectAdapter
    extends Binding<NetWorkHelper>
    implements Provider<NetWorkHelper>
{
    public NetWorkHelper$$InjectAdapter()
    {
        super("com.valtetia.reader.helper.NetWorkHelper", "members/com.valtetia.reader.helper.NetWorkHelper", true, NetWorkHelper.class);
    }
    
    public NetWorkHelper get()
    {
        NetWorkHelper result = new NetWorkHelper();
        return result;
    }
}
