/*
 * Reply of leads/capture; the app reads none of its fields, only whether the call succeeded.
 */
package com.selberel.data.api.model.responses

class LeadsCaptureResponse
