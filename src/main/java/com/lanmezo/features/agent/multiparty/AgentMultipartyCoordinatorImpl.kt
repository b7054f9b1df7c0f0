/*
 * Coordinator for the multiparty feature, built on its component; its start and release hooks run
 * no code of their own.
 */
package com.lanmezo.features.agent.multiparty

import com.lanmezo.libraries.archi.coordinator.Coordinator

class AgentMultipartyCoordinatorImpl(component: AgentMultipartyComponent) : Coordinator<AgentMultipartyComponent>(component), AgentMultipartyCoordinator {



    override fun onStart() {

    }

    override fun onRelease() {

    }

}
