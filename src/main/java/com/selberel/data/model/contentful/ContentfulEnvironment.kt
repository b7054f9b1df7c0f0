/*
 * The Contentful environments the app can read: the published content or the app's staging copy.
 */
package com.selberel.data.model.contentful

enum class ContentfulEnvironment(val id: String) {
    MASTER("master"),
    APP_STAGE("app-stage")
}
