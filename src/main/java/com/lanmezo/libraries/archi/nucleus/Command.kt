/*
 * A side effect whose single resulting Action feeds back into Nucleus.
 */
package com.lanmezo.libraries.archi.nucleus

import io.reactivex.rxjava3.core.Single

interface Command {

    fun execute(): Single<Action>

}
