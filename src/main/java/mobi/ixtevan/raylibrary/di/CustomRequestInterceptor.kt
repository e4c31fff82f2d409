/*
 * Declares a javax.inject qualifier, which lets injection tell apart bindings of the same type.
 */
package mobi.ixtevan.raylibrary.di

import javax.inject.Qualifier

/**
 * BINARY retention keeps the annotation in compiled classes but hides it from reflection.
 */
@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class CustomRequestInterceptor
