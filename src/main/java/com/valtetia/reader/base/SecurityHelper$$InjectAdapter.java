/*
 * Dagger binding for SecurityHelper under its class-name key; the true flag marks it as a
 * singleton binding.
 */
package com.valtetia.reader.base;

import dagger.internal.Binding;

import javax.inject.Provider;

public final class SecurityHelper$$InjectAdapter extends Binding<SecurityHelper>
        implements Provider<SecurityHelper> {

    public SecurityHelper$$InjectAdapter() {
        super("com.valtetia.reader.base.SecurityHelper", "members/com.valtetia.reader.base.SecurityHelper", true, SecurityHelper.class);
    }

    /**
     * Builds a plain new SecurityHelper; there are no injected fields, so no member injection step
     * follows.
     */
    @Override
    public SecurityHelper get() {
        SecurityHelper result = new SecurityHelper();
        return result;
    }
}
