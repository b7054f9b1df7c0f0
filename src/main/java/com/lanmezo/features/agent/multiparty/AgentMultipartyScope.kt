/*
 * One instance per agent multiparty component.
 */
package com.lanmezo.features.agent.multiparty

import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AgentMultipartyScope
