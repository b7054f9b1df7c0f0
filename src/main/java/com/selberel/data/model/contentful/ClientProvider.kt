/*
 * Holds the Contentful delivery (CDA) client that syncs the Vault store and fetches single entries.
 * init builds it for an environment; get builds the default one on first use. The host is the
 * system property smile.contentful.url, else Contentful's delivery API.
 */
package com.selberel.data.model.contentful

import com.contentful.java.cda.CDAClient

object ClientProvider {
    private const val ACCESS_TOKEN = "YOUR_CONTENTFUL_ACCESS_TOKEN"
    private const val DEFAULT_ENDPOINT = "https://cdn.contentful.com/"

    private var client: CDAClient? = null

    fun init(environment: ContentfulEnvironment = ContentfulEnvironment.MASTER) {
        client = CDAClient.builder()
            .setSpace(`SelbeRelSpace$$SpaceHelper`().spaceId)
            .setToken(ACCESS_TOKEN)
            .setEnvironment(environment.id)
            .setEndpoint(System.getProperty("smile.contentful.url", DEFAULT_ENDPOINT))
            .build()
    }

    fun get(): CDAClient = client ?: run {
        init()
        client!!
    }
}
