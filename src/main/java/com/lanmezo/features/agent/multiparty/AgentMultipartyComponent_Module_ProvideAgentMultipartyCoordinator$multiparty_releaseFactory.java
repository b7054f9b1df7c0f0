/*
 * Builds the agent multiparty coordinator implementation by handing the component itself to the
 * module's provider method. get() resolves the component provider on every call and passes it
 * through the static proxy, which turns a null result into a NullPointerException. The factory
 * keeps no instance of its own, so any reuse comes only from a wrapper such as the DoubleCheck
 * that DaggerAgentMultipartyComponent places around it.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory implements Factory<AgentMultipartyCoordinatorImpl> {
  private final AgentMultipartyComponent.Module module;

  /**
   * Supplies the component the module method receives; in DaggerAgentMultipartyComponent this
   * wraps that component instance.
   */
  private final Provider<AgentMultipartyComponent> componentProvider;

  public AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyComponent> componentProvider) {
    this.module = module;
    this.componentProvider = componentProvider;
  }

  @Override
  public AgentMultipartyCoordinatorImpl get() {
    return provideInstance(module, componentProvider);
  }

  public static AgentMultipartyCoordinatorImpl provideInstance(AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyComponent> componentProvider) {
    // The component is fetched here, at get time, not at construction, so the factory can be
    // created while the component is still initializing.
    return proxyProvideAgentMultipartyCoordinator$multiparty_release(module, componentProvider.get());
  }

  public static AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory create(
      AgentMultipartyComponent.Module module,
      Provider<AgentMultipartyComponent> componentProvider) {
    return new AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory(module, componentProvider);
  }

  public static AgentMultipartyCoordinatorImpl proxyProvideAgentMultipartyCoordinator$multiparty_release(
      AgentMultipartyComponent.Module instance, AgentMultipartyComponent component) {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(instance.provideAgentMultipartyCoordinator$multiparty_release(component), "Cannot return null from a non-@Nullable @Provides method");
  }
}
