/*
 * Field-name keys that FAQ$$ModelHelper uses for its field metadata and its setField matching.
 */
package com.selberel.data.model.contentful.support

import com.contentful.vault.BaseFields

class `FAQ$Fields` : BaseFields() {
    companion object {
        const val QUESTION = "question"
        const val ANSWER = "answer"
    }
}
