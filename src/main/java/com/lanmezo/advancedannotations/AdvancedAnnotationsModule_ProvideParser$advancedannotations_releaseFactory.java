/*
 * Supplies an AdvancedAnnotationsParser by taking an AdvancedAnnotationsParserImpl from its
 * provider and passing it to the module's provideParser$advancedannotations_release method. It is
 * one of three factories (with In and Out) that expose the same implementation type under
 * different interfaces.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideParser$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsParser> {
  private final AdvancedAnnotationsModule module;

  private final Provider<AdvancedAnnotationsParserImpl> parserProvider;

  public AdvancedAnnotationsModule_ProvideParser$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  @Override
  public AdvancedAnnotationsParser get() {
    // No caching occurs: every call pulls from the provider and runs the module method again, so
    // sharing one parser relies on the provider's scoping.
    return provideInstance(module, parserProvider);
  }

  public static AdvancedAnnotationsParser provideInstance(AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    return proxyProvideParser$advancedannotations_release(module, parserProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideParser$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    // Only stores the module and provider; nothing is resolved until get().
    return new AdvancedAnnotationsModule_ProvideParser$advancedannotations_releaseFactory(module, parserProvider);
  }

  public static AdvancedAnnotationsParser proxyProvideParser$advancedannotations_release(
      AdvancedAnnotationsModule instance, AdvancedAnnotationsParserImpl parser) {
    // The module method must not return null; if it does, a NullPointerException with this message
    // is thrown here.
    return Preconditions.checkNotNull(instance.provideParser$advancedannotations_release(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
