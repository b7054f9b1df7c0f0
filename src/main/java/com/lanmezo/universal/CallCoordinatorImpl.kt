/*
 * Call-scoped coordinator that starts feature coordinators as its children. openAgentMultiparty
 * builds a new multiparty component on every call, starts its coordinator and attaches it.
 */
package com.lanmezo.universal

import android.view.ViewGroup
import com.lanmezo.features.agent.multiparty.DaggerAgentMultipartyComponent
import com.lanmezo.libraries.archi.coordinator.Coordinator

class CallCoordinatorImpl(
    callComponent: CallComponent
) : Coordinator<CallComponent>(callComponent), CallCoordinator {
    override fun onStart() { }

    override fun onRelease() { }

    override fun openAgentMultiparty(container: ViewGroup) {

        attachCoordinator(
            DaggerAgentMultipartyComponent.builder()
                .build()
                .coordinator
                .start()
        )
    }

}
