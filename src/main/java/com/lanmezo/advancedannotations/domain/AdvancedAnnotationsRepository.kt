/*
 * Supplies annotation settings as one RxJava Single that emits the whole list or fails.
 */
package com.lanmezo.advancedannotations.domain

import com.lanmezo.advancedannotations.domain.settings.Setting

import io.reactivex.rxjava3.core.Single

interface AdvancedAnnotationsRepository {

    fun fetchSettings(): Single<List<Setting>>
}
