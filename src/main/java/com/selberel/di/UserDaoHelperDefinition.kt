/*
 * Builds a UserDaoHelper from one scope lookup, which Koin resolves by the type of the
 * constructor's parameter.
 */
package com.selberel.di

import com.selberel.data.model.local.UserDaoHelper

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

@Suppress("ClassName")
internal object UserDaoHelperDefinition : Function2<Scope, ParametersHolder, UserDaoHelper> {
    override fun invoke(scope: Scope, it: ParametersHolder): UserDaoHelper = UserDaoHelper(scope.get())
}
