/*
 * The code an agent gives out: the guests who enter it reach this agent.
 */
package com.lanmezo.universal.agent;

import com.squareup.moshi.Json;

public class Code {
  @Json(name = "code") String code;
  @Json(name = "reference") String reference;

  Code() {
  }

  public Code(Pincode pincode) {
    this.code = pincode.attributes.code;
    this.reference = pincode.attributes.reference != null ? pincode.attributes.reference : pincode.attributes.code;
  }

  public String code() { return code; }
  public String reference() { return reference; }
}
