/*
 * Supplies the AdvancedAnnotationsParser.In interface by taking an AdvancedAnnotationsParserImpl
 * from its provider and passing it to the module's provideParserIn$advancedannotations_release
 * method. It mirrors the Parser and Parser.Out factories, which consume the same implementation
 * type.
 */
package com.lanmezo.advancedannotations;

import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParser;
import com.lanmezo.advancedannotations.domain.parser.AdvancedAnnotationsParserImpl;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AdvancedAnnotationsModule_ProvideParserIn$advancedannotations_releaseFactory implements Factory<AdvancedAnnotationsParser.In> {
  private final AdvancedAnnotationsModule module;

  private final Provider<AdvancedAnnotationsParserImpl> parserProvider;

  public AdvancedAnnotationsModule_ProvideParserIn$advancedannotations_releaseFactory(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    this.module = module;
    this.parserProvider = parserProvider;
  }

  @Override
  public AdvancedAnnotationsParser.In get() {
    // Every call asks the provider again, so whether In, Out and the full parser are one object
    // depends on how the provider is scoped.
    return provideInstance(module, parserProvider);
  }

  public static AdvancedAnnotationsParser.In provideInstance(AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    return proxyProvideParserIn$advancedannotations_release(module, parserProvider.get());
  }

  public static AdvancedAnnotationsModule_ProvideParserIn$advancedannotations_releaseFactory create(
      AdvancedAnnotationsModule module,
      Provider<AdvancedAnnotationsParserImpl> parserProvider) {
    // Only stores the module and provider; nothing is resolved until get() is called.
    return new AdvancedAnnotationsModule_ProvideParserIn$advancedannotations_releaseFactory(module, parserProvider);
  }

  public static AdvancedAnnotationsParser.In proxyProvideParserIn$advancedannotations_release(
      AdvancedAnnotationsModule instance, AdvancedAnnotationsParserImpl parser) {
    // A null return from the module method fails here with a NullPointerException carrying this
    // message.
    return Preconditions.checkNotNull(instance.provideParserIn$advancedannotations_release(parser), "Cannot return null from a non-@Nullable @Provides method");
  }
}
