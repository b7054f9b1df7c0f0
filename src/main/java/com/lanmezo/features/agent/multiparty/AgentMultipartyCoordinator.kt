/*
 * Drives the agent's multiparty panel during a call.
 */
package com.lanmezo.features.agent.multiparty

interface AgentMultipartyCoordinator
