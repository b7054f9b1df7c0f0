/*
 * Wires the agent multiparty component. The builder fills in a default module, and initialize
 * exposes the component itself as a provider. It then feeds that provider to the coordinator
 * factory wrapped in DoubleCheck. As a result, getCoordinator builds the coordinator lazily on the
 * first call and returns that same instance afterwards.
 */
package com.lanmezo.features.agent.multiparty;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

public final class DaggerAgentMultipartyComponent implements AgentMultipartyComponent {
  private Provider<AgentMultipartyComponent> agentMultipartyComponentProvider;

  private Provider<AgentMultipartyCoordinatorImpl> provideAgentMultipartyCoordinator$multiparty_releaseProvider;

  private DaggerAgentMultipartyComponent(Builder builder) {
    initialize(builder);
  }

  public static AgentMultipartyComponent.Builder builder() {
    return new Builder();
  }

  public static AgentMultipartyComponent create() {
    return new Builder().build();
  }

  private void initialize(final Builder builder) {
    // This must be assigned before the next line, which captures the provider. With the order
    // swapped, the factory would hold null and fail when the coordinator is first requested.
    this.agentMultipartyComponentProvider = InstanceFactory.create(this);
    this.provideAgentMultipartyCoordinator$multiparty_releaseProvider = DoubleCheck.provider(AgentMultipartyComponent_Module_ProvideAgentMultipartyCoordinator$multiparty_releaseFactory.create(builder.module, agentMultipartyComponentProvider));
  }

  @Override
  public AgentMultipartyCoordinatorImpl getCoordinator() {
    return provideAgentMultipartyCoordinator$multiparty_releaseProvider.get();
  }

  private static final class Builder implements AgentMultipartyComponent.Builder {
    private AgentMultipartyComponent.Module module;

    @Override
    public AgentMultipartyComponent build() {
      // A builder with no module set gets a fresh default Module, so the factory is never given a
      // null module.
      if (module == null) {
        this.module = new AgentMultipartyComponent.Module();
      }
      return new DaggerAgentMultipartyComponent(this);
    }
  }
}
