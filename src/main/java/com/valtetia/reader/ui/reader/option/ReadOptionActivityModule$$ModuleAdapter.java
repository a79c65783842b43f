/*
 * Describes ReadOptionActivityModule to the object graph. The module provides nothing and includes
 * nothing; it only allows member injection of ReadOptionActivity_.
 */
package com.valtetia.reader.ui.reader.option;

import dagger.internal.ModuleAdapter;

/**
 * Describes {@link ReadOptionActivityModule} to the object graph.
 */
public final class ReadOptionActivityModule$$ModuleAdapter extends ModuleAdapter<ReadOptionActivityModule> {
    private static final String[] INJECTS = { "members/com.valtetia.reader.ui.reader.option.ReadOptionActivity_" };
    private static final Class<?>[] STATIC_INJECTIONS = { };
    private static final Class<?>[] INCLUDES = {  };

    public ReadOptionActivityModule$$ModuleAdapter() {
        // The trailing false and true match complete = false and library = true on the module
        // annotation.
        super(ReadOptionActivityModule.class, INJECTS, STATIC_INJECTIONS, false, INCLUDES, false, true);
    }

    @Override
    public ReadOptionActivityModule newModule() {
        return new ReadOptionActivityModule();
    }
}
