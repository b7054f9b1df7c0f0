/*
 * The billing address of the user profile reply has the same fields and parcel layout as the
 * shipping address.
 */
package com.selberel.data.api.model.responses

typealias BillingAddress = ShippingAddress
