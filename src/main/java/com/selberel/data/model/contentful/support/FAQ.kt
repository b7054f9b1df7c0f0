/*
 * Holds a nullable question and answer, which FAQ$$ModelHelper fills through fromCursor and
 * setField.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.Resource

open class FAQ(
        @JvmField var question: String? = null,
        @JvmField var answer: String? = null
) : Resource()
