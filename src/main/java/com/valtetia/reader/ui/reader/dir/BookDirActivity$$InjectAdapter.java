/*
 * Dagger binding that creates and fills BookDirActivity objects. attach must run first: it
 * resolves the ChapterDirHttpRequest binding and the members binding of BaseActionBarActivity.
 * getDependencies then reports both as member dependencies. injectMembers sets the request field
 * and then lets the superclass binding inject inherited fields. get builds a new instance with the
 * no-argument constructor and injects it the same way.
 */
package com.valtetia.reader.ui.reader.dir;

import com.valtetia.reader.request.ChapterDirHttpRequest;
import com.valtetia.reader.ui.base.BaseActionBarActivity;

import dagger.MembersInjector;
import dagger.internal.Binding;
import dagger.internal.Linker;

import java.util.Set;

import javax.inject.Provider;

/**
 * A {@code Binding<BookDirActivity>} implementation which satisfies
 * Dagger's infrastructure requirements including: 
 * <ul>
 * <li>Injecting the type's dependencies
 * <li>Satisfying the return type for dependencies on this type
 * <li>Implementing {@link javax.inject.Provider} to supply instances 
 * of {@link com.valtetia.reader.ui.reader.dir.BookDirActivity}
 * <li>Implementing {@link dagger.MembersInjector} for {@link com.valtetia.reader.ui.reader.dir.BookDirActivity}
 * </ul>
 */
public final class BookDirActivity$$InjectAdapter extends Binding<BookDirActivity> implements MembersInjector<BookDirActivity>, Provider<BookDirActivity> {
  private Binding<ChapterDirHttpRequest> requestBinding;
  private Binding<BaseActionBarActivity> superBinding;

  public BookDirActivity$$InjectAdapter() {
    // Passes the provide key, the members key and a not-singleton flag for the class.
    super("com.valtetia.reader.ui.reader.dir.BookDirActivity", "members/com.valtetia.reader.ui.reader.dir.BookDirActivity", false, BookDirActivity.class);
  }

  @Override
  public void attach(Linker linker) {
    requestBinding = (Binding<ChapterDirHttpRequest>) linker.requestBinding("com.valtetia.reader.request.ChapterDirHttpRequest", BookDirActivity.class, getClass().getClassLoader());
    // The two flags say the superclass need not have injectable members and is a library binding,
    // so a base class without @Inject fields is accepted.
    superBinding = (Binding<BaseActionBarActivity>) linker.requestBinding("members/com.valtetia.reader.ui.base.BaseActionBarActivity", BookDirActivity.class, getClass().getClassLoader(), false, true);
  }

  @Override
  public void getDependencies(Set<Binding<?>> getBindings, Set<Binding<?>> injectMembersBindings) {
    injectMembersBindings.add(requestBinding);
    injectMembersBindings.add(superBinding);
  }

  @Override
  public BookDirActivity get() {
    BookDirActivity result = new BookDirActivity();
    injectMembers(result);
    return result;
  }

  @Override
  public void injectMembers(BookDirActivity object) {
    // Sets the class's own field first and then the inherited fields; both bindings stay null
    // until attach has run.
    object.request = requestBinding.get();
    superBinding.injectMembers(object);
  }

}
