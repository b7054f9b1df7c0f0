/*
 * Supplies the AdvancedAnnotationsParser.Out interface by taking an AdvancedAnnotationsParserImpl
 * from its provider and passing it to the module's provideParserOut$advancedannotations_release
 * method. It parallels the Parser and Parser.In factories, which take the same implementation
 * provider.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideParserOut$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsParser.Out> {
  private final AdvancedAnnotationsModule module;

  private final Provider<AdvancedAnnotationsParserImpl> parserProvider;

  public AdvancedAnnotationsModule_ProvideParserOut$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  @Override
  public AdvancedAnnotationsParser.Out get() {
    // The provider is asked again on each call and nothing is cached, so the identity of the
    // returned Out follows the provider's scoping.
    return provideInstance(module, parserProvider);
  }

  public static AdvancedAnnotationsParser.Out provideInstance(AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    return proxyProvideParserOut$advancedannotations_release(module, parserProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideParserOut$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    // Only stores the module and provider; no dependency is resolved until get().
    return new AdvancedAnnotationsModule_ProvideParserOut$advancedannotations_releaseFactory(module, parserProvider);
  }

  public static AdvancedAnnotationsParser.Out proxyProvideParserOut$advancedannotations_release(
      AdvancedAnnotationsModule instance, AdvancedAnnotationsParserImpl parser) {
    // If the module method returns null, a NullPointerException with this message is thrown here
    // instead of passing null on.
    return Preconditions.checkNotNull(instance.provideParserOut$advancedannotations_release(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
