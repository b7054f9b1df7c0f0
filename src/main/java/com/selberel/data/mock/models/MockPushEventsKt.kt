/*
 * All MockPushEvent constants as a list, plus the action string for mocked events.
 */
@file:JvmName("MockPushEventsKt")

package com.selberel.data.mock.models

val MOCK_EVENTS: List<MockPushEvent> = enumValues<MockPushEvent>().toList()

val MOCK_EVENTS_ACTION = "MOCKED_EVENT_ACTION"
