/*
 * An action that Nucleus drops before the reducer ever sees it.
 */
package com.lanmezo.libraries.archi.nucleus

object DoNothing : Action
