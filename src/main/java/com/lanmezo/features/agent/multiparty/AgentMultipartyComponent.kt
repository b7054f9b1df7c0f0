/*
 * Dagger component for the agent multiparty feature, holding one coordinator instance per
 * component through its scope.
 */
package com.lanmezo.features.agent.multiparty

import dagger.Component
import dagger.Provides

@AgentMultipartyScope
@Component(modules = [AgentMultipartyComponent.Module::class])
interface AgentMultipartyComponent {



    @dagger.Module
    class Module {

        /**
         * Dagger can inject the component itself, so the coordinator receives the graph that
         * created it.
         */
        @Provides
        @AgentMultipartyScope
        @JvmName("provideAgentMultipartyCoordinator\$multiparty_release")
        internal fun provideAgentMultipartyCoordinator(component: AgentMultipartyComponent): AgentMultipartyCoordinatorImpl = AgentMultipartyCoordinatorImpl(component)

        /**
         * Binds the same scoped instance to its interface type.
         */
        @Provides
        @AgentMultipartyScope
        @JvmName("provideCoordinator\$multiparty_release")
        internal fun provideCoordinator(coordinator: AgentMultipartyCoordinatorImpl): AgentMultipartyCoordinator = coordinator

    }

    val coordinator: AgentMultipartyCoordinatorImpl

    @Component.Builder
    interface Builder {

        fun build(): AgentMultipartyComponent

    }

}
