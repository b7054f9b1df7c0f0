/*
 * Declares the parser contract for annotation messages: In takes raw in-band messages, Out exposes
 * decoded annotation parameters and outgoing serialized commands.
 */
package com.lanmezo.advancedannotations.domain.parser

import com.lanmezo.advancedannotations.AdvancedAnnotationsAPI
import com.lanmezo.advancedannotations.domain.drawer.AnnotationParameters

import io.reactivex.rxjava3.core.Observable

internal interface AdvancedAnnotationsParser {
    /**
     * Releases the subscriptions the implementation holds open.
     */
    fun clear()

    interface In {
        fun parseMessage(message: AdvancedAnnotationsAPI.InbandMessageAnnotation)
    }

    interface Out {
        val annotationParameters: Observable<AnnotationParameters>
        val messageCommands: Observable<AdvancedAnnotationsAPI.InbandMessageAnnotation>
    }
}
