/*
 * An empty module that makes ReadOptionActivity_ injectable from a graph extended with plus.
 */
package com.valtetia.reader.ui.reader.option;

@dagger.Module(
        injects = ReadOptionActivity_.class,
        complete = false,
        library = true
)
public class ReadOptionActivityModule {
}
