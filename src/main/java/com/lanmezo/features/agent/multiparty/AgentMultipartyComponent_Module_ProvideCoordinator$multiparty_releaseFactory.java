/*
 * Exposes the coordinator under its AgentMultipartyCoordinator type by passing an already-built
 * AgentMultipartyCoordinatorImpl through the module's provideCoordinator method. get() pulls the
 * implementation from its provider first, then lets the module decide what to return, and throws a
 * NullPointerException if that is null. Whether callers share one implementation depends on the
 * provider given here, because this factory caches nothing.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory implements Factory<AgentMultipartyCoordinator> {
  private final AgentMultipartyComponent.Module module;

  /**
   * Source of the implementation object; if it is a caching provider such as DoubleCheck, every
   * call hands the module the same instance.
   */
  private final Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider;

  public AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider) {
    this.module = module;
    this.coordinatorProvider = coordinatorProvider;
  }

  @Override
  public AgentMultipartyCoordinator get() {
    return provideInstance(module, coordinatorProvider);
  }

  public static AgentMultipartyCoordinator provideInstance(AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider) {
    return proxyProvideCoordinator$multiparty_release(module, coordinatorProvider.get());
  }

  public static AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory create(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyCoordinatorImpl> coordinatorProvider) {
    return new AgentMultipartyComponent_Module_ProvideCoordinator$multiparty_releaseFactory(module, coordinatorProvider);
  }

  public static AgentMultipartyCoordinator proxyProvideCoordinator$multiparty_release(
      AgentMultipartyComponent.Module instance, AgentMultipartyCoordinatorImpl coordinator) {
    // The static form lets a caller that already holds a module and an implementation get the
    // coordinator without any providers.
    return Preconditions.checkNotNull(instance.provideCoordinator$multiparty_release(coordinator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
