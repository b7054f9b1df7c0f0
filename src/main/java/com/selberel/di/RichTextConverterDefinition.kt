/*
 * Builds a RichTextConverter whose one constructor argument is resolved from the Koin scope by the
 * type that parameter declares.
 */
package com.selberel.di

import com.selberel.data.model.contentful.base.richtext.RichTextConverter

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object RichTextConverterDefinition : Function2<Scope, ParametersHolder, RichTextConverter> {
    override fun invoke(scope: Scope, it: ParametersHolder): RichTextConverter = RichTextConverter(
        scope.get()
    )
}
