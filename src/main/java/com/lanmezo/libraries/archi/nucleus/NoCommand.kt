/*
 * Sentinel command; its Single never emits, and Nucleus never executes it.
 */
package com.lanmezo.libraries.archi.nucleus

import io.reactivex.rxjava3.core.Single

object NoCommand : Command {

    override fun execute(): Single<Action> = Single.never()

}
