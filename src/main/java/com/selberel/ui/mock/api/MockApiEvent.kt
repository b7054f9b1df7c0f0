/*
 * Declares a class with no properties, so its instances carry no data.
 */
package com.selberel.ui.mock.api

class MockApiEvent
