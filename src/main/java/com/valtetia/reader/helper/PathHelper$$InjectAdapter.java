/*
 * Lets the injector create PathHelper objects through the no-argument constructor, without
 * requesting bindings or setting fields.
 */
package com.valtetia.reader.helper;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class PathHelper$$InjectAdapter
    extends Binding<PathHelper>
    implements Provider<PathHelper>
{
    public PathHelper$$InjectAdapter()
    {
        super("com.valtetia.reader.helper.PathHelper", "members/com.valtetia.reader.helper.PathHelper", true, PathHelper.class);
    }
    
    public PathHelper get()
    {
        PathHelper result = new PathHelper();
        return result;
    }
}
