/*
 * Dagger binding that builds CrNotificationManager objects and fills their three injected fields.
 * The Linker must call attach first, which resolves bindings for NotificationManager, Context and
 * Handler. get then constructs an instance with the no-argument constructor and passes it to
 * injectMembers, which reads each dependency from its binding and assigns it. getDependencies
 * reports the same three bindings so the graph can link and validate them. Calling get or
 * injectMembers before attach fails, because the binding fields are still null.
 */
package com.valtetia.reader.notification;

import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * Dagger binding that creates {@link CrNotificationManager} instances and
 * injects their members.
 */
public final class CrNotificationManager$$InjectAdapter extends Binding<CrNotificationManager> implements MembersInjector<CrNotificationManager>, Provider<CrNotificationManager>
{

	// Members to be injected
	private Binding<NotificationManager> notificationManagerBinding;
	private Binding<Context> contextBinding;
	private Binding<Handler> handlerBinding;

	public CrNotificationManager$$InjectAdapter()
	{
		// The first key is used to provide instances and the second for members-only injection;
		// true marks the binding as a singleton.
		super("com.valtetia.reader.notification.CrNotificationManager",
				"members/com.valtetia.reader.notification.CrNotificationManager", true, CrNotificationManager.class);
	}

	@Override
	@SuppressWarnings("unchecked")
	public void attach(Linker linker)
	{
		// Each key is the dependency's fully qualified class name; CrNotificationManager.class is
		// passed as the requester, and this adapter's class loader is used to locate the binding.
		notificationManagerBinding = (Binding<NotificationManager>) linker.requestBinding("android.app.NotificationManager",
				CrNotificationManager.class, getClass().getClassLoader());
		contextBinding = (Binding<Context>) linker.requestBinding("android.content.Context", CrNotificationManager.class,
				getClass().getClassLoader());
		handlerBinding = (Binding<Handler>) linker.requestBinding("android.os.Handler", CrNotificationManager.class,
				getClass().getClassLoader());
	}

	@Override
	public CrNotificationManager get()
	{
		CrNotificationManager result = new CrNotificationManager();
		injectMembers(result);
		return result;
	}

	@Override
	public void injectMembers(CrNotificationManager object)
	{
		// Direct field assignment requires these @Inject fields to stay non-private and in this
		// package.
		object.notificationManager = notificationManagerBinding.get();
		object.context = contextBinding.get();
		object.handler = handlerBinding.get();
	}

	@Override
	public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings)
	{
		// All three go in the members-injection set, because constructing the object itself needs
		// no dependencies.
		injectMembersBindings.add(notificationManagerBinding);
		injectMembersBindings.add(contextBinding);
		injectMembersBindings.add(handlerBinding);
	}
}
