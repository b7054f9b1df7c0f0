/*
 * Contentful environment id, defaulting to master, and a preview flag that defaults to off.
 */
package com.selberel.data.mock.models

import com.selberel.data.model.contentful.ContentfulEnvironment

data class MockContentful(
    val env: String = ContentfulEnvironment.MASTER.id,
    val preview: Boolean = false
)
